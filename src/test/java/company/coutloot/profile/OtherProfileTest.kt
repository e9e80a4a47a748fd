/*
 * Covers another user's profile as seen by user 101: following and unfollowing, the follower list,
 * parcelling a follower page, paging through a seller's listings, and the missing follow button on
 * one's own profile. Profiles are opened by passing req_user_id to NewOtherUserActivity. Results
 * are read from the users records and the request log of the Phone's backend.
 */
package company.coutloot.profile

import android.content.Intent
import android.os.Parcel
import com.google.gson.Gson
import company.coutloot.follw.pojos.UserFollowersData
import company.coutloot.follw.activity.FollowListActivity
import company.coutloot.host.Phone
import company.coutloot.host.shows
import company.coutloot.newOtherProfile.NewOtherUserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class OtherProfileTest {

    /**
     * Reads user 101's "following" array from the backend as strings, so each follow tap can be
     * checked against the stored list.
     */
    private fun following(phone: Phone) =
        phone.backend.find("users", "userId", "101").getAsJsonArray("following").map { it.asString }

    @Test
    fun followThenUnfollowASellerFromTheirProfile() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, NewOtherUserActivity::class.java).putExtra("req_user_id", "102"))
        val screen = phone.screen()
        assertTrue(screen, screen.contains("ravi_shoes102"))
        assertTrue(screen, screen.contains("Linen shirt, white"))

        // The same view toggles. The first tap stores "102" in the list and the second removes it,
        // leaving an empty list.
        phone.tap("othProfFollowTv")
        assertEquals(listOf("102"), following(phone))
        phone.tap("othProfFollowTv")
        assertEquals(emptyList<String>(), following(phone))
    }

    @Test
    fun theFollowerListShowsWhoFollows() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, NewOtherUserActivity::class.java).putExtra("req_user_id", "102"))
        // Following first makes user 101 one of 102's followers, so the followers list for "102"
        // must show 101's name.
        phone.tap("othProfFollowTv")
        phone.start(Intent(phone.app, FollowListActivity::class.java).putExtra("type", "followers").putExtra("user_id", "102"))
        val screen = phone.screen()
        assertTrue(screen, screen.contains("Followers"))
        assertTrue(screen, screen.contains("Asha Traders"))
    }

    @Test
    fun aFollowerPageKeepsItsUsersThroughAParcel() {
        // Parses a one-follower page with Gson and writes it to a Parcel. The position is reset to
        // 0 before reading, because createFromParcel reads from the current position, which sits
        // at the end after writing.
        val page = Gson().fromJson("""{"success":1,"followers":[{"userId":"101","name":"Asha Traders"}]}""", UserFollowersData::class.java)
        val parcel = Parcel.obtain().apply { page.writeToParcel(this, 0); setDataPosition(0) }
        assertEquals("Asha Traders", UserFollowersData.CREATOR.createFromParcel(parcel).followersUserData?.single()?.user_name)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun scrollingASellersListingsBringsEachPageOnce() {
        signIn()
        val phone = Phone()
        val shirt = phone.backend.find("products", "productId", "503")
        // Adds 20 deep copies of product 503 with ids 701 to 720 and titles "Cotton tee no. 1" to
        // "no. 20". Copying keeps the changes off the original record and gives the seller enough
        // listings to need more pages.
        for (i in 1..20) phone.backend.records("products").add(shirt.deepCopy().apply {
            addProperty("productId", "${700 + i}")
            addProperty("title", "Cotton tee no. $i")
        })
        phone.start(Intent(phone.app, NewOtherUserActivity::class.java).putExtra("req_user_id", "102"))
        repeat(3) { phone.scroll("user_profile_recycler_view") }
        assertTrue(phone.screen(), phone.shows("Cotton tee no. 20"))
        // After three scrolls, the last tee must be visible. The productList requests must carry
        // pageNo "-1", "1" and "2" in that order, with no page asked twice.
        assertEquals(listOf("-1", "1", "2"), phone.backend.log.filter { it.path == "product/productList" }.map { it.param("pageNo") })
    }

    @Test
    fun myOwnProfileHasNoFollowButton() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, NewOtherUserActivity::class.java).putExtra("req_user_id", "101"))
        // On the user's own profile, no follow view is rendered and no followUser request is sent.
        assertTrue(phone.find("othProfFollowTv").isEmpty())
        assertFalse(phone.backend.log.any { it.path == "follow/followUser" })
    }
}
