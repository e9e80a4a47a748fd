package company.coutloot.webapi.request.chat_revamp

data class DeleteChatRequest(
    private var chatToken: String = "",
    private var conversationId: ArrayList<String> = arrayListOf()
) {
    fun setChatToken(chatToken: String) {
        this.chatToken = chatToken
    }

    /**
     * Replaces the whole list reference rather than copying, so later changes by the caller show
     * here.
     */
    fun setConversationId(conversationId: ArrayList<String>) {
        this.conversationId = conversationId
    }
}
