/*
 * Shows the "ALL" chat list, backed by a ChatViewModel shared with the host activity. Requests go
 * out through fetchData or the scroll listener, and results come back through LiveData observers
 * that either rebuild or extend chatListAll and then notify NewChatListAdapter. The isRefresh
 * flag, set beside each request, tells the response observer whether to replace the list or append
 * a page, and isLastPage gates further paging. Row actions from the adapter (open, delete, block,
 * unblock) store the affected position in a field, so the matching observer can update that row
 * when the server replies.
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

class AllFragment : BaseFragment(), NewChatListAdapter.ChatClickListener {
    private lateinit var binding: FragmentChatListTypeBinding
    private lateinit var chatFilterAdapter: ChatFilterAdapter
    private lateinit var chatListAdapter: NewChatListAdapter
    /**
     * Copied from every list response, then handed to the adapter and to open-chat requests; empty
     * until the first response arrives.
     */
    private var chatToken: String = ""
    /**
     * True when a response reports nextPage 0, and also set true as soon as a page request is
     * sent, so repeated scroll events cannot fire duplicate requests before the reply.
     */
    private var isLastPage: Boolean = false
    /**
     * True means the next list response replaces chatListAll; false means it is appended as a
     * further page.
     */
    private var isRefresh: Boolean = false

    private val chatViewModel: ChatViewModel by activityViewModels()
    /**
     * Saved from the adapter's delete callback and read later by updateAdapterDeleteChat when the
     * delete response arrives.
     */
    private var deleteItemPosition = 0

    /**
     * Last filter tab tapped; while empty, pull-to-refresh goes through refreshData instead of
     * fetching a filtered list.
     */
    var filterNameClicked : String = ""
    lateinit var popupWindow : ListPopupWindow
    /**
     * setData hands this same list instance to the adapter, so changes made here show up after the
     * matching notify call.
     */
    var chatListAll: ArrayList<ChatListResponse> = ArrayList()
        private set

    /**
     * -1 means no row has been chosen for block or unblock yet.
     */
    private var blockedUserPosition : Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
        // The response observer reads this flag, so a fresh load replaces the list instead of
        // appending to it.
        isRefresh = true
    }

    private fun setListener() {
        binding.noChatAvailableLayout.setOnClickListener {

        }

        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#259570"))
        // With a filter chosen, the filtered first page is fetched directly; otherwise 0 is posted
        // so the refreshData observer reloads the unfiltered list.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (filterNameClicked.isNotEmpty()) {
                fetchData(ChatListRequest().apply { filterTab = filterNameClicked })
                isRefresh = true
            } else chatViewModel.refreshData.postValue(0)
        }
    }

    private fun setUpObservers() {
        chatViewModel.errorLiveData.observe(viewLifecycleOwner) { errMsg ->
            showErrorToast(errMsg)
            binding.bottomLoadingView.gone()
            binding.lnrProgressBar.gone()
        }

        // refreshData carries codes: 0 triggers an unfiltered reload here, and -1 stops the
        // spinner in the second observer below; both observers receive every value.
        chatViewModel.refreshData.observe(viewLifecycleOwner) {
            if (it != null && it == 0) {
                fetchData(ChatListRequest())
                isRefresh = true
            }
        }

        chatViewModel.chatListResponse.observe(viewLifecycleOwner) { res ->

            chatToken = res.chatToken.toString()
            // The current filter is passed along so the filter adapter can mark the selected tab.
            chatFilterAdapter.setFilterData(res.filterTabs, filterNameClicked)

            // Blocked reasons are taken only from the first response that supplies them; later
            // responses leave them unchanged.
            if (chatViewModel.blockedReasons.isEmpty())
                chatViewModel.blockedReasons = res.blockedReasons

            Timber.d("chatToken......." + chatToken)
            chatListAdapter.chatToken = chatToken

            // Responses are applied only while the view model's requestType is "ALL".
            if (chatViewModel.requestType == "ALL") {
                if (res.chatList?.isNotEmpty() == true) {
                    setIsLastPage(res.nextPage)
                    setData(res.chatList, isRefresh)
                } else {
                    binding.lnrProgressBar.gone()
                    binding.bottomLoadingView.gone()
                    if (isRefresh) {
                        chatListAll.clear()
                        chatListAdapter.notifyDataSetChanged()
                        binding.noChatAvailableLayout.show()
                    }
                }
            }
        }

        chatViewModel.deleteChatData.observe(viewLifecycleOwner) {
            showToast(it.message)
            updateAdapterDeleteChat()
        }

        // Content is used only when getContentIfNotHandled returns non-null; the row's isBlocked
        // flag is changed without an adapter notify.
        chatViewModel.blockUserData.observe(viewLifecycleOwner) { event ->
            val content = event.getContentIfNotHandled()
            if (content != null) {
                requireView().findViewById<ConstraintLayout>(R.id.loadingChatView).gone()
                if (blockedUserPosition != -1 && chatListAll.isNotEmpty())
                    chatListAll[blockedUserPosition].apply { this.isBlocked = true }
                showToast(content.message ?: "Something went wrong")
            }
        }

        chatViewModel.unBlockUserData.observe(viewLifecycleOwner) { event ->
            val content = event.getContentIfNotHandled()
            if (content != null) {
                requireView().findViewById<ConstraintLayout>(R.id.loadingChatView).gone()
                if (blockedUserPosition != -1)
                    chatListAll[blockedUserPosition].apply { this.isBlocked = false }
                showToast(content.message ?: "Something went wrong")
            }
        }

        chatViewModel.refreshData.observe(viewLifecycleOwner) {
            if (it != null && it == -1) {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }

        chatViewModel.showProgressLiveData.observe(viewLifecycleOwner) { show ->
            binding.swipeRefreshLayout.isRefreshing = show
        }
    }

    /**
     * Every request sent from here gets chatType "ALL", while any filterTab already set on it is
     * kept.
     */
    fun fetchData(request: ChatListRequest) {
        Timber.e("calling api for position......0")
        request.apply {
            chatType = "ALL"
        }
        chatViewModel.getAllChatList(request)
    }

    private fun setUpRecyclerViews() {
        // The adapter starts empty; setData later swaps in chatListAll.
        chatListAdapter = NewChatListAdapter(requireActivity(), ArrayList(), "", this)
        binding.chatList.adapter = chatListAdapter
        // The cast relies on the RecyclerView having a LinearLayoutManager set in its layout.
        val linearLayoutManager = binding.chatList.layoutManager as LinearLayoutManager
        chatFilterAdapter = ChatFilterAdapter(object : ChatFilterAdapter.SetClickListener {
            override fun onFilterClick(filter: String) {
                // The filter click is logged, then the first page for that filter is fetched with
                // isRefresh true so it replaces the list.
                EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Chat_$filter")
                filterNameClicked = filter
                fetchData(ChatListRequest().apply {
                    filterTab = filterNameClicked
                })
                isRefresh = true
            }
        },requireActivity(),ArrayList())

        binding.filters.adapter = chatFilterAdapter

        binding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pull-to-refresh is enabled only while the first child's top is at or below the
                // list's top edge, meaning the list is scrolled fully up; an empty list counts as
                // at the top.
                val topChatRowTop: Int = if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                binding.swipeRefreshLayout.isEnabled = topChatRowTop >= 0
                if (dy > 0) {
                    if (linearLayoutManager == null) return
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findLastVisibleItemPosition()
                    // Example: 10 rows on screen, last visible position 40 and 50 items in total
                    // give 10 + 40 >= 50, so the next page is requested.
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (!isLastPage) {
                            binding.bottomLoadingView.show()
                            // Passing 0 sets isLastPage true, which blocks further page requests
                            // until the next response resets it.
                            setIsLastPage(0)
                            chatViewModel.getAllChatList(ChatListRequest().apply {
                                // Page requests take their chatType from the view model rather
                                // than forcing "ALL".
                                chatType = chatViewModel.requestType
                                if (filterNameClicked.isNotEmpty()) filterTab = filterNameClicked
                            })
                            // Marks the coming response as a page to append.
                            isRefresh = false
                        }
                    }
                }
            }
        })
    }

    /**
     * Example: with 20 rows loaded and a 10-row page, the size becomes 30 and
     * notifyItemRangeInserted(20, 10) runs; a refresh instead starts a new list, redraws
     * everything and scrolls to the top.
     */
    private fun setData(chatList: List<ChatListResponse>, isRefresh: Boolean) {
        binding.lnrProgressBar.gone()

        if (isRefresh)
            chatListAll = ArrayList()
        chatListAll.addAll(chatList)

        chatListAdapter.chatList = ArrayList()
        // Adapter and fragment now share one list, so the removals in updateAdapterDeleteChat
        // change the adapter's data directly.
        chatListAdapter.chatList = chatListAll
        if (!isRefresh) {
            val currentPos = chatListAll.size
            chatListAdapter.notifyItemRangeInserted(currentPos - chatList.size, chatList.size)
        } else {
            chatListAdapter.notifyDataSetChanged()
            binding.chatList.smoothScrollToPosition(0)
        }

        setBottomLoaderView()
    }

    private fun setIsLastPage(nextPage: Int?) {
        // Only an explicit 0 marks the last page; a null or any other value allows more paging.
        isLastPage = nextPage != null && nextPage == 0
    }

    /**
     * When only one row is left it is cleared and the empty-state layout shown; otherwise the row
     * at the stored deleteItemPosition is removed.
     */
    private fun updateAdapterDeleteChat() {

        val size = chatListAll.size
        when {
            size == 1 -> {
                chatListAll.clear()
                chatListAdapter.notifyDataSetChanged()
                requireView().findViewById<ConstraintLayout>(R.id.noChatAvailableLayout).show()
            }
            chatListAll.size > 0 -> {
                chatListAll.removeAt(deleteItemPosition)
                // Any valid position removes just that row; otherwise every remaining row is marked removed.
                if (deleteItemPosition >= 0)
                    chatListAdapter.notifyItemRemoved(deleteItemPosition)
                else
                    chatListAdapter.notifyItemRangeRemoved(0, chatListAll.size)
            }
        }
    }

    /**
     * Runs after data arrives, hiding the bottom page loader and the empty-state view.
     */
    private fun setBottomLoaderView() {
        if (binding.bottomLoadingView.isShown)
            binding.bottomLoadingView.gone()

        binding.noChatAvailableLayout.gone()
    }

    override fun openChat(req: OpenChatRequest) {
        // The current list token replaces the one in the request before the chat window is opened
        // with it.
        req.chatToken = chatToken

        val intent = Intent(activity, NewChatWindowActivity::class.java); intent.run {
            putExtra("openChatRequestData", req)
            putExtra("fromScreen", "ChatList")
            startActivity(this)
        }
    }

    /**
     * In the dialog callback, 1 confirms the delete; a confirm with an empty conversationId sends
     * nothing and leaves the dialog open. The position is stored before the dialog is shown, so
     * the delete observer knows which row to remove.
     */
    override fun onDeleteChatClick(conversationId: String, chatToken: String, data: ArrayList<ChatListResponse>, deleteItemPosition: Int
    ) {
        val chatDeleteDialog = ChatDeleteDialog()
        chatDeleteDialog.setOnItemSelected { isDelete ->
            if (isDelete == 1) {
                if (conversationId.isNotEmpty()) {
                    val conversations = ArrayList<String>()
                    conversations.add(conversationId)
                    chatViewModel.deleteChats(DeleteChatRequest().apply {
                        this.conversationId = conversations
                        this.chatToken = chatToken
                    })
                    chatDeleteDialog.dismiss()
                }
            } else
                chatDeleteDialog.dismiss()
        }
        this.deleteItemPosition = deleteItemPosition

        val bundle = Bundle()
        bundle.putParcelableArrayList("chatList", data)
        bundle.putBoolean("isMultiple", false)
        bundle.putInt("itemPosition", deleteItemPosition)
        chatDeleteDialog.arguments = bundle
        chatDeleteDialog.show(requireActivity().supportFragmentManager, "chatDeleteDialog")
    }

    override fun assignPopUpWindow(popupWindow: ListPopupWindow) {
        this.popupWindow = popupWindow
    }

    /**
     * An unblocked user gets a reason dialog filled from the cached blockedReasons; an already
     * blocked user is unblocked at once, with no dialog and no reason sent.
     */
    override fun onBlockUser(conversationId: String, chatToken: String, isUserBlocked: Boolean,blockedUserPosition:Int) {
        this.blockedUserPosition = blockedUserPosition
        if (!isUserBlocked) {
            val blockUserDialog = BlockUserDialog()
            blockUserDialog.setOnItemSelected { reason ->

                if (conversationId.isNotEmpty())
                    chatViewModel.blockUser(
                        BlockUserRequest().apply {
                            this.conversationId = conversationId
                            this.chatToken = chatToken
                            this.reason = reason
                        }
                    )
                blockUserDialog.dismiss()
            }
            val bundle = Bundle()
            bundle.putStringArrayList("blockedReasons", chatViewModel.blockedReasons)
            blockUserDialog.arguments = bundle
            blockUserDialog.show(requireActivity().supportFragmentManager, "blockUserDialog")
        } else {
            chatViewModel.unBlockUser(
                BlockUserRequest().apply {
                    this.conversationId = conversationId
                    this.chatToken = chatToken
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
