/*
 * Supplies profile search results to Paging page by page, using page numbers that start at zero.
 * Each load writes its page number into the shared request object, then calls the profile search
 * API. A page counts as loaded only when the HTTP call succeeds, the body is present and its
 * success flag is 1. Any other outcome, or any thrown exception, becomes LoadResult.Error.
 */
package company.coutloot.searchV2.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.NewSearchResultReq
import company.coutloot.webapi.response.search_revamp.SearchProfilesResultsDataItem
import timber.log.Timber

class NewSearchProfileResultsPagingSource(private val apiParams: NewSearchResultReq) :
    PagingSource<Int, SearchProfilesResultsDataItem>() {
    private val firstPage = 0
    override fun getRefreshKey(state: PagingState<Int, SearchProfilesResultsDataItem>): Int? {
        // With prevKey 2, refresh restarts at page 3; with no prevKey and nextKey 1, it restarts
        // at page 0.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchProfilesResultsDataItem> {
        return try {
            val currentPage = params.key ?: firstPage
            // Changes the request object passed in the constructor, so the same object ends up
            // holding the page number of the most recent load.
            apiParams.pageNo = currentPage
            val response = ServiceProvider.coutLootApiV3.getProfileSearchResults(apiParams)
            if (response.isSuccessful && response.body() != null && response.body()?.success == 1) {
                val responseData = response.body()!!
                Timber.d("Getting response for page $currentPage")
                // Page 0 has no previous page, so the list stops there when scrolling up.
                val prevKey = if (currentPage > firstPage) currentPage - 1 else null
                // The server's nextPage flag decides paging: page 3 with nextPage 1 gives next key
                // 4, and any other value ends the list.
                val nextKey = if (responseData.nextPage == 1) currentPage+1 else null
                LoadResult.Page(
                    data = responseData.data ?: emptyList(),
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            } else {
                // Falls back to a generic message when the body is missing or has none; the catch
                // below turns this into an error result.
                throw Exception(
                    response.body()?.message ?: "Something went wrong"
                )
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
