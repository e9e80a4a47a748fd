/*
 * Tests buying paid plans: a trends plan and an account manager plan. Each screen sends its price
 * to the payment screen as a TOTAL_AMOUNT string extra, and payOnPaymentScreen then records a paid
 * payment and returns a result so the calling screen can create the subscription. Leaving the
 * payment screen without paying must create no subscription.
 */
package company.coutloot.growth

import company.coutloot.host.lastToast
import android.content.Intent
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.host.Phone
import company.coutloot.trends.TrendsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlansTest {

    @Test
    fun aPaidTrendsPlanOpensTheReports() {
        // open() signs in user 101 by default, so subscriptions are expected under that id.
        val phone = Phone().open(TrendsActivity::class.java)
        assertTrue(phone.screen(), phone.shows("Monthly") && phone.shows("₹ 199"))
        phone.tap("payNow")
        assertEquals(PaymentActivity::class.java, phone.activity.javaClass)
        assertEquals("199", phone.activity.intent.getStringExtra("TOTAL_AMOUNT"))
        phone.payOnPaymentScreen(199)
        val sub = phone.backend.records("subscriptions").single { it.get("service").asString == "TRENDS" }
        assertEquals("101", sub.get("userId").asString)
        // The success dialog's Ok leads on to the reports, whose category names are then shown.
        phone.tap("Ok")
        assertTrue(phone.screen(), phone.shows("Women") && phone.shows("Men"))
    }

    @Test
    fun leavingThePaymentScreenUnpaidBuysNoTrendsPlan() {
        val phone = Phone().open(TrendsActivity::class.java)
        // Backing out of the payment screen returns no result, which the trends screen reports as
        // a cancelled purchase.
        phone.tap("payNow").back()
        assertEquals("Purchase cancelled", lastToast())
        assertTrue(phone.backend.records("subscriptions").none { it.get("service").asString == "TRENDS" })
    }

    @Test
    fun theYearlyAccountManagerPlanIsPaidAndAssignsAManager() {
        val phone = Phone().open(AccountManagerActivity::class.java)
        // The yearly plan must be picked before pay_now, which is why 4999 rather than another
        // plan's price is sent on.
        phone.tap("yearly").tap("pay_now")
        assertEquals("4999", phone.activity.intent.getStringExtra("TOTAL_AMOUNT"))
        phone.payOnPaymentScreen(4999)
        val sub = phone.backend.records("subscriptions").single { it.get("service").asString == "ACCOUNT_MANAGER" }
        assertEquals("Yearly", sub.get("planName").asString)
        phone.tap("Ok")
        // the success dialog closes the screen; opened again it shows the manager
        phone.start(Intent(phone.app, AccountManagerActivity::class.java))
        assertTrue(phone.screen(), phone.shows("Priya Nair"))
    }
}
