/*
 * Saves the seller's default data through the v3 API; a successful save updates nothing here.
 */
package company.coutloot.sell_revamp.viewmodels

import company.coutloot.utils.Event
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.sellRevamp.DefaultDataRequest

internal suspend fun uploadSavedDataJob(defaultData: DefaultDataRequest, viewModel: SellViewModel) = with(viewModel) {
    with(ServiceProvider.coutLootApiV3.saveSellDefaultData(defaultData)) {
        // Posts a one-shot error on an unsuccessful status or a null body; progress is left
        // untouched.
        if (!isSuccessful || body() == null) oneTimeErrorLiveData.postValue(Event("Failed to save defaults"))
    }
}
