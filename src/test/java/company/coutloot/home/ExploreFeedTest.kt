/*
 * Checks the explore feed and the nearby tab with seed users signed in through homeAs. Each case
 * taps the categories tab and then scrolls the feed or taps a control on a row. It then reads
 * either the texts on screen or what the backend logged and stored. The nearby case also moves the
 * phone's GPS and grants the location permission before it reads the list's rows.
 */
package company.coutloot.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import company.coutloot.Feed.NearbyFragment
import company.coutloot.R
import company.coutloot.host.shows
import company.coutloot.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExploreFeedTest {

    private val phone = Phone()

    @Test
    fun exploreListsOtherSellersProductsAPageAtATime() {
        phone.homeAs("101").tap("navigation_categories")
        assertTrue(phone.shows("Denim shirt, indigo"))
        assertFalse(phone.shows("Cotton kurta, blue"))

        phone.scroll("feed_layout_RV")
        assertTrue(phone.shows("Linen shirt, white"))
        // Collects the pageNo parameter of every feed request, in the order the requests were
        // sent.
        val pages = phone.backend.log.filter { it.path == "product/userFeeds" }.map { it.param("pageNo") }
        assertEquals("-1", pages.first())
        assertTrue(pages.drop(1).all { it == "1" })
    }

    @Test
    fun aSellerWithNoListingsPagesThroughEveryOtherListing() {
        // User 103 types and submits a pin code before the tab is reached, and the feed is
        // scrolled twice before the listing is looked for.
        phone.homeAs("103").type("etPinCode", "411001").tap("tvSubmitPinCode").tap("navigation_categories").scroll("feed_layout_RV").scroll("feed_layout_RV")
        assertTrue(phone.shows("Cotton kurta, blue"))
    }

    @Test
    fun followingTheSellerAndLikingAProductAreKept() {
        phone.homeAs("101").tap("navigation_categories").tap("feed_item_follow_tv").tap("feed_item_wish_list_image_view")
        // Reads user 101's record straight from the backend, so the follow is checked as stored
        // and not as shown.
        val me = phone.backend.find("users", "userId", "101")
        assertTrue(me.getAsJsonArray("following").any { it.asString == "102" })
        assertTrue(phone.backend.records("wishlist").any { it.get("userId").asString == "101" && it.get("productId").asString == "506" })
    }

    @Test
    fun likingAProductWithoutPhotosIsKept() {
        // This local Phone hides the field of the same name and is the one used in this test;
        // product 506 is changed before home is launched, so the feed loads it without photos.
        val phone = Phone()
        // Gson's JsonObject.add replaces any images member the product had with an empty array.
        phone.backend.find("products", "productId", "506").add("images", JsonArray())
        phone.homeAs("101").tap("navigation_categories").tap("feed_item_wish_list_image_view")
        assertTrue(phone.backend.records("wishlist").any { it.get("userId").asString == "101" && it.get("productId").asString == "506" })
    }

    @Test
    fun nearbyListsOtherSellersProductsNearWhereThePhoneIs() {
        phone.locate(18.5204, 73.8567)   // in Pune
        // allow() answers the permission request that the Grant tap led to, as a person tapping
        // Allow.
        phone.homeAs("103").type("etPinCode", "411001").tap("tvSubmitPinCode").tap("navigation_categories").tap("NEARBY").tap("Grant").allow()
        // single() fails unless exactly one NearbyFragment is visible.
        val list = phone.fragments().filterIsInstance<NearbyFragment>().single().requireView().findViewById<RecyclerView>(R.id.feed_layout_RV)
        // Only the rows the list has laid out as children are read, and mapNotNull drops any row
        // without a product name view.
        val titles = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.text_view_product_name)?.text?.toString() }
        assertEquals("Brass diya set", titles.firstOrNull())
        assertTrue(titles.toString(), titles.all { it in listOf("Brass diya set", "Silk saree, maroon", "Cotton kurta, blue") })
        // The latitude set by locate, 18.5204, is expected in the request written with six
        // decimals, "18.520400".
        assertEquals("18.520400", phone.backend.log.last { it.path == "product/nearbyFeeds" }.param("lat"))
    }
}
