/*
 * Runs the product-detail screen's network calls on the IO dispatcher and publishes the results
 * through LiveData fields that the screen observes. Each public method launches a coroutine in
 * viewModelScope with baseExceptionHandler and calls one ServiceProvider endpoint. It then posts
 * either the response body to a dedicated LiveData or a message to errorPd. Most methods turn
 * showProgressLiveData on before the request and off after it. Pair-valued fields carry an index
 * or position supplied by the caller, so the observer can match a result to the row or section
 * that asked for it. The calls are independent and may finish in any order.
 */
package company.coutloot.productDetailsv2.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.cart.AddtoWishListResp
import company.coutloot.webapi.response.cart.FollowUserResp
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newProductList.NewProductListResponse
import company.coutloot.webapi.response.productDetailsv2.ApiCall
import company.coutloot.webapi.response.productDetailsv2.NewProductDetailData
import company.coutloot.webapi.response.productDetailsv2.SellerStatsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class ProductDetailViewModel : BaseViewModel() {

    val productDetailResponse = MutableLiveData<NewProductDetailData>()
    val sellerStatsData = MutableLiveData<SellerStatsData>()
    val followUserData = MutableLiveData<FollowUserResp>()
    val unfollowUserData = MutableLiveData<FollowUserResp>()
    /**
     * Carries messages for failures that keep the screen open. fetchProductDetailData sends its
     * failure to errorLiveData instead when closeActivity is true.
     */
    val errorPd = MutableLiveData<String>()

    /**
     * Each value pairs the caller's section index with a list response. Values are set with
     * postValue, so two sections that finish before the main thread runs may be merged, and only
     * the later pair is delivered.
     */
    val pairProductListResponse = MutableLiveData<Pair<Int, NewProductListResponse>>()
    /**
     * Receives results only from fetchProductsVertical. fetchProducts posts to
     * pairProductListResponse instead.
     */
    val pairProductListResponseVertical = MutableLiveData<Pair<Int, NewProductListResponse>>()

    /**
     * Keyed by list position and posted by addToWishList. addedToWishList receives the same
     * response type, unkeyed, from addToWishListProduct.
     */
    var addedToWishListResponse = MutableLiveData<Pair<Int, AddtoWishListResp>>()
    var addedToWishList = MutableLiveData<AddtoWishListResp>()
    var removedWishlist = MutableLiveData<CommonResponse>()
    var removedFromWishListResponse = MutableLiveData<Pair<Int, CommonResponse>>()
    var addToCartResponse = MutableLiveData<AddtoWishListResp>()
    var moveAllToWishList = MutableLiveData<CommonResponse>()

    val pincodeServicable = MutableLiveData<CommonResponse>()



    /**
     * closeActivity picks the error channel: true posts the failure to errorLiveData, false posts
     * it to errorPd.
     */
    fun fetchProductDetailData(
        productId: String,
        productToken: String,
        source: String,
        closeActivity: Boolean
    ) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.coutLootApiV3.fetchProductDetails(productId, productToken, source)
            // The progress indicator is hidden before the result is checked, so it goes off on
            // both the success path and the failure path.
            showProgressLiveData.postValue(false)
            // Success needs both an HTTP 2xx status and success == 1 in the body. For example, a
            // 200 reply with success 0 takes the else branch and carries the body's own message.
            if (response.isSuccessful && response.body()?.success == 1) {
                productDetailResponse.postValue(response.body())
            } else {
                // The fixed text is used when the body is null (as Retrofit returns for non-2xx
                // replies) or when its message is null.
                val message = response.body()?.message ?: "Something went wrong"
                if (closeActivity)
                    errorLiveData.postValue(message)
                else
                    errorPd.postValue(message)
            }
        }
    }

    /**
     * Sends the fixed string "0" as the fourth endpoint argument. The caller cannot change it.
     */
    fun addToCart(
        productId: String,
        sku: String,
        qty: String,
        source: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.coutLootApiV3.addToCartProductList(productId, sku, qty, "0", source)
            // Only the HTTP status is checked. A non-2xx reply posts nothing at all, and a body
            // with a failure flag is still posted, so the observer must read success itself.
            if (response.isSuccessful) {
                addToCartResponse.postValue(response.body())
            }
            // Unlike the other calls, progress is turned off only after the result has been
            // posted.
            showProgressLiveData.postValue(false)

        }
    }

    /**
     * The endpoint URL comes from apiCall.apiURL, and the whole apiCall object is also passed as
     * the request argument. This call does not show progress.
     */
    fun getSellerStats(apiCall: ApiCall) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response =
                ServiceProvider.coutLootApiV3.getSellerStats(apiCall.apiURL.toString(), apiCall)
            if (response.isSuccessful && response.body()?.success == 1) {
                Timber.d("response...." + response.body().toString())
                sellerStatsData.postValue(response.body())
            } else {
                val message = response.body()?.message ?: "Something went wrong"
                errorPd.postValue(message)
            }
        }
    }

    /**
     * Follow and unfollow results go to separate LiveData fields, so the observer can tell which
     * action finished.
     */
    fun followUser(userId: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV1.followUserNewPd(userId)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                Timber.d("follow response...." + response.body().toString())
                followUserData.postValue(response.body())
            } else {
                val message = response.body()?.message ?: "Something went wrong"
                errorPd.postValue(message)
            }
        }
    }

    fun unfollowUser(userId: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV1.unFollowUserNewPd(userId)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                Timber.d("unfollow response...." + response.body().toString())
                unfollowUserData.postValue(response.body())
            } else {
                val message = response.body()?.message ?: "Something went wrong"
                errorPd.postValue(message)
            }
        }
    }

    /**
     * Requests a list from the URL in apiCall, with fixed paging and filter arguments and a size
     * of "20". If params is null, productType and extraParam are both sent as the text "null".
     */
    fun fetchProducts(index: Int, apiCall: ApiCall) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response =
                ServiceProvider.coutLootApiV1.fetchProductListPd(
                    apiCall.apiURL.toString(),
                    apiCall.params?.productType.toString(),
                    "-1",
                    "NA",
                    "0",
                    "",
                    apiCall.params?.extraParam.toString(),
                    "20"
                )
            if (response.isSuccessful && response.body()?.success == 1) {
                Timber.d("Position......" + index)
                Timber.d("Product List Response......" + response.body().toString())
                // The non-null assertion holds here because success == 1 could only be read from a
                // non-null body.
                pairProductListResponse.postValue(Pair(index, response.body()!!))
            } else {
                val message = response.body()?.message ?: "Something went wrong"
                errorPd.postValue(message)
            }
        }
    }

    /**
     * Builds the same request as fetchProducts. It differs only in posting to
     * pairProductListResponseVertical.
     */
    fun fetchProductsVertical(index: Int, apiCall: ApiCall) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            val response =
                ServiceProvider.coutLootApiV1.fetchProductListPd(
                    apiCall.apiURL.toString(),
                    apiCall.params?.productType.toString(),
                    "-1",
                    "NA",
                    "0",
                    "",
                    apiCall.params?.extraParam.toString(),
                    "20"
                )
            if (response.isSuccessful && response.body()?.success == 1) {
                Timber.d("Position......" + index)
                Timber.d("Product List Response......" + response.body().toString())
                pairProductListResponseVertical.postValue(Pair(index, response.body()!!))
            } else {
                val message = response.body()?.message ?: "Something went wrong"
                errorPd.postValue(message)
            }
        }
    }

    fun addToWishList(position: Int, productId: String, sku: String, variantName: String, screenName: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            // The last argument is always the fixed text "Product Detail", whatever the caller
            // passes.
            val response =
                ServiceProvider.coutLootApiV1.addToWishList(productId, sku, variantName, "Product Detail")
            showProgressLiveData.postValue(false)
            if (response.isSuccessful) {
                if (response.body()?.success == 1) {
                    addedToWishListResponse.postValue(Pair(position, response.body()!!))
                } else {
                    // If the body or its message is null, toString posts the literal text "null".
                    errorPd.postValue(response.body()?.message.toString())
                }
            } else {
                // Retrofit gives a null body for non-2xx replies, so this branch usually posts
                // "null".
                errorPd.postValue(response.body()?.message.toString())
            }
        }
    }

    /**
     * Same request as addToWishList, but the result is posted unkeyed to addedToWishList.
     */
    fun addToWishListProduct(productId: String, sku: String, variantName: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.coutLootApiV1.addToWishList(productId, sku, variantName, "Product Detail")
            showProgressLiveData.postValue(false)
            if (response.isSuccessful) {
                if (response.body()?.success == 1) {
                    addedToWishList.postValue(response.body())
                } else {
                    errorPd.postValue(response.body()?.message.toString())
                }
            } else {
                errorPd.postValue(response.body()?.message.toString())
            }
        }
    }

    fun removeFromWishListProduct(wishId: Int) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            // The numeric wish ID is sent to the endpoint as its decimal string.
            val response = ServiceProvider.coutLootApiV1.removeFromWishList(wishId.toString())
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                removedWishlist.postValue(response.body())
            } else {
                // Unlike the add paths, this posts the message as it is, so observers of errorPd
                // may receive null.
                errorPd.postValue(response.body()?.message)
            }
        }
    }

    /**
     * Same request as removeFromWishListProduct. The caller's position is paired with the body, so
     * the observer can update that row.
     */
    fun removeFromWishList(position: Int, wishId: Int) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV1.removeFromWishList(wishId.toString())
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                removedFromWishListResponse.postValue(Pair(position, response.body()!!))
            } else {
                errorPd.postValue(response.body()?.message)
            }
        }
    }

    fun moveAllProductToWishList() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV2.moveAllProductToWishListNew()
            showProgressLiveData.postValue(false)
            // Any 2xx body is posted without checking its success flag.
            if (response.isSuccessful) {
                moveAllToWishList.postValue(response.body())
            } else {
                errorPd.postValue(response.body()?.message)
            }

        }
    }

    fun checkPincode(pincode: String) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.checkPincodeServicablity(pincode)
            showProgressLiveData.postValue(false)
            // Only the HTTP status is checked here. Whether the pincode is serviceable must be
            // read from the posted body.
            if (response.isSuccessful) {
                pincodeServicable.postValue(response.body())
            } else {
                errorPd.postValue(response.body()?.message)
            }
        }
    }


}
