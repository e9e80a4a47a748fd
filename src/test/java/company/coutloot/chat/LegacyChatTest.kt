/*
 * Checks that the older chat screen, started with a product type, product id and sku as its
 * extras, still loads the product and sends a text message. The message must land in the same
 * conversation record, keyed by product and buyer, that the newer chat window uses, and appear on
 * screen.
 */
package company.coutloot.chat

import company.coutloot.host.shows
import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.newChat.NewChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegacyChatTest {

    @Test
    fun theOlderChatScreenOpensAProductChatAndSendsAMessage() {
        val phone = Phone().signIn("102")
        // The sku extra repeats the product id, as the seeded products use their id as their sku.
        phone.start(Intent(phone.app, NewChatActivity::class.java)
            .putExtra("type", "product").putExtra("product_id", "502").putExtra("sku", "502"))
        assertTrue(phone.shows("Silk saree, maroon"))
        // The older screen names its views messagebox and btn_chatSend, so the test types and taps
        // by those ids.
        phone.type("messagebox", "Hello from the old screen").tap("btn_chatSend")
        val chat = phone.conversation("502", "102")
        assertEquals("Hello from the old screen", chat.messages("TEXT").single().get("messageText").asString)
        assertTrue(phone.shows("Hello from the old screen"))
    }
}
