package company.coutloot.seller_insights.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import company.coutloot.common.BaseViewModel
import company.coutloot.seller_insights.repository.InsightsDataRepository
import company.coutloot.webapi.response.sellerInsights.SellerInsightsGraphData
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMainData
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMyEarningRequest

import kotlinx.coroutines.launch

/**
 * Exposes the repository's LiveData directly, so data posted there reaches observers of this view
 * model.
 */
class SellerInsightViewModel(private val repository: InsightsDataRepository) : BaseViewModel() {
    val insightsData: LiveData<SellerInsightsMainData>
        get() = repository.insightsData

    val closeActivity: LiveData<Boolean>
        get() = repository.closeActivity

    val salesSummaryData: LiveData<SellerInsightsMainData>
        get() = repository.salesSummaryData

    val myEarningResponse: LiveData<SellerInsightsGraphData>
        get() = repository.myEarningResponse

    // The earnings and sales-summary fetches post progress and errors on the repository's own
    // LiveData; they are passed on to this view model's, which the screen observes.
    init {
        repository.showProgressLiveData.observeForever(showProgressLiveData::setValue)
        repository.errorLiveData.observeForever(errorLiveData::setValue)
    }

    /**
     * Progress is toggled on this view model's own state around the call. The other fetches rely
     * on the repository's progress state, passed on above.
     */
    fun fetchInsightsData() {
        // job ties the launch to that job, so cancelling it stops pending fetches.
        viewModelScope.launch(job) {
            getShowProgressLiveData().postValue(true)
            repository.fetchInsightsData()
            getShowProgressLiveData().postValue(false)
        }
    }

    fun fetchMyEarnings(request: SellerInsightsMyEarningRequest) {
        viewModelScope.launch(job) {
            repository.fetchMyEarnings(request)
        }
    }

    fun fetchSalesSummary(request: SellerInsightsMyEarningRequest) {
        viewModelScope.launch(job) {
            repository.fetchSalesSummary(request)
        }
    }
}
