/*
 * ViewModelProvider factory that hands the injected InsightsDataRepository to every
 * SellerInsightViewModel it makes.
 */
package company.coutloot.seller_insights.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import company.coutloot.seller_insights.repository.InsightsDataRepository

import javax.inject.Inject

/**
 * Makes the insights screen's SellerInsightViewModel over the injected repository.
 */
class SellerInsightsVMfactory @Inject constructor(private val repository: InsightsDataRepository) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored: any requested class gets a SellerInsightViewModel, and the
        // unchecked cast only fails where the caller uses the result as another type.
        return SellerInsightViewModel(repository) as T
    }
}
