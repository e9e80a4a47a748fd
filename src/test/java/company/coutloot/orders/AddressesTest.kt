/*
 * Checks the address book opened for user 101: finding a place to add an address, then editing and
 * deleting it, refusing a pin code that is not served, and rebuilding the activity with the place
 * search or the delete sheet open. addressBook signs in and starts NewAddressActivity. mine reads
 * 101's addresses straight from the backend, so each step is checked against what was stored.
 */
package company.coutloot.orders

import company.coutloot.host.lastToast
import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.newAddress.SearchPlacesDialogFragment
import company.coutloot.newAddress.v2.activity.NewAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddressesTest {

    private fun addressBook(): Phone {
        // Signing in comes before the activity starts, so the first load is for 101.
        signIn("101")
        val phone = Phone()
        phone.start(Intent(phone.app, NewAddressActivity::class.java))
        return phone
    }

    private fun mine(phone: Phone) = phone.backend.records("addresses").filter { it.get("userId").asString == "101" }

    @Test
    fun anAddressIsFoundByItsPlaceAddedEditedAndDeleted() {
        val phone = addressBook()
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("12, MG Road") })
        // The book starts with a single seeded address.
        assertEquals(1, mine(phone).size)

        // Choosing the search result fills the address from that place. The pincode and city
        // checks below show what it supplied.
        phone.tap("tvAddAddress").tap("location").type("search_places_et", "Baner Road Pune").tap("Baner Road Pune, Pune, Maharashtra 411001")
        phone.type("name_et", "Asha Home").type("mobile_number_et", "9822001122").type("flatNo", "7, Lake View").tap("submitBtn")
        val added = mine(phone).single { it.get("name").asString == "Asha Home" }
        assertEquals("411001", added.get("pincode").asString)
        assertEquals("Pune", added.get("city").asString)
        assertTrue(phone.texts().toString(), phone.texts().any { it.contains("7, Lake View") })

        // The added address is stored as 7001, and editing it changes only its flatNo.
        phone.tap("abEdit").type("flatNo", "14, MG Road").tap("submitBtn")
        assertEquals("14, MG Road", phone.backend.find("addresses", "addressId", "7001").get("flatNo").asString)

        phone.tap("abDelete").tap("YES")
        // After YES, the address is gone from the backend and the count is back to the seeded one.
        assertNull(phone.backend.find("addresses", "addressId", "7001"))
        assertEquals(1, mine(phone).size)
    }

    @Test
    fun aPincodeWeDoNotServeIsRefused() {
        val phone = addressBook()
        phone.tap("tvAddAddress").type("new_pincode", "999999")
        // Typing the pincode alone is enough for the toast naming it to appear.
        assertTrue(lastToast(), lastToast()!!.contains("do not deliver to 999999"))
        phone.type("location", "Station Road").type("city", "Nowhere").type("state", "Nowhere")
            .type("name_et", "Asha Shop").type("mobile_number_et", "9822001122").type("flatNo", "1").tap("submitBtn")
        // Submitting the rest of the form for that pincode must store nothing.
        assertTrue(mine(phone).none { it.get("name").asString == "Asha Shop" })
    }

    @Test
    fun thePlaceSearchOpenWhenThePhoneTurnsClosesRatherThanCrash() {
        val phone = addressBook()
        phone.tap("tvAddAddress").tap("location")
        assertTrue(phone.fragments().any { it is SearchPlacesDialogFragment })
        phone.activity.recreate()   // the phone turns: the dialog rebuilt has no one to hand a place to
        phone.settle()
        // After the rebuild, the place search is closed rather than left open.
        assertTrue(phone.fragments().none { it is SearchPlacesDialogFragment })
    }

    @Test
    fun theDeleteQuestionOpenWhenThePhoneTurnsClosesAndKeepsTheAddress() {
        val phone = addressBook()
        phone.tap("tvAddAddress").tap("location").type("search_places_et", "Baner Road Pune").tap("Baner Road Pune, Pune, Maharashtra 411001")
        phone.type("name_et", "Asha Home").type("mobile_number_et", "9822001122").type("flatNo", "7, Lake View").tap("submitBtn")
        phone.tap("abDelete")
        assertTrue(phone.fragments().any { it is CommonBottomSheet })
        phone.activity.recreate()   // the phone turns: the sheet rebuilt has lost its question and its answer
        phone.settle()
        // After the rebuild, the delete sheet is closed, and both the seeded and the added address
        // remain.
        assertTrue(phone.screen(), phone.fragments().none { it is CommonBottomSheet })
        assertEquals(2, mine(phone).size)
    }
}
