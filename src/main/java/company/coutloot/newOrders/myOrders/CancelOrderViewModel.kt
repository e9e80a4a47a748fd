/*
 * Sends one order cancellation to the v3 API on viewModelScope and reports back only through
 * LiveData: showProgressLiveData brackets the call, and orderCancelResponse gets true only when
 * the HTTP call succeeds and the body's success equals 1.
 */
package company.coutloot.newOrders.myOrders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import kotlinx.coroutines.launch

class CancelOrderViewModel : BaseViewModel() {
    val orderCancelResponse = MutableLiveData<Boolean>()

    fun cancelOrder(orderId: String, reason: String, additionalComment: String) {
        // Exceptions thrown by the call go to baseExceptionHandler rather than the else branch.
        viewModelScope.launch(baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.cancelOrder(orderId, reason, additionalComment)
            showProgressLiveData.postValue(false)

            if (response.isSuccessful && response.body()?.success == 1) {
                orderCancelResponse.postValue(true)
            } else {
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
                orderCancelResponse.postValue(false)
            }
        }
    }
}
