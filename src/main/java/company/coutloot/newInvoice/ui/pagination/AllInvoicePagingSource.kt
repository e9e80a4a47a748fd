/*
 * Loads invoices page by page from the API, starting at page 1. Each load sends one request and
 * turns a success flag of 1 into a Page with neighbouring keys. Any other result, or any thrown
 * exception, becomes LoadResult.Error. The full response for page 1 also goes to the constructor
 * callback, so the caller can read page-level fields on each refresh.
 */
package company.coutloot.newInvoice.ui.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.AllInvoiceRequest
import company.coutloot.webapi.response.Invoice.AllInvoiceResponse

import timber.log.Timber

class AllInvoicePagingSource (private val handleFirstPageResponse: (AllInvoiceResponse)->Unit): PagingSource<Int, AllInvoiceResponse>() {
    private val firstPage = 1
    /**
     * The refresh key is taken from the page nearest the anchor: a prevKey of 2 gives 3, and with
     * no prevKey a nextKey of 4 gives 3. With no anchor or no nearby page it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, AllInvoiceResponse>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null

        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AllInvoiceResponse> {
        return try {
            val currentPage = params.key ?: firstPage
            val response = ServiceProvider.coutLootApiV3.getAllInvoices(AllInvoiceRequest(currentPage,))
            if (response.isSuccessful) {
                if (response.body()?.success == 1) {
                    val responseData = response.body()!!
                    Timber.d("Getting response for page $currentPage")
                    // Page 1 gets no prevKey, so prepending stops there; page 3 gets prevKey 2.
                    val prevKey = if (currentPage > firstPage) currentPage - 1 else null
                    // A next key exists only when the server's nextPage equals 1; any other value
                    // ends appending.
                    val nextKey = if (responseData.nextPage == 1) currentPage + 1 else null
                    // This runs on every load of page 1, including refreshes, before the page is
                    // returned.
                    if (currentPage == firstPage) {
                        handleFirstPageResponse(responseData)
                    }
                    // A null data list becomes an empty page rather than an error.
                    LoadResult.Page(
                        data = responseData.data ?: listOf(),
                        prevKey = prevKey,
                        nextKey = nextKey,
                    )
                } else {
                    // Both failure branches throw into the catch below, so each one ends as
                    // LoadResult.Error.
                    throw Exception(response.body()?.message ?: "Something went wrong")
                }
            } else {
                throw Exception("Something went wrong")
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

}
