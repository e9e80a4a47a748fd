/*
 * Loads pages of existing product entries from the v3 API for the Paging library, with page
 * numbers starting at 0. Previous and next keys come from the current page number and the server's
 * nextPage flag. The full response body of page 0 is also passed to the constructor callback. A
 * failed HTTP call, an empty body or a success flag other than 1 all become LoadResult.Error.
 */
package company.coutloot.videoInfluencer.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData
import timber.log.Timber

class ExistingProductPaginationSource(private val handleFirstPageResponse: (data: ExistingProductData) -> Unit) :
    PagingSource<Int, ExistingProductData>() {

    /**
     * This page number is used whenever Paging passes no key. It is also the lowest page, so it
     * never gets a prevKey.
     */
    private var firstPage = 0


    override fun getRefreshKey(state: PagingState<Int, ExistingProductData>): Int? {

        // The refresh restarts at the page nearest the anchor. For example, a page with prevKey 2
        // reloads as 3, and the first page with nextKey 1 reloads as 0.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ExistingProductData> {

        return try {

            val nextPageNumber = params.key ?: firstPage

            val response = ServiceProvider.coutLootApiV3.getExistingPrdImages(nextPageNumber)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null && body.success == 1) {
                    Timber.d("Getting response for page $nextPageNumber")
                    // Page 0 gets a null prevKey, which stops Paging from prepending. Page 4 gets
                    // prevKey 3.
                    val prevPageNumber = if (nextPageNumber > firstPage) {
                        nextPageNumber - 1
                    } else null

                    val nextKey =
                        if (body.nextPage == 1) {
                            nextPageNumber + 1
                        } else null

                    // The callback runs on every load of page 0, including a refresh that lands on
                    // page 0.
                    if(nextPageNumber == firstPage){
                        handleFirstPageResponse(body)
                    }

                    LoadResult.Page(
                        data = body.data,
                        prevKey = prevPageNumber,
                        nextKey = nextKey
                    )

                } else {
                    // Throwing here sends the server message, or the fallback text, into the catch
                    // below as a LoadResult.Error.
                    throw Exception(body?.message ?: "Something went wrong")
                }
            } else {
                throw Exception("Something went wrong")

            }
        } catch (exception: Exception) {
            LoadResult.Error(exception)
        }
    }
}
