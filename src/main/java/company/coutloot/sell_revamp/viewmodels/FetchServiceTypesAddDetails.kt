/*
 * Fetches service types for a pincode, coupon and category through the v3 API and feeds the result
 * to the view model's LiveData. A successful response posts its body, and any other response posts
 * a one-shot error message.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider

internal suspend fun getServiceTypesAddDetailsJob(pincode: String, couponId: String, categoryId: String, viewModel: SellViewModel) = with(viewModel) {
    val serviceTypeList = ServiceProvider.coutLootApiV3.getServiceTypesList(pincode, couponId, categoryId)
    // The progress indicator is hidden before the outcome is checked, so it clears on a successful
    // and an unsuccessful response alike.
    showProgressLiveData.postValue(false)
    if (serviceTypeList.isSuccessful) serviceTypeListResponseAddDetails.postValue(serviceTypeList.body())
    else oneTimeErrorLiveData.postValue(
        Event(
            HelperMethods.safeText(
                serviceTypeList.body()?.message,
                "Something went wrong"
            )
        )
    )
}
