/*
 * Runs a two-tab search screen, with products in pager index 0 and profiles in index 1, and
 * switches between a browse mode (featured products and category circles) and a typing mode (text
 * field, tabs and pager). Typed text goes through a debounced Rx stream that fetches suggestions
 * for the current tab and hands them to that tab's fragment through
 * SearchInterface.ActivityInterface. Submitting or picking a suggestion asks NewSearchPresenter to
 * search, and its results come back through the NewSearchContract.View callbacks, which route them
 * to the matching fragment. The paths share the show flag, the last debounced query, the last
 * picked text, a one-shot skip flag and one stored search term per tab. onCreate must create the
 * presenter and pager before setupSearch and the initial featured-products request, because both
 * read them.
 */
package company.coutloot.search

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.snackbar.Snackbar

import company.coutloot.ProductDetails.activity.LayoutManagerWrapper
import company.coutloot.ProductDetails.activity.ProductListActivity
import company.coutloot.ProductDetails.adapters.NewProductListAdapter
import company.coutloot.R
import company.coutloot.buy.buying.Cart.NewCartActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.RxSearch
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.search.activity.NewSearchContract
import company.coutloot.search.activity.NewSearchPresenter
import company.coutloot.search.adapters.SearchRoundedViewAdapter
import company.coutloot.search.callbacks.SearchInterface
import company.coutloot.search.productsrch.SearchProductsFragment
import company.coutloot.search.profilesearch.ProfileSearchFragment
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ObjectUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newHome.ClickDetails
import company.coutloot.webapi.response.newProductList.Product
import company.coutloot.webapi.response.newsearch.initial.SearchInitProductsResp
import company.coutloot.webapi.response.search.NewSearchResponse
import company.coutloot.webapi.response.search.SearchSuggestions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_search_initial.*

import timber.log.Timber

/**
 * Acts as the host for both search fragments: they call back through
 * SearchInterface.FragmentInterface, and the presenter reports through NewSearchContract.View.
 */
class SearchActivity : BaseActivity(), SearchInterface.FragmentInterface, NewSearchContract.View {

    /**
     * Holds the fragments in the order product, then profile; getFragment indexes its list
     * directly.
     */
    private var frPageAdpter: SimpleFragmentPagerAdapter? = null

    /**
     * Set by onSearchItemSelected just before it writes into the field, so the stream's filter
     * drops that one emission; the filter resets it.
     */
    private var isSearchItemClicked = false
    private var layoutManager: LayoutManagerWrapper? = null
    var presenter: NewSearchPresenter? = null
        private set
    private var productInterface: SearchInterface.ActivityInterface? = null
    private var productListAdapter: NewProductListAdapter? = null
    private var profileInterface: SearchInterface.ActivityInterface? = null
    /**
     * True in browse mode and false in typing mode; page changes, onSearchClicked and
     * onBackPressed branch on it.
     */
    private var show = false
    private var snackbar: Snackbar? = null
    /**
     * The query that most recently entered switchMap; compared with searchTextFromFragments when
     * suggestions arrive.
     */
    private var searchText = ""
    /**
     * Last text picked in a fragment; suggestions for that same text are discarded so a pick does
     * not reopen the suggestion list.
     */
    private var searchTextFromFragments = ""
    internal val LTAG = SearchActivity::class.java.simpleName
    /**
     * Per-tab submitted terms, reused by loadMoreProducts and loadMoreProfiles so paging continues
     * the submitted search rather than whatever the field now holds.
     */
    private var searchTextForProfile = ""
    private var searchTextForProduct = ""

