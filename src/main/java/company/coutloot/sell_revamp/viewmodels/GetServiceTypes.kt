/*
 * Suspending SellViewModel job that asks the v3 API which service types serve a pincode for a
 * given coupon and category, hiding progress before the outcome is posted.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider

/**
 * Same call as getServiceTypesAddDetailsJob, for the service-type page's own LiveData.
 */
internal suspend fun getServiceTypesJob(pincode: String, couponId: String, categoryId: String, viewModel: SellViewModel) = with(viewModel) {
    val serviceTypeList = ServiceProvider.getCoutLootApiV3().getServiceTypesList(pincode, couponId, categoryId)
    showProgressLiveData.postValue(false)
    // The list reply is posted whenever the HTTP call succeeds with a body, whatever its success
    // flag; otherwise its message, or the default text, becomes a one-time error.
    if (serviceTypeList.isSuccessful && serviceTypeList.body() != null) serviceTypeListResponse.postValue(serviceTypeList.body())
    else oneTimeErrorLiveData.postValue(Event(HelperMethods.safeText(serviceTypeList.body()?.message, "Something went wrong")))
}
