/*
 * Shows seller stories in a two-column grid, fetched page by page through SellerStoryViewModel,
 * with a placeholder adapter filling the list until the first page arrives. A load starts on view
 * creation or a visibility hint, on swipe-to-refresh, or on scrolling to the end. Results return
 * through sellerStoryLiveData. The trench flag separates appended pages from a fresh list, which
 * replaces the adapter. The scroll listener, response handler and error handler share pageNo and
 * isLastPage, and isLastPage also blocks a second page request while one is in flight.
 */
package company.coutloot.sellerStory.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import company.coutloot.R
import company.coutloot.Sell.imageprocess.camerautils.ItemOffsetDecoration
import company.coutloot.common.BaseFragment
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.observe
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentCoutlootStoriesBinding
import company.coutloot.sellerStory.adapter.CoutLootSellerStoriesAdapter
import company.coutloot.sellerStory.viewModel.SellerStoryEvent
import company.coutloot.sellerStory.viewModel.SellerStoryViewModel
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.sellerStory.response.CoutLootSellerStoriesResponse
import kotlinx.android.synthetic.main.fragment_coutloot_stories.view.swipeToRefreshLayout

class CoutLootStoriesFragment : BaseFragment() {

    companion object {
        /**
         * Callers must use this factory or otherwise set arguments, because onCreate reads them
         * with requireArguments, which throws when none are set.
         */
        fun getInstance(bundle: Bundle): CoutLootStoriesFragment {
            val fragment = CoutLootStoriesFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: SellerStoryViewModel by viewModels()
    private lateinit var binding: FragmentCoutlootStoriesBinding
    private var coutlootSellerStoriesAdapter: CoutLootSellerStoriesAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * Holds the next page to request: it starts at 0, refreshList resets it, and each received
     * response adds one.
     */
    private var pageNo = 0
    private var position = 0
    /**
     * Starts true so scrolling cannot page before the first response sets the real value.
     */
    private var isLastPage = true
    private var selectedFilterMode = "NA"
    private var shouldLoadData = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SwipeRefreshLayout {
        binding = FragmentCoutlootStoriesBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "position" and "filterMode" keys default to 0 and "NA" when the bundle lacks them.
        position = requireArguments().getInt("position", 0)
        selectedFilterMode = requireArguments().getString("filterMode", "NA")
    }

    /**
     * Goes through the non-trench path, so a non-empty response builds a new adapter in place of
     * the current one.
     */
    fun refreshList() {
        pageNo = 0
        viewModel.getCoutlootSellerStories(pageNo.toString(), selectedFilterMode,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().swipeToRefreshLayout.setColorSchemeColors(ResourcesUtil.getColor(R.color.c2_text_red))
        requireView().swipeToRefreshLayout.setOnRefreshListener {
            requireView().swipeToRefreshLayout.isRefreshing = true
            refreshList()
        }
        observe(viewModel.errorLiveData) {
            handleErrorEvent(it)
        }

        observe(viewModel.sellerStoryLiveData) {
            handleEvent(it)
        }

        // Loads the next page once the user scrolls down to the end of the grid
        binding.sellerStoriesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                gridLayoutManager?.let {
                    // Paging is checked only on downward scrolls.
                    if (dy > 0) {
                        val visibleItemCount: Int = it.childCount
                        val totalItemCount: Int = it.itemCount
                        val pastVisibleItem: Int = it.findLastVisibleItemPosition()
                        // For example, with 10 items, 4 attached children and last visible
                        // position 6, 4 + 6 >= 10 triggers the next page.
                        if (visibleItemCount + pastVisibleItem >= totalItemCount && !isLastPage) {
                            // Set before the request so further scroll events do not send
                            // duplicates. The response or the error handler sets it again.
                            isLastPage = true
                            shouldShowBottomLoadingView(true)
                            viewModel.getCoutlootSellerStories(pageNo.toString(), selectedFilterMode,true)
                        }
                    }
                }
            }
        })
        binding.sellerStoriesRecyclerView.apply {
            addItemDecoration(ItemOffsetDecoration(requireContext(), R.dimen.ui_1_dp))
            adapter = PlaceHolderAdapter(requireContext(), R.layout.cl_seller_stories_placeholder_item_layout, 8)
        }
        // The fragment at position 0 loads eagerly, and so does one whose visible hint came before
        // its view; the others wait for setUserVisibleHint. Clearing shouldLoadData stops a second
        // initial load.
        if (position == 0 || (userVisibleHint && shouldLoadData)) {
            shouldLoadData = false
            viewModel.getCoutlootSellerStories(pageNo.toString(), selectedFilterMode, false)
        }
    }

    private fun handleEvent(event: SellerStoryEvent) {
        // Every event stops the refresh spinner, whether or not it is a success.
        if (requireView().swipeToRefreshLayout.isRefreshing) {
            requireView().swipeToRefreshLayout.isRefreshing = false
        }
        when (event) {
            is SellerStoryEvent.OnCoutLootStoriesReceivedSuccess -> {
                onStoriesResponseReceived(event.response,event.isTrenchData)
            }
            else -> {}
        }
    }

    private fun onStoriesResponseReceived(response: CoutLootSellerStoriesResponse,isTrenchData:Boolean) {
        // A nextPage of 0 marks the last page. A null nextPage leaves paging open. For example,
        // nextPage 3 gives false, so scrolling can load more.
        isLastPage = response.nextPage != null && response.nextPage == 0
        // Incremented for first pages and appended pages alike. After a refresh, pageNo goes from
        // 0 to 1.
        pageNo++
        if(isTrenchData){
            // A safe call, so nothing is appended if no adapter has been built yet.
            coutlootSellerStoriesAdapter?.addMoreStories(response.data)
            shouldShowBottomLoadingView(false)
        }else{
            if (!response.data.isNullOrEmpty()) {
                // The layout manager is only attached here. Until a non-empty first page arrives,
                // the scroll listener's gridLayoutManager is null and no paging happens.
                gridLayoutManager = GridLayoutManager(requireContext(), 2)
                coutlootSellerStoriesAdapter =
                    CoutLootSellerStoriesAdapter(requireContext(), response.data)
                binding.sellerStoriesRecyclerView.layoutManager = gridLayoutManager
                binding.sellerStoriesRecyclerView.adapter = coutlootSellerStoriesAdapter
            } else {
                showEmptyLayout()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // isVisible is false before the view is attached, so a hint that arrives early does not
        // load here. shouldLoadData stays true, and onViewCreated makes the load then.
        if (isVisible && isVisibleToUser && shouldLoadData) {
            shouldLoadData = false
            viewModel.getCoutlootSellerStories(pageNo.toString(), selectedFilterMode, false)

        }
    }

    private fun showEmptyLayout() {}

    private fun shouldShowBottomLoadingView(isVisible: Boolean) {
        if (isVisible) binding.bottomLoadingView.show() else binding.bottomLoadingView.gone()
    }

    private fun handleErrorEvent(errorMessage: String) {
        requireView().swipeToRefreshLayout.isRefreshing = false
        // A visible bottom loader means a page request failed, so isLastPage is cleared to let the
        // next scroll try that page again.
        if (binding.bottomLoadingView.visibility == View.VISIBLE) isLastPage = false
        shouldShowBottomLoadingView(false)
        showErrorToast(errorMessage)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
