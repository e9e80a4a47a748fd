/*
 * Suspending SellViewModel job that loads the details form of a sub-category from the v3 API.
 * Success here needs both an HTTP success and a body whose success is 1, so a reply with any other
 * flag takes the error path with its message.
 */
package company.coutloot.sell_revamp.viewmodels

import androidx.lifecycle.MutableLiveData
import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.sellRevamp.CategoryDetailResponse

/**
 * The details are kept on the view model (weights, labels) and posted both to the caller's own
 * LiveData and to categoryDetailsResponse, which the details screen observes.
 */
internal suspend fun fetchCategoryDetailsJob(
    subCategoryId: String?,
    viewModel: SellViewModel,
    detailsLiveData: MutableLiveData<CategoryDetailResponse?>
) = with(viewModel) {
    // subCategoryId may be null and is passed to the call unchanged.
    val response = ServiceProvider.getCoutLootApiV3().getCategoryDetails(subCategoryId)
    showProgressLiveData.postValue(false)
    if (response.isSuccessful && response.body()?.success == 1) {
        // Stored before either post, so observers woken by the posts already see the new
        // categoryDetailData.
        categoryDetailData = response.body()?.data
        categoryDetailsResponse.postValue(response.body())
        detailsLiveData.postValue(response.body())
    } else {
        oneTimeErrorLiveData.postValue(Event(HelperMethods.safeText(response.body()?.message, "Something went wrong")))
    }
}
