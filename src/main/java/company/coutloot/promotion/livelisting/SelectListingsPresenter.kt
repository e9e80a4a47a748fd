/*
 * Drives the listing-selection screen on top of the payment presenter, which receives the same
 * view. loadLiveListings fetches the user's Active listings on an IO thread and delivers the
 * result to the view on the main thread. The isLoadMore flag is sent to the API as "1" or "0". It
 * also decides whether a failure is reported as a failed trench or as a retry dialog.
 */
package company.coutloot.promotion.livelisting

import company.coutloot.R
import company.coutloot.promotion.payment.PayPresenterImpl
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newListings.live.ListingsResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SelectListingsPresenter(view: SelecListingsContract.View) : PayPresenterImpl(view) {
    /**
     * Nullable copy of the view, used through safe calls in every callback.
     */
    private var listingView: SelecListingsContract.View? = view;

    /**
     * Nothing keeps the returned subscription, so each call starts an independent request.
     */
    fun loadLiveListings(isLoadMore:Boolean) {
        CallApi.getInstance().getMyProfileActiveListings(if (isLoadMore) "1" else "0", "Active")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ListingsResp>() {
                override fun onComplete() {

                }

                override fun onNext(response: ListingsResp) {

                    listingView?.let {
                        // Passes isLoadMore along so the view can tell a first load from an extra
                        // page.
                        it.onListingsLoaded(response, isLoadMore)                    }
                }

                override fun onError(e: Throwable ) {
                    // A failed load-more only reports onTrenchesFailed. A failed first load shows
                    // the shared error message with a retry prompt.
                    if(isLoadMore){
                        listingView?.let {
                            it.onTrenchesFailed()
                        }
                    }else {
                        listingView?.let {
                            it.showRetryDialog(ResourcesUtil.getString(R.string.string_common_error_message))
                        }
                    }
                }
            })

    }
}
