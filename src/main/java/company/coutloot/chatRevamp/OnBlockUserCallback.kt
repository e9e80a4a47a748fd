/*
 * Builds a block request from the conversation, chat token and chosen reason, sends it through the
 * activity's chat view model, and closes the dialog.
 */
package company.coutloot.chatRevamp

import company.coutloot.webapi.request.chat_revamp.BlockUserRequest

class OnBlockUserCallback(
    private val conversationId: String,
    private val chatToken: String,
    private val activity: NewChatWindowActivity,
    private val blockUserDialog: BlockUserDialog
) : (String) -> Unit {
    override fun invoke(reason: String) {
        // With an empty conversation id, nothing is sent and the dialog stays open.
        if (conversationId.isNotEmpty()) {
            val blockUserRequest = BlockUserRequest()
            blockUserRequest.conversationId = conversationId
            blockUserRequest.chatToken = chatToken
            blockUserRequest.reason = reason
            activity.chatViewModel.blockUser(blockUserRequest)
            blockUserDialog.dismiss()
        }

    }
}
