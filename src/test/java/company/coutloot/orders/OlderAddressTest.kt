/*
 * Robolectric tests for the address picker that the sell flow opens. They check that picking a
 * saved address, or adding a new one, passes that address's id on to the camera screen, and that a
 * blank name is refused. Each test signs in seller 101 and opens the picker through sellAddress.
 * It then taps and types through a Phone and reads the fake backend's records to see what the
 * screen wrote. cameraAddressId only works once the picker has moved on to
 * ClickCameraSellActivity.
 */
package company.coutloot.orders

import android.content.Intent
import company.coutloot.Sell.activity.ClickCameraSellActivity
import company.coutloot.host.Phone
import company.coutloot.host.lastToast
import company.coutloot.host.shows
import company.coutloot.newAddress.v1.NewSelectAddressActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OlderAddressTest {

    /** The older screen as the sell intro opens it (SellIntroActivity.onNextButtonClicked). */
    private fun sellAddress(phone: Phone): Phone =
        phone.start(Intent(phone.app, NewSelectAddressActivity::class.java).putExtra("FLOW_SELL", true).putExtra("NEW_SELL_FLAG_IS_SINGLE", true))

    private fun cameraAddressId(phone: Phone): String {
        // Checking the screen class first means that staying on the picker fails as a class
        // mismatch, not as a null bundle; the two !! throw if the bundle or its address_id is
        // missing.
        assertEquals(ClickCameraSellActivity::class.java, phone.activity.javaClass)
        return phone.activity.intent.getBundleExtra("bundle_sell_init_data")!!.getString("address_id")!!
    }

    @Test
    fun aSavedAddressIsPickedAndANewOneWithTheRegisteredNameAndNumberIsAddedForTheSell() {
        signIn("101")
        val phone = sellAddress(Phone())
        phone.tap("addressText")                                            // the seed address, 411001
        // The seed address's id, 7001, is the one the camera screen must receive.
        assertEquals("7001", cameraAddressId(phone))

        // The picker is reopened on the same phone. The two "use registered" taps replace the
        // typed "Someone" with the account's name and number, which the screen shows as ASHA
        // TRADERS.
        sellAddress(phone).tap("add_address_btn").type("name_et", "Someone").tap("tvCustomerNameUseReg").tap("tvCustomerNumberUseReg")
        assertTrue(phone.shows("ASHA TRADERS") && phone.shows("9876500001"))
        // Pincode, place search and the exact suggestion text must all be filled before submit.
        phone.type("newPincode", "411001").tap("area").type("search_places_et", "Baner Road Pune").tap("Baner Road Pune, Pune, Maharashtra 411001")
        phone.type("flat_no", "7, Lake View").tap("Work").tap("submit_btn")
        // single fails on zero or several matches, so this also proves the new address was written
        // exactly once.
        val added = phone.backend.records("addresses").single { it.get("flatNo").asString == "7, Lake View" }
        assertEquals("ASHA TRADERS", added.get("name").asString)
        assertEquals("9876500001", added.get("alternateNumber").asString)
        assertEquals("WORK", added.get("addressType").asString)
        // The new record's id, not the seed 7001, is the one handed to the camera screen.
        assertEquals(added.get("addressId").asString, cameraAddressId(phone))
    }

    @Test
    fun anEmptyNameIsRefused() {
        signIn("101")
        // Every field except the name is filled, so only the name check can block submit.
        val phone = sellAddress(Phone()).tap("add_address_btn").tap("tvCustomerNumberUseReg").type("newPincode", "411001")
            .tap("area").type("search_places_et", "Baner Road Pune").tap("Baner Road Pune, Pune, Maharashtra 411001")
        phone.type("flat_no", "7, Lake View").type("name_et", "").tap("submit_btn")
        assertEquals("Enter name", lastToast())
        assertEquals(NewSelectAddressActivity::class.java, phone.activity.javaClass)
        // User 101 still has one address, the seed, so the refused submit wrote nothing.
        assertEquals(1, phone.backend.records("addresses").count { it.get("userId").asString == "101" })
    }
}
