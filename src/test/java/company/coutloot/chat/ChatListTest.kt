/*
 * Tests the chats tab of the home screen. Chats are split into Buying and Selling, search finds
 * and clears results, and deleting a chat hides it only for the user who deleted it while leaving
 * other chats listed. One Phone serves each test, so switching users with signIn keeps the same
 * backend records.
 */
package company.coutloot.chat

import company.coutloot.host.shows
import android.content.Intent
import company.coutloot.chatRevamp.NewSearchChatActivity
import company.coutloot.host.Phone
import company.coutloot.newHome.NewHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatListTest {

    /**
     * JUnit builds a new instance per test, so each test gets a fresh Phone, shared by its
     * chatsTabAs calls.
     */
    private val phone = Phone()

    /**
     * Signs in, opens home, switches to the chat tab and settles so the list has loaded before any
     * assert.
     */
    private fun chatsTabAs(userId: String): Phone =
        phone.signIn(userId).start(Intent(phone.app, NewHomeActivity::class.java)).tap("navigation_chat").also { it.settle() }

    @Test
    fun theChatsTabSortsChatsIntoBuyingAndSellingAndSearchFindsThem() {
        // User 101 is the seller of the kurta chat, so Buying is empty and Selling shows buyer
        // Ravi Shoes.
        chatsTabAs("101")
        assertTrue(phone.shows("Ravi Shoes"))
        assertTrue(phone.shows("Cotton kurta, blue"))
        phone.tap("Buying")
        assertTrue(phone.shows("No chats yet"))
        phone.tap("Selling")
        assertTrue(phone.shows("Ravi Shoes"))

        phone.tap("Search chats")
        assertEquals(NewSearchChatActivity::class.java, phone.activity.javaClass)
        phone.type("search_text", "kurta")
        assertTrue(phone.shows("Cotton kurta, blue"))
        phone.type("search_text", "sneakers")
        assertTrue(phone.shows("No chats found"))
    }

    @Test
    fun deletingAChatHidesItForThatUserOnly() {
        // Delete is tapped twice: once for the action and once to confirm in its dialog.
        chatsTabAs("101").tap("Select chats").tap("Cotton kurta, blue").tap("Delete").tap("Delete")
        // The conversation record is kept; only 101 is added to its deletedFor list.
        assertTrue(phone.backend.find("conversations", "conversationId", "c1").getAsJsonArray("deletedFor").any { it.asString == "101" })
        assertTrue(phone.shows("No chats yet"))

        // Buyer 102 still sees the chat, because the deletion was recorded only for 101.
        chatsTabAs("102")
        assertTrue(phone.shows("Cotton kurta, blue"))
    }

    @Test
    fun aSearchThatFindsNothingClearsTheEarlierResults() {
        chatsTabAs("101").tap("Search chats")
        phone.type("search_text", "kurta")
        assertTrue(phone.shows("Cotton kurta, blue"))
        // "kurta silk" matches nothing, so the earlier kurta result must not linger under "No
        // chats found".
        phone.type("search_text", "kurta silk")
        assertTrue(phone.shows("No chats found"))
        assertFalse(phone.shows("Cotton kurta, blue"))
    }

    @Test
    fun deletingTheTopChatLeavesTheOtherChatsListed() {
        // User 101 starts chats about 503 and then 504; the later one is the top row, "menu@0", so
        // it is the one deleted.
        phone.signIn("101").chatAbout("503").type("message", "Is the shirt linen?").tap("Send")
        phone.chatAbout("504").type("message", "Are the sneakers new?").tap("Send")
        chatsTabAs("101").tap("menu@0").tapRow("Delete Chat").tap("Delete")
        assertFalse(phone.shows("Leather sneakers"))
        assertTrue(phone.shows("Linen shirt, white"))
        assertTrue(phone.shows("Cotton kurta, blue"))
    }
}
