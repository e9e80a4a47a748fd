/*
 * Checks the signed-in home screen: its tabs and templates, the counts request and badge, and that
 * the home pop-up is shown once. A further test holds a pop-up response back until the person has
 * left home, then checks that the pop-up is kept under the home fragment. It swaps the backend
 * handler for that path and puts the original back in a finally block. The last test checks that a
 * pin code can still be typed in when the location is not allowed.
 */
package company.coutloot.home

import company.coutloot.host.shows
import android.widget.TextView
import company.coutloot.R
import company.coutloot.host.Phone
import android.os.Looper
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newHome.NewHomeFragment
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    private val phone = Phone()

    @Test
    fun homeShowsItsTabsAndTheTemplateViewsAndOpensAProduct() {
        phone.homeAs("101")
        listOf("For you", "Women", "Men", "Shop by category", "Fresh listings", "Top sellers", "Denim shirt, indigo", "Ravi Shoes")
            .forEach { assertTrue(it, phone.shows(it)) }

        phone.tap("product_image")
        // Tapping a product image opens it with product_id "506".
        assertEquals("506", phone.activity.intent.getStringExtra("product_id"))
    }

    @Test
    fun signedInHomeLoadsTheCountsAndGivesThePopUpOnce() {
        phone.homeAs("101")
        assertTrue(phone.backend.log.any { it.path == "homepage/getHomeCounts" })
        // The badge shows the count that the getHomeCounts request returned.
        assertEquals("3", phone.activity.findViewById<TextView>(R.id.notification_badge_number).text.toString())
        // Showing the pop-up records 101 in its shownTo list on the backend.
        assertTrue(phone.backend.records("homePopups")[0].getAsJsonArray("shownTo").any { it.asString == "101" })

        // Opening home again must make no further pop-up request once the pop-up has been shown to
        // 101.
        val asked = phone.backend.log.count { it.path == "homepage/getHomePopups" }
        phone.homeAs("101")
        assertEquals(asked, phone.backend.log.count { it.path == "homepage/getHomePopups" })
    }

    @Test
    fun anOrderPopUpAnsweredWhileHomeIsStoppedIsKeptForTheReturn() {
        val popUps = phone.backend.records("homePopups")
        // Marking the first pop-up as seen leaves the CONFIRM_ORDERS pop-up added below as the
        // only one pending.
        popUps[0].getAsJsonArray("shownTo").add("101")
        phone.homeAs("101")
        popUps.add(Backend.obj("type", "CONFIRM_ORDERS", "displayTitle", "Orders to confirm", "displayText", "", "displayImage", "festive-sale.png",
            "buttonText1", "Confirm", "buttonText2", "Later", "expired", 0, "expiryDate", "", "clickType", "4", "transactionType", "", "shownTo", listOf<String>()))
        // a slow network: the pop-ups come back once the person has gone on to the notifications
        val served = phone.backend.handler("homepage/getHomePopups")
        // Holds each pop-up request for up to 8 seconds, checking every 50 ms, until the front
        // activity is no longer NewHomeActivity, and then serves the saved handler's answer.
        // runCatching defaults to true, so an error while reading the activity keeps it waiting.
        phone.backend.route("homepage/getHomePopups") { req ->
            val until = System.currentTimeMillis() + 8000
            while (runCatching { phone.activity is NewHomeActivity }.getOrDefault(true) && System.currentTimeMillis() < until) Thread.sleep(50)
            served.handle(req)
        }
        val home = phone.fragments().filterIsInstance<NewHomeFragment>().first()
        try {
            // the home page pulled down to refresh asks for the pop-ups again
            home.getHomeTemplateResponse()
            // Runs the main looper until the request is logged, so the notifications tap below
            // happens while the response is still held.
            while (phone.backend.log.none { it.path == "homepage/getHomePopups" }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            phone.tap("notifHolder")
        } finally {
            // Restoring the saved handler in finally keeps the slow route from outliving this
            // test, even if a step above throws.
            phone.backend.route("homepage/getHomePopups", served)
        }
        // the pop-up waits with the home screen beneath, for the person to come back to it
        assertTrue(home.childFragmentManager.findFragmentByTag("HomePopUp") != null)
    }

    @Test
    fun aPinCodeIsStillTypedInWhenTheLocationIsNotAllowed() {
        // User 103 declines the location prompt by going back, which leaves the pin code field to
        // fill in.
        phone.homeAs("103").tap("tvCurrentLocation").back()
        phone.type("etPinCode", "411001").tap("tvSubmitPinCode")
        // The submitted pin is stored in HelperMethods.
        assertEquals("411001", HelperMethods.getUserPinCode())
    }
}
