/*
 * Confirms deleting one or more chats. The host puts a chat list, an isMultiple flag and an
 * itemPosition into the arguments, and onCreate reads them. onViewCreated then shows either a
 * count message or the details of one chat. Tapping delete only calls the callback registered
 * through setOnItemSelected with choice 1 and leaves the dialog open; in DeleteAllChat the dialog
 * is dismissed once the deletion result arrives. Cancel just dismisses.
 */
package company.coutloot.chatRevamp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import company.coutloot.R
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ChatDeleteLayoutBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.chat_revamp.ChatListResponse

class ChatDeleteDialog() : BaseDialogFragment() {
    private lateinit var binding: ChatDeleteLayoutBinding
    private var isMultiple = false
    private var itemPosition = 0
    private var chatList = ArrayList<ChatListResponse>()
    /**
     * Does nothing until setOnItemSelected replaces it, so the callback must be set before the
     * user can tap delete, or the tap has no effect.
     */
    private var onItemSelected: ( (choice: Int) -> Unit ) = { }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be attached before the fragment is created. Missing keys fall back to an
        // empty list, false and position 0.
        if (arguments != null) {
            chatList = arguments?.getParcelableArrayList<ChatListResponse>("chatList") ?: ArrayList()
            isMultiple = arguments?.getBoolean("isMultiple") ?: false
            itemPosition = arguments?.getInt("itemPosition") ?: 0
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        binding = ChatDeleteLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isMultiple) {
            setMultipleLayout()
        } else {
            setSingleLayout()
        }
        setListeners()
    }

    /**
     * Hides the item card and words the question by list size: 1 gives "delete selected 1 chat?",
     * 3 gives "delete selected 3 chats?", and an empty list falls back to "this chat?".
     */
    private fun setMultipleLayout() {
        binding.itemLayout.gone()
        with(binding) {
            if (chatList.isNotEmpty()) {
                val size = chatList.size
                if (size == 1)
                    deleteText.text = "Do you want to delete selected $size chat?"
                else
                    deleteText.text = "Do you want to delete selected $size chats?"
            } else
                deleteText.text = "Do you want to delete this chat?"
        }
    }

    private fun setListeners() {
        with(binding) {
            cancelBtn.setOnClickListener {
                dismiss()
            }
            deleteBtn.setOnClickListener {
                // Passes 1 as the confirm choice. The dialog itself is not dismissed here.
                onItemSelected(1)
            }
        }
    }

    fun setOnItemSelected(itemSelected: (choice: Int) -> Unit) {
        onItemSelected = itemSelected
    }

    /**
     * Shows the card only when the list has items. An itemPosition of -1 fills every field with
     * "NA" instead of reading from the list, while any other value indexes chatList directly.
     */
    private fun setSingleLayout() {
            if (chatList.isNotEmpty()){
                binding.itemLayout.show()
                if (itemPosition != -1) {
                    with(binding) {
                        productName.text = HelperMethods.safeText(chatList[itemPosition].productTitle.toString(), "NA")
                        productPrice.text = HelperMethods.getAmountWithRupeeSymbol(HelperMethods.safeText(chatList[itemPosition].listedPrice.toString(), "0"))
                        productOgPrice.text = HelperMethods.getAmountWithRupeeSymbol(HelperMethods.safeText(chatList[itemPosition].labelPrice.toString(), "0"))
                        discount.text = HelperMethods.safeText(chatList[itemPosition].percentOff, "")
                        chatMessage.text = HelperMethods.safeText(chatList[itemPosition].otherUserName.toString(), "NA")

                        // The image loads only if the ic_user drawable resolves, and that drawable
                        // is passed to loadImage along with the product image URL.
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_user)?.let {
                            productImage.loadImage(chatList[itemPosition].productImage.toString(), it)
                        }
                    }
                } else {
                    with(binding) {
                        productName.text = "NA"
                        productPrice.text = "NA"
                        productOgPrice.text = "NA"
                        discount.text = "NA"
                        chatMessage.text = "NA"
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
