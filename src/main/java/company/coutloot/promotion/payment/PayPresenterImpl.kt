/*
 * Runs promotion, premium and packaging payment requests and reports their results to a PayView.
 * Each method shows a progress dialog, sends one API call on an IO thread and handles the reply on
 * the main thread. A reply dismisses the dialog. When success is 1 it goes to a view callback;
 * otherwise the server message is shown as a toast. Submit-style calls end in
 * onSubmitSuccessPromotion with the payment type and response. Complete-style calls take
 * transaction ids and end in onFinalPaymentSuccess.
 */
package company.coutloot.promotion.payment

import company.coutloot.R
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

open class PayPresenterImpl(view: PayContract.PayView) {

    /**
     * The view is the one passed to the constructor and cannot be replaced from outside. Every use
     * goes through ?., so a null view turns each UI step into a no-op.
     */
    var view: PayContract.PayView? = view
        private set

    fun submitPromotion(promoDealId: String, products: String, amount: String, paymentType: String) {
        view?.showProgressDialog()
        // subscribeOn(io) keeps the request off the main thread. observeOn(mainThread) delivers
        // onNext and onError on the UI thread, where the view methods are called.
        CallApi.getInstance().submitPromotion(promoDealId, products, amount, paymentType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<SubmitPromotionResp>() {
            override fun onNext(response: SubmitPromotionResp) {
                view?.dismissProgressDialog()
                // Only the value 1 counts as success; any other value, such as 0, shows the
                // server's message instead.
                if (response.success == 1) {
                    view?.onSubmitSuccessPromotion(paymentType, response)
                } else {
                    view?.showToast(response.message)
                }
            }

            // On failure this call only hides the dialog and shows no message, unlike the error
            // path of completePromotion.
            override fun onError(e: Throwable) {
                view?.dismissProgressDialog()
            }

            // Nothing happens on completion because all handling is done in onNext.
            override fun onComplete() {}
        })
    }

    /**
     * Finishes a promotion payment by sending the transaction and payment order ids, amount,
     * payment type and cashout used, all as strings.
     */
    fun completePromotion(transactionId: String, paymentOrderId: String, promotionId: String, amount: String, paymentType: String, cashoutUsed: String) {
        view?.showProgressDialog()
        CallApi.getInstance().completePromotion(transactionId, paymentOrderId, promotionId, amount, paymentType, cashoutUsed).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<CommonResponse>() {
            override fun onNext(response: CommonResponse) {
                view?.dismissProgressDialog()
                if (response.success == 1) {
                    view?.onFinalPaymentSuccess()
                } else {
                    view?.showToast(response.message)
                }
            }

            override fun onError(e: Throwable) {
                view?.dismissProgressDialog()
                // Network or parsing failures show a generic string resource, since there is no
                // server message to display.
                view?.showToast(ResourcesUtil.getString(R.string.string_common_error_message))
            }

            override fun onComplete() {}
        })
    }

    /**
     * Uses the same flow as submitPromotion but needs only the payment type, and it reports
     * success through the same onSubmitSuccessPromotion callback.
     */
    fun submitStartPremiumPay(paymentType: String) {
        view?.showProgressDialog()
        CallApi.getInstance().submitStartPremiumPay(paymentType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<SubmitPromotionResp>() {
            override fun onNext(response: SubmitPromotionResp) {
                view?.dismissProgressDialog()
                if (response.success == 1) {
                    view?.onSubmitSuccessPromotion(paymentType, response)
                } else {
                    view?.showToast(response.message)
                }
            }

            override fun onError(e: Throwable) {
                view?.dismissProgressDialog()
            }

            override fun onComplete() {}
        })
    }

    fun completePremiumPay(transactionId: String, paymentId: String, paymentType: String, amount: String, cashoutUsed: String) {
        view?.showProgressDialog()
        // Because of the chained ?. calls, nothing is subscribed if completePremiumPay returns
        // null.
        CallApi.getInstance().completePremiumPay(transactionId, paymentId, paymentType, amount, cashoutUsed)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : DisposableObserver<CommonResponse>() {
            override fun onNext(response: CommonResponse) {
                view?.dismissProgressDialog()
                if (response.success == 1) {
                    view?.onFinalPaymentSuccess()
                } else {
                    view?.showToast(response.message)
                }
            }

            override fun onError(e: Throwable) {
                view?.dismissProgressDialog()
                view?.showToast(ResourcesUtil.getString(R.string.string_common_error_message))
            }

            override fun onComplete() {}
        })
    }

    /**
     * On success the view receives onSubmitSuccessPromotion, the same callback as for promotions,
     * with the payment type and the SubmitPromotionResp.
     */
    fun buyPackagingFromUs(paymentType: String, finalAmount: String, quantity: String) {
        view?.showProgressDialog()
        CallApi.getInstance().buyPackagingFromUs(paymentType, finalAmount, quantity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : DisposableObserver<SubmitPromotionResp>() {
            override fun onNext(response: SubmitPromotionResp) {
                view?.dismissProgressDialog()
                if (response.success == 1) {
                    view?.onSubmitSuccessPromotion(paymentType, response)
                } else {
                    view?.showToast(response.message)
                }
            }

            override fun onError(e: Throwable) {
                view?.dismissProgressDialog()
            }

            override fun onComplete() {}
        })
    }

    fun completeBuyPackaging(transactionId: String, paymentId: String, paymentType: String, finalAmount: String, quantity: String, packagingSize: String, cashoutUsed: String) {
        view?.showProgressDialog()
    }
}
