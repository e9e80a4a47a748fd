/*
 * Tests the refer-and-earn screen and the scratch cards it leads to. Applying another user's
 * 8-character referral code links the two users and grants a reward, while a shorter code is
 * refused before any request. Scratching an unscratched card redeems it once, adds to the user's
 * credits and updates the card list on return, and a second scratch must not redeem again.
 */
package company.coutloot.growth

import company.coutloot.host.lastToast
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.ScratchCardView.ScratchCardActivity
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity
import company.coutloot.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferAndRewardsTest {

    @Test
    fun applyingAFriendsReferCodeGivesAScratchCard() {
        val phone = Phone().open(ReferActivity::class.java)
        // The screen shows the signed-in user's own referral code, the one signIn stores.
        assertTrue(phone.screen(), phone.shows("Refer sellers, earn rewards") && phone.shows("ASHA1010"))
        phone.type("referralCodeEditText", "MEERA1030").tap("Apply")
        assertTrue(phone.screen(), phone.shows("You got a scratch card worth up to ₹50"))
        // The applied code belongs to user 103, so 103 is written as the one who referred 101.
        assertEquals("103", phone.backend.find("users", "userId", "101").get("referredBy").asString)
        assertTrue(phone.backend.records("rewards").any { it.get("userId").asString == "101" && it.get("rewardTitle").asString == "Refer reward" })
    }

    @Test
    fun aShortReferCodeIsNotSent() {
        val phone = Phone().open(ReferActivity::class.java)
        phone.type("referralCodeEditText", "MEERA").tap("Apply")
        // A code of 5 characters is refused on the screen, so no referUser request is made.
        assertEquals("please enter 8 character refer code", lastToast())
        assertTrue(phone.backend.log.none { it.path == "user/referUser" })
    }

    @Test
    fun inviteNowOpensTheShareSheet() {
        val phone = Phone().open(ReferActivity::class.java)
        phone.tap("inviteNowButton")
        // phone.outside holds the last intent that left the app; inviting wraps the share in a
        // chooser.
        assertEquals(Intent.ACTION_CHOOSER, phone.outside?.action)
    }

    @Test
    fun scratchingACardAddsItsRewardToTheCredits() {
        val phone = Phone().open(ScratchCardListActivity::class.java)
        val list = phone.find("scratchListRecyclerView").first() as RecyclerView
        // Three seeded cards are listed for user 101.
        assertEquals(3, list.adapter!!.itemCount)
        // the festive card (rewardId 602) is the second newest and not scratched yet
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        phone.settle()
        assertEquals(ScratchCardActivity::class.java, phone.activity.javaClass)
        // Rubbing scratches the card open, which triggers the redeem request.
        phone.rub("scratchCardLayout")
        assertEquals("Scratch card reward added to your account", lastToast())
        assertEquals(1, phone.backend.find("rewards", "rewardId", "602").get("redeemed").asInt)
        assertEquals(300, phone.backend.find("users", "userId", "101").get("credits").asInt)
        phone.back()
        assertEquals(ScratchCardListActivity::class.java, phone.activity.javaClass)
        // Going back shows the list refreshed with the card's revealed amount.
        assertTrue(phone.screen(), phone.shows("₹100"))
    }

    @Test
    fun aScratchedCardIsNotRedeemedTwice() {
        val phone = Phone().open(ScratchCardListActivity::class.java)
        val list = phone.find("scratchListRecyclerView").first() as RecyclerView
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        phone.settle()
        phone.rub("scratchCardLayout")
        // The second rub on an already scratched card must not send another redeem request.
        phone.rub("scratchCardLayout")
        assertEquals(1, phone.backend.log.count { it.path == "rewards/redeem" })
        // Credits stay where the first redeem left them.
        assertEquals(300, phone.backend.find("users", "userId", "101").get("credits").asInt)
    }
}
