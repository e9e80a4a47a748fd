/*
 * Drives sorting and filtering on the search result screen and on the older FilterActivity, opened
 * directly or from a seller's profile. Results are read from the screen as product names, from the
 * last productList or getFilterParams request in the backend log, and from the result code and
 * intent FilterActivity sets. A Boolean "isFilterApplied" extra in that result tells whether
 * anything was chosen.
 */
package company.coutloot.search

import android.app.Activity
import android.content.Intent
import company.coutloot.Filter.activity.FilterActivity
import company.coutloot.Filter.pojos.SelectedFilterArrayList
import company.coutloot.host.Phone
import company.coutloot.newOtherProfile.NewOtherUserActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Sorting and filtering a product list, and the older filter screen. */
@RunWith(RobolectricTestRunner::class)
class FilterSortTest {

    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own Phone.
     */
    private val phone = Phone()

    /** The product names on the result screen, top to bottom. */
    private fun names() = phone.texts().filter { it.contains("#product_name]") }.map { it.substringAfter("] ") }

    private fun openMen() = phone.start(
        Intent(phone.app, NewSearchResultActivity::class.java)
            .putExtra("forWhat", "USE_CASE_PRODUCT_LIST").putExtra("productType", "category").putExtra("extraParam", "2")
    )

    @Test
    fun sortThenFilterThenClear() {
        openMen()
        // The category opens in this default order, which the sort below must change.
        assertEquals(listOf("Linen shirt, white", "Leather sneakers", "Denim shirt, indigo"), names())

        // with no filter chosen, a sort applies at once
        phone.tap("filter_layout").tap("High to low")
        // "High to low" orders by price descending: sneakers, then the denim shirt, then the linen
        // shirt.
        assertEquals(listOf("Leather sneakers", "Denim shirt, indigo", "Linen shirt, white"), names())

        // Choosing the Linenworks brand keeps the two shirts, still in high-to-low order.
        phone.tap("filter_layout").tap("Brand").tap("Linenworks").tap("Apply")
        assertEquals(listOf("Denim shirt, indigo", "Linen shirt, white"), names())
        // The last productList request must carry both the sort condition and a Brand entry in
        // filterData. json!! fails the test if that request had no JSON body.
        val request = phone.backend.log.last { it.path == "product/productList" }.json!!.asJsonObject
        assertEquals("PRICE_HIGH_LOW", request.get("sortCondition").asString)
        assertEquals("Brand", request.getAsJsonArray("filterData")[0].asJsonObject.get("filterParameter").asString)

        // "Clear all" followed by Apply brings back all three products.
        phone.tap("filter_layout").tap("Clear all").tap("Apply")
        assertEquals(3, names().size)
    }

    @Test
    fun aSearchThatFoundSellersSortsToo() {
        phone.start(Intent(phone.app, NewSearchResultActivity::class.java).putExtra("searchQuery", "s").putExtra("searchType", "TEXT"))
        // The text search "s" returns a Sellers section, and sorting must still reorder the
        // products shown below it.
        assertTrue(phone.texts().any { it.endsWith("] Sellers") })
        phone.tap("filter_layout").tap("High to low")
        assertEquals(listOf("Silk saree, maroon", "Leather sneakers"), names())
    }

    @Test
    fun theOlderFilterScreenReturnsTheChosenBrand() {
        val intent = Intent(phone.app, FilterActivity::class.java)
            .putExtra("extra_param", "102").putExtra("product_type", "looter")
        phone.start(intent)
        // the seller's brands, for the brand key asked for first
        assertTrue(phone.texts().any { it.endsWith("] Stride") })
        // The activity is kept before Apply, so its result code and intent can be read from it
        // after it finishes.
        val filter = phone.activity
        phone.tap("Stride").tap("applyFilterButtonLayout")

        assertEquals(Activity.RESULT_OK, shadowOf(filter).resultCode)
        val result = shadowOf(filter).resultIntent
        assertTrue(result.getBooleanExtra("isFilterApplied", false))
        // The selection comes back as a Parcelable SelectedFilterArrayList, whose brand list must
        // hold exactly the item "Stride".
        val applied = result.getParcelableExtra<SelectedFilterArrayList>("applied_data")!!
        assertEquals("Stride", applied.get_selected_brand().single().get_mItem_id())
    }

