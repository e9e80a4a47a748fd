/*
 * Fetches the account-manager plan and completes its payment through the v3 API on the IO
 * dispatcher, posting results into LiveData for an observing screen. Both methods raise the
 * progress flag from BaseViewModel before the call and clear it after. A response counts as
 * success only when the HTTP call succeeded and the body's success field is 1. Otherwise the
 * body's message, or a fixed fallback text, goes to errorLiveData. Exceptions are routed to
 * baseExceptionHandler.
 */
package company.coutloot.accountmanager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.accountManager.AccountMgrCompletePaymentReq
import company.coutloot.webapi.response.accountManager.AccountManagerResponse
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountManagerViewModel : BaseViewModel() {

    /**
     * Receives the plan body only after a successful fetch; a failed fetch leaves the previous
     * value in place.
     */
    val accountManagerPlanResponse: MutableLiveData<AccountManagerResponse?> = MutableLiveData<AccountManagerResponse?>()
    val planPurchased: MutableLiveData<Boolean> = MutableLiveData()

    fun getPlanDetails() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.getAccountManagerPlanDetails()
            showProgressLiveData.postValue(false)
            // postValue is needed because this runs off the main thread; a null body or a success
            // value other than 1 falls to the error branch.
            if (response.isSuccessful && response.body()?.success == 1) {
                accountManagerPlanResponse.postValue(response.body())
            } else {
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

    fun completePayment(req: AccountMgrCompletePaymentReq) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.completeAccMgrPayment(req)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                planPurchased.postValue(true)
            } else {
                // Posts false alongside the error so an observer can react to a failed purchase,
                // not only show the message.
                planPurchased.postValue(false)
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }
}
