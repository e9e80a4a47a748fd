/*
 * Backs a search screen: it loads landing data and debounced suggestions, exposes paged product
 * and profile results, runs cart and wishlist actions, and loads filter parameters. Each network
 * call runs on Dispatchers.IO in viewModelScope with baseExceptionHandler, and results go to the
 * LiveData fields declared at the end of the class. Product search keeps its last request in
 * searchRequest and reuses the cached paging stream when an equal request arrives. Profile search
 * copies that request with new text. Set useCase before calling getSearchResults or
 * getFilterParameters, because both read it.
 */
package company.coutloot.searchV2.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.liveData

import company.coutloot.common.BaseViewModel
import company.coutloot.searchV2.pagination.NewSearchProfileResultsPagingSource
import company.coutloot.searchV2.pagination.NewSearchResultsPagingSource
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.NewSearchResultReq
import company.coutloot.webapi.request.newsearch.FilterParamsRequest
import company.coutloot.webapi.response.cart.AddtoWishListResp
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.search_revamp.FilterParamsResponse
import company.coutloot.webapi.response.search_revamp.SearchLandingData
import company.coutloot.webapi.response.search_revamp.SearchProfilesResultsDataItem
import company.coutloot.webapi.response.search_revamp.SearchResultData
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem
import company.coutloot.webapi.response.search_revamp.SearchSuggestions
import company.coutloot.webapi.response.search_revamp.VariantsItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import timber.log.Timber

class NewSearchViewModel : BaseViewModel() {

    /**
     * Cached product stream, null until the first getSearchResults call. It is replaced whenever a
     * request differs from searchRequest.
     */
    private var pagingLiveData: LiveData<PagingData<SearchResultDataItem>>? = null
    private var pagingSearchProfileResultLiveData: LiveData<PagingData<SearchProfilesResultsDataItem>>? = null
    /**
     * Query text that pagingSearchProfileResultLiveData was built for. It is compared on each
     * getSearchProfileResults call.
     */
    private var profileSearchText: String? = null
    /**
     * Pending suggestion request. Each new query cancels it, so at most one debounced request is
     * waiting.
     */
    private var suggestionJob: Job? = null
    private var searchType = ""
    var filterParam: String = ""

    var isNearByEnabled = false
        private set

    /**
     * Defaults span the full 0 to 100 range that percentageToValue accepts.
     */
    var minPercent: Float = 0.0F
    var maxPercent: Float = 100F

    var minValue: String = ""
    var maxValue: String = ""

    /**
     * Request behind the current product stream. Only getSearchResults replaces it, and the paging
     * factory reads this field each time it creates a source.
     */
    var searchRequest = NewSearchResultReq()
        private set

    /**
     * Passed to every product paging source and used to pick the filter endpoint. Values other
     * than the three handled strings fall back to the search filter endpoint.
     */
    var useCase = "USE_CASE_SEARCH"

