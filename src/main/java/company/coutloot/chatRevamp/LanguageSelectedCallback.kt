/*
 * Saves the chosen entry's language code as the chat target language and records its index on the
 * activity.
 */
package company.coutloot.chatRevamp

import company.coutloot.utils.HelperMethods

class LanguageSelectedCallback(private val activity: NewChatWindowActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        HelperMethods.setChatTargetLang(activity.languagesList[position].langCode)
        activity.languagePosition = position
    }
}
