/*
 * Sends a mark-as-sold request for the activity's product, with the chosen reason, through the
 * chat view model, then closes the dialog.
 */
package company.coutloot.chatRevamp

import company.coutloot.webapi.request.chat_revamp.MarkSoldRequest

class OnMarkSoldCallback(
    private val conversationId: String,
    private val activity: NewChatWindowActivity,
    private val blockUserDialog: BlockUserDialog
) : (String) -> Unit {

    override fun invoke(reason: String) {
        // Only a non-empty conversation id lets the request go out. Otherwise the dialog stays
        // open.
        if (conversationId.isNotEmpty()) {
            val markAsSoldRequest = MarkSoldRequest()
            markAsSoldRequest.productId = activity.productId
            markAsSoldRequest.reason = reason
            activity.chatViewModel.markAsSold(markAsSoldRequest)
            blockUserDialog.dismiss()
        }
    }
}
