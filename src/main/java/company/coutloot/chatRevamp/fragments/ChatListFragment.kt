package company.coutloot.chatRevamp.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import company.coutloot.chatRevamp.DeleteAllChat
import company.coutloot.chatRevamp.NewSearchChatActivity
import company.coutloot.chatRevamp.adapters.NewChatViewPagerAdapter
import company.coutloot.chatRevamp.viewmodels.ChatViewModel
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentChatListBinding
import company.coutloot.databinding.LayoutChatTabTitleBinding
import company.coutloot.webapi.response.chat_revamp.ChatListResponse

/**
 * The chats tab of home: all, buying and selling chats in three pages that share the activity's
 * ChatViewModel. Selecting a page posts its index to refreshData (0 all, 1 buying, 2 selling),
 * which is the code that page's fragment reloads on.
 */
class ChatListFragment : BaseFragment() {

    private lateinit var binding: FragmentChatListBinding
    private val chatViewModel: ChatViewModel by activityViewModels()

    private val allFragment = AllFragment()
    private val buyFragment = BuyFragment()
    private val sellFragment = SellFragment()
    private val tabTitles = arrayOf("All", "Buying", "Selling")
    private val tabViews = ArrayList<LayoutChatTabTitleBinding>()
    private var currentTab = 0
    private var resumedOnce = false

    private val deleteChats =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.getBooleanExtra("isSuccess", false) == true)
                refreshCurrentPage()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentChatListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = "Chats"
        binding.viewPager.adapter = NewChatViewPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle, listOf(allFragment, buyFragment, sellFragment)
        )
        tabViews.clear()
        // Tabs switch pages without scrolling through the ones between, so only the chosen page
        // loads: the pages share one list response.
        TabLayoutMediator(binding.tabs, binding.viewPager, true, false) { tab, position ->
            val tabView = LayoutChatTabTitleBinding.inflate(layoutInflater)
            tabView.title.text = tabTitles[position]
            tabView.unreadCount.gone()
            tabViews.add(tabView)
            tab.customView = tabView.root
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                refreshCurrentPage()
            }
        })

        chatViewModel.chatListResponse.observe(viewLifecycleOwner) {
            setUnreadCount(0, chatViewModel.unreadChatCountAll)
            setUnreadCount(1, chatViewModel.unreadChatCountBuyer)
            setUnreadCount(2, chatViewModel.unreadChatCountSeller)
        }

        binding.search.setSafeOnClickListener {
            startActivity(Intent(requireContext(), NewSearchChatActivity::class.java))
        }
        binding.selectAll.setSafeOnClickListener {
            val chats: ArrayList<ChatListResponse> = when (currentTab) {
                1 -> buyFragment.chatListBuy
                2 -> sellFragment.chatListSell
                else -> allFragment.chatListAll
            }
            deleteChats.launch(Intent(requireContext(), DeleteAllChat::class.java).apply {
                putParcelableArrayListExtra("chatList", chats)
                putExtra("chatToken", chatViewModel.chatListResponse.value?.chatToken ?: "")
            })
        }
    }

    private fun setUnreadCount(position: Int, count: Int?) {
        val tabView = tabViews.getOrNull(position) ?: return
        if (count != null && count > 0) {
            tabView.unreadCount.text = count.toString()
            tabView.unreadCount.show()
        } else tabView.unreadCount.gone()
    }

    /**
     * A page loads itself when it is created; one already there reloads, so that the shared list
     * response is its own again.
     */
    private fun refreshCurrentPage() {
        val page = when (currentTab) {
            1 -> buyFragment
            2 -> sellFragment
            else -> allFragment
        }
        if (page.isAdded) chatViewModel.refreshData.postValue(currentTab)
    }

    override fun onResume() {
        super.onResume()
        // Coming back from a chat, the open page reloads so its last messages and counts show.
        if (resumedOnce) refreshCurrentPage()
        resumedOnce = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshCurrentPage()
    }
}
