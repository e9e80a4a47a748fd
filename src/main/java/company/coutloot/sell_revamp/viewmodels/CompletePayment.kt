/*
 * Suspending step of SellViewModel's sell flow that reports a finished listing-plan payment to the
 * v1 API with the gateway's payment and order ids, the amount and the cashout used, all passed as
 * text. Progress is hidden before the outcome is posted.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.utils.Event
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.ServiceProvider

/**
 * Confirms the listing-plan payment with the server; the details screen opens the paid screen
 * when the answer says success.
 */
internal suspend fun completePaymentJob(
    paymentId: String,
    paymentOrderId: String,
    paymentGateway: String,
    amount: String,
    cashoutUsed: String,
    viewModel: SellViewModel
) = with(viewModel) {
    val response = ServiceProvider.getCoutLootApiV1()
        .completeSellPayment(paymentId, paymentOrderId, paymentGateway, amount, cashoutUsed)
    showProgressLiveData.postValue(false)
    // Unlike the other sell jobs, a failure always shows the fixed text and never the server's
    // message, even when the body has one.
    if (response.isSuccessful && response.body() != null) paymentCompletedCommonResponse.postValue(response.body())
    else oneTimeErrorLiveData.postValue(Event("Something went wrong"))
}
