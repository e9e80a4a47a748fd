/*
 * Drives a search screen that switches between an initial panel, a list of history or typed-text
 * hints, and a two-column grid of product results that loads more pages as the user scrolls. The
 * host activity must implement SearchInterface.FragmentInterface, because it receives every hint
 * selection and every next-page request. The activity must also be a SearchActivity, since the
 * result adapter and the no-results path cast it to that type. Results come back through
 * onSearchProductResultsReceived: a first page replaces the list and adapter, and later pages
 * append and update nextPage. currentState records which panel loadSecondScrenn should bring back.
 */
package company.coutloot.search.productsrch

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.ProductDetails.activity.LayoutManagerWrapper
import company.coutloot.R
import company.coutloot.adapters.InfiniteAdapter
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.search.SearchActivity
import company.coutloot.search.adapters.SearchListAdapter
import company.coutloot.search.callbacks.SearchInterface
import company.coutloot.search.profilesearch.ProfileSearchContract
import company.coutloot.search.profilesearch.ProfileSearchPresenter
import company.coutloot.webapi.response.newProductList.Product
import company.coutloot.webapi.response.search.NewSearchResponse
import company.coutloot.webapi.response.search.SearchSuggestions

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Acts as both the view for ProfileSearchPresenter and the target of activity callbacks; every
 * layout lookup goes through requireView, so callbacks must arrive while the view exists.
 */
class SearchProductsFragment : BaseFragment(), ProfileSearchContract.profileSearchView, SearchInterface.ActivityInterface {

    override fun onSearchResultsReceived(response: NewSearchResponse) {
    }

    override fun showIntialScreen() {

    }

    /**
     * Set from the host context in onAttach; hint clicks and page requests are forwarded here.
     */
    private var communicator: SearchInterface.FragmentInterface? = null
    /**
     * Reused by loadSearchResultsScreen, but replaced with a new two-column manager whenever a
     * first page of results arrives.
     */
    private var layoutManager: LayoutManagerWrapper? = null
    private var mvpView: View? = null
    /**
     * Page number taken from the last response; 0 makes the load-more listener stop paging instead
     * of requesting.
     */
    private var nextPage: Int = 0
    private var presenter: ProfileSearchPresenter? = null
    /**
     * Null until a first page arrives; later pages are appended to the same list.
     */
    private var products: ArrayList<Product>? = null
    private var searchAdpter: SearchResultsListAdapter? = null
    /**
     * Starts at 1; set to 2 after history or no results and to 4 when the results grid is
     * prepared, and loadSecondScrenn switches on it.
     */
    private var currentState = 1

    private val lTAG = SearchProductsFragment::class.java.simpleName

    /**
     * Click listeners index into these lists by position, so each must stay the list its adapter
     * was built from.
     */
    private var historyList: ArrayList<SearchSuggestions.Data.Highlight> = ArrayList()
    private var hintsList: ArrayList<SearchSuggestions.Data.Highlight> = ArrayList()

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated once and the same instance is returned on later calls, so its
        // children keep their state.
        if (null == mvpView) {
            mvpView = inflater.inflate(R.layout.fragment_search_products, container, false)
        }
        LogUtil.logD("$lTAG onCreateView")
        return mvpView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host that does not implement the interface makes attaching throw, so communicator is
        // non-null after a successful attach.
        if (context is SearchInterface.FragmentInterface) {
            communicator = context
        } else {
            throw RuntimeException(context.toString() + " must implement SearchInterface.FragmentInterface")
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = ProfileSearchPresenter(this)
        // Placeholder rows fill the featured-products grid; nothing in this class replaces that
        // adapter.
        requireView().findViewById<RecyclerView>(R.id.recycler_featured_products)?.adapter = PlaceHolderAdapter(requireContext(),R.layout.product_place_holder_item_layout)
        loadInitialScreen()
    }

