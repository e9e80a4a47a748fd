/*
 * Shows the chats held on one product as rows, each with title, rupee price, buyer name,
 * thumbnail, an unread badge and an active or blocked state. Tapping a row opens the chat window
 * for that conversation id. The delete icon and the delete button both open a confirmation dialog.
 * On Yes, the dialog hands the conversation id and row position to the hosting
 * ActiveChatsOnProductActivity, which calls the server and removes the row. chatList is shared
 * with that activity, which appends pages through addMoreData and sends the insert notifications
 * itself.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.request.chat_revamp.OpenChatRequest
import company.coutloot.webapi.response.chat.Chat
import kotlinx.android.synthetic.main.available_chats_on_product_item_layout.view.*

class ActiveChatListAdapter(private val context: Context, val chatList: ArrayList<Chat>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.available_chats_on_product_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // The row keeps only the current chat's position; the click handlers below read the
        // holder's position again when tapped.
        val chat = chatList[position]
        holder.itemView.productTitle.text = chat.title
        holder.itemView.productPrice.text = HelperMethods.getAmountWithRupeeSymbol(chat.mrp)
        holder.itemView.chatFrom.text = "By " + chat.buyerName
        holder.itemView.productImageView.loadImage(chat.thumb1, HelperMethods.getRandomDrawableColor())

        // The badge shows only when safeText(unseenCount, "0") differs from "0"; for example "3"
        // shows a badge reading 3.
        if (HelperMethods.safeText(chat.unseenCount, "0") != "0") {
            holder.itemView.chatUnreadCount.show()
            holder.itemView.chatUnreadCount.text = chat.unseenCount
        } else {
            holder.itemView.chatUnreadCount.gone()
        }

        // The status is compared with ACTIVE ignoring case, so "active" also counts; any other
        // value, including the "NA" fallback, goes to the blocked branch.
        if (HelperMethods.safeText(chat.chatStatus, "NA")
                .equals("ACTIVE", ignoreCase = true)
        ) {
            holder.itemView.chatUnavailableLayout.gone()
            holder.itemView.chatAvailableLayout.show()
        } else {
            holder.itemView.chatUnavailableLayout.show()
            holder.itemView.infoErrorText.text = ResourcesUtil
                .
                getString(R.string
                    .string_chat_is_bloacked)
        }

        holder.itemView.setSafeOnClickListener {
            // The count is reset to "0" in the list entry at the holder's current position.
            // Nothing is notified here, so the badge on screen changes only when that row is bound
            // again.
            chatList[holder.adapterPosition].unseenCount = "0"
            val intent = Intent(context, NewChatWindowActivity::class.java)
            val openChatRequest = OpenChatRequest()
            openChatRequest.conversationId = chat.conversationId
            intent.putExtra("openChatRequestData", openChatRequest)
            context.startActivity(intent)
        }

        holder.itemView.deleteChatIcon.setSafeOnClickListener {
            // holder.adapterPosition is read at tap time, so after earlier removals the index
            // still points at this row.
            showConfirmationDialog(chatList[holder.adapterPosition].conversationId, holder.adapterPosition)
        }

        holder.itemView.deleteChatButton.setSafeOnClickListener {
            showConfirmationDialog(chatList[holder.adapterPosition].conversationId, holder.adapterPosition)
        }
    }

    // Deletion runs only when the context is ActiveChatsOnProductActivity; with any other context,
    // Yes just closes the dialog.
    private fun showConfirmationDialog(conversationId: String, position: Int) {
        val builder =
            AlertDialog.Builder(context, R.style.CommonAlertDialogTheme)
        builder.setTitle("Do you want to Delete ?")
        builder.setPositiveButton(ResourcesUtil.getString(R.string.string__yes)) { dialog, _ ->
            if (context is ActiveChatsOnProductActivity) {
                context.deleteChatFromList(conversationId, position)
            }
            dialog.dismiss()
        }.setNegativeButton(ResourcesUtil.getString(R.string.string_no)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.setMessage("Are you sure want to delete this product chat?")
        builder.show()
    }

    // The list grows without any notification, so the caller must report the inserted range.
    fun addMoreData(list: List<Chat>) {
        chatList.addAll(list)
    }

    override fun getItemCount() = chatList.size
}
