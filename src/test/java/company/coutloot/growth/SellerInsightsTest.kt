/*
 * Opens SellerInsightsActivity on the Phone harness and checks the store header, the listing and
 * sales sections, the earnings line chart and the custom date range. charts gathers every
 * LineChart in the window so the chart's data can be read through MPAndroidChart's data sets.
 * Tests differ in when the sale is recorded and whether the login token still works when the range
 * is requested.
 */
package company.coutloot.growth

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import company.coutloot.R
import company.coutloot.host.Phone
import company.coutloot.host.lastToast
import company.coutloot.seller_insights.activities.SellerInsightsActivity
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellerInsightsTest {

    /**
     * Depth-first walk of the view tree. A LineChart is returned without looking inside it, and
     * any view that is not a group adds nothing.
     */
    private fun charts(v: View): List<LineChart> =
        if (v is LineChart) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { charts(v.getChildAt(it)) } else emptyList()

    @Test
    fun insightsShowTheStoreListingsSalesAndTheEarningsChart() {
        val phone = Phone()
        // The sale is recorded before the screen opens, so the first load already counts it. One
        // delivered sale out of one gives "100% delivered".
        phone.sold("501", "delivered")
        phone.open(SellerInsightsActivity::class.java)
        assertTrue(phone.screen(), phone.shows("Asha Traders") && phone.shows("Your listings") && phone.shows("Sales summary"))
        assertTrue(phone.screen(), phone.shows("100% delivered"))
        // the earnings of seller 101's sales (the seeded wallet credit) are drawn on the chart
        val earnings = charts(phone.activity.window.decorView).mapNotNull { it.data }
            .flatMap { it.dataSets }.map { (it as LineDataSet).entries }.first { it.size == 6 }
        // Charts with no data yet are skipped. The first data set with six entries is taken, and
        // first throws if none has six. Its last point must carry the seeded 1500.
        assertEquals(1500f, earnings.last().y)
    }

    @Test
    fun aCustomDateRangeShowsTheSalesMadeInIt() {
        val phone = Phone().open(SellerInsightsActivity::class.java)
        // Recorded after the screen has loaded, so only the range request made below can include
        // this sale.
        phone.sold("501", "delivered")
        // both pickers open on today: the range is today
        phone.tap("custom").tap("OK").tap("OK")
        // Reads each tile's number text in adapter order. It fails if the sale made this session
        // was left out of the range.
        val tiles = phone.find("sales_summary_recycler_view").first() as ViewGroup
        assertEquals(listOf("1", "499", "1"), (0 until tiles.childCount).map { tiles.getChildAt(it).findViewById<TextView>(R.id.number).text.toString() })
    }

    @Test
    fun aSalesSummaryThatFailsShowsItsError() {
        val phone = Phone().open(SellerInsightsActivity::class.java)
        // The token is changed only after the first load, so it is the range request that the
        // backend refuses.
        HelperMethods.setUserLoginToken("token-expired")   // the session has run out on the backend
        phone.tap("custom").tap("OK").tap("OK")
        // The backend's refusal must reach the person as this toast.
        assertEquals("Please login to see your insights", lastToast())
    }
}
