/*
 * Fetches the waybill list from the API on an IO thread and sends the result to the view on the
 * main thread. init shows the placeholder before starting the request. A success response becomes
 * either an empty state or content, while a failure code or any error shows a message and closes
 * the screen. The view is nullable, and each call to it is skipped when it is null.
 */
package company.coutloot.newConfirmation.multicheck.getWayBill

import company.coutloot.R
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.GetWayBillResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class WayBillPresenterImp(val view: WayBillView?) {

    fun init() {
        view?.showPlaceholder()
        getWayBillData()
    }

    fun getWayBillData() {
        CallApi.getInstance().getWayBill()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<GetWayBillResponse>() {
                override fun onNext(t: GetWayBillResponse) {
                    view?.showLoading(false)
                    // Only success == 1 counts as success; any other value means no data and
                    // closes the screen.
                    if (t.success == 1) {
                        // An empty list on success is an empty state, not an error.
                        if (t.data.isEmpty()) {
                            view?.showEmpty()
                        } else {
                            // Content is set before it is shown, so the view never shows an empty
                            // list.
                            view?.setContent(t)
                            view?.showContent()
                        }
                    } else {
                        view?.showError(ResourcesUtil.getString(R.string.string_no_data_found))
                        view?.exit()
                    }
                }

                // Any error from the request ends the screen after the common message.
                override fun onError(e: Throwable) {
                    view?.showLoading(false)
                    view?.showError(ResourcesUtil.getString(R.string.string_common_error_message))
                    view?.exit()
                }

                override fun onComplete() {
                }
            })
    }
}