    override fun onSearchHistoryReceived(hints: ArrayList<SearchSuggestions.Data.Highlight>) {
        // The state changes even for an empty list, but the early return leaves the progress bar
        // and any earlier list as they were.
        currentState = 2
        if (hints.isEmpty()) return
        requireView().findViewById<LinearLayout>(R.id.progress_bar)?.gone()
        LogUtil.logD("$lTAG onSearchHistoryReceived hints:$hints  ")
        historyList = hints
        requireView().findViewById<ListView>(R.id.hintListView)?.adapter = SearchListAdapter(requireContext(), historyList, "", true)
        LogUtil.logD("onSearchHistoryReceived  adapter set with ${historyList.size} items")
        // Tapping a history row searches its full text through the host.
        requireView().findViewById<ListView>(R.id.hintListView)?.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    communicator?.let {
                        if (communicator != null) {
                            communicator!!.onSearchItemSelected(historyList[position].fullText)
                        }
                    }
                }
        requireView().findViewById<ListView>(R.id.hintListView)?.show()
        requireView().findViewById<FrameLayout>(R.id.historyLay).show()
        requireView().findViewById<LinearLayout>(R.id.listLayout).show()
    }

    @SuppressLint("CheckResult")
    override fun onSearchHintsLoaded(hints: SearchSuggestions, enteredText: String) {
        // Either missing level returns before hintsList is reset, so the previously shown hints
        // stay.
        if (hints.data == null) return
        if (hints.data!!.products == null) return

        hintsList = ArrayList()

        // Maps each suggested product to its highlight in order, e.g. three products give three
        // highlights; with no scheduler the subscription runs synchronously, so hintsList is
        // filled before the adapter is built below.
        val highlights: Single<List<SearchSuggestions.Data.Highlight>> = Observable.fromIterable(hints.data!!.products!!)
                .map { dataList -> dataList.highlight }
                .toList()
        highlights.subscribe(
                { list ->
                    hintsList = list as ArrayList<SearchSuggestions.Data.Highlight>
                    LogUtil.logD("$lTAG onNext- " + hintsList.size)
                },
                { error ->
                    LogUtil.logD("$lTAG Throwable- " + error.localizedMessage)
                }
        )
        LogUtil.logD("$lTAG onSearchHintsLoaded hints:$hints  searchText:$enteredText")
        requireView().findViewById<ListView>(R.id.hintListView)?.adapter = SearchListAdapter(requireContext(), hintsList, enteredText, false)
        LogUtil.logD("onSearchHintsLoaded  adapter set with ${hintsList.size} items")
        requireView().findViewById<ListView>(R.id.hintListView)?.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    LogUtil.logD("$lTAG initiating search from fragment")
                    if (communicator != null) {
                        communicator!!.onSearchItemSelected(hintsList[position].fullText)
                    }
                }
        // Only the hint list stays visible; the initial panel, result grid and history frame are
        // hidden.
        requireView().findViewById<FrameLayout>(R.id.top_user_lay)?.gone()
        requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler)?.gone()
        requireView().findViewById<FrameLayout>(R.id.historyLay)?.gone()
        requireView().findViewById<LinearLayout>(R.id.listLayout)?.show()
    }

    override fun setEnteredSearchText(text: String) {
        // Blank or whitespace-only text hides the row.
        if (text.trim().length == 0) requireView().findViewById<LinearLayout>(R.id.searchEnteredTextLayout)?.gone()
        else {
            requireView().findViewById<RegularTextView>(R.id.searchEnteredText)?.text = text
            requireView().findViewById<LinearLayout>(R.id.searchEnteredTextLayout)?.setOnClickListener {
                // For example, shown text "[bag]" of length 5 gives subSequence(1, 4), so "bag" is
                // searched.
                if (communicator != null) {
                    // Searches the shown text without its first and last character
                    communicator!!.onSearchItemSelected(("" + requireView().findViewById<RegularTextView>(R.id.searchEnteredText)?.text?.trim()?.subSequence(1, requireView().findViewById<RegularTextView>(R.id.searchEnteredText)!!.text.length - 1)).trim())
                }
            }
            requireView().findViewById<LinearLayout>(R.id.searchEnteredTextLayout)?.show()
        }
    }


    /**
     * Prepares the grid before results arrive: clears old products, shows placeholder cells and
     * hides the initial panel and hint list.
     */
    fun loadSearchResultsScreen(searchText: String) {
        if (requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler) == null) return
        currentState = 4
        requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).show()
        // Size is read before clear, because the removal notice needs the count of rows that were
        // shown.
        products?.let {
            if (!it.isEmpty()) {
                val size = products!!.size
                products!!.clear()
                searchAdpter?.notifyItemRangeRemoved(0, size)
            }
        }
        // Created lazily with two vertical columns and kept for later calls.
        if (layoutManager == null) {
            layoutManager = LayoutManagerWrapper(2, LinearLayoutManager.VERTICAL)
        }
        requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler)?.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler)?.setHasFixedSize(false)
        requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler)?.adapter = PlaceHolderAdapter(requireContext(), R.layout.placeholder_grid_product_item)
        requireView().findViewById<FrameLayout>(R.id.top_user_lay)?.gone()
        requireView().findViewById<LinearLayout>(R.id.listLayout)?.gone()
    }


    override fun onSearchProductResultsReceived(response: NewSearchResponse, loadMore: Boolean) {
        // The progress bar is hidden before the success check, so failed responses also clear it.
        if (activity == null || requireActivity().isFinishing) return
        hideBottomLayout()
        if (response.success != 1) {
            return
        }

        // A load-more response with no products disables paging; otherwise its products are
        // appended.
        if (loadMore) {
            val moreAddedProdcuts = response.data.products as ArrayList<Product>
            if (moreAddedProdcuts.isEmpty()) {
                if (searchAdpter != null) {
                    hideBottomLayout()
                    searchAdpter?.setShouldLoadMore(false)
                }
            } else {
                for (i in 0 until moreAddedProdcuts.size) {
                    products!!.add(moreAddedProdcuts[i])
                    if (searchAdpter != null) {
                        searchAdpter?.notifyItemChanged(products!!.size + 1)
                    }
                }
                // Passes start index and count, e.g. 20 existing plus 10 new gives size 30, start
                // 20, count 10.
                searchAdpter?.moreDataLoaded(products!!.size - moreAddedProdcuts.size, moreAddedProdcuts.size)

                // A next page below 1 ends paging; otherwise it is stored for the next request.
                if (response.data.nextPage < 1) {
                    searchAdpter?.setShouldLoadMore(false)
                } else {
                    nextPage = response.data.nextPage
                    searchAdpter?.setShouldLoadMore(true)
                }
            }
        } else {
            // products refers to the same list handed to the adapter below, so appends in the
            // load-more branch reach the adapter.
            products = response.data.products as ArrayList<Product>?
            if (products == null) {
                onNoResults(response.message)
                return
            }
            if (products!!.isEmpty()) {
                onNoResults(response.message)
            } else {
                searchAdpter = SearchResultsListAdapter(activity as SearchActivity, response.data.products)
                layoutManager = LayoutManagerWrapper(2, LinearLayoutManager.VERTICAL)
                requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).layoutManager = layoutManager
                requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).setHasFixedSize(false)
                requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).itemAnimator = DefaultItemAnimator()
                requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).adapter = searchAdpter

                // A nonzero next page turns paging on and installs the listener; with 0 the
                // progress bar is hidden straight away.
                if (response.data.nextPage != 0) {
                    searchAdpter?.setShouldLoadMore(true)
                    nextPage = response.data.nextPage
                    searchAdpter?.setOnLoadMoreListener(onLoadMoreListener)
                } else {
                    searchAdpter?.setShouldLoadMore(false)
                    hideBottomLayout()
                }
            }
        }
    }


    /**
     * Sets state 2 so loadSecondScrenn shows the hint list, then asks the activity to show history
     * and a snackbar with the server message or the default string.
     */
    private fun onNoResults(msg: String?) {
        currentState = 2
        loadSecondScrenn()
        var give_msg = msg
        if (give_msg == null) give_msg = getString(R.string.no_results_fnd)
        if (activity != null) {
            (activity as SearchActivity).showHistory()
            (activity as SearchActivity).show_snack_with_layout(give_msg)
        }
    }

    /**
     * Shows only the initial panel, hiding the grid, the hint list and the progress bar.
     */
    fun loadInitialScreen() {
        requireView().findViewById<FrameLayout>(R.id.top_user_lay).show()
        requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).gone()
        requireView().findViewById<LinearLayout>(R.id.listLayout).gone()
        hideBottomLayout()
    }

    /**
     * With nextPage 0 it ends paging; otherwise it shows the progress bar and requests that page
     * as a string, e.g. 3 becomes "3".
     */
    private var onLoadMoreListener: InfiniteAdapter.OnLoadMoreListener? =
            InfiniteAdapter.OnLoadMoreListener {
                LogUtil.logD("$lTAG calling load more for searchResp")
                if (0 == nextPage) {
                    searchAdpter!!.setShouldLoadMore(false)
                    hideBottomLayout()
                } else {
                    showBottomLayout()
                    if (communicator != null) {
                        communicator!!.loadMoreProducts("" + nextPage)
                    }
                }
            }

    /**
     * progress_bar is the bottom loading indicator, looked up by id on every call.
     */
    fun hideBottomLayout() {
        requireView().findViewById<LinearLayout>(R.id.progress_bar)?.visibility = View.GONE
    }

    private fun showBottomLayout() {
        requireView().findViewById<LinearLayout>(R.id.progress_bar)?.visibility = View.VISIBLE
    }

    /**
     * Always hides the initial panel and progress bar; states 2 and 3 show the hint list, 4 shows
     * the grid, and other values show neither.
     */
    fun loadSecondScrenn() {
        requireView().findViewById<FrameLayout>(R.id.top_user_lay).gone()
        requireView().findViewById<LinearLayout>(R.id.progress_bar).gone()
        when (currentState) {
            2, 3 -> {
                requireView().findViewById<LinearLayout>(R.id.listLayout).show()
                requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).gone()
            }
            4 -> {
                requireView().findViewById<RecyclerView>(R.id.initProdSearchRecycler).show()
                requireView().findViewById<LinearLayout>(R.id.listLayout).gone()
            }
        }
    }

    /**
     * Failures reuse the no-results path, with s as the snackbar message or the default when null.
     */
    override fun onSearchFailed(s: String?) {
        onNoResults(s)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