    /**
     * Assigned only in the successful branch of apply_new_filter_data.
     */
    private lateinit var _mProductsLists: ArrayList<Product>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_initial)
        // With no connection the activity closes before any listener, fragment or request is set
        // up.
        if (!HelperMethods.isConnectedToInternet(this)) {
            noInternetToast()
            finish()
            return
        }
        presenter = NewSearchPresenter(this)
        // Three-column grid for category circles, showing placeholders until updateCirclesUI
        // installs a SearchRoundedViewAdapter.
        recyclerTopRounded.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        recyclerTopRounded.adapter = PlaceHolderAdapter(this, R.layout.placeholder_item_search_rounded_1)
        // Two-column placeholder grid; replaced by NewProductListAdapter once featured products
        // arrive.
        recentlyViewedRecyclerView.layoutManager = LayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
        recentlyViewedRecyclerView.setLayAnimation()
        recentlyViewedRecyclerView.adapter = PlaceHolderAdapter(getContext(), R.layout.placeholder_grid_product_item)
        setListeners()
        // The order matters: getFragment(0) is cast to SearchProductsFragment, and getTypeForUrl
        // maps index 0 to type 2.
        val fragmentss = ArrayList<Fragment>()
        productInterface = SearchProductsFragment()
        profileInterface = ProfileSearchFragment()
        fragmentss.add(productInterface as Fragment)
        fragmentss.add(profileInterface as Fragment)
        frPageAdpter = SimpleFragmentPagerAdapter(this, fragmentss, supportFragmentManager)
        viewpager.adapter = frPageAdpter
        sliding_tabs.setupWithViewPager(viewpager)
        showComponents()
        setupSearch()
        apply_new_filter_data()
        viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // On a tab change the circles are redrawn for the new tab; in typing mode, existing
            // text is re-queried against the new tab's endpoint, and an empty field shows that
            // tab's history instead.
            override fun onPageSelected(i: Int) {
                updateCirclesUI()
                if (!show && editTextSearch.text!!.trim().isNotEmpty()) {
                    forceSuggestions()
                } else if (!show) {
                    showHistory()
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Issues a one-off suggestion request outside the debounced stream, so switching tabs
     * re-queries without a new text emission. It picks the endpoint by tab, subscribes on io,
     * observes on main, and applies the same stale-pick check as the stream.
     */
    fun forceSuggestions() {
        var observable: Observable<SearchSuggestions>? = null
        if (isProductSearch()) {
            observable = CallApi.getInstance().getProductSuggestions(editTextSearch.text!!.trim().toString())
            LogUtil.logD("$LTAG Force getProductSuggestions ")
        } else {
            observable = CallApi.getInstance().getProfileSuggestions(editTextSearch.text!!.trim().toString())
            LogUtil.logD("$LTAG Force getProfileSuggestions ")
        }
        // Rx operators return new observables, so each step is reassigned.
        observable = observable?.subscribeOn(Schedulers.io())
        observable = observable?.observeOn(AndroidSchedulers.mainThread())
        observable?.subscribe(object : DisposableObserver<SearchSuggestions>() {
            override fun onNext(searchSuggestions: SearchSuggestions) {
                if (searchSuggestions.success == 1) {
                    if (searchTextFromFragments == searchText) {
                        return
                    }
                    LogUtil.logD("$LTAG on Force search hint result received  $searchSuggestions")
                    handleSuggestionResp(searchSuggestions)
                }
            }

            override fun onError(e: Throwable) {
                LogUtil.logD("$LTAG search hint onERROR $e")
                runOnUiThread {
                    HelperMethods.debugToast(this@SearchActivity, "Network Error")
                    // Calls setupSearch again on error, so the editor listener and the suggestion
                    // stream are reinstalled.
                    setupSearch()
                }
            }

            override fun onComplete() {}
        })
    }

    private fun setListeners() {
        // The cart count is read once, when listeners are set.
        cart_badge.text = "" + HelperMethods.getUserCartProductCount()
        ff1.setOnClickListener {
            gotoActivity(NewCartActivity::class.java)
        }
        // Close clears the field (posted so it runs after the click), refocuses it, shows the
        // current tab's history and returns both fragments to their second screen.
        closeBtn.setOnClickListener {
            closeBtn.pan()
            editTextSearch.post { editTextSearch.setText("") }
            editTextSearch.requestFocus()
            showHistory()
            if (getFragment(0) != null) {
                (getFragment(0) as SearchProductsFragment).loadSecondScrenn()
            }
            if (getFragment(1) != null) {
                (getFragment(1) as ProfileSearchFragment).loadSecondScreen()
            }
        }
        viewpager.setOnClickListener {
            closeKeyBoard()
        }
        editTextSearch.clearFocus()
        val imgBackBtn = findViewById<ImageView>(R.id.imgBackBtn)
        imgBackBtn.setOnClickListener {
            imgBackBtn.pan()
            onBackPressed()
        }
        schTitleTopLay?.setOnClickListener {
            onSearchClicked()
        }
    }

    /**
     * Toggles between browse mode and typing mode.
     */
    fun onSearchClicked() {
        if (show) {
            hideComponents()
        } else {
            showComponents()
        }
    }

    /**
     * Enters browse mode: hides the field, tabs, pager and close button, shows the featured
     * section, and resets both fragments to their initial screen.
     */
    private fun showComponents() {
        show = true
        closeKeyBoard()
        editTextSearch.visibility = View.GONE
        searchBtnTV.visibility = View.VISIBLE
        searchBtnIv.visibility = View.VISIBLE
        viewpager.visibility = View.GONE
        sliding_tabs.visibility = View.GONE
        closeBtn.visibility = View.GONE
        recenViewLay.visibility = View.VISIBLE
        sch1.visibility = View.VISIBLE
        searchBtnTV.setOnClickListener { onSearchClicked() }
        if (profileInterface != null) {
            (profileInterface as SearchInterface.ActivityInterface).showIntialScreen()
        }
        if (getFragment(0) != null) {
            (getFragment(0) as SearchProductsFragment).loadInitialScreen()
        }
    }

    /**
     * Enters typing mode and clears the field. After 800 ms it focuses the field, opens the
     * keyboard and moves both fragments to their second screen.
     */
    private fun hideComponents() {
        show = false
        editTextSearch.visibility = View.VISIBLE
        searchBtnTV.visibility = View.GONE
        searchBtnIv.visibility = View.GONE
        viewpager.visibility = View.VISIBLE
        sliding_tabs.visibility = View.VISIBLE
        closeBtn.visibility = View.VISIBLE
        recenViewLay.visibility = View.GONE
        sch1.visibility = View.GONE
        editTextSearch.setText("")
        Handler().postDelayed({
            editTextSearch.requestFocus()
            openKeyBoard(editTextSearch)
            if (getFragment(0) != null) {
                (getFragment(0) as SearchProductsFragment).loadSecondScrenn()
            }
            if (getFragment(1) != null) {
                (getFragment(1) as ProfileSearchFragment).loadSecondScreen()
            }
        }, 800)
    }

    /**
     * From typing mode, Back returns to browse mode instead of leaving; from browse mode it does
     * the default action. The close button is hidden in both cases.
     */
    override fun onBackPressed() {
        if (!show) {
            showComponents()
        } else {
            super.onBackPressed()
        }
        closeBtn.gone()
    }

    /**
     * Makes one request for the "products" initial data. The response is stored on the presenter
     * so updateCirclesUI can read its categories; it also sets the section title, wires "see all"
     * and fills the featured grid.
     */
    private fun apply_new_filter_data() {
        var observable: Observable<SearchInitProductsResp?>? = null
        observable = CallApi.getInstance().getSearchData("products")
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :
                DisposableObserver<SearchInitProductsResp?>() {
            override fun onNext(searchInitResp: SearchInitProductsResp) {
                // The response can arrive after the activity is finishing; views are then left
                // untouched.
                if (isDestroyed || isFinishing) {
                    return
                }
                // With null data the method returns before storing, so the presenter keeps its
                // earlier value and the circles keep their placeholders.
                if (searchInitResp?.data == null)
                    return
                presenter!!.searchInitProductsResp = searchInitResp
                if (searchInitResp.success == 1) {

                    Timber.d("Response filter from server<><><><> :::  $searchInitResp")
                    onInitialProductsLoaded(searchInitResp)
                    //to Set the Display Dynamic Data Title
                    recentlyViewedTitle.text = "" + searchInitResp.data.displayData.title
                    // Falls back to an empty list when the response has no products.
                    _mProductsLists = (searchInitResp?.data?.products ?: ArrayList<Product>()) as ArrayList<Product>
                    // "See all" builds ClickDetails from seeAll's type and extraParam and opens
                    // ProductListActivity with the banner extras; when seeAll is null the click
                    // does nothing.
                    see_all_featured_products?.setOnClickListener {
                        AnimUtils.pan(see_all_featured_products)
                        if (searchInitResp.data.displayData.seeAll != null) {
                            val clickDetails = ClickDetails()
                            clickDetails.productType = searchInitResp.data.displayData.seeAll.type
                            clickDetails.extraParam = searchInitResp.data.displayData.seeAll.extraParam
                            val intent = Intent(this@SearchActivity, ProductListActivity::class.java)
                            intent.putExtra("IS_FROM_BANNERCLICK", "Y")
                            intent.putExtra("TRACK_PRODUCT", "SearchSeeAll")
                            intent.putExtra("BANNER_DETAILS", clickDetails)
                            startActivity(intent)
                        }
                    }
                    if (!ObjectUtil.isNull(_mProductsLists)) {
                        // The placeholder grid is replaced only when at least one product came
                        // back; an empty list leaves the placeholders in place.
                        if (_mProductsLists.size > 0) {

                            Timber.d("Product list size :: " + _mProductsLists.size)

                            productListAdapter = NewProductListAdapter(this@SearchActivity, _mProductsLists, true)
                            layoutManager = LayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL)
                            recentlyViewedRecyclerView.layoutManager = layoutManager
                            recentlyViewedRecyclerView.itemAnimator = DefaultItemAnimator()
                            recentlyViewedRecyclerView.setHasFixedSize(false);
                            recentlyViewedRecyclerView.setLayAnimation()
                            recentlyViewedRecyclerView.adapter = productListAdapter
                            // Load-more is turned off because this grid shows only the set
                            // returned by the initial request.
                            productListAdapter!!.setShouldLoadMore(false)
                        }
                    }
                } else {
                    showToast(searchInitResp.message)
                }
            }

            override fun onError(e: Throwable) {
                if (!isDestroyed && !isFinishing) {
                }
            }

            override fun onComplete() {}
        })
    }

    /**
     * Wires the two search inputs: the keyboard send action runs a full search, and debounced
     * typing fetches suggestions.
     */
    @SuppressLint("CheckResult")
    private fun setupSearch() {
        editTextSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val hasInternet = HelperMethods.isConnectedToInternet(this@SearchActivity)
                if (!hasInternet) {
                    noInternetToast()
                    // Returning false leaves the action unhandled when offline.
                    return@OnEditorActionListener false
                }
                closeKeyBoard()
                // Blank input closes the keyboard and consumes the action without searching.
                if (editTextSearch.text!!.trim().toString().length == 0) {
                    return@OnEditorActionListener true
                }
                // On the product tab, the term is stored and the fragment switches to results; on
                // the profile tab, only the term is stored. Either way the presenter then searches
                // page "0".
                if (viewpager.currentItem == 0) {
                    searchTextForProduct = editTextSearch.text!!.trim().toString()
                    (getFragment(0) as SearchProductsFragment).loadSearchResultsScreen(editTextSearch.text!!.toString().trim())
                } else searchTextForProfile = editTextSearch.text!!.trim().toString()
                buildUrl(getTypeForUrl(), editTextSearch.text!!.toString().trim(), "0")
                show_snack_with_layout("Searching \"" + editTextSearch.text!!.toString().trim() + "\"...")
                if (presenter != null) {
                    presenter?.startSearch(editTextSearch.text!!.toString().trim(), "0", isProductSearch())
                }
                return@OnEditorActionListener true
            }
            false
        })


        // Emits only after 300 ms without a change; typing "shoe" quickly yields a single "shoe".
        val search: Observable<String> = RxSearch.fromView(editTextSearch)
                .debounce(300, TimeUnit.MILLISECONDS)


        // Every debounced text is first forwarded to the current fragment. Blank text triggers
        // history and is filtered out. An emission caused by a picked item consumes the flag and
        // is dropped. distinctUntilChanged then suppresses repeats of the same query.
        val searchViewItems: Observable<String> = search.filter { query ->
            runOnUiThread { sendSearchTextToFragment(query) }
            if (!isSearchItemClicked) {
                if (query.trim().toString().length == 0) {
                    runOnUiThread { showHistory() }
                }
                return@filter query.trim().toString().length > 0
            }
            isSearchItemClicked = false
            false
        }.distinctUntilChanged()
        // switchMap drops the pending request when a newer query arrives, so only the latest
        // query's suggestions reach onNext.
        searchViewItems
                .switchMap { query: String ->
                    searchText = query

                    if (isProductSearch()) {
                        CallApi.getInstance().getProductSuggestions(query.trim().toString())
                    } else {
                        CallApi.getInstance().getProfileSuggestions(query.trim().toString())
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SearchSuggestions>() {
                    override fun onNext(searchSuggestions: SearchSuggestions) {
                        if (searchSuggestions.success == 1) {
                            if (searchTextFromFragments == searchText) {
                                return
                            }
                            LogUtil.logD("$LTAG on search hint result received  $searchSuggestions")
                            handleSuggestionResp(searchSuggestions)
                        }
                    }

                    override fun onError(e: Throwable) {
                        LogUtil.logD("$LTAG search hint onERROR $e")
                        runOnUiThread {
                            HelperMethods.debugToast(this@SearchActivity, e.message)
                            setupSearch()
                        }
                    }

                    override fun onComplete() {}
                })
    }

    /**
     * Quotes non-blank text with inner spaces ("red" becomes " red " wrapped in quote marks) and
     * sends blank text as empty, to the current tab's fragment only: type 1 goes to profile, type
     * 2 to product.
     */
    private fun sendSearchTextToFragment(text: String) {
        var text = text
        if (text.trim().toString().length != 0) {
            text = "\" $text \""
        } else {
            text = ""
        }
        when (getTypeForUrl()) {
            1 -> if (profileInterface != null) {
                profileInterface!!.setEnteredSearchText(text)
            }
            2 -> if (productInterface != null) {
                productInterface!!.setEnteredSearchText(text)
            }
        }
    }

    /**
     * Routes suggestions by which list is empty. With no users they go to the product fragment,
     * even if products are also empty. With users but no products they go to the profile fragment.
     * If both lists are filled, neither fragment receives them.
     */
    private fun handleSuggestionResp(searchSuggestions: SearchSuggestions) {
        val keywords = ArrayList<String>()
        keywords.add(searchText)
        if (searchSuggestions?.data?.users.isNullOrEmpty()) {
            if (productInterface != null) {
                productInterface!!.onSearchHintsLoaded(searchSuggestions, searchText)
            }
        } else if (searchSuggestions?.data?.products.isNullOrEmpty()) {
            if (profileInterface != null) {
                profileInterface!!.onSearchHintsLoaded(searchSuggestions, searchText)
            }
        }
        LogUtil.logD("$LTAG sending to fragment interface is " + (profileInterface != null))
    }

    /**
     * Maps pager index 0 to type 2 (product) and any other index to type 1 (profile).
     */
    private fun getTypeForUrl(): Int {
        return if (viewpager.currentItem == 0) 2 else 1
    }

    /**
     * Passes the presenter's stored history for the current tab to that tab's fragment; a null
     * pager counts as the product tab.
     */
    fun showHistory() {
        if (viewpager != null && viewpager.currentItem == 1) {
            if (profileInterface != null) {
                profileInterface!!.onSearchHistoryReceived(presenter!!.profileHistory)
            }
        } else {
            if (productInterface != null) {
                productInterface!!.onSearchHistoryReceived(presenter!!.productHistory)
            }
        }
    }

    /**
     * Returns null until the pager adapter exists.
     */
    private fun getFragment(i: Int): Fragment? {
        return if (frPageAdpter != null && frPageAdpter!!.list != null) {
            frPageAdpter!!.list[i]
        } else null
    }

    /**
     * True on the first tab, and also when the pager is missing.
     */
    fun isProductSearch(): Boolean {
        return viewpager == null || viewpager.currentItem == 0
    }

    /**
     * Next page of products, using the stored product term and the page number supplied by the
     * fragment.
     */
    override fun loadMoreProducts(pageNo: String) {
        buildUrl(2, searchTextForProduct, pageNo)
        presenter?.startSearch(searchTextForProduct, pageNo, true)
    }

    override fun loadMoreProfiles(pageNo: String) {
        LogUtil.logD("$LTAG loadMoreProfiles $pageNo")
        buildUrl(1, searchTextForProfile, pageNo)
        presenter?.startSearch(searchTextForProfile, pageNo, false)
    }

    /**
     * Handles a picked suggestion or history entry. Both flags are set before setText, so the
     * stream's filter and the suggestion check ignore the change this causes. The search is then
     * started for the current tab on page "0".
     */
    override fun onSearchItemSelected(searchText: String) {
        if (!HelperMethods.isConnectedToInternet(this)) {
            noInternetToast()
            return
        }
        searchTextFromFragments = searchText
        isSearchItemClicked = true
        editTextSearch.setText(searchText)
        LogUtil.logD("$LTAG onSearchItemSelected $searchText")
        closeKeyBoard()
        // The snackbar is delayed 100 ms and is skipped if the activity is finishing by then.
        Handler().postDelayed({
            if (!isDestroyed && !isFinishing)
                show_snack_with_layout(getString(R.string.string_searching) + " \"" + searchText + "\"...")
        }, 100)
        when (getTypeForUrl()) {
            1 -> {
                searchTextForProfile = searchText
                LogUtil.logD("$LTAG starting user Search $searchText")
                buildUrl(1, searchText, "0")
                presenter?.startSearch(searchTextForProfile, "0", false)
            }
            2 -> {
                searchTextForProduct = searchText
                LogUtil.logD("$LTAG starting product Search $searchText")
                (getFragment(0) as SearchProductsFragment).loadSearchResultsScreen(searchText)
                buildUrl(2, searchText, "0")
                presenter?.startSearch(searchTextForProduct, "0", true)
            }
        }
    }

    /**
     * Presenter callbacks: profile results go to the profile fragment, and product results, with
     * the flag saying whether they are a new result set, go to the product fragment.
     */
    override fun searchProfileResult(resp: NewSearchResponse) {
        profileInterface?.onSearchResultsReceived(resp)
    }

    override fun searchProductResult(resp: NewSearchResponse, isNewResp: Boolean) {
        productInterface?.onSearchProductResultsReceived(resp, isNewResp)
    }

    override fun dismissProgressDialog() {
        if (!isDestroyed) isFinishing
    }

    fun onInitialProductsLoaded(resp: SearchInitProductsResp) {
        updateCirclesUI()
    }

    /**
     * On the product tab, circles come from the initial products response. On the profile tab, an
     * empty category list hides the title and the grid and stops there; a null list falls through
     * to the adapter.
     */
    fun updateCirclesUI() {
        if (viewpager.currentItem == 0) {
            if (presenter!!.searchInitProductsResp != null)
                recyclerTopRounded.adapter = SearchRoundedViewAdapter(this, presenter!!.searchInitProductsResp!!.categories, isProductSearch())

        } else {
            if (presenter!!.searchInitProfilesResp != null) {

                if (presenter!!.searchInitProfilesResp!!.categories != null && presenter!!.searchInitProfilesResp!!.categories.isEmpty()) {
                    hashtagTitle.gone()
                    recyclerTopRounded.gone()
                    return
                }

                recyclerTopRounded.adapter = SearchRoundedViewAdapter(this, presenter!!.searchInitProfilesResp!!.categories, isProductSearch())
            }
        }
    }

    /**
     * Dismisses any previous snackbar so only one shows at a time, then shows white text on an
     * orange gradient anchored to rootSearch.
     */
    fun show_snack_with_layout(string: String) {
        if (snackbar != null)
            snackbar!!.dismiss()
        snackbar = Snackbar.make(findViewById(R.id.rootSearch), string, Snackbar.LENGTH_SHORT)
        val v = snackbar!!.view
        val tv = v.findViewById<TextView>(R.id.snackbar_text)
        tv.setTextColor(Color.WHITE)
        v.setBackgroundResource(R.drawable.gradient_rectangle_orange)
        snackbar!!.show()
    }

    /**
     * A failure message goes to both fragments, whichever tab is current.
     */
    override fun searchFailed(msg: String) {
        if (productInterface != null) productInterface?.onSearchFailed(msg)
        if (profileInterface != null) profileInterface?.onSearchFailed(msg)
    }

    fun buildUrl(type: Int, searchText: String, pageNo: String): String {
        return ""
    }

    companion object {}
}