    fun getSearchSuggestions(query: String) {
        suggestionJob?.cancel()
        suggestionJob = viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            // Debounce: a newer query cancels this job before the request is sent
            delay(300)
            Timber.d("Hitting search api for $query")
            // The progress flag is raised only after the debounce, so queries that get cancelled
            // never show it.
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.getCoutLootApiV3().getSearchSuggestions(searchText = query)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful) {
                // A body with success other than 1 is dropped silently, and observers keep the
                // previous suggestions.
                if (response.body()?.success == 1) {
                    _suggestionResponse.postValue(response.body())
                }
            }
        }
    }

    fun getInitData() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            // Progress is cleared after the result is posted, whether or not the call succeeded.
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.getCoutLootApiV3().getSearchInitData()
            if (response.isSuccessful) {
                if (response.body()?.success == 1) {
                    initResponse.postValue(response.body())
                }
            }
            showProgressLiveData.postValue(false)
        }
    }

    fun getSearchResults(request: NewSearchResultReq): LiveData<PagingData<SearchResultDataItem>> {

        if (pagingLiveData != null) {
            // Filters are compared as sets in both directions, so order and repeats are ignored.
            // For example, [a, b] and [b, a, a] count as equal, and with the same text, type, sort
            // and coordinates the existing stream is returned.
            if (request.searchText == searchRequest.searchText &&
                request.searchType == searchRequest.searchType &&
                request.filterData.containsAll(searchRequest.filterData) &&
                searchRequest.filterData.containsAll(request.filterData) &&
                request.sortCondition == searchRequest.sortCondition &&
                request.latitude == searchRequest.latitude &&
                request.longitude == searchRequest.longitude
            ) {
                return pagingLiveData!!
            }
        }

        // Stored before the Pager is built, so the factory lambda sees the new request.
        searchRequest = request

        Timber.d("Performing search for ${searchRequest.searchText}")

        // The factory runs on first collection and after each invalidation. Each source gets the
        // searchRequest and useCase values current at that moment. The callback posts to
        // searchResultsResponse when success is 1 and to noSearchResultFound otherwise. cachedIn
        // keeps loaded pages across observer changes within viewModelScope.
        pagingLiveData =
            Pager(
                PagingConfig(pageSize = 1, prefetchDistance = 10),
                pagingSourceFactory = {
                    NewSearchResultsPagingSource(apiParams = searchRequest, apiUseCase = useCase) { searchData ->
                        if (searchData.success == 1) {
                            _searchResultsResponse.postValue(searchData)
                        } else {
                            noSearchResultFound.postValue(searchData)
                        }
                    }
                }
            ).liveData.cachedIn(viewModelScope)
        return pagingLiveData!!
    }

    /**
     * Reuses the cached profile stream when the query matches the one that stream was made for.
     * Only the text is compared, so a change of type or filters alone does not start a new profile
     * search.
     */
    fun getSearchProfileResults(query: String): LiveData<PagingData<SearchProfilesResultsDataItem>> {
        if (pagingSearchProfileResultLiveData != null) {
            if (query == profileSearchText) {
                return pagingSearchProfileResultLiveData!!
            }
        }
        // Recorded before building, so a repeat of the same query returns this stream.
        profileSearchText = query

        // A copy, so the product search's request keeps its own text and type.
        val profileRequest = searchRequest.copy(searchText = query, searchType = "TEXT")

        Timber.d("Performing search for ${profileRequest.searchText}")

        // The source is built from profileRequest, which is fixed at this call. Later changes to
        // searchRequest do not reach this stream.
        pagingSearchProfileResultLiveData =
            Pager(
                PagingConfig(
                    pageSize = 40
                ),
                pagingSourceFactory = {
                    NewSearchProfileResultsPagingSource(profileRequest)
                }
            ).liveData.cachedIn(viewModelScope)
        return pagingSearchProfileResultLiveData!!
    }

    fun addToCart(productId: String, data: VariantsItem) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            // The sku and selected quantity are sent as string templates, with fixed type and
            // source values.
            val response = ServiceProvider.getCoutLootApiV3().addToCartProductList(
                productId = productId,
                sku = "${data.sku}",
                quantity = "${data.selectedQty}",
                type = "0",
                source = "ProductList"
            )
            // Only an HTTP success posts the body, and the progress flag is cleared in either
            // case.
            if (response.isSuccessful) {
                addToCartResponse.postValue(response.body())
            }
            showProgressLiveData.postValue(false)
        }
    }

    fun addToWishList(product: SearchResultDataItem) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            // The wishlist methods drive showProgressLoader rather than showProgressLiveData.
            showProgressLoader.postValue(true)
            // Only the first variant supplies the sku and name. If variants is null, both values
            // are null and the templates send the text null.
            val sku = product.variants?.get(0)?.sku
            val variantName = product.variants?.get(0)?.variantName
            val response =
                ServiceProvider.getCoutLootApiV1().addToWishList(
                    productId = "${product.displayId}",
                    sku = "$sku",
                    variantName = "$variantName",
                    source = "ProductList"
                )
            showProgressLoader.postValue(false)
            // On failure, the string form of the error body goes to errorLiveData.
            if (response.isSuccessful)
                addedToWishListResponse.postValue(response.body())
            else
                errorLiveData.postValue("${response.errorBody()}")
        }
    }

    fun removeFromWishList(wishListId: Int) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLoader.postValue(true)
            val response =
                ServiceProvider.getCoutLootApiV1().removeFromWishList(wishlistId = "$wishListId")
            showProgressLoader.postValue(false)
            if (response.isSuccessful) {
                removedFromWishListResponse.postValue(response.body())
            } else
                errorLiveData.postValue(response.body()?.message)
        }
    }

    fun moveAllProductToWishList() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.getCoutLootApiV2().moveAllProductToWishListNew()
            showProgressLiveData.postValue(false)
            if (response.isSuccessful) {
                moveAllToWishList.postValue(response.body())
            } else {
                errorLiveData.postValue(response.body()?.message)
            }
        }
    }

    fun getFilterParameters(requestBody: FilterParamsRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            // Both product-list use cases share the product filter endpoint. Search and any other
            // value use the general endpoint.
            val response = when (useCase) {
                "USE_CASE_SEARCH" -> ServiceProvider.getCoutLootApiV3().getFilterParams(requestBody)
                "USE_CASE_PRODUCT_LIST", "USE_CASE_PRODUCT_LIST_DYNAMIC" -> ServiceProvider.getCoutLootApiV3()
                    .getFilterParamsProducts(requestBody)
                else -> ServiceProvider.getCoutLootApiV3().getFilterParams(requestBody)
            }
            showProgressLiveData.postValue(false)
            if (response.isSuccessful) {
                // Only bodies with success equal to 1 reach observers.
                if (response.body()?.success == 1) {
                    _filterParameterResponse.postValue(response.body())
                }
            }
        }
    }

    // Maps a 0-100 percentage onto the range start..end
    fun percentageToValue(percentage: Float, start: Float, end: Float): Int {
        // For percentage 25, start 100 and end 500: the range is 400, 400 × 25 / 100 + 100 = 200.
        // roundToInt rounds halves up, so 12.5 becomes 13.
        val range = end - start
        return (range * percentage / 100 + start).roundToInt()
    }

    var source = ""
    private val initResponse = MutableLiveData<SearchLandingData>()
    /**
     * Resolves to the same initResponse object on first access, so it shows every value
     * getInitData posts.
     */
    val searchInitResponse: LiveData<SearchLandingData> by lazy { initResponse }

    /**
     * Created with a null value, so observers get null before the first suggestion arrives.
     */
    private val _suggestionResponse = MutableLiveData<SearchSuggestions>(null)
    val suggestionResponse: LiveData<SearchSuggestions> = _suggestionResponse

    private val _searchResultsResponse = MutableLiveData<SearchResultData>()
    /**
     * Public and mutable. The paging callback posts here when a page reports success other than 1.
     */
    val noSearchResultFound = MutableLiveData<SearchResultData>()
    val searchResultsResponse: LiveData<SearchResultData> = _searchResultsResponse

    /**
     * Uses the wishlist response type for the cart result.
     */
    val addToCartResponse = MutableLiveData<AddtoWishListResp>()
    val addedToWishListResponse = MutableLiveData<AddtoWishListResp>()
    val removedFromWishListResponse = MutableLiveData<CommonResponse>()
    val moveAllToWishList = MutableLiveData<CommonResponse>()

    val showProgressLoader = MutableLiveData<Boolean>()

    /**
     * Starts as null, like the suggestions, until getFilterParameters posts a successful body.
     */
    private val _filterParameterResponse = MutableLiveData<FilterParamsResponse>(null)
    val filterParameterResponse: LiveData<FilterParamsResponse> = _filterParameterResponse

}
