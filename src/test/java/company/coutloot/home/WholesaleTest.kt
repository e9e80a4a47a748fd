/*
 * Checks the home switch between the regular and wholesale homes. It reads the stored home
 * preference, the Home-Preference header of the latest template request and the section titles
 * shown. It also checks that the update screen sends the user out of the app, where Phone does not
 * run the activity and only records its intent in outside.
 */
package company.coutloot.home

import company.coutloot.host.shows
import android.content.Intent
import company.coutloot.PlayStoreActivity
import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WholesaleTest {

    private val phone = Phone()

    @Test
    fun theSwitchTurnsHomeWholesaleAndTheSupplyButtonTurnsItBack() {
        phone.homeAs("101").tap("home_switch")
        assertEquals("1", HelperMethods.getHomePreference())
        // The preference is also sent as a header, "1" for wholesale, read here from the latest
        // template request.
        assertEquals("1", phone.backend.log.last { it.path == "homepage/getTemplateData" }.header("Home-Preference"))
        assertTrue(phone.shows("Wholesale deals"))
        assertTrue(phone.shows("For wholesale buyers"))

        phone.tap("supply_btn_layout")
        // The supply button sets the preference back to "0".
        assertEquals("0", HelperMethods.getHomePreference())
        assertTrue(phone.shows("Fresh listings"))
    }

    @Test
    fun theUpdateScreenSendsTheUserToTheStoreListing() {
        phone.start(Intent(phone.app, PlayStoreActivity::class.java))
        // The store listing's address is expected as the data of the recorded outside intent.
        assertEquals("https://play.google.com/store/apps/details?id=company.coutloot", phone.outside?.dataString)
    }
}
