/*
 * Runs three network calls: a services lookup, a single-listing submit and a bulk submit. Each
 * uses callApi from BasePresenter, does its network work on the io scheduler and delivers results
 * on the main thread to the attached view. A response counts as success only when its success
 * field equals 1. Otherwise the server message, or a generic error text, is shown. Every
 * subscription joins one CompositeDisposable, which onCleared disposes, so results arriving after
 * clearing are dropped. Unlike the two submit methods, the services lookup dismisses a progress
 * dialog without showing one itself.
 */
package company.coutloot.newSell.sellshipping

import android.content.Context

import company.coutloot.R
import company.coutloot.common.BasePresenter
import company.coutloot.common.LogUtil
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newsell.SellSubmitResponse
import company.coutloot.webapi.response.newsell.bulksell.ServiceResp

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class SellShippingPresenter : BasePresenter<SellShippingContract.View>() {

    /**
     * Shared by all three calls. Once onCleared disposes it, anything later added to it is
     * disposed at once instead of running.
     */
    private val disposable = CompositeDisposable()

    /**
     * The sellingPrice value must be non-null, because `!!` throws before any request is made. The
     * referral flag is read from the context when the call is made. On success the same
     * sellingPrice is handed to setupServicesUI with the response.
     */
    fun getSellCommisionsServices(
        params: String, catId: String, addressId: String,
        sellingPrice: Int?, type: Int, context: Context
    ) {
        disposable.add(
            callApi
                .getSellCommisionsServices(
                    HelperMethods.isReferralApplied(context), params, catId, addressId, sellingPrice!!, type
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<ServiceResp>() {
                    override fun onNext(t: ServiceResp) {
                        // With no view attached, the whole result is ignored, including the dialog
                        // dismissal.
                        if (view != null) {
                            view?.dismissProgressDialog()
                            // For example, success 0 with an empty message falls back to the
                            // common error string.
                            when (t.success) {
                                1 -> view?.setupServicesUI(sellingPrice, t)
                                else -> if (t.message.isNotEmpty()) {
                                    view?.showSnackbar(t.message)
                                } else {
                                    view?.showSnackbar(ResourcesUtil.getString(R.string.string_common_error_message))
                                }
                            }
                        }
                    }

                    // A transport or parsing failure shows the retry sheet as well as a snackbar.
                    // The snackbar text is the common error string, a space and the exception
                    // message.
                    override fun onError(e: Throwable) {

                        view?.dismissProgressDialog()
                        view?.showRetryBottomSheet()

                        view?.showSnackbar(
                            ResourcesUtil.getString(R.string.string_common_error_message)
                                .plus(" ${e.message}")
                        )
                    }

                    // Nothing to do here: onNext already handles the single response.
                    override fun onComplete() {

                    }

                }))
    }

    /**
     * The progress dialog is shown before subscribing, so the dismiss in onNext or onError closes
     * it. The referral flag is passed as a string, as given.
     */
    fun submitSingleSell(isReferralApplied: String, sellSubmitRequest: SellSubmitRequest) {
        view?.showProgressDialog()
        disposable.add(callApi!!.submitSingleSell(isReferralApplied, sellSubmitRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<SellSubmitResponse>() {
                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    view?.dismissProgressDialog()
                    view?.showSnackbar(
                        ResourcesUtil.getString(R.string.string_common_error_message)
                            .plus(" ${e.message}")
                    )
                }

                // Any success value other than 1 only toasts the server message; no retry sheet is
                // offered.
                override fun onNext(response: SellSubmitResponse) {
                    view?.dismissProgressDialog()
                    LogUtil.printObject(response)
                    when {
                        response.success == 1 -> view?.onSellSubmitted(response)
                        else -> view?.showToast(response.message)
                    }
                }

            })
        )
    }

    /**
     * The dataRequest string is sent as-is. Unlike a single submit, a rejected bulk submit also
     * reports which products failed.
     */
    fun submitBulkSell(dataRequest: String) {
        view?.showProgressDialog()
        disposable.add(callApi!!.submitBulkSell(dataRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<SellSubmitResponse>() {

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    view?.dismissProgressDialog()
                    view?.showSnackbar(
                        ResourcesUtil.getString(R.string.string_common_error_message)
                            .plus(" ${e.message}")
                    )
                }

                override fun onNext(response: SellSubmitResponse) {
                    view?.dismissProgressDialog()
                    LogUtil.printObject(response)
                    when {
                        response.success == 1 -> view?.onSellSubmitted(response)
                        else -> {
                            // Called before the toast so the view can mark the failed products; it
                            // may receive null.
                            view?.onSellFailedToSubmitShowErr(response.failedProIds)
                            view?.showToast(
                                response.message
                            )
                        }
                    }
                }

            })
        )
    }

    /**
     * Disposing cancels in-flight requests, so none of the observers above run afterwards.
     */
    override fun onCleared() {
        disposable.dispose()
        LogUtil.logD("onCleared::SellShippingPresenter")
    }

}
