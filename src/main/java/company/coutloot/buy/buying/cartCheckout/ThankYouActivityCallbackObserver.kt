/*
 * Receives the result of a callback-url request sent by hitCallBackUrl; a response is only logged,
 * and errors and completion are ignored.
 */
package company.coutloot.buy.buying.cartCheckout

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

import io.reactivex.observers.DisposableObserver

class ThankYouActivityCallbackObserver : DisposableObserver<CommonResponse>() {
    override fun onNext(response: CommonResponse) {
        company.coutloot.common.LogUtil.printObject("Success........")
    }
    override fun onError(e: Throwable) {

    }
    override fun onComplete() {

    }
}
