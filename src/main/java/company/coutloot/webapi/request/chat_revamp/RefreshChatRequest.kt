/*
 * Holds a conversation id and two tokens, each defaulting to empty; targetLanguage is private, so
 * other code can set it only through the constructor or copy.
 */
package company.coutloot.webapi.request.chat_revamp

data class RefreshChatRequest(
    val conversationId: String = "",
    val chatToken: String = "",
    val chatCartToken: String = "",
    private var targetLanguage: String = ""
)