    @Test
    fun aSellersListingsTakeTheOlderFilter() {
        phone.start(Intent(phone.app, NewOtherUserActivity::class.java).putExtra("req_user_id", "102"))
        assertTrue(phone.texts().any { it.endsWith("] Linen shirt, white") })
        // On a seller's profile the older filter opens from "filterLayout". Applying Stride
        // narrows the product titles to the sneakers.
        phone.tap("filterLayout").tap("Stride").tap("applyFilterButtonLayout")
        val titles = phone.texts().filter { it.contains("#product_title]") }.map { it.substringAfter("] ") }
        assertEquals(listOf("Leather sneakers"), titles)
    }

    @Test
    fun aCityChosenBeforeIsStillAppliedOnTheNextVisit() {
        phone.start(Intent(phone.app, NewOtherUserActivity::class.java).putExtra("req_user_id", "102"))
        // Applies the city Mumbai, so the next opening of the filter starts with it chosen.
        phone.tap("filterLayout").tap("City").tap("Mumbai").tap("applyFilterButtonLayout")
        phone.tap("filterLayout")
        val filter = phone.activity
        phone.tap("applyFilterButtonLayout")
        // Apply is tapped with no new choice, so a true isFilterApplied can only come from the
        // kept city.
        assertTrue(shadowOf(filter).resultIntent.getBooleanExtra("isFilterApplied", false))
    }

    @Test
    fun applyingTheOlderFilterWithNothingChosenSaysSo() {
        phone.start(Intent(phone.app, FilterActivity::class.java).putExtra("extra_param", "102").putExtra("product_type", "looter"))
        val filter = phone.activity
        phone.tap("applyFilterButtonLayout")
        // The default true in getBooleanExtra makes this pass only if the extra is present and
        // false.
        assertFalse(shadowOf(filter).resultIntent.getBooleanExtra("isFilterApplied", true))
    }

    @Test
    fun aSizeAloneCountsAsAnAppliedFilter() {
        phone.start(Intent(phone.app, FilterActivity::class.java).putExtra("extra_param", "102").putExtra("product_type", "looter"))
        val filter = phone.activity
        // Picking only size "9", with no brand or city, must still report the filter as applied.
        phone.tap("Size").tap("9").tap("applyFilterButtonLayout")
        assertTrue(shadowOf(filter).resultIntent.getBooleanExtra("isFilterApplied", false))
    }

    @Test
    fun clearingTheOlderFilterDropsAChosenCityToo() {
        phone.start(Intent(phone.app, FilterActivity::class.java).putExtra("extra_param", "102").putExtra("product_type", "looter"))
        val filter = phone.activity
        // "clear_all_tv" after choosing Mumbai must clear the city too, so the result reports
        // nothing applied.
        phone.tap("City").tap("Mumbai").tap("clear_all_tv").tap("applyFilterButtonLayout")
        assertFalse(shadowOf(filter).resultIntent.getBooleanExtra("isFilterApplied", true))
    }

    @Test
    fun theFilterStillAppliesAfterThePhoneTurns() {
        phone.start(Intent(phone.app, NewSearchResultActivity::class.java).putExtra("searchQuery", "s").putExtra("searchType", "TEXT"))
        phone.tap("filter_layout")
        phone.activity.recreate()   // the phone turns
        phone.settle()
        // The filter screen is used after recreation. The brand must still narrow the results, and
        // the last getFilterParams request must still carry the search text "s".
        phone.tap("Brand").tap("Stride").tap("Apply")
        assertEquals(listOf("Leather sneakers"), names())
        assertEquals("s", phone.backend.log.last { it.path.endsWith("getFilterParams") }.json!!.asJsonObject.get("searchText").asString)
    }

    @Test
    fun clearingTheOlderFilterSearchShowsAllOptionsAgain() {
        phone.start(Intent(phone.app, FilterActivity::class.java).putExtra("extra_param", "").putExtra("product_type", "all"))
        // The options are the rows tagged sub_category_name. Typing "str" and then clearing the
        // search box must restore the same options in the same order.
        fun options() = phone.texts().filter { it.contains("#sub_category_name]") }
        val all = options()
        phone.type("searchInList", "str").type("searchInList", "")
        assertEquals(all, options())
    }
}
