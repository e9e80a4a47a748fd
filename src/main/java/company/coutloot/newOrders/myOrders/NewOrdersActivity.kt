/*
 * Shows the user's bought orders as a paged list that can be narrowed by server-supplied filter
 * groups and a search term. The first load, the next-page load from the scroll listener and every
 * reload all go through getMyBoughtOrders, which debounces on a lifecycle coroutine and then
 * subscribes to the myOrders API. Its response either appends a page to the existing
 * NewOrdersAdapter or builds a new adapter. pageNo, isLastPage and isTrenchData are shared state:
 * reloadOrderList resets them for a first page, the scroll listener reads them to ask for the
 * next, and the response handler advances them. Successful mark-delivered calls and the activity
 * results handled below reload the list from page 0.
 */
package company.coutloot.newOrders.myOrders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newOrders.myordersv2.dialog.MarkDeliveredDialog
import company.coutloot.newOrders.myordersv2.fragments.MyOrdersFilterBottomSheet
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newOrders.MyOrderFilterGroup
import company.coutloot.webapi.response.newOrders.Product
import company.coutloot.webapi.response.newOrders.myOrders.Data
import company.coutloot.webapi.response.newOrders.myOrders.MyOrdersListResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_new_orders.*
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The activity passes itself to NewOrdersAdapter as this listener, so actions on a row call back
 * into the overrides below.
 */
class NewOrdersActivity : BaseActivity(), NewOrdersAdapter.markDeliveredListener {
    companion object

