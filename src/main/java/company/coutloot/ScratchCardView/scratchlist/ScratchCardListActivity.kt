/*
 * Shows the user's scratch cards in a two-column grid, fetching them page by page from
 * CallApi.getScratchList and handing them to ScratchListAdapter. A placeholder adapter fills the
 * grid until the first non-empty page arrives, which replaces it with a ScratchListAdapter, and
 * later pages are appended to that adapter. The fields pageNo, isLastPage and isTrenchData are
 * shared by the scroll listener, the response handler and onActivityResult, and together decide
 * whether a request is made and whether its result replaces or extends the list. When a card
 * screen opened with request code 4 reports success, the list is reloaded from page 0.
 */
package company.coutloot.ScratchCardView.scratchlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.widgets.TopSpaceDecoratorForGrid
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.WebViewActivity
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.reward.Data
import company.coutloot.webapi.response.reward.ScratchListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_list_scratchgrid.*

class ScratchCardListActivity : BaseActivity() {

    // Holds the list of the page that built the current adapter; the adapter receives this same
    // list object and appends later pages to it.
    private var scratchListData: List<Data>? = null
    private var scratchListAdapter: ScratchListAdapter? = null
    private var gridLayoutManager: GridLayoutManager? = null
    // Page number sent to the API, kept as a string; it starts at "0" and goes up by one after
    // each successful response.
    private var pageNo = "0"
    // Also works as a request lock: it is set true before a scroll-triggered fetch so repeated
    // scroll callbacks don't start another one, then set from the response's nextPage (0 means no
    // more pages) or reset to false on failure so scrolling can retry.
    private var isLastPage = false
    // True once a ScratchListAdapter is installed; it decides whether a response is appended to
    // that adapter or used to build a new one.
    private var isTrenchData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_scratchgrid)
        CommonTopbarView().setup(this, "")
        // Loads the next page once the user scrolls down to the end of the list
        scratchListRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger loading, and nothing happens until
                // gridLayoutManager is assigned further down in onCreate.
                if (dy > 0) {
                    if (gridLayoutManager == null) return
                    val visibleItemCount = gridLayoutManager?.childCount
                    val totalItemCount = gridLayoutManager?.itemCount
                    val lastVisibleItem = gridLayoutManager?.findLastVisibleItemPosition()
                    // Example: with 6 children visible, last visible position 14 and 20 items, 6 +
                    // 14 = 20 >= 20, so the next page is requested.
                    if (visibleItemCount != null && visibleItemCount + lastVisibleItem!! >= totalItemCount!! && !isLastPage) {
                        isLastPage = true
                        shouldShowBottomLoadingView(true)
                        getScratchList()
                    }
                }
            }
        })

        // Two vertical columns; the scroll listener reads this same instance to detect the end of
        // the list.
        gridLayoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        scratchListRecyclerView.run {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            addItemDecoration(TopSpaceDecoratorForGrid(330))
            layoutManager = gridLayoutManager
            // Placeholder cells are shown until the first page of data arrives.
            adapter = PlaceHolderAdapter(this@ScratchCardListActivity, R.layout.placeholder_grid_product_item)

        }
        earnMore.setSafeOnClickListener {
            startActivity(WebViewActivity.getIntent(context, "http://server1.example/app/rewards.html", "Earn Rewards", false))
        }
        getScratchList()
    }

    // Fetches page pageNo on the IO scheduler and handles the result on the main thread, with a
    // progress dialog shown for the duration.
    private fun getScratchList() {
        showProgressDialog()
        CallApi.getInstance().getScratchList(pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ScratchListResponse>() {
                    override fun onNext(response: ScratchListResponse) {
                        dismissProgressDialog()
                        // If the activity is finishing, neither branch runs and the response is
                        // dropped.
                        if (response.success == 1 && context != null && !isFinishing) {
                            isLastPage = response.nextPage == 0
                            // A pageNo that doesn't parse as a number counts as 0, so it becomes
                            // "1".
                            pageNo = ((pageNo.toIntOrNull() ?: 0) + 1).toString()
                            // Append path: later pages extend the existing adapter's list instead
                            // of replacing it.
                            if (scratchListAdapter != null && response.data != null && isTrenchData) {
                                scratchListAdapter?.addMoreScratchListData(response.data)
                                scratchListAdapter?.notifyDataSetChanged()
                                shouldShowBottomLoadingView(false)
                            } else {
                                if (response.data != null) {
                                    scratchListData = response.data
                                    // An empty list swaps the grid for noRewardLayout and stops
                                    // further paging.
                                    if (scratchListData != null && scratchListData?.size == 0) {
                                        scratchListRecyclerView.gone()
                                        noRewardLayout.show()
                                        isLastPage = true
                                    } else {
                                        isTrenchData = true
                                        // The cast passes the response list itself to the adapter,
                                        // so later appends change scratchListData too.
                                        scratchListAdapter = ScratchListAdapter(this@ScratchCardListActivity,
                                                scratchListData as ArrayList<Data>)
                                        scratchListRecyclerView.adapter = scratchListAdapter
                                    }
                                } else showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                            }

                        } else if (response.success != 1) {
                            // A failed response clears the lock so a later scroll can ask for the
                            // same page again.
                            isLastPage = false
                            shouldShowBottomLoadingView(false)
                            showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                        }
                    }

                    // On a network or parsing error the page number stays the same, so the next
                    // scroll retries it.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        isLastPage = false
                        shouldShowBottomLoadingView(false)
                        showErrorToast(e.message)
                    }

                    override fun onComplete() {}
                })

    }

    // Request code 4 is the one ScratchListAdapter uses when opening a card. A success result
    // resets paging so the next response rebuilds the adapter from page 0, and isLastPage is set
    // true so scrolling can't start a parallel request during the reload.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 4 && resultCode == Activity.RESULT_OK && data != null
                && data.getBooleanExtra("isSuccess", false)) {
            isLastPage = true
            isTrenchData = false
            pageNo = "0"
            getScratchList()
        }
    }

    private fun shouldShowBottomLoadingView(status: Boolean) {
        if (status) bottomLoadingView.show() else bottomLoadingView.gone()
    }

    // When opened from a notification, back goes to home instead of the previous screen.
    override fun onBackPressed() {
        if (HelperMethods.isFromNotifications(intent))
            HelperMethods.closeEverythingOpenHomeIfNotOpen(this)
        else
            super.onBackPressed()
    }
}
