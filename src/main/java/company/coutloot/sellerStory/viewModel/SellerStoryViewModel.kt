/*
 * Runs seller-story network calls and reports their results to the screen through LiveData. Each
 * public method starts a coroutine on the IO dispatcher with the base class's exception handler,
 * calls one endpoint on ServiceProvider.coutLootApiV3, and checks the response. A call succeeds
 * only when the HTTP response is successful and the body's success field equals 1. On success a
 * SellerStoryEvent is posted to one shared LiveData; otherwise a message goes to the inherited
 * errorLiveData. Most methods also toggle the inherited showProgressLiveData around the call.
 */
package company.coutloot.sellerStory.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.sellerStory.request.UploadSellerStoryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SellerStoryViewModel : BaseViewModel() {
    /**
     * Every result type goes through this one LiveData, so observers must branch on the
     * SellerStoryEvent subtype. With postValue, events posted in quick succession before the main
     * thread runs may reach observers only as the last one.
     */
    private val _sellerStoryEventLiveData: MutableLiveData<SellerStoryEvent> = MutableLiveData()

    /**
     * This is the same instance the methods post to, exposed under a public name.
     */
    val sellerStoryLiveData: MutableLiveData<SellerStoryEvent> = _sellerStoryEventLiveData

    fun getUploadStoryInfo(videoCaption: String) {
        // The request runs off the main thread, which is why every update in these methods uses
        // postValue instead of setValue.
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val uploadSellerStoryInfo = ServiceProvider.coutLootApiV3.getUploadStoryInfo(videoCaption)
            showProgressLiveData.postValue(false)
            // A 2xx response whose body is null or has success other than 1 goes to the error
            // branch, the same as an HTTP failure.
            if (uploadSellerStoryInfo.isSuccessful && uploadSellerStoryInfo.body()?.success == 1) {
                // Copies the caption the user typed onto the returned data so the event carries
                // it. If data is null this step is skipped and the event carries null.
                uploadSellerStoryInfo.body()?.data?.videoCaption = videoCaption
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnUploadStoryInfoReceived(uploadSellerStoryInfo.body()?.data))
            } else {
                // For a non-2xx Retrofit response, body() is null, so the message is null and only
                // the fallback text can be shown. The same pattern applies in every method below.
                errorLiveData.postValue(HelperMethods.safeText(uploadSellerStoryInfo.body()?.message, "Something went wrong!"))
            }
        }
    }

    fun uploadSellerStoryVideo(request: UploadSellerStoryRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            // Only the video data and video id from the request are sent to the endpoint.
            val uploadSellerStoryVideo = ServiceProvider.coutLootApiV3.uploadSellerStoryVideo(request.videoData, request.videoId)
            showProgressLiveData.postValue(false)
            if (uploadSellerStoryVideo.isSuccessful && uploadSellerStoryVideo.body()?.success == 1) {
                // Unlike the other calls, this posts the whole response body rather than its data
                // field.
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnStoryVideoUploadedSuccess(uploadSellerStoryVideo.body()))
            } else {
                errorLiveData.postValue(HelperMethods.safeText(uploadSellerStoryVideo.body()?.message, "Something went wrong!"))
            }
        }
    }

    fun getSellerStoryInfo(videoId: String, sellerId: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val sellerStoryInfo = ServiceProvider.coutLootApiV3.getSellerStoryInfo(videoId, sellerId)
            showProgressLiveData.postValue(false)
            if (sellerStoryInfo.isSuccessful && sellerStoryInfo.body()?.success == 1) {
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnSellerStoryInfoSuccess(sellerStoryInfo.body()?.data))
            } else {
                errorLiveData.postValue(HelperMethods.safeText(sellerStoryInfo.body()?.message, "Something went wrong!"))
            }
        }
    }

    fun getDeleteStory(videoId: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val deleteStoryResponse = ServiceProvider.coutLootApiV3.getDeleteStory(videoId)
            showProgressLiveData.postValue(false)
            if (deleteStoryResponse.isSuccessful && deleteStoryResponse.body()?.success == 1) {
                // Delete, block, publish and unpublish post payload-free events, so the screen
                // only learns that the call succeeded.
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnDeleteStorySuccess)
            } else {
                errorLiveData.postValue(HelperMethods.safeText(deleteStoryResponse.body()?.message, "Something went wrong!"))
            }
        }
    }

    fun getBlockSeller(videoId: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val blockSellerResponse = ServiceProvider.coutLootApiV3.getBlockSeller(videoId)
            showProgressLiveData.postValue(false)
            if (blockSellerResponse.isSuccessful && blockSellerResponse.body()?.success == 1) {
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnBlockSellerSuccess)
            } else {
                errorLiveData.postValue(HelperMethods.safeText(blockSellerResponse.body()?.message, "Something went wrong!"))
            }
        }
    }

    fun getPublishSellerStory(videoId: String, videoCaption: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val publishStoryResponse = ServiceProvider.coutLootApiV3.getPublishStory(videoId, videoCaption)
            showProgressLiveData.postValue(false)
            if (publishStoryResponse.isSuccessful && publishStoryResponse.body()?.success == 1) {
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnPublishStorySuccess)
            } else {
                errorLiveData.postValue(HelperMethods.safeText(publishStoryResponse.body()?.message, "Something went wrong!"))
            }
        }
    }

    fun getUnPublishSellerStory(videoId: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val unPublishStoryResponse = ServiceProvider.coutLootApiV3.getUnPublishStory(videoId)
            showProgressLiveData.postValue(false)
            if (unPublishStoryResponse.isSuccessful && unPublishStoryResponse.body()?.success == 1) {
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnUnPublishStorySuccess)
            } else {
                errorLiveData.postValue(HelperMethods.safeText(unPublishStoryResponse.body()?.message, "Something went wrong!"))
            }
        }
    }

    /**
     * This call never sets the progress flag, so the list loads without the progress indicator.
     */
    fun getMySellerStories() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.getMySellerStories()
            if (response.isSuccessful && response.body()?.success == 1)
                // The !! cannot throw here, because body()?.success == 1 is only true when the
                // body is non-null.
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnMyStoriesReceivedSuccess(response.body()!!))
            else
                errorLiveData.postValue(HelperMethods.safeText(response.body()?.message, "Something went wrong!"))
        }
    }

    fun getCoutLootStoryTabTitles() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val tabTitles = ServiceProvider.coutLootApiV3.getCoutlootStoriesTabTitles()
            if (tabTitles.isSuccessful && tabTitles.body()?.success == 1)
                // A missing tab list becomes an empty list, so observers never receive null.
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnCoutLootStoryTabTitlesSuccess(tabTitles.body()?.tabList
                    ?: arrayListOf()))
            else
                errorLiveData.postValue(HelperMethods.safeText(tabTitles.body()?.message, "Something went wrong!"))
            // Here the progress flag is cleared after the event or error is posted, not straight
            // after the request as in the earlier methods.
            showProgressLiveData.postValue(false)
        }
    }

    /**
     * isTrenchData is never sent to the API. It is copied unchanged into the posted event. pageNo
     * and filterMode are sent as the request's string parameters.
     */
    fun getCoutlootSellerStories(pageNo: String, filterMode: String, isTrenchData: Boolean) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.getCoutlootSellerStories(pageNo, filterMode)
            if (response.isSuccessful && response.body()?.success == 1)
                _sellerStoryEventLiveData.postValue(SellerStoryEvent.OnCoutLootStoriesReceivedSuccess(response.body()!!, isTrenchData))
            else
                errorLiveData.postValue(HelperMethods.safeText(response.body()?.message, "Something went wrong!"))
        }
    }
}
