/*
 * Loads the seller's sold orders from the v3 API page by page and shows them in a RecyclerView,
 * with a placeholder adapter while loading and an empty-state layout when nothing comes back.
 * Every load goes through getProfileSoldOrders. onViewCreated calls it first, and the scroll
 * listener calls it for each later page. refreshSoldOrderList, applyFilter and the presenter
 * callbacks first reset pageNo, isLastPage, isTrenchData and the adapter, then call it again. The
 * filter bottom sheet, the search box and the date option fill selectedFiltersArray, searchText
 * and the date fields, which every request sends.
 */
package company.coutloot.myStore.sold

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import company.coutloot.R
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newHome.interfaces.IScrollToTop
import company.coutloot.newOrders.myOrders.SelectedFilter
import company.coutloot.newOrders.myordersv2.fragments.MyOrdersFilterBottomSheet
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.newListings.sold.Data
import company.coutloot.webapi.response.newOrders.MyOrderFilterGroup

import kotlinx.android.synthetic.main.user_profile_active_product_fragment.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class NewProfileSoldFragment : BaseFragment(), OrderConfSoldContract.View,
    IScrollToTop {

    /**
     * Becomes true once the first page has built the adapter, so later pages are appended to it
     * instead of replacing it; every reset path sets it back to false.
     */
    var isTrenchData = false
    var linearLayoutManager: LinearLayoutManager? = null

    /**
     * Holds the one load in flight, so a new call to getProfileSoldOrders can cancel the previous
     * one.
     */
    private var ordersJob: Job? = null

    private var presenter: OrderConfSoldContract.Presenter? = null
    var pageNo = 0
    var soldOrderAdapter: NewSoldOrdersAdapter? = null

    private lateinit var filterBottomFragment: MyOrdersFilterBottomSheet

    /**
     * These option and date defaults are sent unchanged until applyFilter replaces them.
     */
    private var selectedFilterOption = "TILLDATE"
    private var selectedStartDate = "NA"
    private var selectedEndDate = "NA"

    private var isFilterApplied = false

    /**
     * Starts true and becomes false only when a response reports a nonzero nextPage, or when a
     * later page fails. The scroll listener sets it back to true before fetching, so further
     * scroll events cannot start a second page request.
     */
    var isLastPage = true

    var filtersArray = arrayListOf<MyOrderFilterGroup>()

    var selectedFiltersArray = arrayListOf<SelectedFilter>()

    private var searchText = ""


    /**
     * Builds the request from the current page, filters and search text on the IO dispatcher. On
     * the main thread it either builds a new adapter from page 0 or appends a later page to the
     * existing one.
     */
    private fun getProfileSoldOrders() {
        backgroundView.show()
        productListRecyclerView.show()

        val selectedList = arrayListOf<SelectedFilter>()

        // Only filter groups with at least one chosen value are sent; they are serialized to JSON
        // with Gson.
        for (element in selectedFiltersArray) {
            if (element.selectedFilters.isNotEmpty()) {
                selectedList.add(element)
            }
        }

        // A newer call replaces any load still running, so responses from an older filter or
        // search cannot overwrite the newer one.
        ordersJob?.cancel()
        ordersJob = lifecycleScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, error ->
                Timber.e(error)
                // The handler can run off the main thread, so view work is relaunched on Main. A
                // failed first page shows the empty layout. A failed later page hides the bottom
                // loader and clears isLastPage, so the next downward scroll retries.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (view == null) return@launch
                    if (pageNo == 0) {
                        showEmptyListingLayout()
                    } else {
                        shouldShowBottomLoadingView(false)
                        isLastPage = false
                    }
                }
            }
        ) {
            // If another call cancels this job during the wait, the request is never sent. Rapid
            // triggers such as typing therefore send only the last request.
            delay(300)
            val response = ServiceProvider.getCoutLootApiV3()
                .getMyProfileSoldListingsRetro(
                    pageNo.toString(),
                    selectedFilterOption,
                    selectedStartDate,
                    selectedEndDate,
                    Gson().toJson(selectedList),
                    searchText
                )

            withContext(Dispatchers.Main) {
                // The response returns after a network round trip; if the fragment detached, its
                // view was destroyed or its activity is closing meanwhile, touching synthetic views
                // or requireContext() below would fail, so the result is dropped.
                if (context == null || view == null || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
                    return@withContext
                }
                if (response.body() != null) {
                    if (response.body()!!.success == 1) {
                        // A nextPage of 0 means nothing is left to load; pageNo then points at the
                        // page the next scroll would request.
                        isLastPage = response.body()!!.nextPage == 0
                        pageNo++
                        if (soldOrderAdapter != null && isTrenchData) {
                            soldOrderAdapter?.addMoreData(response.body()!!.data)
                            // The insert range starts at the list size after adding minus the page
                            // size. For example, if orderList grows from 20 to 30 with a 10-item
                            // page, 10 rows are inserted starting at position 20.
                            soldOrderAdapter?.notifyItemRangeInserted(
                                soldOrderAdapter?.orderList?.size!! - response.body()!!.data.size,
                                response.body()!!.data.size
                            )
                            shouldShowBottomLoadingView(false)
                        } else if (response.body()!!.data.isNotEmpty()) {
                            // Filter groups are taken only from a response that builds a new
                            // adapter, so appended pages never change filterBtn.
                            filtersArray = response.body()!!.filterGroups
                            LogUtil.printObject("filter array size...." + filtersArray.size)
                            if (filtersArray.isEmpty()) {
                                filterBtn.gone()
                            } else {
                                filterBtn.show()
                            }
                            noOrderLayout.gone()
                            backgroundView.show()
                            showHeaderLayout()
                            productListRecyclerView.show()
                            isTrenchData = true
                            setTabCounter(response.body()!!.count)
                            // The manager made in onViewCreated is reused; a new one is created
                            // only if none exists.
                            if (linearLayoutManager == null) {
                                linearLayoutManager = LinearLayoutManager(context)
                            }
                            productListRecyclerView.itemAnimator = DefaultItemAnimator()
                            productListRecyclerView.layoutManager = linearLayoutManager
                            soldOrderAdapter = NewSoldOrdersAdapter(
                                requireContext(),
                                response.body()!!.data as ArrayList<Data>
                            )
                            productListRecyclerView.adapter = soldOrderAdapter
                        } else {
                            showEmptyListingLayout()
                        }
                    } else {
                        // An unsuccessful response for a later page leaves the current list as it
                        // is; only page 0 switches to the empty layout.
                        if (pageNo != 0) {
                            return@withContext
                        }
                        showEmptyListingLayout()
                    }
                } else {
                    if (pageNo != 0) {
                        return@withContext
                    }
                    showEmptyListingLayout()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
            R.layout.user_profile_active_product_fragment,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showHeaderLayout()

        // Each click creates a new bottom sheet. Its callback stores the returned selections,
        // updates the badge count and reloads from page 0.
        filterBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("SOLD_ORDERS_FILTER", Bundle())
            closeKeyBoard()
            filterBottomFragment = MyOrdersFilterBottomSheet { selectedFiltersArray ->
                var selectedCount = 0

                this.selectedFiltersArray = selectedFiltersArray

                // single-selection filters count each selection twice
                for (element in this.selectedFiltersArray) {
                    if (element.selectionType == "SINGLE") {
                        // Integer division halves the stored count for SINGLE groups: two entries
                        // count as 1, and three entries also count as 1.
                        selectedCount += (element.selectedFilters.size / 2)
                    } else
                        selectedCount += element.selectedFilters.size
                }

                if (selectedCount > 0) {
                    filterIconNumber.show()
                    filterIconNumber.text = selectedCount.toString()
                } else {
                    filterIconNumber.gone()
                }

                refreshSoldOrderList()
            }

            val bundle = Bundle()
            // The sheet receives the groups from the last first-page response together with the
            // current selections, so it can preselect them.
            bundle.putParcelableArrayList("filterArray", filtersArray)
            bundle.putParcelableArrayList("selectedFilterArray", selectedFiltersArray)
            filterBottomFragment.arguments = bundle

            filterBottomFragment.show(childFragmentManager, "FilterDialog")
        }

        val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can request another page.
                if (dy > 0) {
                    if (linearLayoutManager == null) {
                        return
                    }
                    // The next page loads once the visible child count plus the last visible
                    // position reaches the item count. For example, with 10 children shown, the
                    // last visible at 25 and 30 items, 35 >= 30 triggers a fetch before the real
                    // end.
                    if (linearLayoutManager!!.childCount + linearLayoutManager!!.findLastVisibleItemPosition() >= linearLayoutManager!!.itemCount && !isLastPage) {
                        isLastPage = true
                        shouldShowBottomLoadingView(true)
                        getProfileSoldOrders()
                    } else if (activity is UserProductActivity && (activity as UserProductActivity?)!!.fromOrderScreen) {
                        scrollToTop.show()
                    }
                }
            }
        }
        productListRecyclerView.addOnScrollListener(scrollListener)
        presenter = OrderConfSoldPresenter(this)
        // The placeholder adapter stays in place until the first successful response sets the real
        // adapter.
        linearLayoutManager = LinearLayoutManager(context)
        productListRecyclerView!!.layoutManager = linearLayoutManager
        productListRecyclerView!!.adapter =
            PlaceHolderAdapter(context, R.layout.self_listing_place_holder)
        if (activity is UserProductActivity && (activity as UserProductActivity?)!!.fromOrderScreen) {
            scrollToTop!!.setSafeOnClickListener {
                scrollToTop!!.gone()
                onScrollToTop()
            }
        }
        // The blue gradient background is applied when the activity reports the seller fulfill
        // pack as active; setUserVisibleHint applies it again.
        if ((activity as UserProductActivity?)!!.isSellerFulfillPackActivated) {
            backgroundView!!.setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
        }
        searchEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A search runs only when the text is longer than 3 characters, and clearing the box
            // reloads without a search. Lengths 1 to 3 leave the previous searchText in effect.
            // Each extra character past 3 triggers another refresh, but the 300 ms delay and
            // cancel leave only the last one.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 3) {
                    searchText = s.toString()
                    refreshSoldOrderList()
                }
                if (s.toString().isEmpty()) {
                    searchText = ""
                    refreshSoldOrderList()
                }
            }
        })
        getProfileSoldOrders()
    }

    /**
     * Skipped while no context or activity is available, or while the activity is finishing or
     * destroyed. Otherwise it resets paging, puts the placeholder adapter back and marks the
     * activity's product as edited before reloading.
     */
    fun refreshSoldOrderList() {
        if (context == null || activity == null || activity?.isFinishing == true || activity?.isDestroyed == true) {
            return
        }
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        soldOrderAdapter = null
        productListRecyclerView.show()
        productListRecyclerView.adapter =
            PlaceHolderAdapter(context, R.layout.self_listing_place_holder)
        if (activity is UserProductActivity) {
            (activity as UserProductActivity?)!!.isProductEdited = true
        }
        getProfileSoldOrders()
    }

    fun applyFilter(selectedOption: String, startDate: String, endDate: String) {
        // Choosing the option and dates already in use does nothing.
        if (selectedFilterOption == selectedOption && selectedStartDate == startDate && selectedEndDate == endDate) return
        isFilterApplied = true
        selectedFilterOption = selectedOption
        selectedStartDate = startDate
        selectedEndDate = endDate
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        soldOrderAdapter = null
        // Unlike refreshSoldOrderList, this hides the background view first; getProfileSoldOrders
        // shows it again as soon as it starts.
        backgroundView!!.gone()
        productListRecyclerView.show()
        productListRecyclerView!!.adapter =
            PlaceHolderAdapter(context, R.layout.self_listing_place_holder)
        getProfileSoldOrders()
    }

    /**
     * Replaces the list with the no-sold-listings message, which is personalised with the stored
     * user name.
     */
    fun showEmptyListingLayout() {
        productListRecyclerView!!.gone()
        showHeaderLayout()
        backgroundView!!.show()
        noOrderLayout!!.show()
        no_listing_title_TV!!.text = ResourcesUtil.getString(R.string.no_sold_listings_here)
        no_listing_description!!.text = "Hi " + HelperMethods.get_user_name() + getString(R.string.string_dont_have_any_sold_product_sell_now)
    }

    fun showHeaderLayout() {
        if (activity is UserProductActivity) {
            // Hides the search header when the activity reports isFromMyStore as 1.
            if ((activity as UserProductActivity?)!!.isFromMyStore == 1) {
                headerSearchLayout!!.gone()
            } else headerSearchLayout!!.show()
        }
    }

    /**
     * The safe cast makes this a no-op when the host is not UserProductActivity.
     */
    fun setTabCounter(count: Int) {
        (activity as? UserProductActivity)?.updateTitleCount("sold", count)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The gradient is applied again only when the tab becomes visible and the view exists,
        // because backgroundView is unavailable before or after the view.
        if (activity is UserProductActivity && isVisibleToUser && view != null) {
            if ((activity as UserProductActivity?)!!.isSellerFulfillPackActivated) {
                backgroundView!!.setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
            }
        }
    }

    fun onCancelProduct(productId: String?, orderId: String?, reason: String?) {
        // The parameters arrive as product then order, but the presenter receives orderId first.
        presenter!!.cancelProduct(orderId, productId, reason)
    }

    /**
     * Reloads from page 0 without putting the placeholder adapter back, so the old rows stay
     * visible until the new first page replaces them.
     */
    override fun onCallbackSuccess() {
        HelperMethods.showToastbar(context, getString(R.string.string_callback_requested))
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        soldOrderAdapter = null
        getProfileSoldOrders()
    }

    /**
     * Resets paging and shows the placeholder adapter so the list is rebuilt from page 0; serialNo
     * is not used here.
     */
    override fun onCancelProductSuccess(serialNo: String) {
        isTrenchData = false
        isLastPage = true
        pageNo = 0
        soldOrderAdapter = null
        productListRecyclerView.adapter =
            PlaceHolderAdapter(context, R.layout.self_listing_place_holder)
        getProfileSoldOrders()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" sends the same fixed message
     * shown in the dialog, and onCallbackSuccess reloads the list afterwards.
     */
    fun showScheduleCallbackDialog(serialNo: String?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("I have some question, connect me to an executive.")
            .setTitle("Arrange Callback ?")
            .setCancelable(false)
            .setNegativeButton("Close") { dialog, which -> dialog.dismiss() }
            .setPositiveButton(
                "Yes"
            ) { dialog, which ->
                dialog.dismiss()
                presenter!!.requestCallBack(
                    serialNo,
                    "I have some question, connect me to an executive."
                )
            }
        val dialog = builder.create()
        dialog.show()
    }

    fun shouldShowBottomLoadingView(show: Boolean) {
        if (show) {
            bottomLoadingView!!.show()
        } else {
            bottomLoadingView!!.gone()
        }
    }

    override fun onScrollToTop() {
        HelperMethods.recyclerViewScrollToTop(productListRecyclerView)
    }

    /**
     * ordersJob belongs to lifecycleScope, so any load still in flight is cancelled when that
     * scope ends.
     */
    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
