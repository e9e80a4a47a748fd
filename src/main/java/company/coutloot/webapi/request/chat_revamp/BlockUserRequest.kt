package company.coutloot.webapi.request.chat_revamp

/**
 * Fields are private; the setters are the only way to change them after construction.
 */
class BlockUserRequest(
    private var reason: String = "",
    private var conversationId: String = "",
    private var chatToken: String = ""
) {

    fun setReason(reason: String) {
        this.reason = reason
    }

    fun setConversationId(conversationId: String) {
        this.conversationId = conversationId
    }

    fun setChatToken(chatToken: String) {
        this.chatToken = chatToken
    }
}
