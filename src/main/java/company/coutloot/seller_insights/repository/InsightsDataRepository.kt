/*
 * Fetches seller insights, earnings and sales-summary responses and publishes them on LiveData,
 * which a view model passes on to the screen. Each suspend fetch checks both the HTTP result and
 * the body's success flag. A flag of 1 posts the body to its own stream. Otherwise, insights posts
 * a close signal on flag 0, while earnings and summary post an error message. postValue lets these
 * run on any coroutine thread.
 */
package company.coutloot.seller_insights.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ICoutLootApi
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.sellerInsights.SellerInsightsGraphData
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMainData
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMyEarningRequest

import javax.inject.Inject

/**
 * Extends BaseViewModel to reuse its progress and error LiveData. The injected API is used only by
 * fetchInsightsData; the other fetches call ServiceProvider.coutLootApiV3.
 */
class InsightsDataRepository @Inject constructor(private val apiInterface: ICoutLootApi) :
    BaseViewModel() {

    private val _insightsData = MutableLiveData<SellerInsightsMainData>()
    val insightsData: LiveData<SellerInsightsMainData>
        get() = _insightsData

    private val _closeActivity = MutableLiveData<Boolean>()
    val closeActivity: LiveData<Boolean>
        get() = _closeActivity

    private val _salesSummaryData = MutableLiveData<SellerInsightsMainData>()
    val salesSummaryData: LiveData<SellerInsightsMainData>
        get() = _salesSummaryData

    private val _myEarningResponse = MutableLiveData<SellerInsightsGraphData>()
    val myEarningResponse: LiveData<SellerInsightsGraphData>
        get() = _myEarningResponse

    suspend fun fetchInsightsData() {
        val response = apiInterface.fetchSellerInsights()
        // A failed call, a null body or any flag other than 0 or 1 posts nothing, so observers see
        // no change.
        when {
            response.isSuccessful && response.body()?.success == 1 -> {
                _insightsData.postValue(response.body())
            }
            response.isSuccessful && response.body()?.success == 0 -> {
                _closeActivity.postValue(true)
            }
        }
    }


    suspend fun fetchMyEarnings(request: SellerInsightsMyEarningRequest) {
        // Progress is cleared in both branches below, so the spinner stops on success and on error
        // alike.
        getShowProgressLiveData().postValue(true)
        val response = ServiceProvider.coutLootApiV3.fetchMyEarnings(request)

        when {
            response.isSuccessful && response.body()?.success == 1 -> {
                _myEarningResponse.postValue(response.body())
                getShowProgressLiveData().postValue(false)
            }
            else -> {

                // The message falls back from message to errorMessage to the literal text, so a
                // null body yields "Something went wrong".
                getErrorLiveData().postValue(
                    response.body()?.message ?: response.body()?.errorMessage
                    ?: "Something went wrong"
                )
                getShowProgressLiveData().postValue(false)
            }
        }
    }

    suspend fun fetchSalesSummary(request: SellerInsightsMyEarningRequest) {
        getShowProgressLiveData().postValue(true)
        val response = ServiceProvider.coutLootApiV3.fetchSalesSummary(request)

        when {
            response.isSuccessful && response.body()?.success == 1 -> {
                _salesSummaryData.postValue(response.body())
                getShowProgressLiveData().postValue(false)
            }
            else -> {
                // Unlike earnings, only message is checked before falling back to the literal
                // text.
                getErrorLiveData().postValue(
                    response.body()?.message ?: "Something went wrong"
                )
                getShowProgressLiveData().postValue(false)
            }
        }
    }

}
