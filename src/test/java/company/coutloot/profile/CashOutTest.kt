/*
 * Tests a UPI cash-out against a wallet of ₹1500. A valid ₹500 request is stored and leaves ₹1000,
 * while ₹1800 is refused and nothing is stored. openUpiForm walks from My Money to the UPI form,
 * and wallet reads the balance from user 101's backend record.
 */
package company.coutloot.profile

import android.content.Intent
import company.coutloot.Profile.myMoneyPackage.myMoney.AdvBannerActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.RequestCashOutMoneyActivity
import company.coutloot.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CashOutTest {

    /** From My Money to the UPI cash-out form. */
    private fun openUpiForm(): Phone {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, MyMoneyActivity::class.java))
        // Either form is accepted, with or without digit grouping.
        assertTrue(phone.screen(), phone.screen().contains("₹1,500") || phone.screen().contains("₹1500"))
        phone.tap("Continue").tap("requestCashOutButton").tap("requestNewCashOut")
        // When the banner screen comes up in between, back leaves it so the UPI option can be
        // tapped.
        if (phone.activity is AdvBannerActivity) phone.back()
        phone.tap("UPI")
        assertEquals(RequestCashOutMoneyActivity::class.java, phone.activity.javaClass)
        return phone
    }

    private fun wallet(phone: Phone) = phone.backend.find("users", "userId", "101").get("wallet").asInt

    @Test
    fun aCashOutIsPlacedAndTakenFromTheWallet() {
        val phone = openUpiForm()
        phone.type("payTmWithdrawAmount", "500").type("payTmAccountHolderName", "Asha Traders")
            .type("payTmMobileNumber", "asha@upi").tap("requestCashoutButton")
        // 1500 − 500 = 1000.
        assertEquals(1000, wallet(phone))
        val request = phone.backend.records("cashouts").single()
        assertEquals(500, request.get("amount").asInt)
        assertEquals("asha@upi", request.get("accountNo").asString)
    }

    @Test
    fun moreThanTheWalletHoldsIsRefused() {
        val phone = openUpiForm()
        phone.type("payTmWithdrawAmount", "1800").type("payTmAccountHolderName", "Asha Traders")
            .type("payTmMobileNumber", "asha@upi").tap("requestCashoutButton")
        // 1800 exceeds 1500, so the wallet stays at 1500, no request is stored and the form stays
        // open.
        assertEquals(1500, wallet(phone))
        assertTrue(phone.backend.records("cashouts").isEmpty())
        assertEquals(RequestCashOutMoneyActivity::class.java, phone.activity.javaClass)
    }
}
