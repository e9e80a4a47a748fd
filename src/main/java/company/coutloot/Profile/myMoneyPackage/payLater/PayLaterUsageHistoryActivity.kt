/*
 * Shows the pay-later usage screen: a header with credit used over the total limit and a progress
 * bar, both taken from intent extras, above a paged list of usage rows fetched from the API. A
 * placeholder adapter fills the list until the first response arrives. The first page with rows
 * installs the layout manager and a PayLaterProductHistoryAdapter, and later pages are appended to
 * that adapter. The scroll listener and the response callbacks share pageNo, isLastPage and
 * isTrenchData, and showLoadingView drives the bottom loading footer through an observer.
 */
package company.coutloot.Profile.myMoneyPackage.payLater

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityPayLaterUsageHistoryBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.payLater.Data
import company.coutloot.webapi.response.payLater.PayLaterUsageResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class PayLaterUsageHistoryActivity : BaseActivity(), CommonTopbarView.OnBackPress {
    private lateinit var dataBinding: ActivityPayLaterUsageHistoryBinding
    private var linearLayoutManager: LinearLayoutManager? = null
    private var productHistoryAdapter: PayLaterProductHistoryAdapter? = null
    private var pageNo: Int = 0
    /**
     * Becomes true once an adapter holding real rows is installed; only then are later responses
     * appended instead of building a new adapter.
     */
    private var isTrenchData = false
    /**
     * Starts true so no scroll can request a page before the first response. It is also set true
     * while a request is in flight, which acts as a lock against duplicate loads.
     */
    private var isLastPage = true
    private val showLoadingView = MutableLiveData<Boolean>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = ActivityPayLaterUsageHistoryBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        CommonTopbarView().setup(this, "Usage History", this)
        // Loads the next page once the list is scrolled to its end
        dataBinding.orderHistoryRecyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, diffX: Int, diffY: Int) {
                if (diffY > 0) {
                    // The layout manager is only assigned after a page with rows arrives, so
                    // scrolling the placeholder list stops here.
                    if (linearLayoutManager == null) return
                    val visibleItemCount = linearLayoutManager?.childCount
                    val totalItemCount = linearLayoutManager?.itemCount
                    val lastVisibleItem = linearLayoutManager?.findLastVisibleItemPosition()
                    // The sum of visible children and last visible position is compared with the
                    // item count. For example, with 5 visible rows and 20 items, position 14 gives
                    // 19 and nothing loads, while position 15 gives 20 and the next page is
                    // requested.
                    if (visibleItemCount!! + lastVisibleItem!! >= totalItemCount!!) {
                        if (!isLastPage) {
                            // Set before the request so further scroll events send nothing until
                            // the response sets it again from nextPage.
                            isLastPage = true
                            showLoadingView.value = true
                            getPayLaterUsageHistory()
                        }
                    }
                }
            }
        })
        val credit = intent.getStringExtra("creditTaken")
        val totalLimit = intent.getStringExtra("totalLimit")
        // Defaults to 0 when the extra is absent, leaving the bar empty.
        val progress = intent.getIntExtra("progress", 0)

        SimpleSpanBuilder().apply {
            addInitialText("")
            append("₹${credit}")
            // The limit part is drawn grey at 70% size, so the header reads like "₹500/₹2000" with
            // the limit smaller.
            append(
                "/₹${totalLimit}",
                ForegroundColorSpan(Color.parseColor("#939393")),
                RelativeSizeSpan(0.7f)
            )
        }.also {
            dataBinding.payLaterCredits.text = it.build()
        }

        dataBinding.apply {
            payLaterProgressBar.progress = progress
        }

        dataBinding.orderHistoryRecyclerView.adapter =
            PlaceHolderAdapter(context, R.layout.placeholder_people_list)
        // The observer is bound to this activity's lifecycle, so footer updates stop once it is
        // destroyed.
        showLoadingView.observe(this, { shouldShowBottomLoadingView(it) })

        getPayLaterUsageHistory()

    }

    private fun getPayLaterUsageHistory() {
        // pageNo starts at 0 and is sent as a string. It only advances after a successful
        // response.
        CallApi.getInstance().getPayLaterUsageHistory(pageNo.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<PayLaterUsageResponse>() {
                override fun onComplete() {

                }

                override fun onNext(allOrdersResponseEntity: PayLaterUsageResponse) {
                    if (context == null) return
                    // Only a success value of exactly 1 counts as success. On failure isLastPage
                    // is left true, so a later page that fails stops further loading, and a failed
                    // first page closes the screen.
                    if (allOrdersResponseEntity.success == null
                        || allOrdersResponseEntity.success != 1
                    ) {
                        showLoadingView.value = false
                        val errMsg = HelperMethods.safeText(allOrdersResponseEntity.message, "Something went wrong")
                        showToast(errMsg)
                        if (pageNo == 0) {
                            finish()
                        }
                    } else {
                        // A nextPage of 0 marks the final page and keeps the scroll listener from
                        // requesting more.
                        isLastPage = allOrdersResponseEntity.nextPage == 0
                        pageNo += 1

                        if (productHistoryAdapter != null
                            && allOrdersResponseEntity.data != null
                            && isTrenchData
                        ) {
                            productHistoryAdapter?.addMoreOrders(allOrdersResponseEntity.data)
                            // The insert start is the new list size minus the rows just added.
                            // With 20 rows and 10 more, the list size is 30, so 10 items are
                            // inserted from position 20. This relies on addMoreOrders appending to
                            // the list returned by getOrdersList.
                            productHistoryAdapter?.notifyItemRangeInserted(
                                productHistoryAdapter!!.getOrdersList().size -
                                        allOrdersResponseEntity.data.size,
                                allOrdersResponseEntity.data.size
                            )
                            showLoadingView.value = false
                            return
                        }
                        // A first page with no rows hides the list and shows the empty layout
                        // instead.
                        if (allOrdersResponseEntity.data != null
                            && allOrdersResponseEntity.data.isNotEmpty()
                        ) {
                            isTrenchData = true
                            // The layout manager is created once and reused, because the scroll
                            // listener reads this same instance.
                            if (linearLayoutManager == null) {
                                linearLayoutManager =
                                    LinearLayoutManager(this@PayLaterUsageHistoryActivity)
                            }
                            dataBinding.orderHistoryRecyclerView.layoutManager =
                                linearLayoutManager
                            productHistoryAdapter = PayLaterProductHistoryAdapter(
                                context,
                                allOrdersResponseEntity.data as ArrayList<Data>
                            )
                            // Replacing the placeholder adapter here swaps the skeleton rows for
                            // real data.
                            dataBinding.orderHistoryRecyclerView.adapter = productHistoryAdapter
                        } else {
                            dataBinding.orderHistoryRecyclerView.gone()
                            dataBinding.emptyLayout.show()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // Network errors hide the footer. A failed first page closes the screen; on
                    // later pages scrolling may request the same page again.
                    showLoadingView.value = false
                    showErrorToast(e.message)
                    if (pageNo == 0) {
                        finish()
                    } else {
                        isLastPage = false
                    }
                }
            })
    }

    /**
     * The footer is looked up by id on each change. It is shown while a next-page request runs and
     * hidden on every success or failure path that follows one.
     */
    private fun shouldShowBottomLoadingView(loading: Boolean) {
        if (loading) {
            findViewById<RelativeLayout>(R.id.bottomLoadingView).show()
        } else {
            findViewById<RelativeLayout>(R.id.bottomLoadingView).gone()
        }
    }

    override fun onBackPressed() {
        // Finishes through the activity transition path so any exit transition can run.
        supportFinishAfterTransition()
    }

    override fun onBack() {
        // The top bar's back button goes through the same finish path as the system back key.
        onBackPressed()
    }
}
