/*
 * Shows the buyer side of the chat list. It loads pages through a ChatViewModel shared with the
 * host activity, and it adds or replaces rows in chatListBuy as LiveData responses arrive. Before
 * each request the fragment records state that the response observers read later: isRefresh,
 * deleteItemPosition and blockedUserPosition. Adapter rows call back into openChat,
 * onDeleteChatClick and onBlockUser. onViewCreated must build the adapters before it registers
 * observers and makes the first fetch, because the response observer uses both adapters.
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

class BuyFragment : BaseFragment(), NewChatListAdapter.ChatClickListener {
    /**
     * Assigned in onCreateView and used by every later view step, so nothing may touch it before
     * onCreateView runs.
     */
    private lateinit var binding: FragmentChatListTypeBinding
    private lateinit var chatListAdapter: NewChatListAdapter
    /**
     * Chat token from the latest list response. It is passed to the adapter and stamped onto every
     * open-chat request. It stays empty until the first response arrives.
     */
    private var chatToken: String = ""
    /**
     * Scoped to the activity, so refreshData and chatListResponse are shared with other screens;
     * the response observer applies data only when requestType is BUYER.
     */
    private val chatViewModel: ChatViewModel by activityViewModels()
    /**
     * True when the server reports nextPage 0, and also set true while a page load is in flight so
     * that scrolling cannot start a second load.
     */
    private var isLastPage = false
    /**
     * Backing list for the chat rows. After setData the adapter holds this same reference, so
     * removals and flag changes here show up once the adapter is notified.
     */
    var chatListBuy = ArrayList<ChatListResponse>()
        private set
    /**
     * Set when a request is sent and read when its response arrives: true replaces the list, false
     * appends to it.
     */
    private var isRefresh = false
    private var deleteItemPosition = 0
    private lateinit var chatFilterAdapter: ChatFilterAdapter
    /**
     * An empty value means no filter tab is selected. A non-empty value is sent again on
     * pull-to-refresh and on pagination.
     */
    var filterNameClicked = ""
    /**
     * Row whose block state is being changed. It is -1 until a row is chosen.
     */
    private var blockedUserPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChatListTypeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
        setUpRecyclerViews()
        setUpObservers()
        val request = ChatListRequest()
        fetchData(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setListener() {
        binding.noChatAvailableLayout.setOnClickListener {
        }
        binding.swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#259570"))
        // With a filter selected, the refresh fetches that tab directly. Otherwise it posts 1 to
        // refreshData, and the observer below turns that into an unfiltered reload.
        binding.swipeRefreshLayout.setOnRefreshListener {
            if (filterNameClicked.isNotEmpty()) {
                val requestBodyChatList = ChatListRequest()
                requestBodyChatList.filterTab = filterNameClicked
                fetchData(requestBodyChatList)
                isRefresh = true
            } else {
                chatViewModel.refreshData.postValue(1)
            }
        }
    }

    private fun setUpObservers() {
        // An error hides both the bottom loader and the full-screen progress view.
        chatViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorToast(it)
            binding.bottomLoadingView.gone()
            binding.lnrProgressBar.gone()
        }
        // The value 1 starts a full reload in replace mode; the second refreshData observer
        // further down handles -1.
        chatViewModel.refreshData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == 1) {
                    val chatListRequest = ChatListRequest()
                    fetchData(chatListRequest)
                    isRefresh = true
                }
            }
        }
        // The response observer caches blocked reasons only while the ViewModel's list is still
        // empty, so the first response that carries reasons supplies them.
        chatViewModel.chatListResponse.observe(viewLifecycleOwner) {
            chatToken = it.chatToken.toString()
            chatFilterAdapter.setFilterData(it.filterTabs, filterNameClicked)
            if (chatViewModel.blockedReasons.isEmpty()) {
                chatViewModel.blockedReasons = it.blockedReasons
            }
            Timber.d("chatToken received")
            chatListAdapter.chatToken = chatToken
            if (chatViewModel.requestType == "BUYER") {
                // An empty page clears the list only on a refresh, and it shows the empty-state
                // layout only when no rows remain. Note that setIsLastPage is not called here.
                if (!it.chatList.isNullOrEmpty()) {
                    setIsLastPage(it.nextPage)
                    setData(it.chatList!!, isRefresh)
                } else {
                    binding.lnrProgressBar.gone()
                    binding.bottomLoadingView.gone()
                    if (isRefresh) {
                        chatListBuy.clear()
                        chatListAdapter.notifyDataSetChanged()
                    }
                    if (chatListBuy.isEmpty()) {
                        binding.noChatAvailableLayout.show()
                    }
                }
            }
        }
        chatViewModel.deleteChatData.observe(viewLifecycleOwner) {
            showToast(it.message)
            updateAdapterDeleteChat()
        }

        // getContentIfNotHandled consumes the event once, so re-observing after a view rebuild
        // does not apply the block again. The blockedUserPosition recorded in onBlockUser picks
        // the row.
        chatViewModel.blockUserData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                requireView().findViewById<ConstraintLayout>(R.id.loadingChatView).gone()
                if (blockedUserPosition != -1 && chatListBuy.isNotEmpty()) {
                    chatListBuy[blockedUserPosition].isBlocked = true
                }
                showToast(it.message ?: "Something went wrong")
            }
        }

        chatViewModel.unBlockUserData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let {
                requireView().findViewById<ConstraintLayout>(R.id.loadingChatView).gone()
                if (blockedUserPosition != -1) {
                    chatListBuy[blockedUserPosition].isBlocked = false
                }
                showToast(it.message ?: "Something went wrong")
            }
        }

        // Both refreshData observers receive every value; this one stops the swipe spinner when -1
        // is posted.
        chatViewModel.refreshData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it == -1) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        // The ViewModel's progress flag drives the pull-to-refresh spinner directly.
        chatViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefreshLayout.isRefreshing = it
        }
    }

    fun fetchData(request: ChatListRequest) {
        Timber.e("calling api for position......" + 0)
        // Always overwrites chatType, so callers cannot request another chat type through this
        // method.
        request.chatType = "BUYER"
        chatViewModel.getAllChatList(request)
    }


    private fun setUpRecyclerViews() {
        chatListAdapter = NewChatListAdapter(requireActivity(), ArrayList(), "", this)
        binding.chatList.adapter = chatListAdapter
        // The list's layout manager must already be a LinearLayoutManager; otherwise the cast
        // throws a ClassCastException.
        val linearLayoutManager = binding.chatList.layoutManager as LinearLayoutManager

        val setClickListener = object : ChatFilterAdapter.SetClickListener {
            // A filter tap logs an event, remembers the tab and reloads in replace mode.
            override fun onFilterClick(filter: String) {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Chat_$filter")
                filterNameClicked = filter
                val requestBodyChatList = ChatListRequest()
                requestBodyChatList.filterTab = filter
                fetchData(requestBodyChatList)
                isRefresh = true
            }
        }
        chatFilterAdapter = ChatFilterAdapter(setClickListener, requireActivity(), ArrayList())
        binding.filters.adapter = chatFilterAdapter
        binding.chatList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Pull-to-refresh only when the list is scrolled to the top
                val top =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(
                        0
                    ).top
                // A negative top offset means the first child is scrolled partly off screen, so
                // refresh is disabled until the list returns to the top.
                binding.swipeRefreshLayout.isEnabled = top >= 0
                // Loads the next page only on downward scrolls. For example, with 8 visible
                // children, last visible position 12 and 20 items, 8 + 12 = 20 >= 20 starts the
                // load.
                if (dy > 0) {
                    val visibleItemCount = linearLayoutManager.childCount
                    val totalItemCount = linearLayoutManager.itemCount
                    val pastVisibleItems = linearLayoutManager.findLastVisibleItemPosition()
                    if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                        if (!isLastPage) {
                            binding.bottomLoadingView.show()
                            // Calling with 0 marks the list as the last page, which blocks further
                            // loads until a non-empty response resets the flag from its nextPage.
                            setIsLastPage(0)
                            val chatListRequest = ChatListRequest()
                            // Takes the chat type from the ViewModel here instead of going through
                            // fetchData.
                            chatListRequest.chatType = chatViewModel.requestType
                            if (filterNameClicked.isNotEmpty()) {
                                chatListRequest.filterTab = filterNameClicked
                            }
                            chatViewModel.getAllChatList(chatListRequest)
                            isRefresh = false
                        }
                    }
                }
            }
        })
    }


    private fun setData(chatList: List<ChatListResponse>, isRefresh: Boolean) {
        binding.lnrProgressBar.gone()
        if (isRefresh) {
            // A refresh swaps in a new list instead of clearing the old one.
            chatListBuy = ArrayList()
        }
        chatListBuy.addAll(chatList)

        chatListAdapter.chatList = ArrayList()
        chatListAdapter.chatList = chatListBuy
        if (!isRefresh) {
            // When appending, the notified range starts where the old rows ended. For example, 20
            // rows plus 10 new gives a size of 30, so 10 rows are inserted starting at 20.
            chatListAdapter.notifyItemRangeInserted(chatListBuy.size - chatList.size, chatList.size)
        } else {
            chatListAdapter.notifyDataSetChanged()
            binding.chatList.smoothScrollToPosition(0)
        }
        setBottomLoaderView()
    }

    private fun setIsLastPage(nextPage: Int?) {
        // A null nextPage gives false, so more pages are assumed.
        isLastPage = nextPage == 0
    }

    /**
     * Relies on deleteItemPosition set in onDeleteChatClick before the delete request was sent. A
     * single remaining row clears the list and shows the empty-state layout; an empty list is left
     * unchanged.
     */
    private fun updateAdapterDeleteChat() {
        val size = chatListBuy.size
        if (size == 1) {
            chatListBuy.clear()
            chatListAdapter.notifyDataSetChanged()
            requireView().findViewById<ConstraintLayout>(R.id.noChatAvailableLayout).show()
        } else if (chatListBuy.size > 0) {
            chatListBuy.removeAt(deleteItemPosition)
            if (deleteItemPosition > 0) {
                chatListAdapter.notifyItemRemoved(deleteItemPosition)
            } else {
                // When the first row is deleted, only row 0 is notified as removed.
                chatListAdapter.notifyItemRemoved(0)
            }
        }
    }

    private fun setBottomLoaderView() {
        // Hides the pagination loader and the empty-state view once rows have been set.
        if (binding.bottomLoadingView.isShown)
            binding.bottomLoadingView.gone()
        binding.noChatAvailableLayout.gone()
    }

    override fun openChat(req: OpenChatRequest) {
        // Uses the fragment's token from the latest response in place of whatever the row
        // supplied.
        req.chatToken = chatToken
        val intent = Intent(activity, NewChatWindowActivity::class.java)
        intent.putExtra("openChatRequestData", req)
        intent.putExtra("fromScreen", "ChatList")
        startActivity(intent)
    }

    override fun onDeleteChatClick(
        conversationId: String,
        chatToken: String,
        data: ArrayList<ChatListResponse>, deleteItemPosition: Int
    ) {
        val dialog = ChatDeleteDialog()
        dialog.setOnItemSelected {
            // A result of 1 confirms the deletion. Any other result closes the dialog. A
            // confirmation with an empty conversationId leaves the dialog open.
            if (it == 1) {
                if (conversationId.isNotEmpty()) {
                    val conversationList = ArrayList<String>()
                    conversationList.add(conversationId)
                    val deleteChatRequest = DeleteChatRequest()
                    deleteChatRequest.conversationId = conversationList
                    deleteChatRequest.chatToken = chatToken
                    chatViewModel.deleteChats(deleteChatRequest)
                    dialog.dismiss()
                }
            } else {
                dialog.dismiss()
            }
        }
        // The position is stored before the dialog opens so that the delete observer removes the
        // right row.
        this.deleteItemPosition = deleteItemPosition
        val bundle = Bundle()
        bundle.putParcelableArrayList("chatList", data)
        bundle.putBoolean("isMultiple", false)
        bundle.putInt("itemPosition", deleteItemPosition)
        dialog.arguments = bundle
        dialog.show(requireActivity().supportFragmentManager, "chatDeleteDialog")
    }

    override fun onBlockUser(
        conversationId: String,
        chatToken: String,
        isBlocked: Boolean,
        blockedChatListPosition: Int
    ) {
        // The position is stored before either request so that the block and unblock observers
        // flip the flag on the right row.
        blockedUserPosition = blockedChatListPosition
        if (!isBlocked) {
            // For a user who is not blocked, a reason dialog is shown, fed by the cached
            // blockedReasons, and the chosen reason goes into the request. A user who is already
            // blocked is unblocked at once, with no dialog.
            val dialog = BlockUserDialog()
            dialog.setOnItemSelected {
                if (conversationId.isNotEmpty()) {
                    val blockUserRequest = BlockUserRequest()
                    blockUserRequest.conversationId = conversationId
                    blockUserRequest.chatToken = chatToken
                    blockUserRequest.reason = it
                    chatViewModel.blockUser(blockUserRequest)
                }
                dialog.dismiss()
            }
            val bundle = Bundle()
            bundle.putStringArrayList(
                "blockedReasons", chatViewModel.blockedReasons
            )
            dialog.arguments = bundle
            dialog.show(requireActivity().supportFragmentManager, "blockUserDialog")
        } else {
            val blockUserRequest = BlockUserRequest()
            blockUserRequest.conversationId = conversationId
            blockUserRequest.chatToken = chatToken
            chatViewModel.unBlockUser(blockUserRequest)
        }
    }

    override fun assignPopUpWindow(popupWindow: ListPopupWindow) {
    }
}
