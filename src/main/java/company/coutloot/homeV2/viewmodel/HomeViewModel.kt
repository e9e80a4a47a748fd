/*
 * Loads home screen data in viewModelScope coroutines and hands it to observers through LiveData.
 * Each fetch sets the shared progress flag from BaseViewModel and calls the V3 API. A response
 * counts as success only when the HTTP call succeeded and the body's success field is 1; the body
 * is then posted to this class's own LiveData. Otherwise the body's message, or a fallback string,
 * goes to the shared error LiveData. The two fetches are independent and can be called in any
 * order.
 */
package company.coutloot.homeV2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.home.HomeTemplateResponse
import company.coutloot.webapi.response.home.NewHomeResponse
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    val homeTemplateResponse = MutableLiveData<HomeTemplateResponse>()

    val homeTemplateDataResponse = MutableLiveData<NewHomeResponse>()


    /**
     * Requests the template list for the given language and publishes it to homeTemplateResponse.
     */
    fun fetchHomeTemplates(language: String) {
        viewModelScope.launch(baseExceptionHandler) {

            this@HomeViewModel.showProgressLiveData.postValue(true)

            val response = ServiceProvider.coutLootApiV3.homeTemplateListNew(language = language)

            // A missing body or a success value other than 1 takes the error branch, and for a
            // non-2xx Retrofit response body() is null, so the fallback text is posted.
            if(response.isSuccessful && response.body()?.success == 1)
            {
                homeTemplateResponse.postValue(response.body())
                this@HomeViewModel.showProgressLiveData.postValue(false)
            }
            else {
                this@HomeViewModel.errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
                this@HomeViewModel.showProgressLiveData.postValue(false)
            }

        }
    }


    /**
     * Fetches one template's content by id and publishes it to homeTemplateDataResponse.
     */
    fun fetchTemplateData(templateId: String) {
        viewModelScope.launch(baseExceptionHandler) {

            this@HomeViewModel.showProgressLiveData.postValue(true)

            // Only templateId comes from the caller; the other arguments are fixed for every call.
            val response = ServiceProvider.coutLootApiV3.getHomeTemplateDataNew("", "", templateId, "400101")

            if(response.isSuccessful && response.body()?.success == 1)
            {
                homeTemplateDataResponse.postValue(response.body())
                this@HomeViewModel.showProgressLiveData.postValue(false)
            }
            else {
                this@HomeViewModel.errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
                this@HomeViewModel.showProgressLiveData.postValue(false)
            }

        }
    }

}
