/*
 * Suspending SellViewModel job that sends the user's name, gender and user type to the profile
 * update call and posts the outcome, hiding progress first.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider

/**
 * Any answer with a body is posted, failed ones too: the intro screen's observer shows their
 * message and reopens the profile sheet.
 */
internal suspend fun completeProfileJob(userName: String, gender: String, userType: String, viewModel: SellViewModel) = with(viewModel) {
    val response = ServiceProvider.getCoutLootApiV1().getUpdateProfileDetails(userName, gender, userType)
    showProgressLiveData.postValue(false)
    // isSuccessful reflects the HTTP status, so a reply whose body reports failure still goes to
    // completeProfileLiveData; only a non-2xx status or an empty body reaches the error event.
    if (response.isSuccessful && response.body() != null) completeProfileLiveData.postValue(response.body())
    else oneTimeErrorLiveData.postValue(Event(HelperMethods.safeText(response.body()?.message, "Something went wrong")))
}
