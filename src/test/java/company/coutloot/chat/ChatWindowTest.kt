/*
 * Drives the product chat screen end to end through Phone, checking both what the backend records
 * and what the screen shows. Each test signs in one party, acts through taps and typing, then
 * signs in the other party and reopens the same conversation by its conversationId. Because the
 * two sides share one backend, the conversation object read once with conversation() is asserted
 * on again after the other side acts. The tests cover messages, offers, the cart after an accepted
 * offer, blocking, translation, marking a product sold, and the refusals for bad offers and
 * own-product chats.
 */
package company.coutloot.chat

import company.coutloot.host.shows
import company.coutloot.host.lastToast
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.host.Phone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatWindowTest {

    /**
     * A fresh Phone per test instance, so each test starts from its own sign-in and backend state.
     */
    private val phone = Phone()

    @Test
    fun theBuyerWritesAndOffersAndTheSellerAcceptsTheOffer() {
        // Buyer 102 opens a chat about product 502; the seller is 101, who signs in later to
        // answer.
        phone.signIn("102").chatAbout("502")
        phone.type("message", "Is the saree new?").tap("Send")
        phone.type("offerAmount", "2200").tap("Send offer")
        // The record is keyed by product and buyer, and later asserts read it again after the
        // seller acts, so it reflects the later state.
        val chat = phone.conversation("502", "102")
        assertEquals("Is the saree new?", chat.messages("TEXT").single().get("messageText").asString)
        assertEquals("ACTIVE", chat.messages("OFFER").single().get("state").asString)
        assertTrue(phone.shows("Is the saree new?"))
        assertTrue(phone.shows("You offered"))

        // The seller reaches the chat by the conversation's id, not by the product, since 101 is
        // not a buyer here.
        phone.signIn("101").openChat(chat.get("conversationId").asString)
        // The offer line is worded per viewer: "You offered" for the sender, the buyer's display
        // name for the seller.
        assertTrue(phone.shows("Ravi Shoes offered"))
        phone.tap("Accept")
        assertEquals("ACCEPTED", chat.messages("OFFER").single().get("state").asString)
        assertEquals(2200, chat.getAsJsonObject("cart").get("offerAmount").asInt)
        assertTrue(phone.shows("You accepted this offer"))
    }

    @Test
    fun theAcceptedDealTakesACouponAndAQuantityUpToTheStock() {
        // Starts the chat with an offer of 2000 already made, so the seller's Accept below has an
        // offer to act on.
        phone.signIn("102").chatAbout("502", amount = 2000)
        val chat = phone.conversation("502", "102")
        phone.signIn("101").openChat(chat.get("conversationId").asString).tap("Accept")
        phone.signIn("102").openChat(chat.get("conversationId").asString)
        // Taps the Apply button of the first coupon row; the cart then holds coupon id "1".
        phone.tap("Apply@0")
        assertEquals("1", chat.getAsJsonObject("cart").get("couponId").asString)
        phone.tap("More")
        assertEquals(2, chat.getAsJsonObject("cart").get("quantity").asInt)
        // Two units at the accepted 2000 are 4000; the shown 3950 is that total after the applied
        // coupon.
        assertTrue(phone.shows("Pay \u20b9 3950"))
        // A third unit would exceed the stock of 2, so the tap is refused with a toast and the
        // quantity stays at 2.
        phone.tap("More")
        assertEquals("Only 2 left in stock", lastToast())
        assertEquals(2, chat.getAsJsonObject("cart").get("quantity").asInt)
    }

    @Test
    fun aBlockedChatTakesNoMessagesAndOnlyTheBlockerCanUnblockIt() {
        phone.signIn("102").chatAbout("505")
        // The block goes through the chat menu, a reason and Submit; afterwards the message field
        // is hidden, so nothing more can be typed.
        phone.tap("Chat menu").tapRow("Block User").tap("Abusive language").tap("Submit")
        val chat = phone.conversation("505", "102")
        assertEquals("BLOCKED", chat.get("status").asString)
        assertFalse(phone.activity.findViewById<View>(R.id.message).isShown)

        phone.signIn("101").openChat(chat.get("conversationId").asString)
        // Seller 101 tries to unblock a chat the buyer blocked; the status stays BLOCKED and a
        // toast explains why.
        phone.tap("Chat menu").tapRow("Unblock User")
        assertEquals("Only the one who blocked this chat can unblock it", lastToast())
        assertEquals("BLOCKED", chat.get("status").asString)
    }

    @Test
    fun theSellerTranslatesAMessageAndMarksTheProductSold() {
        phone.signIn("102").chatAbout("505")
        phone.type("message", "Is it available?").tap("Send")
        val chat = phone.conversation("505", "102")
        // The seller signs in with chat language "hi", which decides the language Translate
        // renders the buyer's message in.
        phone.signIn("101", chatLanguage = "hi").openChat(chat.get("conversationId").asString)
        phone.tap("Translate")
        assertTrue(phone.shows("[Hindi, stand-in translation] Is it available?"))

        // Marking sold updates the product record itself, not just the chat, and hides the message
        // field as a block does.
        phone.tap("Mark as sold").tap("Sold outside the app").tap("Submit")
        assertEquals("sold", phone.backend.find("products", "productId", "505").get("status").asString)
        assertFalse(phone.activity.findViewById<View>(R.id.message).isShown)
    }

    @Test
    fun anOfferAboveThePriceIsRefusedAndANewOfferExpiresTheOldOne() {
        phone.signIn("102").chatAbout("502")
        // 5000 is above the 2499 price, so the offer is refused before any OFFER message is
        // written.
        phone.type("offerAmount", "5000").tap("Send offer")
        assertEquals("Your offer can't be more than the price of \u20b92499", lastToast())
        val chat = phone.conversation("502", "102")
        assertTrue(chat.messages("OFFER").isEmpty())

        // Each new offer goes through Make Offer again; sending 2100 after 2000 leaves the older
        // one EXPIRED and only the newest ACTIVE, in send order.
        phone.tap("Make Offer").type("offerAmount", "2000").tap("Send offer")
        phone.tap("Make Offer").type("offerAmount", "2100").tap("Send offer")
        assertEquals(listOf("EXPIRED", "ACTIVE"), chat.messages("OFFER").map { it.get("state").asString })
    }

    @Test
    fun anOfferTooLargeForANumberIsNotSent() {
        phone.signIn("102").chatAbout("502")
        // 99999999999 is beyond Int's maximum of 2147483647, so it cannot become a number; no
        // offer is written and the offer field stays on screen.
        phone.type("offerAmount", "99999999999").tap("Send offer")
        assertTrue(phone.conversation("502", "102").messages("OFFER").isEmpty())
        assertTrue(phone.activity.findViewById<View>(R.id.offerAmount).isShown)
    }

    @Test
    fun aReloadAfterSendingDrawsEveryRowOfBothSides() {
        // Opens seeded conversation c1, which already holds a reply from the other side.
        phone.signIn("102").openChat("c1")
        phone.type("message", "Is the kurta cotton?").tap("Send")
        val list = phone.activity.findViewById<RecyclerView>(R.id.chat_msg_recycler_view)
        // Collects every visible, non-blank TextView under the list's laid-out rows, so rows of
        // both sides are checked together after the reload that sending causes.
        val texts = (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }.filter { it.isShown && it.text.isNotBlank() }
        assertTrue(texts.any { it.text == "Yes, two pieces left in M." })
        // A row that was bound but laid out with zero height would still count as shown, so
        // heights are checked separately.
        assertTrue(texts.all { it.height > 0 })
    }

    /**
     * Depth-first walk of a view tree collecting every TextView; a non-group view that is not a
     * TextView adds nothing.
     */
    private fun texts(v: View): List<TextView> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull(v as? TextView)

    @Test
    fun noOneChatsAboutTheirOwnProduct() {
        // 101 is the seller of 501, so opening a chat about it is refused and no conversation with
        // 101 as buyer is created.
        phone.signIn("101").chatAbout("501")
        assertEquals("You can't chat about your own product", lastToast())
        assertTrue(phone.backend.records("conversations").none { it.get("buyerId").asString == "101" })
    }
}
