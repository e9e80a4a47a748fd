/*
 * Starts a sell payment through the v1 API, passing the no-payment-gateway flag. It then hides
 * progress and posts either the response body or a generic one-shot error.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.utils.Event
import company.coutloot.webapi.ServiceProvider

internal suspend fun startPaymentJob(noPaymentGateway: String, viewModel: SellViewModel) = with(viewModel) {
    val submitPromotionResponse = ServiceProvider.coutLootApiV1.newSellStartPayment(noPaymentGateway)
    showProgressLiveData.postValue(false)
    // A successful status with a null body counts as failure, which keeps the assertion below from
    // throwing.
    if (submitPromotionResponse.isSuccessful && submitPromotionResponse.body() != null) {
        val resp = submitPromotionResponse.body()!!
        submitPromotionRespLiveData.postValue(resp)
    } else {
        oneTimeErrorLiveData.postValue(Event("Something went wrong"))
    }
}
