/*
 * Backs the cart screen: each public method starts one network call and reports the result through
 * LiveData that the screen observes, while a few plain fields carry state between calls. Cart
 * loading, coupon application and quantity updates use RxJava observables collected in one
 * CompositeDisposable; the other calls run as coroutines in viewModelScope. Results arrive either
 * wrapped in Response with loading, success and error states, or as a raw body, with failures
 * going to the inherited errorLiveData and showProgressLiveData. Loading the cart resets the
 * applied coupon id, so a coupon has to be applied again after each reload.
 */
package company.coutloot.buy.buying.Cart

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import company.coutloot.common.BaseViewModel
import company.coutloot.common.LogUtil
import company.coutloot.network.Response
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.HelperMethodsKotlin.convertToJsonString
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.EditCartOfferParamsRequest
import company.coutloot.webapi.request.chat_revamp.ChatMediaRequest
import company.coutloot.webapi.request.checkout.PaymentRequest
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.cart.ApplyCouponResponse
import company.coutloot.webapi.response.chat_revamp.UploadMediaResponse
import company.coutloot.webapi.response.newCart.CrossBorderCartResp
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class CartViewModel : BaseViewModel() {
    /**
     * Cart ids covered by the last successful coupon. applyCoupon replaces the whole list and a
     * successful cart load empties it, so it never mixes ids from two coupon results.
     */
    val productsWithCoupon = arrayListOf<Int>()
    /**
     * Set only after a successful place-order reply. It prefers orderToken over orderId and falls
     * back to "" when both are null, and keeps its old value if a later order attempt fails.
     */
    var paymentOrderId = ""
    var selectedAddress: AddressModel? = null
    /**
     * Holds the place-order reply's dynamicViews serialized to JSON by Gson, or "" when that part
     * is null. It stays null until an order succeeds.
     */
    var dynamicViews: String? = null

    /**
     * Holds every Rx subscription started below so onCleared can cancel them together.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Private mutable holders are exposed below only as read-only LiveData.
     * cartProductRemovalLiveData is shared by both removal methods, so its observers get results
     * from single-item and bulk removal on the same stream.
     */
    private val cartResponseLiveData = MutableLiveData<Response<CrossBorderCartResp>>()
    private val applyCouponLiveData = MutableLiveData<Response<ApplyCouponResponse>>()
    private val updateQuantityLiveData = MutableLiveData<Response<CommonResponse>>()
    private val cartProductRemovalLiveData = MutableLiveData<Response<CommonResponse>>()
    /**
     * These two are internal and mutable, so other code in the module can post to them directly as
     * well as through addToWishList and completeProfile.
     */
    internal val cartProductToWisListLiveData = MutableLiveData<CommonResponse>()
    internal val completeProfileLiveData = MutableLiveData<CommonResponse>()
    private val editCartOfferResponse = MutableLiveData<CommonResponse>()

    val cartProductList: LiveData<Response<CrossBorderCartResp>> = cartResponseLiveData
    val cartProductQuantities: LiveData<Response<CommonResponse>> = updateQuantityLiveData
    /**
     * lazy only delays handing out the same private holder; the exposed object is
     * applyCouponLiveData itself.
     */
    val applyCouponResponse: LiveData<Response<ApplyCouponResponse>> by lazy {
        applyCouponLiveData
    }
    val cartProductRemoval: LiveData<Response<CommonResponse>> by lazy {
        cartProductRemovalLiveData
    }
    val cartProductToWishList: LiveData<CommonResponse> by lazy {
        cartProductToWisListLiveData
    }
    val completeProfile: LiveData<CommonResponse> by lazy { completeProfileLiveData }
    val editCartPaymentOffer: LiveData<CommonResponse> by lazy { editCartOfferResponse }

    /**
     * Public and mutable: uploadMedia sets it on success, but any caller can also post to it.
     */
    val mediaUploadResponse = MutableLiveData<UploadMediaResponse>()
    val orderPlaced = MutableLiveData<Boolean>()

    /**
     * Set only by applyCoupon on success, and cleared by getCartProductList and by any coupon
     * failure, so "" means no coupon is in effect.
     */
    var appliedCouponId: String = ""
        private set

    /**
     * Places the order on the longer-timeout API client. Callers observe orderPlaced for true or
     * false and should read paymentOrderId and dynamicViews only after true.
     */
    fun hitPlaceOrderApi(paymentRequest: PaymentRequest) {
        Timber.e("Place order from: $ CART......")
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
            Timber.e("Failed to place order from cart: $throwable")
            // Without this, an exception such as a timeout would leave observers of orderPlaced
            // with no answer; the progress indicator is cleared on this path too.
            orderPlaced.postValue(false)
            showProgressLiveData.postValue(false)
        } + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.getCoutLootApiV360SecTimeout().placeOrder(paymentRequest)
            // Success needs both an HTTP 2xx and a body flag of 1. An HTTP error or a body with
            // success 0 both take the else branch and post the server message or a default text.
            if (response.isSuccessful && response.body()?.success == 1) {
                paymentOrderId = response.body()?.orderToken ?: response.body()?.orderId ?: ""
                dynamicViews =
                    if (response.body()?.dynamicViews != null) Gson().convertToJsonString(response.body()?.dynamicViews) else ""
                orderPlaced.postValue(true)
                showProgressLiveData.postValue(false)
            } else {
                errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
                orderPlaced.postValue(false)
                showProgressLiveData.postValue(false)
            }
        }
    }

    /**
     * Loads the cart for an address. The coupon id is cleared first so an old coupon is never
     * assumed to apply to the newly loaded cart.
     */
    fun getCartProductList(addressId: String) {
        appliedCouponId = ""
        // Observers first receive a loading state with no data, then one success or error from
        // onNext or onError.
        cartResponseLiveData.postValue(Response.loading(null))
        compositeDisposable.add(CallApi.getInstance().getNewUserCart3(addressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CrossBorderCartResp>() {
                override fun onNext(response: CrossBorderCartResp) {
                    // A reply with success other than 1 is delivered as an error that still
                    // carries the response object, so the screen can read its fields.
                    // productsWithCoupon is left untouched in that case.
                    if (response.success != 1) {
                        cartResponseLiveData.postValue(
                            Response.error(
                                HelperMethods.safeText(response.message, "Something went wrong"), response
                            )
                        )
                    } else {
                        // Cleared only on a good reply, so a failed reload keeps the previous
                        // coupon-marked ids even though appliedCouponId was already reset.
                        productsWithCoupon.clear()
                        cartResponseLiveData.postValue(Response.success(response))
                    }
                }

                // Transport failures carry no response object, unlike the server-side error above.
                // safeText substitutes the default message when e.message is absent.
                override fun onError(e: Throwable) {
                    cartResponseLiveData.postValue(
                        Response.error(
                            HelperMethods.safeText(e.message, "Something went wrong"), null
                        )
                    )
                }

                override fun onComplete() {

                }
            })
        )
    }

    /**
     * Sends both id and code. On success the id is remembered and productsWithCoupon is replaced
     * with the server's applied cart ids, with a null list treated as empty.
     */
    fun applyCoupon(couponId: String, couponCode: String) {
        applyCouponLiveData.postValue(Response.loading(null))
        compositeDisposable.add(CallApi.getInstance().applyCoupon(couponId, couponCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<ApplyCouponResponse>() {
                override fun onNext(response: ApplyCouponResponse) {
                    if (response.success == 1) {
                        appliedCouponId = couponId
                        productsWithCoupon.run {
                            clear()
                            addAll(response.appliedCouponCartIds.orEmpty())
                        }
                        applyCouponLiveData.postValue(Response.success(response))
                    } else {
                        // Any rejection clears the remembered coupon id, and so does the transport
                        // failure below. productsWithCoupon keeps its previous content on these
                        // paths.
                        appliedCouponId = ""
                        applyCouponLiveData.postValue(
                            Response.error(
                                HelperMethods.safeText(response.message, "Something went wrong"), response
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    appliedCouponId = ""
                    applyCouponLiveData.postValue(
                        Response.error(
                            HelperMethods.safeText(e.message, "Something went wrong"), null
                        )
                    )
                }

                override fun onComplete() {

                }
            })
        )
    }

    /**
     * The quantity is passed on as the string received. Unlike the cart and coupon calls, this one
     * turns off the shared progress indicator in every outcome, though it never turns it on
     * itself.
     */
    fun updateCartProductQuantity(cartId: String, newQuantity: String) {
        updateQuantityLiveData.postValue(Response.loading(null))
        compositeDisposable.add(CallApi.getInstance()
            .updateProductQuantity(cartId, newQuantity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CommonResponse>() {
                override fun onNext(response: CommonResponse) {
                    if (response.success != 1) {
                        showProgressLiveData.postValue(false)
                        updateQuantityLiveData.postValue(
                            Response.error(
                                HelperMethods.safeText(response.message, "Something went wrong"), response
                            )
                        )
                    } else {
                        showProgressLiveData.postValue(false)
                        updateQuantityLiveData.postValue(Response.success(response))
                    }
                }

                override fun onError(e: Throwable) {
                    showProgressLiveData.postValue(false)
                    updateQuantityLiveData.postValue(
                        Response.error(
                            HelperMethods.safeText(e.message, "Something went wrong"), null
                        )
                    )
                }

                override fun onComplete() {

                }
            })
        )
    }

    /**
     * Checks connectivity before any work. With no connection it shows a toast and returns without
     * posting anything, so observers get neither a loading nor an error state.
     */
    fun removeCartProduct(context: Context, cartId: String) {
        if (!HelperMethods.isConnectedToInternet(context)) {
            HelperMethods.internetErrorToast(context);
            Log.d("stuck", "no internet");
            return
        }

        // Runs on viewModelScope's main-thread dispatcher, so LiveData is set directly through
        // value. The try/catch turns any exception from the call into an error state.
        viewModelScope.launch() {
            cartProductRemovalLiveData.value = Response.loading(null)
            try {
                val response =
                    ServiceProvider.getCoutLootApiV3().getRemoveCartProductItem(cartId)
                if (response.isSuccessful && response.body()?.success == 1) {
                    cartProductRemovalLiveData.value = Response.success(response.body())
                } else {
                    cartProductRemovalLiveData.value = Response.error(
                        HelperMethods.safeText(response.body()?.message, "Something went wrong"),
                        null
                    )
                }
            } catch (throwable: Exception) {
                cartProductRemovalLiveData.value = Response.error(
                    HelperMethods.safeText(throwable.message, "Something went wrong"),
                    null
                )
            }
        }
    }

    /**
     * Same flow as removeCartProduct but with no connectivity check, and the productIds string is
     * sent as given. The result lands on the same removal LiveData.
     */
    fun removeUnavailableProducts(productIds: String) {
        viewModelScope.launch() {
            cartProductRemovalLiveData.value = Response.loading(null)
            try {
                val response = ServiceProvider.getCoutLootApiV3()
                    .getRemoveUnavailableProducts(productIds)
                if (response.isSuccessful && response.body()?.success == 1) {
                    cartProductRemovalLiveData.value = Response.success(response.body())
                } else {
                    cartProductRemovalLiveData.value = Response.error(
                        HelperMethods.safeText(response.body()?.message, "Something went wrong"),
                        null
                    )
                }
            } catch (throwable: Exception) {
                cartProductRemovalLiveData.value = Response.error(
                    HelperMethods.safeText(throwable.message, "Something went wrong"),
                    null
                )
            }
        }
    }

    /**
     * Moves a cart item to the wish list. An unsuccessful reply posts a message to errorLiveData,
     * and thrown exceptions go to baseExceptionHandler from BaseViewModel. Progress is turned off
     * as soon as the call returns, before the outcome is checked.
     */
    fun addToWishList(cartId: String) {
        showProgressLiveData.postValue(true)
        val exceptionHandler = baseExceptionHandler + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            val response = ServiceProvider.getCoutLootApiV3().moveProductToWishList(cartId)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                cartProductToWisListLiveData.postValue(response.body())
            } else {
                errorLiveData.postValue(HelperMethods.safeText(response.body()?.message, "Something went wrong"))
            }
        }
    }

    /**
     * Sends the three profile fields to the V1 API. A successful reply with a null body posts
     * nothing at all.
     */
    fun completeProfile(userName: String, gender: String, userType: String) {
        showProgressLiveData.postValue(true)
        val exceptionHandler = baseExceptionHandler + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            val response = ServiceProvider.getCoutLootApiV1()
                .getUpdateProfileDetails(userName, gender, userType)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                response.body()?.let {
                    completeProfileLiveData.postValue(it)
                }
            } else {
                errorLiveData.postValue(HelperMethods.safeText(response.body()?.message, "Something went wrong"))
            }
        }
    }

    /**
     * Reloads the cart for the chosen address, falling back to the stored user address id when
     * none is selected. This also resets the applied coupon id.
     */
    fun refreshCart() {
        LogUtil.info("NewCart", "ViewModel refreshCart")
        getCartProductList(selectedAddress?.addressId ?: HelperMethodsKotlin.getUserAddressId())
    }

    /**
     * Disposing cancels pending Rx calls so their observers never post after the ViewModel is
     * gone. Coroutines end with viewModelScope on their own.
     */
    override fun onCleared() {
        compositeDisposable?.dispose()
        super.onCleared()
    }

    /**
     * On failure the message falls back to the HTTP status message of the response rather than a
     * fixed text.
     */
    fun editCartPaymentOffer(requestBody: EditCartOfferParamsRequest) {
        val exceptionHandler = baseExceptionHandler + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.getCoutLootApiV3().editCartPaymentOffer(requestBody)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                editCartOfferResponse.postValue(response.body()!!)
            } else {
                errorLiveData.postValue(
                    response.body()?.message ?: response.message()
                )
            }
        }
    }

    /**
     * Uploads the file named in the request. Success posts the body to mediaUploadResponse;
     * anything else posts the server message or a default text.
     */
    fun uploadMedia(request: ChatMediaRequest) {
        val exceptionHandler = baseExceptionHandler + Dispatchers.IO
        viewModelScope.launch(exceptionHandler) {
            showProgressLiveData.postValue(true)
            val response =
                ServiceProvider.getCoutLootApiV3()
                    .uploadCartImage(request.fileName, request.mediaFile)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1) {
                mediaUploadResponse.postValue(response.body())
            } else {
                errorLiveData.postValue(
                    response.body()?.message ?: "Something went wrong"
                )
            }
        }
    }
}
