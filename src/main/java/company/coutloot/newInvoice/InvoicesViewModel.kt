/*
 * Fetches invoices through ServiceProvider.coutLootApiV3 and exposes them as LiveData: monthly
 * invoices in one call, all invoices paged 40 at a time, and a per-item monthly data request.
 * Empty-state flags and refreshData update after loads, and failures post to errorLiveData from
 * BaseViewModel.
 */
package company.coutloot.newInvoice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import company.coutloot.common.BaseViewModel
import company.coutloot.newInvoice.ui.pagination.AllInvoicePagingSource
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.Invoice.AllInvoiceResponse
import company.coutloot.webapi.response.Invoice.MonthlyInvoiceResponse

import kotlinx.coroutines.launch

class InvoicesViewModel: BaseViewModel() {


    val monthlyInvoicesResult = MutableLiveData<MonthlyInvoiceResponse>(MonthlyInvoiceResponse())
    /**
     * Holds a list position and whether its request succeeded; -1 to false means nothing has been
     * requested yet.
     */
    val monthlyDataRequest = MutableLiveData<Pair<Int, Boolean>>(-1 to false)
    val noInvoiceLayout = MutableLiveData<Boolean>(false)
    val noMonthlyInvoiceLayout = MutableLiveData<Boolean>(false)
    val refreshData = MutableLiveData<Int>(-1)

    fun getMonthlyInvoices() {
        viewModelScope.launch(baseExceptionHandler) {
            val response = ServiceProvider.coutLootApiV3.getMonthlyInvoices()
            // Reset before the success check, so it also happens on failure; value is set directly
            // because viewModelScope runs on the main thread.
            refreshData.value = -1
            if (response.isSuccessful && response.body()?.success == 1) {
                monthlyInvoicesResult.postValue(response.body())
                // True when data is null or empty; left unchanged when the call fails.
                noMonthlyInvoiceLayout.postValue(response.body()?.data == null || response.body()?.data!!.isEmpty())
            } else
                errorLiveData.postValue( response.body()?.message ?: "Something went wrong")
        }
    }

    /**
     * Each call builds a new Pager; cachedIn keeps loaded pages while viewModelScope lives.
     */
    fun getAllInvoices(): LiveData<PagingData<AllInvoiceResponse>> = Pager(PagingConfig(pageSize = 40)) {
        // Called per loaded page to update the empty-state flag
        AllInvoicePagingSource {
            noInvoiceLayout.postValue( it.data == null || it.data!!.isEmpty())
            refreshData.postValue(-1)
        }
    }.liveData.cachedIn(viewModelScope)

    /**
     * Only displayId goes to the API; position is echoed back, so success for row 3 posts 3 to
     * true. An exception goes to baseExceptionHandler and skips the later posts.
     */
    fun requestMonthlyData(displayId: String, position: Int){

        viewModelScope.launch(baseExceptionHandler){
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.requestMonthlyInvoices(displayId)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1){
                monthlyDataRequest.postValue(position to true)
            }else{
                monthlyDataRequest.postValue(position to false)
            }
        }
    }
}
