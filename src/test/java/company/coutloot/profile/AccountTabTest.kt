/*
 * Checks the Account tab of the home screen for a signed-in user: its rows, the My Money link,
 * sharing, a repeated load of account details, and logout. openAccountTab starts the home activity
 * and taps "Account", and each test continues from that screen.
 */
package company.coutloot.profile

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.host.Phone
import company.coutloot.managev2.viewmodel.MyAccountViewModel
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
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class AccountTabTest {

    private fun openAccountTab(): Phone {
        signIn()
        val phone = Phone()
        // start and tap both return the Phone, so the chain hands back the same Phone already
        // showing the tab.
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
    fun theAccountRowsLoadAgainWithoutAListInconsistency() {
        val phone = openAccountTab()
        val errors = mutableListOf<Throwable>()
        // A Timber tree that collects every throwable passed to a log call. An exception the app
        // catches and only logs then still fails the test through the empty-list check.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { if (t != null) errors += t }
        }
        Timber.plant(tree)
        try {
            // the reply comes again while its rows are shown, as when the turned screen gets the kept reply and then a fresh one
            ViewModelProvider(phone.activity as FragmentActivity)[MyAccountViewModel::class.java].getMyAccountDetails()
            // settle lets the second reply arrive and rebind the rows that are already shown.
            phone.settle()
        } finally {
            // Uprooted in finally, so the tree is removed even when the reload throws and never
            // collects errors from later tests.
            Timber.uproot(tree)
        }
        assertEquals(emptyList<Throwable>(), errors)
        assertTrue(phone.screen(), phone.screen().contains("My Money"))
    }

    @Test
    fun shareOnTheAccountTabOpensTheShareSheet() {
        val phone = openAccountTab()
        phone.tap("shareBtn")
        // Sharing leaves the app as a chooser intent, read from phone.outside. The screen text is
        // only the failure message.
        assertEquals(phone.screen(), Intent.ACTION_CHOOSER, phone.outside?.action)
    }

    @Test
    fun logoutEndsTheSessionOnTheServerAndOpensLogin() {
        val phone = openAccountTab()
        phone.tap("logout_btn")
        assertEquals(NewOnboardingActivity::class.java, phone.activity.javaClass)
        assertFalse(HelperMethods.isUserLogin())
        // Logout must also change user 101's stored login token on the backend, not just clear the
        // local login flag checked above.
        assertNotEquals("token-101", phone.backend.find("users", "userId", "101").get("loginToken").asString)
    }
}
