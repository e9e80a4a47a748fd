/*
 * Drives the video-influencer screens: each public request method starts a coroutine on the IO
 * dispatcher with the base exception handler, shows progress around one coutLootApiV3 call, then
 * posts the body to its own LiveData when the HTTP call succeeds and the body's success flag is 1.
 * Otherwise it posts the body's message, or a fixed fallback text, to errorLiveData. Values go out
 * through postValue, so observers get them on the main thread after the call ends. One-off
 * outcomes are wrapped in Event so they are handled once, and existing products can come as a
 * single first page or through a paging pager.
 */
package company.coutloot.videoInfluencer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import company.coutloot.common.BaseViewModel
import company.coutloot.utils.Event
import company.coutloot.videoInfluencer.pagination.ExistingProductPaginationSource
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.request.trends.TrendsCompleteTransactionRequest
import company.coutloot.webapi.request.video_influencer.GenerateVideoRequest
import company.coutloot.webapi.response.chat_revamp.UploadMediaResponse
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData
import company.coutloot.webapi.response.videoInfluencer.PlanHistoryData
import company.coutloot.webapi.response.videoInfluencer.VideoDetailsData
import company.coutloot.webapi.response.videoInfluencer.VideoInfLandingData
import company.coutloot.webapi.response.videoInfluencer.VideoTemplateData
import company.coutloot.webapi.response.videoInfluencer.ViewAllVideoData

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Extends BaseViewModel, which supplies baseExceptionHandler, showProgressLiveData and
 * errorLiveData, used by every request below.
 */
class VideoInfluencerViewModel : BaseViewModel() {

    /**
     * Plain fields with no LiveData behind them, so changing them notifies no observer.
     */
    var finalPrice = 0
    var isPlanPurchased = 0
    val screenTitle = MutableLiveData<String>()
    val landingData : MutableLiveData<VideoInfLandingData> = MutableLiveData()
    val existingProductData : MutableLiveData<ExistingProductData> = MutableLiveData()
    val videoTemplateData : MutableLiveData<Event<VideoTemplateData>> = MutableLiveData()
    val planPurchased : MutableLiveData<Event<Boolean>> = MutableLiveData()
    val videoGeneratedResp : MutableLiveData<CommonResponse> = MutableLiveData()
    val viewAllData : MutableLiveData<ViewAllVideoData> = MutableLiveData()
    val videoDetailData : MutableLiveData<VideoDetailsData> = MutableLiveData()
    val planHistoryData : MutableLiveData<PlanHistoryData> = MutableLiveData()
    val mediaUploadResponse : MutableLiveData<UploadMediaResponse> = MutableLiveData()
    /**
     * Starts false and is set only by the paging source callback in getExistingPrdImages.
     */
    val noExisitingProducts = MutableLiveData(false)
    val feedBackSubmitted = MutableLiveData<Boolean>()

    val showInfoIcon = MutableLiveData<Boolean>()

    /**
     * These lists are ordinary mutable fields; adding to or clearing them triggers no UI update on
     * its own.
     */
    var benefits = ArrayList<String>()
    var productInitialList = ArrayList<ExistingProductData>()
    var selectedProductList = ArrayList<ExistingProductData>()

    /**
     * Default limits of 10 and 20; nothing in this class changes them.
     */
    var titleLimit = 10
    var descLimit = 20


    fun fetchLandingData() {
        // IO dispatcher keeps the blocking network call off the main thread, and
        // baseExceptionHandler receives any thrown exception, in which case neither landingData
        // nor errorLiveData is posted.
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.getVideoInfluencerLandingData()
            // Progress is cleared before the result check so both the success and error branches
            // leave it hidden.
            showProgressLiveData.postValue(false)
            // A null body gives null for success, which is not 1, so it falls into the error
            // branch; a null message then yields the fallback text.
            if (response.isSuccessful && response.body()?.success == 1)
                landingData.postValue(response.body())
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun completePayment(req: TrendsCompleteTransactionRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.completeVideoInfSubscription(req)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                // Wrapped in Event so a screen reacts to the purchase result once, not again after
                // re-subscribing.
                planPurchased.postValue(Event(true))
            else {
                // False is posted as well as the error, so the screen gets a purchase outcome
                // either way.
                planPurchased.postValue(Event(false))
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

    fun getExistingPrdImagesInitial() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            // Requests page 0 once, independent of the pager in getExistingPrdImages.
            val response = ServiceProvider.coutLootApiV3.getExistingPrdImages(0)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                existingProductData.postValue(response.body())
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    /**
     * Each call builds a new Pager with 40 items per page; cachedIn keeps loaded pages in
     * viewModelScope so a re-attached observer reuses them, but a second call starts a separate
     * cache.
     */
    fun getExistingPrdImages(): LiveData<PagingData<ExistingProductData>> = Pager(PagingConfig(pageSize = 40),
        pagingSourceFactory = { ExistingProductPaginationSource{
            // Posts true when the data list the source hands back is empty, false otherwise.
            noExisitingProducts.postValue(it.data.isEmpty())
        } }).liveData.cachedIn(viewModelScope)

    fun generateVideo(req: GenerateVideoRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.generateVideo(req)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                videoGeneratedResp.postValue(response.body())
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun getAllVideoTemplates(){
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.getAllVideoTemplates()
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                // The elvis only satisfies the non-null Event type, since success == 1 already
                // implies a non-null body.
                videoTemplateData.postValue(Event(response.body() ?: VideoTemplateData()))
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun viewAllVideos(status: String){
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            // The status string is passed through unchanged to filter the listing on the server
            // side.
            val response = ServiceProvider.coutLootApiV3.viewAllVideos(status)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                viewAllData.postValue(response.body())
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun getPlanHistory(){
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.getPlanHistory()
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                planHistoryData.postValue(response.body())
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }


    fun uploadMedia(request: ChatMediaRequest, isMultipleUpload: Boolean) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            // Sends only the file name and media file from the request object.
            val response = ServiceProvider.coutLootApiV3.uploadViImage(request.fileName, request.mediaFile)
            // Progress is cleared here only for multiple uploads; for a single upload this method
            // leaves the spinner shown after the response arrives.
            if (isMultipleUpload) {
                showProgressLiveData.postValue(false)
            }
            if (response.isSuccessful && response.body()?.success == 1) {
                // Each successful upload overwrites the previous value, so with several uploads in
                // flight an observer may see only the latest one.
                mediaUploadResponse.postValue(response.body())
            } else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun fetchVideoDetails(videoId: String){
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            // The videoId is forwarded as given; a wrong id shows up as an error message rather
            // than an exception here.
            val response = ServiceProvider.coutLootApiV3.getVideoDetails(videoId)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                videoDetailData.postValue(response.body())
            else
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun submitFeedback(feedback: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler){
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.submitViFeedback(feedback)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                // A plain Boolean rather than Event, so a new observer receives the last result
                // again.
                feedBackSubmitted.postValue(true)
            else {
                // Posting false alongside the error lets the screen tell a failed submit from one
                // not yet made, where the value is still null.
                feedBackSubmitted.postValue(false)
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
            }
        }
    }

}
