/*
 * When a received offer is accepted, sets the message's footer text locally and then sends an
 * ACCEPTED reply with its message ID and the holder's position, read at tap time.
 */
package company.coutloot.chatRevamp.adapters

import android.view.View
import company.coutloot.webapi.response.chat_revamp.MessagesItem

class ReceivedOfferAcceptClick(
    private val data: MessagesItem,
    private val holder: ChatMessageViewHolder
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        data.footerMsg = "You accepted this offer"
        holder.clickListeners.replyToMsg(
            holder.bindingAdapterPosition,
            data.messageID.toString(),
            "ACCEPTED"
        )
    }
}
