/*
 * Handles the delete dialog's answer. Choice 1 asks the chat view model to delete this one
 * conversation, and any other value only closes the dialog.
 */
package company.coutloot.chatRevamp

import company.coutloot.webapi.request.chat_revamp.DeleteChatRequest

class OnDeleteChatCallback(
    private val conversationId: String,
    private val chatToken: String,
    private val activity: NewChatWindowActivity,
    private val chatDeleteDialog: ChatDeleteDialog
) : (Int) -> Unit {
    override fun invoke(choice: Int) {
        when(choice) {
            1 -> {
                // For choice 1 with an empty conversation id, nothing is sent and the dialog stays
                // open.
                if (conversationId.isNotEmpty()) {
                    // The request takes a list of conversation ids, so the single id is wrapped in
                    // a one-element list.
                    val list = java.util.ArrayList<String>()
                    list.add(conversationId)
                    val deleteChatRequest = DeleteChatRequest()
                    deleteChatRequest.conversationId = list
                    deleteChatRequest.chatToken = chatToken
                    activity.chatViewModel.deleteChats(deleteChatRequest)
                    chatDeleteDialog.dismiss()
                }
            }
            else -> {
                chatDeleteDialog.dismiss()
            }
        }
    }
}
