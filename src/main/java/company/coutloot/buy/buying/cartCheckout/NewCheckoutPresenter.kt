/*
 * Runs the checkout network calls on an IO thread and delivers their results to the attached view
 * on the Android main thread. Loading options, creating an order and completing an order all add
 * their subscriptions to one CompositeDisposable, and onCleared disposes it. Each result reaches
 * the view only while a view is attached. Order creation and completion show a progress dialog
 * first and dismiss it on either an error or a response; then success == 1 decides between
 * forwarding the result and offering a retry.
 */
package company.coutloot.buy.buying.cartCheckout

import company.coutloot.common.BasePresenter
import company.coutloot.common.LogUtil
import company.coutloot.webapi.request.MakeOrderReq2
import company.coutloot.webapi.response.checkout.CheckoutResp
import company.coutloot.webapi.response.checkout.MakeOrderResp
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class NewCheckoutPresenter : BasePresenter<NewCheckoutContract.View>(){

    /**
     * After dispose, RxJava's CompositeDisposable disposes anything added later right away, so
     * calls made after onCleared deliver nothing.
     */
    private val disposable = CompositeDisposable()

    /**
     * Shows no progress dialog, unlike the order calls; the view gets either
     * onCheckoutOptionsLoaded or, on any stream error, onCheckoutOptionsFailed.
     */
    public fun loadCheckoutOptions(pincode : String, couponId : String, finalAmount : String, cartToken : String){
        disposable.add(
            getCallApi()!!.getCheckoutOptionsAPI(pincode,couponId,finalAmount,cartToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CheckoutResp>(){
                    override fun onComplete() {

                    }

                    override fun onNext(response: CheckoutResp) {
                        // With no view attached, the response is only logged and then dropped.
                        if (view != null){
                            LogUtil.logD("checkout:VIEW NONNULL")
                            view!!.onCheckoutOptionsLoaded(response)
                        } else {
                            LogUtil.logD("checkout:VIEW NULL")
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null){
                            LogUtil.logD("checkoutErr:VIEW NONNULL")
                            view!!.onCheckoutOptionsFailed()
                        } else {
                            LogUtil.logD("checkoutErr:VIEW NULL")
                        }
                    }

                })
        )
    }

    override fun onCleared() {
        disposable.dispose()
        LogUtil.logD("onCleared::Checkout")
    }

    /**
     * mobNo and addrsId are not sent in the request; they are handed back to handleMakeOrderResp
     * alongside a successful response.
     */
    fun makeOrder2(req2: MakeOrderReq2, mobNo : String,addrsId : String) {

        view?.showProgressDialog()
        disposable.add(
            getCallApi()!!.makeOrder2(req2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<MakeOrderResp>() {
                    override fun onComplete() {

                    }

                    // A stream error only shows a toast; unlike a response with success other than
                    // 1, it does not mark the order as failed or offer a retry.
                    override fun onError(e: Throwable) {
                        view?.dismissProgressDialog()
                        view?.showToast("Something went wrong")
                    }

                    override fun onNext(response: MakeOrderResp) {

                        view?.dismissProgressDialog()
                        // Any success value other than 1 flags the failure, shows the retry dialog
                        // and shows the server message in a long toast.
                        if (response.success == 1) {
                            LogUtil.toastObject(response)
                            view?.handleMakeOrderResp(response,mobNo,addrsId)
                        } else {
                            view?.setIsMakeOrderFailed()
                            view?.showRetryCheckoutDialog()
                            view?.mToastLong( "" + response.message,3)
                        }
                    }

                }))
    }

    fun completeOrder(tempOrderId : String,paymentType : String,transactionId : String,amount : String){

        view?.showProgressDialog()
        disposable.add(
            getCallApi()!!.completeOrder(tempOrderId,paymentType,transactionId,amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<CommonResponse>() {
                    override fun onComplete() {

                    }

                    // Unlike makeOrder2, a stream error here also opens the retry dialog.
                    override fun onError(e: Throwable) {
                        view?.dismissProgressDialog()
                        view?.showToast("Something went wrong")
                        view?.showRetryCheckoutDialog()
                    }

                    override fun onNext(response: CommonResponse) {
                        view?.dismissProgressDialog()
                        if (response.success == 1) {
                            LogUtil.toastObject(response)
                            // response.message fills the orderStatus parameter, and the
                            // paymentType passed in fills the token parameter.
                            view?.onCompleteOrder(response.orderId,response.message,paymentType)
                        } else {
                            view?.showRetryCheckoutDialog()
                            view?.mToastLong( "" + response.message,3)
                        }
                    }

                }))

    }

}
