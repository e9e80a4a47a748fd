/*
 * Runs seller-search scenarios on a simulated phone under Robolectric and checks both the screen
 * texts and the records in the phone's backend afterwards. The first four tests open a search
 * activity through an Intent, then tap views by id or by visible text. The signed-in tests call
 * signIn before start, so the user is in place when the activity opens. The last two tests skip
 * the UI and call NewSearchViewModel directly. They check that a search for a new term yields a
 * different object from the earlier one, even when a search of the other kind came between them.
 */
package company.coutloot.search

import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.searchV2.activity.NewSearchActivity
import company.coutloot.searchV2.activity.NewSearchProfileResultActivity
import company.coutloot.searchV2.viewModels.NewSearchViewModel
import company.coutloot.webapi.request.NewSearchResultReq
import company.coutloot.search_vinit.MoreForSearchActivity
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Finding sellers by name and following one from the list. */
@RunWith(RobolectricTestRunner::class)
class UserSearchTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Phone.
     */
    private val phone = Phone()

    /**
     * Sets the user id, token and login flag that the signed-in tests rely on; the id "101" is the
     * one following("101") reads back later.
     */
    private fun signIn() {
        HelperMethods.set_user_id("101")
        HelperMethods.setUserLoginToken("token-101")
        HelperMethods.setIsUserLogin(true)
    }

    /**
     * Needs an entry ending in "] " plus the exact text, so "1 seller" matches "...] 1 seller" but
     * not "...] 11 seller".
     */
    private fun shows(text: String) = phone.texts().any { it.endsWith("] $text") }

    private fun following(userId: String) =
        phone.backend.find("users", "userId", userId).getAsJsonArray("following").map { it.asString }

    @Test
    fun searchASellerSeeThemAllAndFollow() {
        signIn()
        phone.start(Intent(phone.app, NewSearchActivity::class.java))
        phone.type("searchQuery", "ravi").enter("searchQuery")
        assertTrue(shows("Sellers"))
        assertTrue(shows("Ravi Shoes"))

        phone.tap("sellAllTextView")
        assertEquals(MoreForSearchActivity::class.java, phone.activity.javaClass)
        assertTrue(shows("Mumbai"))
        phone.tap("user_profile_following_TV")

        // Both sides of the follow are checked: 101 follows exactly 102, and 102's followers are
        // exactly 101, so a duplicate entry would fail too.
        assertEquals(listOf("102"), following("101"))
        assertEquals(listOf("101"), phone.backend.find("users", "userId", "102").getAsJsonArray("followers").map { it.asString })
        assertTrue(shows("Unfollow"))
    }

    @Test
    fun aSellerSuggestionOpensTheSellerResults() {
        signIn()
        phone.start(Intent(phone.app, NewSearchActivity::class.java))
        // There is no enter here, so the "1 seller" suggestion must appear from typing alone.
        phone.type("searchQuery", "ravi")
        assertTrue(shows("1 seller"))
        phone.tap("1 seller")
        assertEquals(NewSearchProfileResultActivity::class.java, phone.activity.javaClass)
        assertTrue(shows("Ravi Shoes"))
    }

    @Test
    fun aGuestCannotFollow() {
        // This test never calls signIn, and it opens the seller list directly with the query and
        // the search user type as extras. The follow tap must then send no follow/followUser
        // request.
        phone.start(Intent(phone.app, MoreForSearchActivity::class.java).putExtra("user_name_search", "ravi").putExtra("SEEALL_DATA_USERTYPE", "search"))
        phone.tap("user_profile_following_TV")
        assertFalse(phone.backend.log.any { it.path == "follow/followUser" })
        assertTrue(phone.backend.find("users", "userId", "102").getAsJsonArray("followers").isEmpty)
    }

    @Test
    fun nobodyFoundShowsTheEmptyList() {
        // "nobody" matches no seller, so the empty-list view must be present and the seller from
        // the other tests must not show.
        phone.start(Intent(phone.app, MoreForSearchActivity::class.java).putExtra("user_name_search", "nobody").putExtra("SEEALL_DATA_USERTYPE", "search"))
        assertTrue(phone.find("empty_list_layout").isNotEmpty())
        assertFalse(shows("Ravi Shoes"))
    }

    @Test
    fun aSellerSearchForANewTermAfterItsProductSearchIsANewSearch() {
        val viewModel = NewSearchViewModel()
        val ravi = viewModel.getSearchProfileResults("ravi")
        viewModel.getSearchResults(NewSearchResultReq("asha", "TEXT"))
        // assertNotSame compares identity, so returning the object already made for "ravi" fails,
        // whatever that object holds.
        assertNotSame(ravi, viewModel.getSearchProfileResults("asha"))
    }

    @Test
    fun aProductSearchForTheTermOfASellerSearchIsANewSearch() {
        val viewModel = NewSearchViewModel()
        val kurta = viewModel.getSearchResults(NewSearchResultReq("kurta", "TEXT"))
        viewModel.getSearchProfileResults("ravi")
        // The same check in reverse: the earlier product search was for "kurta", a seller search
        // came between, and a product search for a new term must give a new object.
        assertNotSame(kurta, viewModel.getSearchResults(NewSearchResultReq("ravi", "TEXT")))
    }
}
