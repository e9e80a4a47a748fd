/*
 * Checks the signed-in home screen. It looks for the tabs and template sections by their texts,
 * opens a product from its image, and reads the counts and pop-up requests the backend logged. It
 * also checks that a pin code can still be typed after the location is refused. Calling homeAs
 * twice on one Phone launches home again on top of the first, which lets the second case count
 * pop-up requests across two loads.
 */
package company.coutloot.home

import company.coutloot.host.shows
import android.widget.TextView
import company.coutloot.R
import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    private val phone = Phone()

    @Test
    fun homeShowsItsTabsAndTheTemplateViewsAndOpensAProduct() {
        phone.homeAs("101")
        listOf("For you", "Women", "Men", "Shop by category", "Fresh listings", "Top sellers", "Denim shirt, indigo", "Ravi Shoes")
            .forEach { assertTrue(it, phone.shows(it)) }

        phone.tap("product_image")
        assertEquals("506", phone.activity.intent.getStringExtra("product_id"))
    }

    @Test
    fun signedInHomeLoadsTheCountsAndGivesThePopUpOnce() {
        phone.homeAs("101")
        assertTrue(phone.backend.log.any { it.path == "homepage/getHomeCounts" })
        assertEquals("3", phone.activity.findViewById<TextView>(R.id.notification_badge_number).text.toString())
        // The backend keeps the users the pop-up was shown to on its first pop-up record.
        assertTrue(phone.backend.records("homePopups")[0].getAsJsonArray("shownTo").any { it.asString == "101" })

        // Counts the pop-up requests after the first load; the second launch must add none.
        val asked = phone.backend.log.count { it.path == "homepage/getHomePopups" }
        phone.homeAs("101")
        assertEquals(asked, phone.backend.log.count { it.path == "homepage/getHomePopups" })
    }

    @Test
    fun aPinCodeIsStillTypedInWhenTheLocationIsNotAllowed() {
        // back() cancels or dismisses whatever the location tap brought up, so no location is
        // granted before the pin code is typed.
        phone.homeAs("103").tap("tvCurrentLocation").back()
        phone.type("etPinCode", "411001").tap("tvSubmitPinCode")
        // The pin code is read from the app's stored value, not from the screen.
        assertEquals("411001", HelperMethods.getUserPinCode())
    }
}
