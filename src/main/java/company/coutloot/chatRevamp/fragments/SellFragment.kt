/*
 * Shows the seller-side chat list and drives every action on it through the activity-scoped
 * ChatViewModel. onViewCreated wires the listeners, adapters and observers, then requests the
 * first page, and every list response comes back through the chatListResponse observer. Filter
 * taps, swipe-to-refresh and scrolling to the end all build a ChatListRequest and call the view
 * model. The isRefresh flag decides whether the next response replaces chatListSell or is appended
 * to it. Delete, block and unblock record the row position first and update that row when the view
 * model reports the result.
 */
package company.coutloot.chatRevamp.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.chatRevamp.BlockUserDialog
import company.coutloot.chatRevamp.ChatDeleteDialog
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.chatRevamp.adapters.ChatFilterAdapter
import company.coutloot.chatRevamp.adapters.NewChatListAdapter
import company.coutloot.chatRevamp.viewmodels.ChatViewModel
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentChatListTypeBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.request.chat_revamp.BlockUserRequest
import company.coutloot.webapi.request.chat_revamp.ChatListRequest
import company.coutloot.webapi.request.chat_revamp.DeleteChatRequest
import company.coutloot.webapi.request.chat_revamp.OpenChatRequest
import company.coutloot.webapi.response.chat_revamp.ChatListResponse
import timber.log.Timber

class SellFragment : BaseFragment(), NewChatListAdapter.ChatClickListener {

    private lateinit var binding: FragmentChatListTypeBinding
    private lateinit var chatListAdapter: NewChatListAdapter
    private lateinit var chatFilterAdapter: ChatFilterAdapter
    /**
     * Holds the rows on screen; setData hands this same list object to the adapter, so clearing,
     * removing or flagging items here changes what the adapter shows.
     */
    var chatListSell: ArrayList<ChatListResponse> = arrayListOf()
        private set
    /**
     * Taken from the latest list response and copied into the adapter and into each opened chat
     * request.
     */
    private var chatToken = ""
    /**
     * Scoped to the hosting activity, so its LiveData and fields such as requestType and
     * blockedReasons are shared with anything else that uses the same activity view model.
     */
    internal val chatViewModel : ChatViewModel by activityViewModels()
    private var isLastPage = false

    /**
     * True when the next list response should replace the list instead of being appended as
     * another page.
     */
    private var isRefresh : Boolean = false
    /**
     * Row touched by the last block or unblock action; -1 until one happens, and the block
     * observers skip the row update in that case.
     */
    private var blockedUserPosition = -1

    /**
     * Row chosen in the last delete dialog, read by updateAdapterDeleteChat once the delete result
     * arrives.
     */
    private var deleteItemPosition = 0

