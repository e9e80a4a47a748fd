/*
 * Tests the search landing screen, typed suggestions, result lists and paging, opening a product,
 * the empty state with its tag chips, and Java serialization of a parsed ViewData. Before each
 * test the class makes a new Phone and signs user "101" in by setting the id, token and login flag
 * through HelperMethods. Screen checks use shows, which matches a rendered text ending in "] "
 * followed by the expected words. chips reads the labels of a chip group in order.
 */
package company.coutloot.search

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.gson.Gson
import company.coutloot.host.Phone
import company.coutloot.productDetailsv2.ProductDetailsV2Activity
import company.coutloot.searchV2.activity.NewSearchActivity
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.ViewData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

/** Searching products: the landing screen, suggestions, results, more pages, a product, no match. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private lateinit var phone: Phone

    @Before
    fun signIn() {
        phone = Phone()
        HelperMethods.set_user_id("101")
        HelperMethods.setUserLoginToken("token-101")
        HelperMethods.setIsUserLogin(true)
    }

    private fun openSearch() = phone.start(Intent(phone.app, NewSearchActivity::class.java))

    private fun shows(text: String) = phone.texts().any { it.endsWith("] $text") }

    /**
     * Takes the first view with the given id as a ViewGroup and reads each child as a TextView.
     * Any other view type makes the casts throw.
     */
    private fun chips(id: String) = (phone.find(id).first() as ViewGroup).children.map { (it as TextView).text.toString() }.toList()

    @Test
    fun searchShowsMatchesAndOpensAProduct() {
        openSearch()
        assertTrue(shows("Trending categories"))
        // enter submits the query. The result screen must list both shirts but not the sneakers,
        // and "shirt" must be the only searchHistory entry.
        phone.type("searchQuery", "shirt").enter("searchQuery")

        assertEquals(NewSearchResultActivity::class.java, phone.activity.javaClass)
        assertTrue(shows("Linen shirt, white"))
        assertTrue(shows("Denim shirt, indigo"))
        assertFalse(shows("Leather sneakers"))
        assertEquals(listOf("shirt"), phone.backend.records("searchHistory").map { it.get("searchText").asString })

        // the older details screen hands the product to the newer one
        phone.tap("Denim shirt, indigo")
        assertEquals(ProductDetailsV2Activity::class.java, phone.activity.javaClass)
        // The product reaches ProductDetailsV2Activity as the product_id extra "506".
        assertEquals("506", phone.activity.intent.getStringExtra("product_id"))
    }

    @Test
    fun aPastSearchComesBackOnTheLandingScreen() {
        // One submitted search, then reopening the landing screen, must leave "kurta" as the only
        // recent-search chip.
        openSearch().type("searchQuery", "kurta").enter("searchQuery")
        openSearch()
        assertEquals(listOf("kurta"), chips("recentSearchesChipGroup"))
    }

    @Test
    fun suggestionsAreAskedForFromTheThirdLetter() {
        openSearch().type("searchQuery", "sa")
        // Two letters send no suggestion request. The third letter sends one with searchText
        // "sar", and its suggestions must show.
        assertFalse(phone.backend.log.any { it.path == "search/getSearchSuggestions" })
        phone.type("searchQuery", "sar")
        assertEquals("sar", phone.backend.log.last { it.path == "search/getSearchSuggestions" }.param("searchText"))
        assertTrue(shows("Silk saree, maroon"))
    }

    @Test
    fun aQueryWithNoMatchShowsTheEmptyStateWithOtherSearches() {
        openSearch().type("searchQuery", "umbrella").enter("searchQuery")
        assertTrue(shows("No products found"))
        assertTrue(shows("Please check spellings or try something else"))
        // With no match, the tag chips must be Women, Men and Home in that order.
        assertEquals(listOf("Women", "Men", "Home"), chips("tags_chip_group"))

        // the category's tag finds Men's products, and no Women's
        phone.tap("Men")
        val names = phone.texts().filter { it.contains("#product_name]") }.map { it.substringAfter("] ") }
        // Compared as a set, so only which products appear counts, not their order.
        assertEquals(setOf("Linen shirt, white", "Leather sneakers", "Denim shirt, indigo"), names.toSet())
        assertFalse(shows("No products found"))
    }

    @Test
    fun theNextPageIsLoadedAheadOfTheEnd() {
        // the list asks for the next page while the end is still within ten rows (four products a page here)
        phone.start(Intent(phone.app, NewSearchResultActivity::class.java).putExtra("forWhat", "USE_CASE_PRODUCT_LIST"))
        // Reads pageNo from each productList request body. Opening the list alone must request
        // page 0 and then page 1.
        val pages = phone.backend.log.filter { it.path == "product/productList" }.map { it.json!!.asJsonObject.get("pageNo").asInt }
        assertEquals(listOf(0, 1), pages)
        phone.scroll("search_recycler_view")
        assertTrue(shows("Denim shirt, indigo"))
    }

    @Test
    fun aResultViewWithItsSeeAllCanBeSerialized() {
        // The same apiRequest fragment is spliced into both seeAll and productListApiCall.
        // filterData is an object in the first and a string in the second.
        val request = """"apiRequest":{"url":"http://127.0.0.1/x38/v-0-3/apis/profile/getUsers","method":"POST"}"""
        val view = Gson().fromJson("""{"displayText":"Sellers","seeAll":{"seeAllTextColor":"#242C37",$request,
            "apiRequestData":{"sortCondition":"NA","limit":"10","pageNo":"0","productType":"","extraParam":"kurta","userType":"search","filterData":{}}},
            "productListApiCall":{$request,"apiRequestData":{"sortCondition":"NA","limit":"10","pageNo":"0","productType":"","extraParam":"","filterData":""}},
            "quiz":{}}""", ViewData::class.java)
        // ObjectOutputStream throws NotSerializableException if any object reachable from the
        // ViewData is not Serializable. Returning without an exception is the whole check.
        ObjectOutputStream(ByteArrayOutputStream()).writeObject(view)   // as a serializable extra is written
    }
}
