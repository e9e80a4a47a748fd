/*
 * Shows the signed-in user's promotion history. onCreate sets up the layout and top bar, puts a
 * placeholder adapter on the list, then requests the history. The request runs on the IO
 * scheduler, and its result is delivered on the main thread. A successful, non-empty result swaps
 * in PromotionHistoryProductAdapter; every other outcome shows a message and closes the screen.
 */
package company.coutloot.promotion.history.a

import android.os.Bundle

import androidx.recyclerview.widget.DefaultItemAnimator

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.promotion.history.PromotionHistoryResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_promotion_history.*

class PromotionHistoryActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_history)
        CommonTopbarView().setup(this, "Promotion History")

        // The placeholder stays on screen until onNext replaces the adapter, so the list is never
        // blank while the request is in flight.
        promotionHistoryRecyclerView.adapter = PlaceHolderAdapter(this)
        getPromotionHistory()
    }

    private fun getPromotionHistory() {
        // subscribeOn moves the network call off the UI thread, and observeOn brings the callbacks
        // back to it, so onNext and onError can touch views and call finish directly.
        CallApi.getInstance().getPromotionHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<PromotionHistoryResponse>() {
                override fun onNext(response: PromotionHistoryResponse) {
                    // Only success == 1 with at least one promotion fills the list; any other
                    // success code, or a null or empty list, ends in a toast and finish.
                    when (response.success) {
                        1 -> {
                            if (response.promotions != null && !response.promotions.isNullOrEmpty()) {
                                promotionHistoryRecyclerView.apply {
                                    setLayAnimation()
                                    setHasFixedSize(true)
                                    itemAnimator = DefaultItemAnimator()
                                    // Assigning the real adapter drops the placeholder rows in one
                                    // step.
                                    adapter = PromotionHistoryProductAdapter(context, response.promotions)
                                }
                            } else {
                                // safeText supplies "Something went wrong" as the fallback text
                                // when the response carries no usable message.
                                showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                                finish()
                            }
                        }
                        else -> {
                            showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                            finish()
                        }
                    }
                }

                // Network or parsing failures also close the screen, after showing the throwable's
                // message.
                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    finish()
                }

                override fun onComplete() {

                }

            })
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, back opens the home screen instead of
        // returning to whatever lies below it in the stack.
        if(HelperMethods.isFromNotifications(intent))
            HelperMethods.openHome(this)
        else
            super.onBackPressed()
    }

}