    /**
     * Empty means no filter tab is active; otherwise it is sent as filterTab on refresh and on
     * paging.
     */
    var filterNameClicked = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChatListTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        setUpRecyclerViews()
        setUpObservers()
        fetchData(ChatListRequest())
    }

    private fun setListener() {

        binding.noChatAvailableLayout.setOnClickListener {

        }

        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#259570"))

        // With a filter active the filtered list is fetched directly; otherwise 2 is posted to
        // refreshData, and the observer in setUpObservers turns it into an unfiltered fetch.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (filterNameClicked.isNotEmpty()) {
                val chatRequest = ChatListRequest()
                chatRequest.filterTab = filterNameClicked
                fetchData(chatRequest)
                isRefresh = true
            } else chatViewModel.refreshData.postValue(2)
        }
    }

    private fun setUpObservers() {

    chatViewModel.errorLiveData.observe(viewLifecycleOwner){
        showErrorToast(it)
        binding.bottomLoadingView.gone()
        binding.lnrProgressBar.gone()
    }

    // Value 2 asks for a fresh unfiltered first page and marks the result as a replacement.
    chatViewModel.refreshData.observe(viewLifecycleOwner){
        if (it == 2) {
            fetchData(ChatListRequest())
            isRefresh = true
        }
    }

        chatViewModel.chatListResponse.observe(viewLifecycleOwner){
            chatFilterAdapter.setFilterData(it.filterTabs, filterNameClicked)
            chatToken = it.chatToken.toString()
            // Reasons are cached from the first response that carries any and then reused by the
            // block dialog in onBlockUser.
            if(chatViewModel.blockedReasons.isEmpty()){
                chatViewModel.blockedReasons = it.blockedReasons
            }
            Timber.d("chatToken.......")
            chatListAdapter.chatToken = chatToken
            binding.lnrProgressBar.gone()
            // The shared LiveData can deliver responses requested for another chat type, so rows
            // are only touched when the view model's requestType is SELLER.
            if (chatViewModel.requestType == "SELLER")  {
                if (!it.chatList.isNullOrEmpty()){
                    setIsLastPage(it.nextPage)
                    setData(it.chatList, isRefresh)
                }else{
                    binding.lnrProgressBar.gone()
                    binding.bottomLoadingView.gone()
                    // An empty result after a refresh or filter change clears the old rows; an
                    // empty page while paging leaves the existing rows as they are.
                    if (isRefresh) {
                        chatListSell.clear()
                        chatListAdapter.notifyDataSetChanged()
                    }
                    if (chatListSell.isEmpty()) binding.noChatAvailableLayout.show()
                }
            }
        }

        chatViewModel.deleteChatData.observe(viewLifecycleOwner){
            showToast(it.message)
            updateAdapterDeleteChat()
        }

        chatViewModel.blockUserData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Marks the row as blocked in the shared list and hides the loading overlay; the
                // event wrapper ensures each result is handled once.
                view!!.findViewById<ConstraintLayout>(R.id.loadingChatView).gone()
                if(blockedUserPosition != -1){
                    chatListSell[blockedUserPosition].isBlocked = true
                }
                showToast(it.message ?: "Something went wrong")
            }
        }

        chatViewModel.unBlockUserData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                view!!.findViewById<ConstraintLayout>(R.id.loadingChatView).gone()
                if(blockedUserPosition != -1 && chatListSell.isNotEmpty()){
                    chatListSell[blockedUserPosition].isBlocked = false
                }
                showToast(it.message ?: "Something went wrong")
            }
        }

        // Second observer on the same LiveData: -1 stops the swipe spinner, while 2 is handled by
        // the observer above.
        chatViewModel.refreshData.observe(viewLifecycleOwner){
            if (it == -1) binding.swipeRefreshLayout.isRefreshing = false
        }

        chatViewModel.showProgressLiveData.observe(viewLifecycleOwner) { isProgressShowing ->
            binding.swipeRefreshLayout.isRefreshing = isProgressShowing
        }
    }

    fun fetchData(chatListRequest: ChatListRequest){
        Timber.e("calling api for position......0")
        // Every request from this method is forced to the seller chat type, whatever the caller
        // set.
        chatListRequest.chatType = "SELLER"
        chatViewModel.getAllChatList(chatListRequest)
    }

    private fun setUpRecyclerViews() {
        chatListAdapter = NewChatListAdapter(requireActivity(), arrayListOf(), "", this)
        binding.chatList.adapter = chatListAdapter
        val chatListLayoutManager = (binding.chatList.layoutManager as LinearLayoutManager)

        chatFilterAdapter = ChatFilterAdapter(object : ChatFilterAdapter.SetClickListener {
            override fun onFilterClick(filterName: String) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Chat_$filterName")
                filterNameClicked = filterName
                val chatRequest = ChatListRequest()
                chatRequest.filterTab = filterName
                fetchData(chatRequest)
                isRefresh = true
            }
        }, requireActivity(), arrayListOf())
        binding.filters.adapter = chatFilterAdapter

        binding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val topRowVerticalPosition: Int =
                        if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefreshLayout.isEnabled = topRowVerticalPosition >= 0
                if (dy > 0) {
                    // A null layout manager ends the callback without paging.
                    val visibleItemCount = chatListLayoutManager?.childCount ?: return
                    val totalItem = chatListLayoutManager.itemCount
                    val lastVisibleItemPosition = chatListLayoutManager.findLastVisibleItemPosition()

                    // Paging fires when visible count plus last visible index reaches the total,
                    // e.g. 10 visible, last index 15, total 25 gives 25 >= 25.
                    if (visibleItemCount + lastVisibleItemPosition >= totalItem && !isLastPage) {
                        binding.bottomLoadingView.show()
                        // Marks the list as finished before the request goes out, so more
                        // scrolling cannot start a second load; the response's nextPage sets the
                        // flag again.
                        setIsLastPage(0)
                        val chatRequest = ChatListRequest()
                        // Only chatType and the active filter are set on this request; it goes
                        // straight to the view model instead of through fetchData.
                        chatRequest.chatType = chatViewModel.requestType
                        if (filterNameClicked.isNotEmpty()) chatRequest.filterTab = filterNameClicked
                        chatViewModel.getAllChatList(chatRequest)
                        isRefresh = false
                    }
                }
            }
        })
    }

    /**
     * A refresh starts a new list; otherwise rows are appended and only the new range is
     * announced, e.g. 20 existing plus 10 new inserts 10 rows from index 20.
     */
    private fun setData(data: List<ChatListResponse>, isRefresh: Boolean) {
        if(isRefresh) chatListSell = ArrayList()
        chatListSell.addAll(data)
        chatListAdapter.chatList = arrayListOf()
        chatListAdapter.chatList = chatListSell
        if (!isRefresh) {
            chatListAdapter.notifyItemRangeInserted(chatListSell.size - data.size, data.size)
        }else {
            chatListAdapter.notifyDataSetChanged()
            binding.chatList.smoothScrollToPosition(0)
        }
        setBottomLoaderView()
    }

    private fun setIsLastPage(nextPage: Int?) {
        // nextPage of 0 marks the final page; null or any other value leaves more pages to load.
        this.isLastPage = nextPage == 0
    }

    private fun updateAdapterDeleteChat() {
        // Deleting the only row empties the list and shows the empty layout; otherwise the row
        // saved in deleteItemPosition is removed and animated out.
        if (chatListSell.size == 1) {
            chatListSell.clear()
            chatListAdapter.notifyDataSetChanged()
            view!!.findViewById<ConstraintLayout>(R.id.noChatAvailableLayout).show()
        }
        else if (chatListSell.size > 0) {
            chatListSell.removeAt(deleteItemPosition)
            if(deleteItemPosition > 0)
                chatListAdapter.notifyItemRemoved(deleteItemPosition)
            else chatListAdapter.notifyItemRemoved(0)
        }
    }

    private fun setBottomLoaderView() {
        if (binding.bottomLoadingView.isShown)binding.bottomLoadingView.gone()
        binding.noChatAvailableLayout.gone()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The stored chatToken overrides whatever token the request carried before the chat window is
     * started.
     */
    override fun openChat(chat: OpenChatRequest) {
        chat.chatToken = chatToken
        val intent = Intent(activity, NewChatWindowActivity::class.java)
        intent.putExtra("openChatRequestData", chat)
        intent.putExtra("fromScreen", "ChatList")
        startActivity(intent)
    }

    override fun assignPopUpWindow(popupWindow: ListPopupWindow) {

    }

    /**
     * Dialog result 1 confirms; any other value only dismisses. With an empty conversationId a
     * confirmation sends nothing and leaves the dialog open.
     */
    override fun onDeleteChatClick(conversationId: String, chatToken: String, chatList: ArrayList<ChatListResponse>, position: Int) {
        val chatDeleteDialog = ChatDeleteDialog()
        chatDeleteDialog.setOnItemSelected {
            if (it == 1) {
                if (conversationId.isNotEmpty()) {
                    val list = arrayListOf(conversationId)
                    val deleteChatRequest = DeleteChatRequest().apply {
                        this.conversationId = list
                        this.chatToken = chatToken
                    }
                    chatViewModel.deleteChats(deleteChatRequest)
                    chatDeleteDialog.dismiss()
                }
            } else chatDeleteDialog.dismiss()
        }
        deleteItemPosition = position
        val bundle = Bundle()
        // The dialog gets the full list and the row index through its arguments.
        bundle.putParcelableArrayList("chatList", chatList)
        bundle.putBoolean("isMultiple", false)
        bundle.putInt("itemPosition", position)
        chatDeleteDialog.arguments = bundle
        chatDeleteDialog.show(requireActivity().supportFragmentManager,"chatDeleteDialog")

    }

    /**
     * Not blocked opens the reason dialog and sends the picked reason; already blocked sends an
     * unblock request at once, with no reason set.
     */
    override fun onBlockUser(conversationId: String, chatToken: String, isBlocked: Boolean, position: Int) {
        blockedUserPosition = position
        if (!isBlocked) {
            val blockUserDialog = BlockUserDialog()
            blockUserDialog.setOnItemSelected {
                if (conversationId.isNotEmpty()) {
                    val blockUserRequest = BlockUserRequest().apply {
                        this.conversationId = conversationId
                        this.chatToken = chatToken
                        this.reason = it
                    }
                    chatViewModel.blockUser(blockUserRequest)
                }
                blockUserDialog.dismiss()
            }
            val bundle = Bundle()
            // Uses the reasons cached from the list response, which can still be empty if no
            // response has supplied any.
            bundle.putStringArrayList("blockedReasons", chatViewModel.blockedReasons)
            blockUserDialog.arguments = bundle
            blockUserDialog.show(requireActivity().supportFragmentManager,"blockUserDialog")
        } else {
            val unBlockUserRequest = BlockUserRequest().apply {
                this.conversationId = conversationId
                this.chatToken = chatToken
            }
            chatViewModel.unBlockUser(unBlockUserRequest)
        }
    }
}
