/*
 * Screen that shows Coutloot stories as tabs, each backed by its own CoutLootStoriesFragment in a
 * view pager. onCreate sets up the top bar and subscribes to the view model's error, event and
 * progress streams, then requests the tab titles. The success event builds both the tab strip and
 * the pager pages from the same FilterData list, so their indices line up. Tab taps come back
 * through onTabClicked and move the pager. Back from the system or from the top bar goes through
 * onBackPressed.
 */
package company.coutloot.sellerStory.view

import android.os.Bundle
import androidx.activity.viewModels
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.CommonViewPagerAdapter
import company.coutloot.common.ViewPagerItem
import company.coutloot.common.xtensions.observe
import company.coutloot.databinding.ActivityCoutlootSellerStoriesBinding
import company.coutloot.newHome.interfaces.OnClickListener
import company.coutloot.sellerStory.adapter.StoriesTabAdapter
import company.coutloot.sellerStory.viewModel.SellerStoryEvent
import company.coutloot.sellerStory.viewModel.SellerStoryViewModel
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellerStory.response.FilterData

class CoutLootSellerStoriesActivity : BaseActivity(), OnClickListener,
    CommonTopbarView.OnBackPress {

    private lateinit var binding: ActivityCoutlootSellerStoriesBinding

    private val viewModel by viewModels<SellerStoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCoutlootSellerStoriesBinding.inflate(layoutInflater)

        setContentView(binding.root)

        val topbarView = CommonTopbarView()
        topbarView.setup(this, "Coutloot Stories", this)

        observe(this, viewModel.errorLiveData, ::handleErrorEvent)
        observe(this, viewModel.sellerStoryLiveData, ::handleEvent)
        observe(this, viewModel.sellerStoryLiveData, ::handleEvent)
        observe(
            this,
            viewModel.showProgressLiveData
        ) { show ->
            if (show) showProgressDialog()
            else dismissProgressDialog()
        }

        viewModel.getCoutLootStoryTabTitles()
    }

    private fun handleEvent(event: SellerStoryEvent) {
        when (event) {
            is SellerStoryEvent.OnCoutLootStoryTabTitlesSuccess -> {
                onCLStoriesTabTitleReceived(event.tabsTitleList)
            }
            else -> {}
        }
    }

    private fun onCLStoriesTabTitleReceived(tabNameList: ArrayList<FilterData>) {
        // An empty title list leaves both the tab strip and the pager without adapters.
        if (tabNameList.isNotEmpty()) {
            val storiesTabAdapter = StoriesTabAdapter(this, this, tabNameList)
            binding.tabsRecyclerView.adapter = storiesTabAdapter

            val viewPagerItems = ArrayList<ViewPagerItem>()

            // Each page gets its tab index as position and the tab's displayId as filterMode. For
            // example, the third tab has index 2, so its fragment receives position 2, and
            // onTabClicked(2) lands on that same page.
            tabNameList.forEachIndexed { index, tab ->
                val bundle = Bundle()
                bundle.putInt("position", index)
                bundle.putString("filterMode", (tab.displayId))
                val fragment = CoutLootStoriesFragment.getInstance(bundle)
                viewPagerItems.add(ViewPagerItem(fragment, tab.displayText))
            }

            val commonViewPagerAdapter = CommonViewPagerAdapter(supportFragmentManager, viewPagerItems)
            binding.storiesViewPager.adapter = commonViewPagerAdapter
        }
    }

    /**
     * Smooth-scrolls the pager to the tapped index, which relies on tab order and page order
     * matching.
     */
    override fun onTabClicked(position: Int) {
        binding.storiesViewPager.setCurrentItem(position, true)
    }

    private fun handleErrorEvent(message: String) {
        showErrorToast(message)
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, back goes to home through HelperMethods
        // instead of simply finishing.
        if (HelperMethods.isFromNotifications(intent))
            HelperMethods.closeEverythingOpenHome(this)
        else super.onBackPressed()
    }

    /**
     * The top bar's back button reuses the system back behaviour, including the notification case.
     */
    override fun onBack() {
        onBackPressed()
    }
}
