/*
 * Tests that saving a language on the chat language screen stores its code as the chat target
 * language.
 */
package company.coutloot.chat

import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.newChat.ChatLanguageSelectionActivity
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Pins a 360x640dp xhdpi screen so the language list lays out the same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ChatLanguageTest {

    @Test
    fun thePickedLanguageBecomesTheChatTargetLanguage() {
        val phone = Phone().signIn("101")
        phone.start(Intent(phone.app, ChatLanguageSelectionActivity::class.java))
        // "Gujarati" must be stored as the code "gu", which is read back through HelperMethods.
        phone.tap("Gujarati").tap("Save")
        assertEquals("gu", HelperMethods.getChatTargetLang())
    }
}
