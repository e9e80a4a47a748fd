/*
 * Lists five fixed chat languages with the stored target language preselected, and on save writes
 * the chosen code through HelperMethods before closing. Back closes without saving, and saving
 * with nothing selected only shows a toast and keeps the screen open.
 */
package company.coutloot.newChat

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newChat.adapters.ChatLanguageAdapter
import company.coutloot.utils.HelperMethods

/**
 * Picks the language chat messages are translated into; the choice is stored as the chat target
 * language that every chat request sends.
 */
class ChatLanguageSelectionActivity : BaseActivity() {

    /**
     * Codes must match what getChatTargetLang stores for the current choice to be found; list
     * order is the row order shown.
     */
    private val languages = listOf(
        ChatLangData("en", "English", "Keep chats as they are written", "E"),
        ChatLangData("hi", "Hindi", "Translate chats to Hindi", "H"),
        ChatLangData("gu", "Gujarati", "Translate chats to Gujarati", "G"),
        ChatLangData("mr", "Marathi", "Translate chats to Marathi", "M"),
        ChatLangData("ta", "Tamil", "Translate chats to Tamil", "T")
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_language_selection)
        // indexOfFirst yields -1 when the stored code matches none of the five entries, and the
        // adapter receives that index as it is.
        val adapter = ChatLanguageAdapter(this, languages.indexOfFirst { it.languageCode == HelperMethods.getChatTargetLang() }, languages)
        findViewById<RecyclerView>(R.id.chatLanguageList).adapter = adapter
        findViewById<ImageView>(R.id.chatLanguageBack).setSafeOnClickListener { finish() }
        findViewById<TextView>(R.id.chatLanguageSave).setSafeOnClickListener {
            val code = adapter.getSelectedLang()
            // A null code means no row is selected, so nothing is stored and the screen stays
            // open.
            if (code == null) {
                showToast("Please select a language")
                return@setSafeOnClickListener
            }
            HelperMethods.setChatTargetLang(code)
            // first throws NoSuchElementException for a code outside languages, so the adapter's
            // code must come from this same list.
            showToast("Chats will be translated to " + languages.first { it.languageCode == code }.languageTitle)
            finish()
        }
    }
}
