/*
 * Renders chats in a selection mode for deleting. Each row shows product, price, seller and unread
 * details, hides the row menu and shows a selector that holds a green tick when the chat's
 * isSelected flag is set. Tapping a row flips isSelected on the ChatListResponse object inside
 * chatList and redraws the tick directly, without notifying the adapter. It then calls
 * OnClickListener so the host can update its count and select-all state.
 */
package company.coutloot.chatRevamp.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ListItemChatBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.chat_revamp.ChatListResponse

class ChatDeleteAdapter(
    private val activity: Activity,
    private val chatList: ArrayList<ChatListResponse>,
    private val onClickListener: OnClickListener

): RecyclerView.Adapter<ChatDeleteAdapter.ViewHolder>() {

    /**
     * The activity is handed to each holder because it is the context used for getDrawable on the
     * tick and user icons.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ListItemChatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            activity
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(chatList[position])
    }

    override fun getItemCount(): Int = chatList.size

    inner class ViewHolder(
        private val binding: ListItemChatBinding,
        private val activity: Activity
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ChatListResponse) = binding.run {
            // The selector, menu and tick are reset on every bind from isSelected, so a recycled
            // row never keeps the previous chat's selection look.
            imageSelector.show()
            menu.gone()
            if (data.isSelected)
                imageSelector.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.green__tick
                    )
                )
            else  imageSelector.setImageDrawable(null)
            productName.text = HelperMethods.safeText(data.productTitle.toString(), "NA")
            // Prices get a fallback of "0" from safeText before the rupee symbol is added, while
            // names fall back to "NA".
            productPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(HelperMethods.safeText(data.listedPrice.toString(), "0"))
            productOgPrice.text =
                HelperMethods.getAmountWithRupeeSymbol(HelperMethods.safeText(data.labelPrice.toString(), "0"))
            discount.text = HelperMethods.safeText(data.percentOff, "")
            sellerName.text = HelperMethods.safeText(data.otherUserName.toString(), "NA")
            chatTime.text = HelperMethods.safeText(data.latestMessageTime.toString(), "")
            // The unread counter is hidden when safeText returns an empty string and otherwise
            // shows that text.
            HelperMethods.safeText(data.unreadChatCount.toString(), "").let {
                if (it.isEmpty()) unreadCounter.gone()
                else {
                    unreadCounter.show()
                    unreadCounter.text = it
                }
            }
            // The product image is loaded only if the ic_user drawable resolves; that drawable is
            // passed to loadImage along with the image URL.
            ContextCompat.getDrawable(activity, R.drawable.ic_user)?.apply {
                productImage.loadImage(data.productImage.toString(), this)
            }
            // The flag is changed before any callback, so the listener sees the new state. On
            // deselect, checkDeSelected runs before the count update. On select, the count is
            // updated before checkAllSelected.
            root.setOnClickListener {
                if (data.isSelected) {
                    imageSelector.setImageDrawable(null)
                    data.isSelected = false
                    onClickListener.checkDeSelected()
                    onClickListener.setCountOnSelected()
                } else {
                    imageSelector.setImageDrawable(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.green__tick
                        )
                    )
                    data.isSelected = true
                    onClickListener.setCountOnSelected()
                    onClickListener.checkAllSelected()
                }
            }
        }
    }

    /**
     * Callbacks the host implements to react to row selection: the selected count, everything
     * selected, and a deselect.
     */
    interface OnClickListener {
        fun checkAllSelected()
        fun checkDeSelected()
        fun setCountOnSelected()
    }
}
