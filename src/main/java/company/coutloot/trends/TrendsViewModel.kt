/*
 * Loads trend report details and submits a trend plan payment through the V3 API on the IO
 * dispatcher, handing results to a screen through LiveData. Both calls raise the shared progress
 * flag before the request and lower it after. They count a response as successful only when the
 * HTTP call succeeds and the body's success field equals 1. Otherwise the body's message, or a
 * fixed fallback text, is posted to the error LiveData.
 */
package company.coutloot.trends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.trends.TrendsCompleteTransactionRequest
import company.coutloot.webapi.response.trends.TrendsDetailsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TrendsViewModel : BaseViewModel() {

    val detailsResponse = MutableLiveData<TrendsDetailsData?>()
    val planPurchased = MutableLiveData<Boolean>()

    fun getTrendsDetails() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.getCoutLootApiV3().getTrendsDetails()
            showProgressLiveData.postValue(false)
            // A 200 response whose body is null, or whose success is anything but 1, takes the
            // error branch.
            if (response.isSuccessful && response.body()?.success == 1)
                detailsResponse.postValue(response.body())
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun completePayment(req: TrendsCompleteTransactionRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.getCoutLootApiV3().completeTrendsPayment(req)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                planPurchased.postValue(true)
            else {
                // false is posted before the error so an observer of planPurchased also hears
                // about a failed response, not only a successful one.
                planPurchased.postValue(false)
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }
}
