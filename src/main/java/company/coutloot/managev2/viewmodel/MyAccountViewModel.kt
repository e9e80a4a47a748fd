/*
 * Loads and updates account data for the UI. Each public method launches a coroutine on
 * Dispatchers.IO with the shared baseExceptionHandler, calls one API endpoint and posts the result
 * to a LiveData that observers read. Progress and error LiveData come from BaseViewModel: progress
 * is set to true before the call and false after it. postValue is used throughout because the work
 * runs off the main thread. Only place search keeps its Job, so that a newer query can cancel a
 * pending one.
 */
package company.coutloot.managev2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.response.address.PlacePrediction
import company.coutloot.webapi.response.chat_revamp.UploadMediaResponse
import company.coutloot.webapi.response.mangageAccountv2.MyAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class MyAccountViewModel : BaseViewModel() {
    /**
     * Receives only bodies whose success field equals 1.
     */
    val myAccountResponse = MutableLiveData<MyAccountResponse>()
    val placePrediction = MutableLiveData<PlacePrediction>()
    val logoutResponse = MutableLiveData<Boolean?>()
    /**
     * Holds the latest search coroutine so the next searchPlaces call can cancel it.
     */
    private var suggestionJob: Job? = null
    val pdfResponseBody = MutableLiveData<ResponseBody?>()
    val mediaUploadResponse = MutableLiveData<UploadMediaResponse>()

    fun getMyAccountDetails() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.getCoutLootApiV1().myAccountNew()
            showProgressLiveData.postValue(false)
            // Both an HTTP success and success == 1 in the body are required. Otherwise the
            // server's message, or a fixed fallback text, goes to errorLiveData.
            if (response.isSuccessful && response.body()?.success == 1) {
                myAccountResponse.postValue(response.body())
            } else errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }
    fun logoutFromDevice(deviceId : String){
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            // The response is not inspected, so logoutResponse becomes true whenever this call
            // returns without throwing.
            ServiceProvider.getCoutLootApiV1().logoutNew(deviceId)
            showProgressLiveData.postValue(false)
            logoutResponse.postValue(true)
        }
    }
    fun searchPlaces(placeName: String) {
        // Cancelling before relaunching means only the last query in a burst reaches the API. For
        // example, three keystrokes 100 ms apart send a single request, for the final text.
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            // debounce: a newer search cancels this job while it waits
            delay(300)
            showProgressLiveData.postValue(true)
            val prediction = ServiceProvider.getCoutLootApiV1().getAllPlacesNew(placeName)
            showProgressLiveData.postValue(false)
            if (prediction.isSuccessful) placePrediction.postValue(prediction.body())
            else errorLiveData.postValue(prediction.errorBody()?.toString() ?: "Something went wrong")
        }
    }

    fun getPDFFromServer() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            // This uses showProgressDialog, a different LiveData from the showProgressLiveData
            // used by the other methods here, so observers of one do not see the other.
            showProgressDialog.postValue(true)
            val response = ServiceProvider.getCoutLootApiV3().productCatalog()
            showProgressDialog.postValue(false)
            // The body is posted without checking isSuccessful. On a non-2xx response, Retrofit's
            // body() is null, so observers receive null.
            pdfResponseBody.postValue(response.body())
        }
    }

    fun uploadMedia(request: ChatMediaRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.getCoutLootApiV3().uploadCartImage(
                request.fileName,
                request.mediaFile
            )
            showProgressLiveData.postValue(false)
            // Same acceptance rule as getMyAccountDetails: HTTP success plus success == 1,
            // otherwise an error message.
            if (response.isSuccessful && response.body()?.success == 1) {
                mediaUploadResponse.postValue(response.body())
            } else {
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }
}
