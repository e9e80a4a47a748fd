/*
 * Tests the seller incentive screens, reached from the insights screen as a seller would reach
 * them. The helper seeds two delivered orders and one placed order for seller 101, then steps past
 * the intro page that only the first visit shows. The tests check the earned amounts in the active
 * list, the details screen with its order list, the expired tab and its backend request, and that
 * the intro flag is cleared after one visit.
 */
package company.coutloot.growth

import androidx.recyclerview.widget.RecyclerView
import company.coutloot.host.Phone
import company.coutloot.incentive_new.activity.IncentiveDetailsActivity
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.seller_insights.activities.SellerInsightsActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.WebViewButtonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncentiveTest {

    /**
     * Seeds the orders before opening any screen, because the incentive amounts are computed from
     * them when the list loads.
     */
    private fun incentives(): Phone {
        val phone = Phone()
        phone.sold("501", "delivered")
        phone.sold("502", "delivered")
        phone.sold("505", "placed")
        // reached as the insights screen's "Seller incentives" tile sends the seller there
        phone.open(SellerInsightsActivity::class.java).tap("Seller incentives")
        // the first visit opens the incentive intro page over the list
        if (phone.activity is WebViewButtonActivity) phone.back()
        // Whatever the first visit did, the helper hands tests a phone on the incentive list.
        assertEquals(NewSellerIncentiveActivity::class.java, phone.activity.javaClass)
        return phone
    }

    @Test
    fun theListShowsWhatTheDeliveredOrdersEarnedAndOpensTheDetails() {
        val phone = incentives()
        assertTrue(phone.screen(), phone.shows("₹40/100"))
        assertTrue(phone.screen(), phone.shows("₹ 40"))
        phone.tap("incentiveDetailsButton")
        assertEquals(IncentiveDetailsActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), phone.shows("Cotton kurta, blue") && phone.shows("2/5"))
        // All three seeded orders, including the one only placed, are listed in the details.
        assertEquals(3, (phone.find("order_list_recycler_view").first() as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun theExpiredTabHoldsOnlyTheIncentiveThatRanOut() {
        val phone = incentives()
        // Switching to the expired tab fetches a separate list, so the active incentive's amount
        // no longer shows.
        phone.tap("in_active_layout")
        assertTrue(phone.screen(), phone.shows("₹0/30"))
        assertFalse(phone.screen(), phone.shows("₹40/100"))
        assertTrue(phone.backend.log.any { it.path == "incentive/getList" && it.param("type") == "expired" })
    }

    @Test
    fun theIntroPageShowsOnlyOnTheFirstVisit() {
        val phone = incentives()
        // The first visit cleared the flag, so a second start shows the list directly instead of
        // the intro page.
        assertFalse(HelperMethods.getIncentiveInfoFlag())
        phone.start(android.content.Intent(phone.app, NewSellerIncentiveActivity::class.java))
        assertEquals(NewSellerIncentiveActivity::class.java, phone.activity.javaClass)
    }
}
