/*
 * Tests the Account tab of the home screen: the user's name and rows, My Money, share and logout.
 * openAccountTab signs in, starts home and taps Account. Each test then taps one control and
 * checks the screen now in front, the intent sent outside the app, or the login state.
 */
package company.coutloot.profile

import android.content.Intent
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.host.Phone
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newOnboarding.activity.NewOnboardingActivity
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    private fun openAccountTab(): Phone {
        signIn()
        val phone = Phone()
        return phone.start(Intent(phone.app, NewHomeActivity::class.java)).tap("Account")
    }

    @Test
    fun accountTabShowsTheRowsAndOpensMyMoney() {
        val phone = openAccountTab()
        val screen = phone.screen()
        assertTrue(screen, screen.contains("Asha Traders"))
        assertTrue(screen, screen.contains("My Money"))
        phone.tap("My Money")
        assertEquals(MyMoneyActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun shareOnTheAccountTabOpensTheShareSheet() {
        val phone = openAccountTab()
        phone.tap("shareBtn")
        // phone.outside is the intent sent out of the app; a chooser action means share went
        // through the system share sheet.
        assertEquals(phone.screen(), Intent.ACTION_CHOOSER, phone.outside?.action)
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndOpensLogin() {
        val phone = openAccountTab()
        phone.tap("logout_btn")
        assertEquals(NewOnboardingActivity::class.java, phone.activity.javaClass)
        // Logout must clear the local login flag and also change the token the server holds for
        // 101, so token-101 no longer matches.
        assertFalse(HelperMethods.isUserLogin())
        assertNotEquals("token-101", phone.backend.find("users", "userId", "101").get("loginToken").asString)
    }
}
