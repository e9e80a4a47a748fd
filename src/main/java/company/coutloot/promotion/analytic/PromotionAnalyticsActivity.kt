/*
 * Loads a promotion's product analytics page by page into a list that grows as the user scrolls.
 * onCreate shows a placeholder adapter and requests page 0. The first non-empty response swaps in
 * a PromotedProductAdapter, and later responses append to it. The scroll listener and the response
 * handler share pageNo, isLastPage and isTrenchData, and a LiveData tied to the lifecycle drives
 * the bottom spinner. A failed response or a stream error shows a toast and closes the screen.
 */
package company.coutloot.promotion.analytic

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.promotion.analytic.Product
import company.coutloot.webapi.response.promotion.analytic.PromotionAnalyticResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_promotion_analytics.*

class PromotionAnalyticsActivity : BaseActivity() {

    private lateinit var promotionId: String
    // Index of the next page to request. It advances only after a successful response.
    private var pageNo = 0
    // Starts true so scrolling cannot page before the first response sets it from nextPage.
    private var isLastPage = true
    private var promotedProductAdapter: PromotedProductAdapter? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    private val showBottomLoadingView = MutableLiveData<Boolean>().apply {
        value = false
    }
    // Becomes true once the real adapter is installed. After that, responses append instead of
    // replacing.
    private var isTrenchData = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_analytics)

        CommonTopbarView().setup(this, "Promotion Analytics")

        // The extra is required. The non-null assertion throws here if it is absent.
        promotionId = intent.getStringExtra("PROMOTION_ID")!!

        promotedProductRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val localLayoutManager = linearLayoutManager

                // linearLayoutManager is set only after the first real page, so scrolling over the
                // placeholder never pages.
                if (dy > 0 && localLayoutManager != null) {
                    //check for scroll down
                    val visibleItemCount = localLayoutManager.childCount
                    val totalItemCount = localLayoutManager.itemCount
                    val pastVisiblesItems = localLayoutManager.findLastVisibleItemPosition()

                    // Fires near the end of the list. For example, with 5 children, last visible
                    // position 15 and 20 items, 5 + 15 >= 20 sends a request.
                    if (visibleItemCount + pastVisiblesItems >= totalItemCount) {

                        //if last page loaded then don't hit api call again
                        if (!isLastPage) {
                            // Set before the call so further scroll events do not fire duplicate
                            // requests while this one is in flight; onNext then resets it from
                            // nextPage.
                            isLastPage = true
                            showBottomLoadingView.value = true
                            getPromotionDetails()
                        }
                    }
                }
            }

        })

        showBottomLoadingView.observe(this, Observer {
            if (it == true) {
                bottomLoadingView.show()
            } else {
                bottomLoadingView.gone()
            }
        })

        // Placeholder rows stay until the first response replaces this adapter.
        promotedProductRecyclerView.adapter = PlaceHolderAdapter(context)

        getPromotionDetails()

    }


    private fun getPromotionDetails() {
        CallApi.getInstance()
            .getPromotionDetails(pageNo.toString(), promotionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<PromotionAnalyticResponse>() {

                override fun onNext(response: PromotionAnalyticResponse) {

                    if (response.success != 1) {
                        showErrorToast(HelperMethods.safeText(response.message, "Something went wrong"))
                        finish()
                        return
                    }

                    // A nextPage of 0 marks the end. Any other value lets the scroll listener
                    // request the now-incremented pageNo.
                    isLastPage = response.nextPage == 0
                    pageNo++

                    if (promotedProductAdapter != null && response.products != null && isTrenchData) {
                        promotedProductAdapter?.addMoreProducts(response.products)
                        // The start index is the new size minus the added count. For example, 10
                        // existing plus 5 new gives start 10 and count 5.
                        promotedProductAdapter?.notifyItemRangeInserted(
                            promotedProductAdapter!!.getAllProducts().size - response.products.size,
                            response.products.size
                        )

                        showBottomLoadingView.value = false

                    } else if (response.products.isNotEmpty()) {
                        isTrenchData = true

                        linearLayoutManager = LinearLayoutManager(context)
                        promotedProductRecyclerView.layoutManager = linearLayoutManager
                        promotedProductRecyclerView.itemAnimator = DefaultItemAnimator()
                        promotedProductRecyclerView.setLayAnimation()

                        // The response list becomes the adapter's backing list, so later appends
                        // grow it in place.
                        promotedProductAdapter = PromotedProductAdapter(context, response.products as ArrayList<Product>)
                        promotedProductRecyclerView.adapter = promotedProductAdapter
                    } else {
                        // Reached only before the adapter is installed, so an empty first page
                        // closes the screen.
                        showErrorToast(HelperMethods.safeText(response.message, "Something went wrong"))
                        finish()
                    }

                }

                override fun onError(e: Throwable) {
                    // Any stream error, even on a later page, closes the screen.
                    showErrorToast(e.message)
                    finish()
                }

                override fun onComplete() {
                }
            })
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, back goes to home instead of the
        // previous screen.
        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.openHome(this)
        } else {
            super.onBackPressed()
        }
    }
}
