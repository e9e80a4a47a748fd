/*
 * Lets the user pick chats to delete from a list passed in the intent, then confirms and deletes
 * them. The adapter's callbacks and the select-all toggle change each item's isSelected flag and
 * call setCount. setCount counts the selections, enables or greys out the delete button and
 * updates the title. Delete opens the shared ChatDeleteDialog with the selected chats, and its
 * confirm callback sends their conversation ids and the chat token through ChatViewModel. The
 * observed deleteChatData result dismisses the dialog, returns RESULT_OK with isSuccess true and
 * finishes.
 */
package company.coutloot.chatRevamp

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.chatRevamp.adapters.ChatDeleteAdapter
import company.coutloot.chatRevamp.viewmodels.ChatViewModel
import company.coutloot.common.BaseActivity
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityDeleteAllChatBinding
import company.coutloot.webapi.request.chat_revamp.DeleteChatRequest
import company.coutloot.webapi.response.chat_revamp.ChatData
import company.coutloot.webapi.response.chat_revamp.ChatListResponse
import timber.log.Timber

class DeleteAllChat : BaseActivity(){

    private lateinit var binding: ActivityDeleteAllChatBinding
    private var count = 0
    /**
     * Mirrors whether count is above zero. It is set only by setCount and checked by the delete
     * button.
     */
    private var isEnable = false
    private lateinit var chatDeleteAdapter: ChatDeleteAdapter
    internal var chatList =  ArrayList<ChatListResponse>()
    internal val chatViewModel =  ChatViewModel()
    /**
     * Holds "Select All" or "DeSelect All" from the adapter callbacks and is only written to the
     * log here.
     */
    private var state: String = ""
    internal var chatToken = ""
    /**
     * One dialog instance is reused for every delete tap, with fresh arguments each time, and the
     * observer dismisses that same instance.
     */
    private val chatDeleteDialog = ChatDeleteDialog()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAllChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("chatList"))
            chatList = intent.getParcelableArrayListExtra("chatList")!!

        if (intent.hasExtra("chatToken"))
            chatToken = intent.getStringExtra("chatToken")!!

        setObserver()
        setDeleteAdapter()
        setListeners()

    }

    private fun setObserver() {
        chatViewModel.deleteChatData.observe(this){ data: ChatData ->
            showToast(data.message)
            chatDeleteDialog.dismiss()
            setResult(RESULT_OK, Intent().apply {
                putExtra("isSuccess", true)
            })
            finish()
        }
    }

    private fun setListeners() {
        findViewById<ImageView>(R.id.select_all).setOnClickListener {
            Timber.d("state....$state")
            // The empty check also keeps chatDeleteAdapter, which is created only for a non-empty
            // list, from being read before it exists.
            if (chatList.isNotEmpty()) {
                // Toggle: clear everything when all are selected, otherwise select all
                if (chatList.all { it.isSelected }) {
                    chatList.forEach { it.isSelected = false }
                } else {
                    chatList.forEach { it.isSelected = true }
                }
                chatDeleteAdapter.notifyDataSetChanged()
                setCount()
            }
        }

        findViewById<BoldTextView>(R.id.delete_btn).setOnClickListener {
            if (isEnable) {
                // The callback is replaced on every tap, so it reads chatList at confirm time.
                // Only choice 1 with a non-empty list sends a request.
                chatDeleteDialog.setOnItemSelected { choice ->
                    if (choice == 1 && chatList.isNotEmpty()) {
                        val selectedId = ArrayList<String>()
                        chatList.forEach {
                            if (it.isSelected)
                                // Ids are stringified and kept in list order; for example,
                                // selecting items 1 and 3 of three gives a two-id list.
                                selectedId.add(it.conversationId.toString())
                        }
                        val deleteChatRequest = DeleteChatRequest()
                        deleteChatRequest.conversationId = selectedId
                        deleteChatRequest.chatToken = chatToken
                        chatViewModel.deleteChats(deleteChatRequest)
                    }
                }
                // Only selected items go to the dialog, so with isMultiple true its message counts
                // just those.
                val updated = ArrayList<ChatListResponse>()
                chatList.forEach {
                    if (it.isSelected)
                        updated.add(it)
                }
                val args = Bundle()
                args.putParcelableArrayList("chatList", updated)
                args.putBoolean("isMultiple", true)

                chatDeleteDialog.arguments = args
                chatDeleteDialog.show(supportFragmentManager, "chatDeleteDialog")
            } else
                showToast("Please select chat!")
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back returns RESULT_OK without the isSuccess extra, unlike the successful delete path.
        setResult(RESULT_OK)
    }

    private fun setDeleteAdapter() {
        // An empty list shows the no-chat layout and never creates the adapter.
        if (chatList.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.no_chat_available_layout).show()
            findViewById<RecyclerView>(R.id.delete_chat_list).gone()
        } else {
            findViewById<ConstraintLayout>(R.id.no_chat_available_layout).gone()
            findViewById<RecyclerView>(R.id.delete_chat_list).show()

            chatDeleteAdapter = ChatDeleteAdapter(this, chatList, object : ChatDeleteAdapter.OnClickListener {
                override fun setCountOnSelected() {
                    setCount()
                }

                override fun checkDeSelected() {
                    updateStateIfAllDeSelected()
                }

                override fun checkAllSelected() {
                    updateStateIfAllSelected()
                }
            })

            findViewById<RecyclerView>(R.id.delete_chat_list).apply {
                adapter = chatDeleteAdapter
            }
        }
    }

    fun updateStateIfAllDeSelected() {
        // Sets state only when no item is selected; otherwise state keeps its previous value.
        if (chatList.none { it.isSelected })
            state = "DeSelect All"
    }

    fun updateStateIfAllSelected() {
        if (chatList.all { it.isSelected })
            state = "Select All"
    }

    /**
     * Recounts from scratch on each call. With 5 chats and 2 selected, the button turns red,
     * isEnable becomes true and the title reads "Select Chat(2)". With none selected, the button
     * turns grey and delete taps only show a toast.
     */
    fun setCount() {
        count = 0
        chatList.forEach {
            if (it.isSelected)
                count += 1
        }
        if (count > 0) {
            findViewById<BoldTextView>(R.id.delete_btn).background = ContextCompat.getDrawable(this, R.drawable.rounded_small_corner_red)
            isEnable = true
        } else {
            findViewById<BoldTextView>(R.id.delete_btn).background = ContextCompat.getDrawable(this, R.drawable.rounded_small_corner_grey)
            isEnable = false
        }
        binding.title.text = "Select Chat($count)"
    }
}
