/*
 * Holds a message id, conversation id, selected option and two tokens, all mutable and defaulting
 * to empty strings.
 */
package company.coutloot.webapi.request.chat_revamp

data class ReplyToMessageRequest(
    var messageID: String = "",
    var conversationId: String = "",
    var selectedOption: String = "",
    var chatToken: String = "",
    var chatCartToken: String = "",
)
