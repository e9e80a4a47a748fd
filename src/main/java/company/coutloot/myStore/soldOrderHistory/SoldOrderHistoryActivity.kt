/*
 * Shows a seller's sold-order history with summary stats and a period filter, fetched from the
 * server one page at a time. onCreate sets up placeholder rows, the filter chips and a scroll
 * listener, then requests page 0 through getOrderHistoryList. The first page with orders builds
 * the stats card and a fresh OrderHistoryAdapter, and each later page is appended to that adapter.
 * Picking a filter, or a start and end date for the custom range, ends in applyFilter. applyFilter
 * cancels the pending request, resets the paging fields and the adapter, and fetches page 0 again.
 */
package company.coutloot.myStore.soldOrderHistory

import android.app.DatePickerDialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.myStore.OrderFilterOptionAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.mystore.Order
import company.coutloot.webapi.response.mystore.SoldOrderHistoryResponse
import company.coutloot.webapi.response.newListings.live.FilterData
import company.coutloot.webapi.response.newListings.live.StatsData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_sold_order_history.*
import java.util.ArrayList

class SoldOrderHistoryActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Built only from the first non-empty page. applyFilter nulls it, so the next response
     * rebuilds the list instead of appending to it.
     */
    private var orderHistoryAdapter: OrderHistoryAdapter? = null
    /**
     * Page number sent to the server. Each successful response increments it, and applyFilter
     * resets it to 0.
     */
    private var pageNo = 0
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Starts true so that scrolling over the placeholder rows cannot request another page before
     * the first response sets it.
     */
    private var isLastPage = true
    /**
     * True once the adapter shows a first page. It decides whether a response appends or rebuilds,
     * and whether a failed request re-enables paging.
     */
    private var isTrenchData = false
    /**
     * Filter key sent to the server. onFilterOptionSelected ignores a tap on the key that is
     * already selected.
     */
    private var selectedFilterOption = "TILLDATE"
    /**
     * Both dates stay "NA" unless a custom range is picked, in which case onDateSet fills them as
     * day/month/year.
     */
    private var selectedStartDate = "NA"
    private var selectedEndDate = "NA"
    /**
     * Tells onDateSet whether the next picked date is the start (false) or the end (true) of the
     * custom range.
     */
    private var isEndDateSelection = false
    private var isFilterApplied = false
    private var isSellerFulfillPackActivated = false
    /**
     * Held so that applyFilter can cancel a request still running for the previous filter.
     */
    private var orderHistoryDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sold_order_history)
        setGradientStatusBar(this, true)
        CommonTopbarView().setup(this, "Store Analytic");

        // The "isSellerFulFill" extra only switches the status bar, toolbar and app bar to the
        // blue gradient.
        isSellerFulfillPackActivated = intent.getBooleanExtra("isSellerFulFill", false)
        if (isSellerFulfillPackActivated) {
            setSellerFulfillBackground()

        }

        analyticShimmerLayout.startShimmer()
        orderHistoryRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    if (linearLayoutManager == null)
                        return
                    val visibleItemCount = linearLayoutManager?.childCount
                    val totalItemCount = linearLayoutManager?.itemCount
                    val pastVisibleItems = linearLayoutManager?.findLastVisibleItemPosition()
                    // Loads more when the last visible position plus the visible child count
                    // reaches the item count. For example, last visible position 15 with 5
                    // children against 20 items gives 20 >= 20, so the next page is requested.
                    if (visibleItemCount?.let { pastVisibleItems?.plus(it) }!! >= totalItemCount!! && !isLastPage) {
                        isLastPage = true
                        shouldShowBottomLoadingView(true)
                        getOrderHistoryList()
                    }
                }
            }
        })
        val list: ArrayList<FilterData> = ArrayList()
        list.add(FilterData("TILLDATE", "Till Date"))
        list.add(FilterData("PASTMONTH", "Past Month"))
        list.add(FilterData("PAST6MONTHS", "Past 6 Month"))
        list.add(FilterData("CUSTOM", "Custom"))
        filterRecyclerView.adapter = OrderFilterOptionAdapter(getContext(), list)
        linearLayoutManager = LinearLayoutManager(getContext())
        orderHistoryRecyclerView.layoutManager = linearLayoutManager
        // Placeholder rows stand in for the list until the first successful page replaces this
        // adapter.
        orderHistoryRecyclerView.adapter = PlaceHolderAdapter(getContext(), R.layout.placeholder_people_list)
        // Hides itself, scrolls the list back to the top and expands the app bar so the stats card
        // shows again.
        scrollToTop.setSafeOnClickListener {
            it.gone()
            HelperMethods.recyclerViewScrollToTop(orderHistoryRecyclerView)
            appBarLayout.setExpanded(true, true)
        }
        getOrderHistoryList()
    }

    /**
     * Requests the current pageNo with the selected filter and dates on the IO scheduler, then
     * handles the result on the main thread.
     */
    private fun getOrderHistoryList() {
        orderHistoryDisposable = CallApi.getInstance().getMyOrderHistory(pageNo.toString(), selectedFilterOption, selectedStartDate, selectedEndDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : DisposableObserver<SoldOrderHistoryResponse>() {
            override fun onNext(orderHistoryResponse: SoldOrderHistoryResponse) {
                // Drops responses that arrive after the activity has started finishing or has been
                // destroyed.
                if (getContext() == null || isFinishing || isDestroyed) {
                    return
                }
                if (orderHistoryResponse.success == 1) {
                    // A zero nextPage marks the last page; isLastPage also doubles as the
                    // in-flight guard, since the scroll listener sets it true before each request
                    // and only a response or a failed later page can clear it.
                    isLastPage = orderHistoryResponse.nextPage == 0
                    // Incremented on every successful response, including an empty one, so the
                    // next scroll asks for the following page.
                    pageNo++
                    if (orderHistoryAdapter != null && orderHistoryResponse.orders != null && isTrenchData) {
                        orderHistoryAdapter?.addMoreData(orderHistoryResponse.orders!!)
                        orderHistoryAdapter?.run {
                            var firstInsertedPosition = orderHistoryAdapter?.orderHistoryList?.size?.minus(orderHistoryResponse.orders!!.size)
                            firstInsertedPosition?.run {
                                notifyItemRangeInserted(firstInsertedPosition, orderHistoryResponse.orders!!.size)
                            }
                        }
                        shouldShowBottomLoadingView(false)
                        return
                    }
                    // First-page path. Orders switch the view from placeholders to a new adapter,
                    // while an empty page still fills the stats and then shows the empty layout.
                    if (orderHistoryResponse.orders!!.isNotEmpty()) {
                        noOrderLayout.gone()
                        scrollToTop.show()
                        orderHistoryRecyclerView.show()
                        isTrenchData = true
                        setUpFilterOptionView(orderHistoryResponse.stats)
                        if (linearLayoutManager == null)
                            linearLayoutManager = LinearLayoutManager(getContext())
                        orderHistoryRecyclerView.itemAnimator = DefaultItemAnimator()
                        orderHistoryRecyclerView.layoutManager = linearLayoutManager
                        // The adapter is created from the response list itself, so later
                        // addMoreData calls extend the rows it displays.
                        orderHistoryAdapter = OrderHistoryAdapter(getContext()!!, orderHistoryResponse.orders as ArrayList<Order>)
                        orderHistoryRecyclerView.adapter = orderHistoryAdapter
                    } else {
                        setUpFilterOptionView(orderHistoryResponse.stats)
                        showEmptyListingLayout()
                    }
                } else {
                    // A failed later page leaves the current rows in place, and isLastPage stays
                    // true, which stops further paging. A failure on page 0 shows the empty layout
                    // instead.
                    if (pageNo != 0) {
                        return
                    }
                    showEmptyListingLayout()
                }
            }

            // Paging is re-enabled only when a list is already shown. After a first-page error,
            // isLastPage stays true and only a filter change starts a new request.
            override fun onError(e: Throwable) {
                showErrorToast(e.message)
                shouldShowBottomLoadingView(false)
                if (isTrenchData) isLastPage = false
            }

            override fun onComplete() {}
        })
    }

    /**
     * Hides the list and the scroll-to-top button, then fills the empty-state texts.
     */
    private fun showEmptyListingLayout() {
        orderHistoryRecyclerView.gone()
        noOrderLayout.show()
        scrollToTop.gone()
        no_listing_title_TV.text = "Orders not  found"
        no_listing_description.text = ""
    }

    /**
     * Null stats leave the shimmer in place. Otherwise the shimmer is hidden and the stats card is
     * filled with the product change, the sale change, the sold count and the sale value.
     */
    private fun setUpFilterOptionView(stats: StatsData?) {
        if (stats == null) {
            return
        }
        analyticShimmerLayout.startShimmer()
        analyticShimmerLayout.gone()
        constraintLayout.show()
        if (!stats.productIncreased.isNullOrEmpty()) {
            // "1" shows a green up arrow with the change text; any other non-empty value shows a
            // red down arrow with the change text.
            if (HelperMethods.safeText(stats.productIncreased, "0") == "1") {
                textView1.text = HelperMethods.safeText(stats.productIncreaseText, "0")
                textView1.setTextColor("#5ac723")
                imageView1.setImageResource(R.drawable.ic_arrow_up_white)
                imageView1.setColorFilter(ResourcesUtil.getColor("#5ac723"))
            } else {
                textView1.text = HelperMethods.safeText(stats.productIncreaseText, "0")
                textView1.setTextColor("#ff4553")
                imageView1.setImageResource(R.drawable.ic_arrow_down)
                imageView1.setColorFilter(ResourcesUtil.getColor("#ff4553"))
            }
        } else {
            textView1.gone()
            imageView1.gone()
        }
        // The sale change follows the same up or down arrow rule as the product change, and it is
        // hidden when the value is null or empty.
        if (!stats.saleIncreased.isNullOrEmpty()) {
            if (HelperMethods.safeText(stats.saleIncreased, "0") == "1") {
                textView2.text = HelperMethods.safeText(stats.saleIncreaseText, "0")
                textView2.setTextColor("#5ac723")
                imageView2.setImageResource(R.drawable.ic_arrow_up_white)
                imageView2.setColorFilter(ResourcesUtil.getColor("#5ac723"))
            } else {
                textView2.text = HelperMethods.safeText(stats.saleIncreaseText, "0")
                textView2.setTextColor("#ff4553")
                imageView2.setImageResource(R.drawable.ic_arrow_down)
                imageView2.setColorFilter(ResourcesUtil.getColor("#ff4553"))
            }
        } else {
            textView2.gone()
            imageView2.gone()
        }
        soldProductCount.text = HelperMethods.safeText(stats.totalProductsSold, "0")
        // The sale value passes through getAmountWithRupeeSymbol, with "0" given to safeText as
        // the fallback.
        totalSaleValue.text = HelperMethods.getAmountWithRupeeSymbol(HelperMethods.safeText(stats.totalSaleValue, "0"))
    }

    /**
     * Entry point for a chosen filter key. The custom key is stored before any date is picked, so
     * tapping custom again is ignored until another option has been chosen. Other keys clear both
     * dates and reload at once.
     */
    fun onFilterOptionSelected(selectedOption: String) {
        if (selectedFilterOption == selectedOption)
            return
        selectedFilterOption = selectedOption
        if (selectedOption.equals("custom", true)) {
            showToast("Select Start Date")
            isEndDateSelection = false
            HelperMethods.openDateSelectionDialog(getContext(), this, true)
        } else {
            selectedStartDate = "NA"
            selectedEndDate = "NA"
            applyFilter()
        }
    }

    /**
     * DatePicker months start at 0, so January becomes 1. The string has no zero padding, such as
     * 5/1/year.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val currentDate = "${dayOfMonth}/${month + 1}/$year"
        // The first pick stores the start date and reopens the dialog for the end date. The second
        // pick stores the end date and reloads.
        if (isEndDateSelection) {
            selectedEndDate = currentDate
            applyFilter()
        } else {
            selectedStartDate = currentDate
            isEndDateSelection = true
            showToast("Select End Date")
            HelperMethods.openDateSelectionDialog(getContext(), this, true)
        }
    }

    /**
     * Order matters here. Cancelling first keeps a late response from the old filter out of the
     * reset state, and pageNo 0 with a null adapter makes the next response rebuild the list.
     */
    private fun applyFilter() {
        orderHistoryDisposable?.dispose()
        shouldShowBottomLoadingView(false)
        isFilterApplied = true
        isTrenchData = false
        // Blocks scroll paging over the placeholder rows until the fresh first page reports its
        // nextPage.
        isLastPage = true
        pageNo = 0
        orderHistoryAdapter = null
        noOrderLayout.gone()
        orderHistoryRecyclerView.show()
        orderHistoryRecyclerView.adapter = PlaceHolderAdapter(getContext(), R.layout.placeholder_people_list)
        getOrderHistoryList()
    }

    private fun setSellerFulfillBackground() {
        setCustomStatusBar(this, true, R.drawable.new_app_theme_rectangle_blue_gradient)
        toolBar.setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
        appBarLayout.setBackgroundResource(R.drawable.new_app_theme_rectangle_blue_gradient)
    }

    private fun shouldShowBottomLoadingView(shouldShow: Boolean) {
        if (shouldShow) {
            bottomLoadingView.show()
        } else {
            bottomLoadingView.gone()
        }
    }
}
