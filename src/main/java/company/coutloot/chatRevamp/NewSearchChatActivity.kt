/*
 * Lets the user search their chats. Typing more than two characters builds a ChatListRequest and
 * asks ChatViewModel for a chat list. Tapping a filter tab repeats the request with that tab and
 * the current search text. Two observers on the same chatListResponse LiveData refresh the filter
 * tabs and the chat list. The chat token from the latest non-empty response is attached to the
 * request when a row is tapped to open NewChatWindowActivity.
 */
package company.coutloot.chatRevamp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import company.coutloot.R
import company.coutloot.chatRevamp.adapters.ChatFilterAdapter
import company.coutloot.chatRevamp.adapters.NewChatListAdapter
import company.coutloot.chatRevamp.viewmodels.ChatViewModel
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityNewSearchChatBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.request.chat_revamp.ChatListRequest
import company.coutloot.webapi.request.chat_revamp.OpenChatRequest
import company.coutloot.webapi.response.chat_revamp.ChatListResponse
import timber.log.Timber

class NewSearchChatActivity : BaseActivity(), NewChatListAdapter.ChatClickListener {
    private var binding: ActivityNewSearchChatBinding?=null
    private lateinit var chatListAdapter: NewChatListAdapter
    private lateinit var chatFilterAdapter: ChatFilterAdapter
    /**
     * Last filter tab the user tapped, passed back to the filter adapter with every response so it
     * can mark that tab; empty until a tab is tapped.
     */
    private var filterNameClicked = ""
    private val chatViewModel= ChatViewModel()
    /**
     * Empty until a response with at least one chat arrives; each such response overwrites it,
     * while empty responses leave the earlier value in place.
     */
    private var chatToken = ""

    companion object {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSearchChatBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // setListView must run before the other two steps because it initialises the lateinit
        // adapters that the filter callback and both observers use.
        setListView()
        setListeners()
        observeData()
    }

    private fun observeData() {
        chatViewModel.chatListResponse.observe(this) {
            chatFilterAdapter.setFilterData(it.filterTabs, filterNameClicked)
        }
        // Second observer on the same LiveData, so each response updates both the filter tabs
        // above and the chat list here.
        chatViewModel.chatListResponse
            .observe(this){
            if (it.chatList.isNotEmpty()){
                chatToken = it.chatToken.toString()
                chatListAdapter.chatList = ArrayList()
                chatListAdapter.chatList.addAll(it.chatList)
                chatListAdapter.notifyDataSetChanged()
                // The list layout is only revealed while the search box has text, so a response
                // that arrives after the box was cleared fills the adapter but leaves the list
                // hidden.
                if (findViewById<EditText>(R.id.search_text).text.toString().isNotEmpty()) {
                    findViewById<ConstraintLayout>(R.id.chatListLayout).show()
                    findViewById<ConstraintLayout>(R.id.noChatLayout).gone()
                }
            }else {
                // On an empty result the adapter is cleared and the no-chat layout shown;
                // chatListLayout visibility and chatToken are not touched here.
                chatListAdapter.chatList = ArrayList()
                chatListAdapter.notifyDataSetChanged()
                findViewById<ConstraintLayout>(R.id.noChatLayout).show()
            }
        }
    }

    private fun setListeners() {
        binding?.apply {
            backBtn.setSafeOnClickListener { onBackPressed() }
            searchText.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                // Example: typing "sh" hides the list, typing "shi" (length 3) calls hitSearchApi,
                // and every later keystroke sends a new request, with no delay or cancellation.
                override fun afterTextChanged(s: Editable?) {
                    // Search only once more than two characters are typed
                    if (s.toString().isNotEmpty()){
                        if (s.toString().length>2){
                            s?.let {
                                hitSearchApi(it)
                            }
                        }
                        else chatListLayout.gone()

                    } else chatListLayout.gone()
                }

            })
        }
    }
    /**
     * Only searchText is set, so a filter tab chosen earlier is not sent with typed searches.
     */
    private fun hitSearchApi(s: CharSequence) {
        val request=ChatListRequest()
        request.searchText=s.toString()
        Timber.d("search Text........."+s)
        fetchData(request)

    }

    private fun fetchData(request: ChatListRequest) {
        chatViewModel.getAllChatList(request)
    }


    private fun setListView() {
        chatListAdapter = NewChatListAdapter(this, ArrayList(), "",this)

        binding?.let {
            it.chatList.adapter = chatListAdapter
        }
        chatFilterAdapter =
            ChatFilterAdapter(object : ChatFilterAdapter.SetClickListener {
                override fun onFilterClick(filter: String) {
                    filterNameClicked = filter
                    val chatListRequest =ChatListRequest()
                    chatListRequest.filterTab =filter
                    // Uses whatever is in the search box, even fewer than three characters or
                    // nothing, so a filter tap always sends a request.
                    chatListRequest.searchText= findViewById<EditText>(R.id.search_text).text.toString()
                    fetchData(chatListRequest)
                }
            }, this, ArrayList())
        binding?.let {
            it.filters.adapter = chatFilterAdapter
        }
    }

    /**
     * The adapter fills the rest of the request; this adds the target language and the chat token,
     * which is still empty if no non-empty list has arrived yet.
     */
    override fun openChat(req: OpenChatRequest) {
        req.targetLanguage = HelperMethods.getChatTargetLang()
        req.chatToken=chatToken
        startActivity(Intent(this,NewChatWindowActivity::class.java).apply {
            putExtra("openChatRequestData", req)
            putExtra("fromScreen", "ChatList")
        })
    }

    /**
     * The popup, block and delete callbacks from NewChatListAdapter do nothing on this screen.
     */
    override fun assignPopUpWindow(popupWindow: ListPopupWindow) {
    }

    override fun onBlockUser(
        conversationId: String,
        chatToken: String,
        status: Boolean,
        pos: Int
    ) {
    }

    override fun onDeleteChatClick(
        conversationId: String,
        chatToken: String,
        data: ArrayList<ChatListResponse>,
        pos: Int
    ) {

    }
}
