/*
 * Tests promoting listings: picking a package and listings, creating a promotion record that waits
 * for payment, and completing it only when the payment is found on the backend. The promotion is
 * written as PAYMENT_PENDING before the payment screen opens, and only a paid payment record turns
 * it ACTIVE. Other tests cover the empty history, the whole-store package and the refusal to
 * continue with no listing picked.
 */
package company.coutloot.growth

import company.coutloot.host.lastToast
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.host.Phone
import company.coutloot.promotion.history.a.PromotionHistoryActivity
import company.coutloot.promotion.livelisting.SelectListingsActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PromotionTest {

    /**
     * Picks the Boost package and two listings; the shown total of ₹ 98 is the amount the
     * promotion record carries later.
     */
    private fun pickTwoListings(): Phone {
        val phone = Phone().open(SelectPromotionPackageActivity::class.java)
        phone.tap("Boost").tap("nextSelectPckg")
        assertEquals(SelectListingsActivity::class.java, phone.activity.javaClass)
        phone.tap("Cotton kurta, blue").tap("Silk saree, maroon")
        assertTrue(phone.screen(), phone.shows("2 Products selected"))
        assertTrue(phone.screen(), phone.shows("₹ 98"))
        return phone
    }

    @Test
    fun promotingListingsEndsUnpaidAtThePaymentScreen() {
        // Next creates the promotion before payment, holding the picked listings in the order they
        // were tapped.
        val phone = pickTwoListings().tap("Next")
        assertEquals(PaymentActivity::class.java, phone.activity.javaClass)
        val promo = phone.backend.records("promotions").single()
        assertEquals("PAYMENT_PENDING", promo.get("status").asString)
        assertEquals(98, promo.get("amount").asInt)
        assertEquals(listOf("501", "502"), promo.getAsJsonArray("products").map { it.asString })
        // Backing out without a result leaves the record pending rather than removing it.
        phone.back()
        assertEquals("Promotion purchase cancelled by user", lastToast())
        assertEquals("PAYMENT_PENDING", phone.backend.records("promotions").single().get("status").asString)
    }

    @Test
    fun aPaidPromotionGoesLiveAndShowsInTheHistory() {
        val phone = pickTwoListings().tap("Next")
        phone.payOnPaymentScreen(98)
        assertEquals("ACTIVE", phone.backend.records("promotions").single().get("status").asString)
        // The post-payment screen offers a way into the history, where the package name and amount
        // are listed.
        phone.tap("View promotions")
        assertEquals(PromotionHistoryActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), phone.shows("Boost") && phone.shows("₹98/-"))
    }

    @Test
    fun anEmptyHistorySaysSo() {
        Phone().open(PromotionHistoryActivity::class.java)
        // With no promotions on record, the history screen reports so in a toast.
        assertEquals("You have not promoted any listings yet", lastToast())
    }

    @Test
    fun thePrimePackagePromotesTheWholeStore() {
        val phone = Phone().open(SelectPromotionPackageActivity::class.java)
        // The package list is scrolled first so the Prime store tile is reachable to tap.
        phone.scroll("promotionPackageRecyclerView").tap("Prime store")
        assertTrue(phone.screen(), phone.shows("₹ 590"))
        phone.tap("Checkout")
        assertEquals(PaymentActivity::class.java, phone.activity.javaClass)
        val promo = phone.backend.records("promotions").single()
        assertEquals(590, promo.get("amount").asInt)
        // This package takes no listing choice: every product of seller 101 is included.
        assertEquals(listOf("501", "502", "505"), promo.getAsJsonArray("products").map { it.asString })
    }

    @Test
    fun nextWithoutAListingAsksForOne() {
        val phone = Phone().open(SelectPromotionPackageActivity::class.java)
        // Next on the listings screen with nothing picked keeps the user there and sends no
        // addPromotion request.
        phone.tap("Super boost").tap("nextSelectPckg").tap("Next")
        assertEquals(SelectListingsActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.backend.log.none { it.path == "promotions/addPromotion" })
    }

    @Test
    fun anUnpaidPromotionIsNotCompleted() {
        val phone = pickTwoListings().tap("Next")
        // the payment screen reports a payment the backend never received
        phone.activity.setResult(1, android.content.Intent().putExtra("ORDER_ID", "PAY-NONE").putExtra("PAYABLE_AMOUNT", 98))
        phone.activity.finish()
        phone.settle()
        assertEquals("PAYMENT_PENDING", phone.backend.records("promotions").single().get("status").asString)
        assertEquals("Payment not received", lastToast())
    }
}
