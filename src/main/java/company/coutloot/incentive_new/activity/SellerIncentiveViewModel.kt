/*
 * Loads seller incentive lists and single incentive details from the API and publishes them
 * through LiveData for the UI. The list call runs the request on the IO dispatcher, then switches
 * to Main to check the body. A successful response goes to the LiveData that matches the requested
 * mode, and a failure posts a message to errorLiveData. The details call uses the same pattern for
 * showing progress and reporting errors.
 */
package company.coutloot.incentive_new.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.incentive.SellerIncentiveDetailsResponse
import company.coutloot.webapi.response.incentive.SellerIncentiveResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SellerIncentiveViewModel : BaseViewModel() {
    /**
     * Set to true before each list request and reset to false once a response body is checked, so
     * callers can skip starting another page load while one is pending.
     */
    var isApiCallInProgress = false
    val incentiveLiveAllData = MutableLiveData<SellerIncentiveResponse>()
    val incentiveLiveActiveData = MutableLiveData<SellerIncentiveResponse>()
    val incentiveLiveInActiveData = MutableLiveData<SellerIncentiveResponse>()
    val incentiveLiveCompletedData = MutableLiveData<SellerIncentiveResponse>()

    fun getSellerIncentiveData(pageNo: Int, mode: String) {
        isApiCallInProgress = true
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            // The page number is sent as a string.
            val result = ServiceProvider.coutLootApiV1.getSellerIncentiveList("$pageNo", mode)
            showProgressLiveData.postValue(false)
            withContext(Dispatchers.Main) {
                val body = result.body()
                // A response counts as success only if it has a body whose success field is 1.
                // Anything else, including a null body, takes the error branch.
                if (body != null && body.success == 1) {
                    isApiCallInProgress = false
                    // Each mode feeds its own tab's LiveData
                    when (mode.lowercase()) {
                        "all" -> {
                            // The mode is matched after lowercasing, so "All" also lands here. A
                            // mode that matches no branch posts nothing.
                            incentiveLiveAllData.postValue(body)
                        }

                        "active" -> {
                            incentiveLiveActiveData.postValue(body)
                        }

                        "expired" -> {
                            // The "expired" mode fills the InActive LiveData.
                            incentiveLiveInActiveData.postValue(body)
                        }

                        "completed" -> {
                            incentiveLiveCompletedData.postValue(body)
                        }
                    }
                } else {
                    isApiCallInProgress = false
                    errorLiveData.postValue(HelperMethods.safeText(body?.message, "Something went wrong!"))
                }
            }
        }
    }

    val incentiveDetailLiveData = MutableLiveData<SellerIncentiveDetailsResponse>()

    fun getIncentiveDetailsData(incentiveId:String){
        showProgressLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val result = ServiceProvider.coutLootApiV1.getSellerIncentiveDetail(incentiveId)
            showProgressLiveData.postValue(false)
            // Unlike the list call, this stays on the IO dispatcher, relying on postValue to hand
            // values to the main thread.
            val body = result.body()
            if (body != null && body.success == 1) {
                incentiveDetailLiveData.postValue(body)
            }else{
                errorLiveData.postValue(HelperMethods.safeText(body?.message, "Something went wrong!"))
            }
        }
    }
}
