/*
 * Groups conversation id, message id, text, token and target language, all mutable strings
 * defaulting to empty.
 */
package company.coutloot.webapi.request.chat_revamp

data class TranslateMessageRequest(
    var conversationId: String = "",
    var messageID: String = "",
    var messageText: String = "",
    var chatToken: String = "",
    var targetLanguage: String = ""
)