    /**
     * Filter groups offered by the server. They are replaced from filterGroups whenever a
     * non-empty response builds a new adapter, passed to the bottom sheet and used to decide
     * whether filterBtn is visible.
     */
    var filtersArray = arrayListOf<MyOrderFilterGroup>()
    /**
     * The user's current choices, replaced as a whole by the bottom sheet callback. Only groups
     * with at least one selection are sent with a request.
     */
    var selectedFiltersArray = arrayListOf<SelectedFilter>()
    private lateinit var filterBottomFragment: MyOrdersFilterBottomSheet
    /**
     * Page index sent to the API. It starts at 0, goes up by one after each successful response,
     * and only reloadOrderList sets it back to 0. A failure while it is still 0 means nothing is
     * shown yet, so the empty layout appears.
     */
    var pageNo = 0
    /**
     * Also acts as a loading lock: it is set true before a page is fetched, so further scrolls
     * start no second request. The response then sets it from nextPage.
     */
    var isLastPage = false
    /**
     * True once an adapter holding real orders is attached. While it is true, a successful
     * response is appended instead of replacing the list; reloadOrderList clears it.
     */
    var isTrenchData = false
    var myOrderAdapter: NewOrdersAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private var searchText = ""
    /**
     * The pending debounce job and, below, the subscription of the latest orders request. Each new
     * call cancels and disposes both first, so at most one orders load is live. ordersDisposable
     * is written from the subscription's also block and read by the next call.
     */
    private var ordersJob: Job? = null
    @Volatile
    private var ordersDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_orders)
        BaseActivity.setGradientStatusBar(this, true)
        CommonTopbarView().setup(this, "My Bought Orders")
        // Every tap builds a new bottom sheet and passes it the available groups and current
        // selections as arguments. Its callback replaces the selections, updates the count badge
        // and reloads from page 0.
        filterBtn.setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("BOUGHT_ORDERS_FILTER", Bundle())
            filterBottomFragment = MyOrdersFilterBottomSheet { updateFilters ->
                selectedFiltersArray = updateFilters
                // The badge shows the total number of selected entries across all groups, e.g.
                // groups with 2 and 1 selections give 3. At 0 the badge is hidden.
                var selectedFilterCount = 0
                selectedFiltersArray.forEach {
                    if (it.selectionType == "SINGLE") {
                        // SINGLE groups are counted by their selected entries, so each entry
                        // in such a group adds one to the badge.
                        selectedFilterCount += it.selectedFilters.size
                    } else {
                        selectedFilterCount += it.selectedFilters.size
                    }
                }
                if (selectedFilterCount > 0) {
                    filterIconNumber.show()
                    filterIconNumber.text = selectedFilterCount.toString()
                } else {
                    filterIconNumber.gone()
                }
                reloadOrderList()
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("filterArray", filtersArray)
            bundle.putParcelableArrayList("selectedFilterArray", selectedFiltersArray)
            filterBottomFragment.arguments = bundle
            filterBottomFragment.show(supportFragmentManager, "FilterDialog")
        }
        // Only downward scrolls are considered. Between the first layout and the assignment below,
        // the layout manager can still be null, so the listener returns early.
        ordersRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (linearLayoutManager == null) return
                    val visibleItemCount = linearLayoutManager?.childCount
                    val totalItemCount = linearLayoutManager?.itemCount
                    val lastVisibleItemPosition = linearLayoutManager?.findLastVisibleItemPosition()
                    if (visibleItemCount != null) {
                        // The next page is requested when the last visible position plus the
                        // visible count reaches the total. For example, 20 items with 5 visible
                        // and the last visible at 15 give 20 >= 20, so loading starts about a
                        // screen before the real end. Setting isLastPage first blocks repeat calls
                        // until the response arrives.
                        if (lastVisibleItemPosition!! + visibleItemCount >= totalItemCount!! && !isLastPage) {
                            isLastPage = true
                            shouldShowBottomLoadingView(true)
                            getMyBoughtOrders()
                        } else {
                            scrollToTopLayout.show()
                        }
                    }
                }
            }
        })
        // The arrow animation runs first; scrollToTop runs only when it ends and also hides the
        // button.
        scrollToTopLayout.setSafeOnClickListener {
            AnimUtils.panWithCallback(up_arrow, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    scrollToTop()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        // A placeholder adapter fills the list until the first response replaces it.
        linearLayoutManager = LinearLayoutManager(this)
        ordersRecycler.layoutManager = linearLayoutManager
        ordersRecycler.setHasFixedSize(true)
        ordersRecycler.adapter = PlaceHolderAdapter(this)
        searchEt.setOnClickListener { v -> openKeyBoard(v) }
        searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // A search starts only after more than three characters, e.g. "shoe" (4) triggers
                // a reload but "sho" does not. Clearing the box resets the term and reloads
                // without it. Shortening the text to 1–3 characters leaves the previous searchText
                // in force. Each keystroke that qualifies reloads, and the debounce collapses
                // bursts of them.
                if (s.toString().length > 3) {
                    searchText = s.toString()
                    reloadOrderList()
                }
                if (s.toString().isEmpty()) {
                    searchText = ""
                    reloadOrderList()
                }
            }

        })
        // The initial state (pageNo 0, isTrenchData false) makes the first response build the
        // adapter.
        getMyBoughtOrders()
    }

    /**
     * Loads page pageNo with the current search and filters. It changes no paging state itself, so
     * callers prepare it first: reloadOrderList for a fresh list, or the scroll listener for the
     * next page.
     */
    private fun getMyBoughtOrders() {
        // Groups with no selection are dropped. With none left, Gson serialises the empty list as
        // [].
        val filterDataArray: ArrayList<SelectedFilter> = arrayListOf()
        for (i in selectedFiltersArray.indices) {
            if (selectedFiltersArray[i].selectedFilters.isNotEmpty()) {
                filterDataArray.add(
                    selectedFiltersArray[i]
                )
            }
        }
        ordersJob?.cancel()
        ordersDisposable?.dispose()
        // The coroutine only waits. The Rx chain moves the request to Schedulers.io and the
        // results to the main thread, and any exception in the coroutine is logged rather than
        // thrown.
        ordersJob = lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.e(
                throwable
            )
        }) {
            // The 300 ms delay plus cancelling the previous job debounces rapid calls such as
            // typing in the search box: only the last call within the window reaches the API. A
            // request already subscribed is disposed when the next call starts, so its response
            // is dropped.
            delay(300)
            // Disposes whatever subscription is current when the delay ends, before the new one
            // replaces it.
            ordersDisposable?.dispose()
            compositeDisposable.add(
                CallApi.getInstance()
                    .myOrders(pageNo.toString(), Gson().toJson(filterDataArray), searchText)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<MyOrdersListResp>() {
                        override fun onNext(ordersListResp: MyOrdersListResp) {
                            // Responses that arrive once the activity is finishing or destroyed
                            // are ignored, so no UI is touched.
                            if (context == null || isFinishing || isDestroyed) return
                            if (ordersListResp.success == 1) { //success
                                // A nextPage of 0 stops scroll-triggered loading; any other value
                                // enables it again.
                                isLastPage = ordersListResp.nextPage == 0
                                pageNo++
                                if (myOrderAdapter != null && ordersListResp.data != null && isTrenchData) {
                                    myOrderAdapter?.addMoreData(ordersListResp.data)
                                    myOrderAdapter?.apply {
                                        notifyItemRangeInserted(
                                            getOrdersList().size - ordersListResp.data.size,
                                            ordersListResp.data.size
                                        )
                                    }
                                    shouldShowBottomLoadingView(false)
                                } else { //new data
                                    // This path builds a fresh list. An empty data list shows the
                                    // empty layout and keeps the placeholder state.
                                    if (ordersListResp.data != null) {
                                        if (ordersListResp.data.isEmpty()) {
                                            showNoOrderLayout()
                                        } else {
                                            hideNoOrderLayout()
                                            // The filter groups are refreshed only here, when a
                                            // new non-empty list is built.
                                            filtersArray = ordersListResp.filterGroups
                                            LogUtil.printObject("filter array size...." + filtersArray.size)
                                            if (filtersArray.isEmpty()) {
                                                filterBtn.gone()
                                            } else {
                                                filterBtn.show()
                                            }
                                            backgroundView.show()
                                            // Once set, the next successful page is appended to
                                            // this adapter.
                                            isTrenchData = true
                                            backgroundView.show()
                                            headerSearchLayout.show()
                                            ordersRecycler.itemAnimator = DefaultItemAnimator()
                                            myOrderAdapter = NewOrdersAdapter(
                                                this@NewOrdersActivity,
                                                ordersListResp.data as ArrayList<Data>,
                                                ordersListResp.returnReasons,
                                                this@NewOrdersActivity
                                            )
                                            ordersRecycler.adapter = myOrderAdapter
                                        }
                                    } else {
                                        // Null data is treated as the end: paging stops and the
                                        // server's message is shown.
                                        isLastPage = true
                                        showNoOrderLayout()
                                        showToast(HelperMethods.safeText(ordersListResp.message))
                                    }
                                }
                            } else { //failure
                                // A failed first page shows the empty layout; a failed later page
                                // leaves the current list as it is.
                                if (pageNo == 0) {
                                    showNoOrderLayout()
                                }
                            }
                        }

                        // After an error, isLastPage is cleared if data is already shown. pageNo
                        // was not advanced, so the next scroll retries the same page.
                        override fun onError(e: Throwable) {
                            showErrorToast(e.message)
                            dismissProgressDialog()
                            shouldShowBottomLoadingView(false)
                            if (isTrenchData) isLastPage = false
                            if (pageNo == 0) {
                                showNoOrderLayout()
                            }
                        }

                        override fun onComplete() {}
                    }).also { ordersDisposable = it }
            )
        }
    }

    /**
     * Sends a row's instructions after closing the keyboard. The only outcome is a toast; the list
     * is not reloaded.
     */
    override fun addInstructions(instructions: String, orderId: String, productId: String) {
        closeKeyBoard()
        lifecycleScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
            Timber.e(
                throwable
            )
        }) {
            delay(300)
            compositeDisposable.add(
                CallApi.getInstance()
                    .addInstructions(instructions, orderId, productId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(object : DisposableObserver<CommonResponse>() {
                        override fun onError(e: Throwable) {
                            showErrorToast(e.message)
                        }

                        override fun onNext(response: CommonResponse) {
                            if (context == null || isFinishing || isDestroyed) return
                            if (response.success != null && response.success == 1) {
                                showToast("Instructions submitted")

                            } else {
                                showErrorToast(response.message.toString())
                            }
                        }

                        override fun onComplete() {}
                    })
            )
        }
    }

    /**
     * Request codes 1 to 3 reload only when the returned intent carries the named flag set to
     * true. Code 4 comes from cancelOrder and reloads on any RESULT_OK, even without data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isAddressVerified")) {
                if (data.getBooleanExtra("isAddressVerified", false)) {
                    reloadOrderList()
                }
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess")) {
                if (data.getBooleanExtra("isSuccess", false)) {
                    reloadOrderList()
                }
            }
        } else if (requestCode == 3 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("isSuccess")) {
                if (data.getBooleanExtra("isSuccess", false)) {
                    reloadOrderList()
                }
            }
        } else if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            reloadOrderList()
        }
    }

    /**
     * Resets paging to page 0 and shows the placeholder before fetching. isLastPage is set true so
     * that scrolling the placeholder cannot start a second load, and the response sets it again.
     * Clearing myOrderAdapter and isTrenchData makes the response build a new adapter.
     */
    fun reloadOrderList() {
        backgroundView.show()
        scrollToTopLayout.gone()
        noOrderLayout.gone()
        ordersRecycler.show()
        isLastPage = true
        isTrenchData = false
        pageNo = 0
        myOrderAdapter = null
        ordersRecycler.adapter = PlaceHolderAdapter(this)
        getMyBoughtOrders()
    }

    /**
     * Hides the list but keeps the search header, and the filter button when groups exist, so the
     * user can change a search or filter that found nothing.
     */
    fun showNoOrderLayout() {
        if (filtersArray.isEmpty()) {
            filterBtn.gone()
        } else {
            filterBtn.show()
        }
        ordersRecycler.gone()
        backgroundView.show()
        headerSearchLayout.show()
        no_listing_description.gone()
        noOrderLayout.show()
        no_listing_title_TV.text = getString(R.string.string_no_orders_found)
    }

    fun hideNoOrderLayout() {
        ordersRecycler.show()
        no_listing_description.gone()
        noOrderLayout.gone()
    }

    fun scrollToTop() {
        HelperMethods.recyclerViewScrollToTop(ordersRecycler)
        scrollToTopLayout.gone()
    }

    override fun onDestroy() {
        disposeRequest()
        super.onDestroy()
    }

    /**
     * When the intent marks a launch from a notification, back goes through
     * HelperMethods.closeEverythingOpenHomeIfNotOpen instead of the default back handling.
     */
    override fun onBackPressed() {
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHomeIfNotOpen(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The progress dialog is dismissed in both callbacks, before the lifecycle check. On success
     * the list reloads from page 0 and MarkDeliveredDialog is shown on top.
     */
    override fun callMarkDelivered(product: Product) {
        showProgressDialog("Please Wait")
        // This call is added to compositeDisposable, so onDestroy disposes it.
        compositeDisposable.add(CallApi.getInstance().markOrderReceived(product.transactionId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CommonResponse?>() {

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showToast(HelperMethods.safeText(e.message, "Something went wrong!"))
                }

                override fun onNext(commonDataResponse: CommonResponse) {
                    dismissProgressDialog()
                    if (context == null || isFinishing || isDestroyed) return
                    if (commonDataResponse.success != null && commonDataResponse.success == 1) {
                        reloadOrderList()
                        val markDeliveredDialog = MarkDeliveredDialog()
                        markDeliveredDialog.show(
                            supportFragmentManager,
                            markDeliveredDialog.tag
                        )
                    } else {
                        showToast(
                            HelperMethods.safeText(
                                commonDataResponse.message,
                                "Something went wrong"
                            )
                        )
                    }
                }

                override fun onComplete() {}
            }))
    }

    /**
     * Copies the row's order and product fields into one bundle. The bundle goes in as the
     * "bundle" extra and also as the options argument of startActivityForResult. Request code 4
     * makes a RESULT_OK reload the list in onActivityResult.
     */
    override fun cancelOrder(orderId: String, data: Product, orderToken: String) {
        EventLogAnalysis.logCustomSmartechEvent(this, "Cancel_Order_Clicked")
        val intent = Intent(this, CancelOrderActivity::class.java)
        val cancelOrderDataBundle = Bundle()
        cancelOrderDataBundle.putString("orderId", orderId)
        cancelOrderDataBundle.putString("orderToken", orderToken)
        cancelOrderDataBundle.putString("productImage", data.productDetails.image)
        cancelOrderDataBundle.putString("productName", data.productDetails.title)
        cancelOrderDataBundle.putString("size", data.productDetails.size)
        cancelOrderDataBundle.putString("qty", data.quantity)
        cancelOrderDataBundle.putString("color", data.productDetails.colour)
        cancelOrderDataBundle.putString("price", data.orderAmount.toString())
        cancelOrderDataBundle.putString("status", data.status)
        cancelOrderDataBundle.putString("remark", data.remark)
        cancelOrderDataBundle.putString("transactionId", data.transactionId)
        cancelOrderDataBundle.putString("cancellationPolicyUrl", data.cancellationPolicyUrl)
        cancelOrderDataBundle.putStringArrayList("reasons", data.cancelOrderReasons)
        intent.putExtra("bundle", cancelOrderDataBundle)
        startActivityForResult(intent, 4, cancelOrderDataBundle)
    }

    /**
     * The footer spinner is shown while a scroll-triggered page loads. Only the append path and
     * onError hide it.
     */
    fun shouldShowBottomLoadingView(shouldShow: Boolean) {
        if (shouldShow) {
            bottomLoadingView.show()
        } else bottomLoadingView.gone()
    }
}
