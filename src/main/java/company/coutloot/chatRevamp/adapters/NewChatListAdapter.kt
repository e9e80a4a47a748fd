/*
 * Binds chat-list rows for a RecyclerView and turns row taps into calls on a ChatClickListener.
 * Each bind fills a row from one ChatListResponse. The overflow menu builds a ListPopupWindow
 * whose two entries map by position to block/unblock and delete. The listener receives the
 * open-chat request and the block and delete actions, with the conversation id, the adapter's
 * chatToken and the row position. It also receives each popup before it is shown. chatList and
 * chatToken are public vars read at bind and click time, so replacing them only affects rows bound
 * or tapped afterwards.
 */
package company.coutloot.chatRevamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.chatRevamp.NewSearchChatActivity
import company.coutloot.common.customPopup.ItemPopup
import company.coutloot.common.customPopup.PopupAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ListItemChatBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.chat_revamp.OpenChatRequest
import company.coutloot.webapi.response.chat_revamp.ChatListResponse

/**
 * The list is read directly on each bind and count, so callers that change chatList must notify
 * the adapter themselves.
 */
class NewChatListAdapter(
    private val activity: Context,
    var chatList: ArrayList<ChatListResponse>,
    var chatToken: String,
    private val clickListener: ChatClickListener,
) :
    RecyclerView.Adapter<NewChatListAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ListItemChatBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChatListResponse) {
            with(binding) {
                productImage.loadImage(data.productImage.toString())
                productName.text =
                    HelperMethods.safeText(data.productTitle.toString(), "NA")
                productPrice.text = HelperMethods.getAmountWithRupeeSymbol(
                    HelperMethods.safeText(
                        data.listedPrice.toString(),
                        "0"
                    )
                )
                productOgPrice.text = HelperMethods.getAmountWithRupeeSymbol(
                    HelperMethods.safeText(
                        data.labelPrice.toString(),
                        "0"
                    )
                )
                // The overflow menu is hidden when the host is NewSearchChatActivity, so rows
                // there can only open the chat.
                if (activity is NewSearchChatActivity) menu.gone() else menu.show()
                discount.text = HelperMethods.safeText(data.percentOff, "")
                sellerName.text = HelperMethods.safeText(data.otherUserName.toString(), "NA")
                chatTime.text = HelperMethods.safeText(data.latestMessageTime.toString(), "")
                // When the count text comes out empty the badge is hidden rather than shown blank.
                val unreadCount =
                    HelperMethods.safeText(data.unreadChatCount.toString(), "")
                if (unreadCount.isEmpty()) {
                    unreadCounter.gone()
                } else {
                    unreadCounter.show()
                    unreadCounter.text = unreadCount
                }
                // Only a positive unseen count shows the unseen indicator.
                if (data.unseenMessageCount!! > 0) unseenCount.show() else unseenCount.gone()

                // The numeric blocked flag only overrides isBlocked when the server sent one
                data.blocked?.let { data.isBlocked = it.toInt() == 1 }

                // Only the conversation id is set on the request; its other fields stay as
                // OpenChatRequest creates them.
                root.setSafeOnClickListener {
                    val openChatRequest = OpenChatRequest()
                    openChatRequest.conversationId = data.conversationId.toString()
                    clickListener.openChat(openChatRequest)
                }
                // bindingAdapterPosition and isBlocked are read when the menu is tapped, not at
                // bind time, so the popup acts on the row's current position and on the flag
                // possibly overridden just above.
                menu.setSafeOnClickListener {
                    showPopupMenu(
                        it,
                        data.conversationId,
                        chatToken,
                        chatList,
                        bindingAdapterPosition,
                        data.isBlocked
                    ).show()

                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ListItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(chatList[position])
    }

    override fun getItemCount() = chatList.size

    /**
     * Builds the popup but does not show it; the caller calls show(). Entries are added
     * block/unblock first and delete second, and the item listener relies on that order for
     * positions 0 and 1.
     */
    private fun showPopupMenu(
        view: View,
        conversationId: String?,
        chatToken: String?,
        chatList: ArrayList<ChatListResponse>,
        adapterPosition: Int,
        isBlocked: Boolean
    ): ListPopupWindow {
        val listPopupWindow = ListPopupWindow(activity)
        val listPopupItemList = arrayListOf<ItemPopup>()
        if (isBlocked)
            listPopupItemList.add(ItemPopup("Unblock User", R.drawable.ic_block_user_menu))
        else
            listPopupItemList.add(ItemPopup("Block User", R.drawable.ic_block_user_menu))
        listPopupItemList.add(ItemPopup("Delete Chat", R.drawable.ic_delete_chat_menu))

        val popupAdapter = PopupAdapter(activity, listPopupItemList)

        listPopupWindow.anchorView = view
        // Width is a third of the row's parent width, by integer division: a 1000 px parent gives
        // 333.
        listPopupWindow.width = ((view.parent as View).width / 3)
        listPopupWindow.verticalOffset = 40
        // Shifts the popup left by 85% of its own width: a width of 300 gives 300 - 45 = 255, so
        // the offset is -255.
        listPopupWindow.horizontalOffset = (((listPopupWindow.width.toDouble()).let {
            (it - (0.15 * it))
        }).toInt()) * -1
        listPopupWindow.setAdapter(popupAdapter)
        listPopupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                activity,
                R.drawable.grey_rounded_border
            )
        )
        // Dismisses before dispatching, so the popup is closed whatever the listener then does;
        // positions other than 0 and 1 do nothing.
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            listPopupWindow.dismiss()
            when (position) {
                0 -> {
                    // conversationId and chatToken are nullable here; toString turns a null into
                    // the text "null" instead of failing.
                    clickListener.onBlockUser(
                        conversationId.toString(),
                        chatToken.toString(),
                        isBlocked,
                        adapterPosition
                    )
                }
                1 -> {
                    clickListener.onDeleteChatClick(
                        conversationId.toString(),
                        chatToken.toString(),
                        chatList,
                        adapterPosition
                    )
                }
            }
        }
        // Handed to the listener before the caller shows it.
        clickListener.assignPopUpWindow(listPopupWindow)
        return listPopupWindow
    }

    interface ChatClickListener {
        fun onBlockUser(
            conversationId: String,
            chatToken: String,
            isBlocked: Boolean,
            adapterPosition: Int
        )

        fun onDeleteChatClick(
            conversationId: String,
            openChatToken: String,
            chatList: ArrayList<ChatListResponse>,
            adapterPosition: Int
        )

        fun openChat(openChatRequest: OpenChatRequest)
        fun assignPopUpWindow(popupWindow: ListPopupWindow)
    }

    companion object {
        /**
         * Treats items with equal chatId as the same row and compares their contents with ==.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ChatListResponse>() {
            override fun areItemsTheSame(
                oldItem: ChatListResponse,
                newItem: ChatListResponse
            ): Boolean {
                return oldItem.chatId == newItem.chatId
            }

            override fun areContentsTheSame(
                oldItem: ChatListResponse,
                newItem: ChatListResponse
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
