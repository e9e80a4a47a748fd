/*
 * Subscribing with this observer lets a CommonResponse request run while its result, completion
 * and failure are all dropped.
 */
package company.coutloot.searchV2.fragments

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.observers.DisposableObserver

/**
 * Every event is ignored, including errors. Because onError is overridden, errors are not sent to
 * RxJava's global handler.
 */
class HomePageCallbackObserver : DisposableObserver<CommonResponse>() {
    override fun onNext(commonResponse: CommonResponse) {

    }

    override fun onError(e: Throwable) {

    }

    override fun onComplete() {

    }

}
