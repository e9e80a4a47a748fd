/*
 * Suspending job run by SellViewModel that applies a referral code and turns the reply into
 * LiveData posts: progress is hidden first, then either the body or a one-time error event is
 * posted.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider

/**
 * Sent as a referral from sell ("1"); a refused code comes back with its message for the observer.
 */
internal suspend fun applyReferralCodeJob(referralCode: String, viewModel: SellViewModel) = with(viewModel) {
    val response = ServiceProvider.getCoutLootApiV1().applyReferral(referralCode, "1")
    showProgressLiveData.postValue(false)
    // A successful status without a body also counts as a failure; with no body the message falls
    // back to the default text.
    if (response.isSuccessful && response.body() != null) applyReferralLiveData.postValue(response.body())
    else oneTimeErrorLiveData.postValue(Event(HelperMethods.safeText(response.body()?.message, "Something went wrong")))
}
