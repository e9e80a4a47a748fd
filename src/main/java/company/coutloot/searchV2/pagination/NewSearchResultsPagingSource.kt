/*
 * Supplies paged search or product-list results to Android Paging by calling one of three
 * endpoints, picked by the use-case string. Before each call it writes the requested page number
 * into the shared request object. In each response, items inside PRODUCT_LIST sections get a view
 * type, and then those sections are flattened into their items. Page 0's full response also goes
 * to the callback, and any failure becomes LoadResult.Error.
 */
package company.coutloot.searchV2.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.NewSearchResultReq
import company.coutloot.webapi.response.search_revamp.SearchResultData
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

import timber.log.Timber

class NewSearchResultsPagingSource(
    private val apiParams: NewSearchResultReq,
    private val apiUseCase: String,
    private val handleFirstPageResponse: (SearchResultData) -> Unit
) : PagingSource<Int, SearchResultDataItem>() {
    private var firstPage = 0

    /**
     * The refresh key is the page holding the anchor, worked out from a neighbouring key; for
     * example, a closest page with prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, SearchResultDataItem>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val closestPage = state.closestPageToPosition(anchorPosition)
        return closestPage?.prevKey?.plus(1) ?: closestPage?.nextKey?.minus(1)
    }

    @Suppress("TooGenericExceptionCaught")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SearchResultDataItem> {
        return try {
            // A null key, as on the first load, starts at page 0.
            val page = params.key ?: firstPage
            // The same request object is changed in place, so it carries each page number in turn.
            apiParams.pageNo = page

            // Any use case other than the two product-list strings falls back to search results.
            val response = when (apiUseCase) {
                "USE_CASE_PRODUCT_LIST" -> {
                    ServiceProvider.coutLootApiV3
                            .getProductListV3(apiParams)
                }

                "USE_CASE_PRODUCT_LIST_DYNAMIC" -> {
                    ServiceProvider.coutLootApiV3
                            .getDynamicProductListV3(apiParams.endPoint, apiParams)
                }

                else -> {
                    ServiceProvider.coutLootApiV3
                            .getSearchResults(apiParams)
                }
            }
            if (response.isSuccessful && response.body() != null) {
                val responseBody = response.body()!!
                Timber.d("Getting response for page $page")

                // The mapped result is discarded, because the map runs only to assign viewType on
                // each nested item.
                responseBody.data.filter { it.viewType == "PRODUCT_LIST" }
                        .map {
                            it.dataItems.map { outerPLVItem ->
                                outerPLVItem.viewType = if (outerPLVItem.isSlider == 1) {
                                    "PROMOTED_PRODUCTS_TRENCH_VIEW"
                                } else {
                                    if (outerPLVItem.displayType == "FACTORY_OUTLET") {
                                        "FACTORY_PRODUCTS_VIEW"
                                    } else "SEARCH_RESULT_PRODUCT_VIEW"
                                }
                            }
                        }

                val searchResultDataItemList = arrayListOf<SearchResultDataItem>()

                // A PRODUCT_LIST section with 3 items adds those 3 items, while any other section
                // is added as a single entry.
                responseBody.data
                    .forEach { dataItem ->
                        searchResultDataItemList.addAll(
                            if (dataItem.dataItems != null
                                && dataItem.viewType == "PRODUCT_LIST"
                            ) {
                                dataItem.dataItems!!  // add products to adapter
                            } else {
                                listOf(dataItem)
                            }
                        )
                    }

                if (page == firstPage) {
                    handleFirstPageResponse(responseBody)
                }

                // prevKey is null at page 0, and nextKey exists only while the server sends
                // nextPage == 1.
                LoadResult.Page(
                    data = searchResultDataItemList,
                    prevKey = if (page > firstPage) page - 1 else null,
                    nextKey = if (responseBody.nextPage == 1) page + 1 else null
                )
            } else {
                // A failed or bodyless response is thrown here so that the catch below returns it
                // as LoadResult.Error.
                throw Exception(response.body()?.message ?: "Something went wrong")
            }
        } catch (ex: Exception) {
            Timber.e(ex)
            LoadResult.Error(ex)
        }
    }
}
