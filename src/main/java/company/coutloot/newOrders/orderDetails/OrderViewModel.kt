/*
 * Loads order details for a bought or a sold order through CallApi and exposes each result as
 * LiveData of a Response. A request posts loading first and runs on the io scheduler. It then
 * posts success when the body's success is 1, an error carrying the server message and the body
 * otherwise, or an error with only the exception message when the call fails. Every subscription
 * goes into one CompositeDisposable disposed in onCleared. Sold details are fetched only while
 * their LiveData holds no value, but bought details are fetched on every call.
 */
package company.coutloot.newOrders.orderDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import company.coutloot.common.LogUtil
import company.coutloot.network.Response
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newOrders.orderDetai.OrderDetailsResp
import company.coutloot.webapi.response.sold.pojos.SoldOrderDetailsResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class OrderViewModel: ViewModel() {

    /**
     * Each LiveData is created once and returned by reference, so an observer attached earlier
     * also receives the states posted by later requests.
     */
    private var boughtOrderDetailsLiveData = MutableLiveData<Response<OrderDetailsResp?>>()
    private var soldOrderDetailsLiveData = MutableLiveData<Response<SoldOrderDetailsResponse?>>()
    private var compositeDisposable = CompositeDisposable()

    private fun getBOrderDetails(screenSource: String, orderId: String, transactionId: String): LiveData<Response<OrderDetailsResp?>>{
        // postValue lets this run from any thread; loading is posted before the request starts so
        // observers see it before the result.
        boughtOrderDetailsLiveData.postValue(Response.loading(null))

        compositeDisposable.add(CallApi.getInstance().orderDetails(screenSource, orderId, transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<OrderDetailsResp>() {
                    override fun onComplete() {

                    }

                    override fun onNext(response: OrderDetailsResp) {
                        // success must be exactly 1; null or any other value counts as failure,
                        // and the whole response is kept in the error.
                        if(response.success != null && response.success == 1)
                            boughtOrderDetailsLiveData.postValue(Response.success(response))
                        else
                            boughtOrderDetailsLiveData.postValue(Response.error(HelperMethods.safeText(response.message), response))
                    }

                    override fun onError(e: Throwable) {
                        // Network or parsing failure: there is no body, only the exception text.
                        boughtOrderDetailsLiveData.postValue(Response.error(HelperMethods.safeText(e.message), null))
                    }
                }))
        return boughtOrderDetailsLiveData
    }

    private fun getSOrderDetails(orderId: String, transactionId: String): LiveData<Response<SoldOrderDetailsResponse?>>{
        soldOrderDetailsLiveData.postValue(Response.loading(null))

        // getSoldProductDetails takes transactionId first, the reverse of this method's parameter
        // order.
        compositeDisposable.add(CallApi.getInstance().getSoldProductDetails(transactionId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<SoldOrderDetailsResponse>() {
                    override fun onComplete() {

                    }

                    override fun onNext(response: SoldOrderDetailsResponse) {
                        if(response.success != null && response.success == 1)
                            soldOrderDetailsLiveData.postValue(Response.success(response))
                        else
                            soldOrderDetailsLiveData.postValue(Response.error(HelperMethods.safeText(response.message), response))
                    }

                    override fun onError(e: Throwable) {
                        soldOrderDetailsLiveData.postValue(Response.error(HelperMethods.safeText(e.message), null))
                    }
                }))
        return soldOrderDetailsLiveData
    }

    fun getBoughtOrderDetails(screenSource: String, orderId: String?, transactionId: String?): LiveData<Response<OrderDetailsResp?>>{
        // The !! operators throw NullPointerException if either id is null, before any loading
        // state is posted.
        return getBOrderDetails(screenSource, orderId!!, transactionId!!)
    }

    fun getSoldOrderDetails(orderId: String, transactionId: String): LiveData<Response<SoldOrderDetailsResponse?>>{
        // The value stays null only until the first posted state is delivered; after that, even if
        // it was an error, calls return the same LiveData without a new request, whatever ids are
        // passed.
        return (if(soldOrderDetailsLiveData.value == null) getSOrderDetails(orderId, transactionId)
        else soldOrderDetailsLiveData)
    }

    override fun onCleared() {
        // Disposing stops pending requests so their callbacks no longer post into LiveData after
        // the ViewModel is cleared.
        disposeRequest()
        super.onCleared()
    }

    private fun disposeRequest(){
        if(compositeDisposable != null){
            LogUtil.info("CompositeDisposable : ", "Request Disposed")
            // A disposed CompositeDisposable also disposes anything added later, so this ViewModel
            // cannot start new requests afterwards.
            compositeDisposable.dispose()
        }
    }
}
