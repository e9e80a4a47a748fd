/*
 * Runs a phone OTP login in two steps: sendOtp publishes its response to newLoginData, then
 * verifyOtp publishes to verifyOtpResponse. Each call runs on the IO dispatcher, shows progress
 * around the request and sends failures to errorLiveData.
 */
package company.coutloot.newOnboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.NewLogin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OnBoardingViewModel: BaseViewModel() {
    val newLoginData = MutableLiveData<NewLogin>()
    val verifyOtpResponse = MutableLiveData<NewLogin>()

    fun sendOtp(phoneNumber: String, mode: String) {
        // postValue is required rather than setValue because this coroutine runs off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            ServiceProvider.getCoutLootApiV1().sendOTPNew(phoneNumber, mode).apply {
                // Success needs both an HTTP success and a body success of 1. Otherwise the body
                // message is posted, and a null body or message becomes the text "null".
                if (isSuccessful && body()?.success == 1) newLoginData.postValue(body())
                else errorLiveData.postValue(body()?.message.toString())
            }
            showProgressLiveData.postValue(false)
        }
    }

    fun verifyOtp(otp: String, authToken: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)

            ServiceProvider.getCoutLootApiV1().verifyOTPNew(otp, authToken).apply {
                if (isSuccessful && body()?.success == 1) verifyOtpResponse.postValue(body())
                else errorLiveData.postValue(body()?.message.toString())
            }

            showProgressLiveData.postValue(false)
        }
    }
}
