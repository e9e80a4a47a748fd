/*
 * Holds the packaging screens' network state: price details, order history, promotional banners,
 * quantity updates and order placement. Each public method launches a coroutine on the IO
 * dispatcher with the shared exception handler from BaseViewModel. It posts true to the progress
 * LiveData, makes one API call, posts false, and then routes the result. A body whose success
 * field equals 1 goes to that method's own LiveData, and anything else posts the body's message,
 * or a generic fallback, to errorLiveData.
 */
package company.coutloot.packaging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import company.coutloot.common.BaseViewModel
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.request.PackagingRequestPlaceOrder
import company.coutloot.webapi.request.packaging.PackagingUpdateRequest
import company.coutloot.webapi.response.MyMoney.PromotionalBannerData
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.packaging_new.PackagingDetailsData
import company.coutloot.webapi.response.packaging_new.PackagingHistoryData
import company.coutloot.webapi.response.packaging_new.PackagingUpdateResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PackagingViewModel : BaseViewModel() {

    var selectedAddress: AddressModel? = null

    val packagingDetailsData = MutableLiveData<PackagingDetailsData>()
    val packagingUpdateResponse = MutableLiveData<PackagingUpdateResponse>()
    val packagingHistory = MutableLiveData<PackagingHistoryData>()
    val bannerData = MutableLiveData<PromotionalBannerData>()
    /**
     * Carries an outcome in both directions, so observers can tell a failed purchase from one that
     * has not finished yet.
     */
    val packagingPurchasedSuccessfull = MutableLiveData<Boolean>()

    fun getPriceDetails() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            // postValue is needed because this runs off the main thread, where setValue would
            // throw.
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.getPackagingPriceDetails("")
            showProgressLiveData.postValue(false)
            // Both checks must pass: a non-2xx status fails, and a null body also fails, because
            // null is never equal to 1, so the else branch runs.
            if (response.isSuccessful && response.body()?.success == 1)
                packagingDetailsData.postValue(response.body())
            else errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun getOrderHistory() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.getPackagingOrderHistory("")
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                packagingHistory.postValue(response.body())
            else errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun updateQty(req: PackagingUpdateRequest) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.packagingUpdateQty(req)
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                packagingUpdateResponse.postValue(response.body())
            else errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }

    fun placeOrderPackaging(req: PackagingRequestPlaceOrder) {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            val response = ServiceProvider.coutLootApiV3.placeOrderPackaging(req)
            showProgressLiveData.postValue(false)
            // The body is read once into a local so both branches use the same value and its
            // nullable type is explicit.
            val body: CommonResponse? = response.body()
            if (response.isSuccessful && body?.success == 1)
                packagingPurchasedSuccessfull.postValue(true)
            else {
                // Unlike the other methods, failure here also posts false, so observers of the
                // purchase flag are told of the failure as well as receiving the error message.
                packagingPurchasedSuccessfull.postValue(false)
                errorLiveData.postValue(body?.message ?: "Something went wrong")
            }
        }
    }

    fun getBanners() {
        viewModelScope.launch(Dispatchers.IO + baseExceptionHandler) {
            showProgressLiveData.postValue(true)
            // Banners come from the V2 API client, while every other call here goes through V3.
            val response = ServiceProvider.coutLootApiV2.getPromotionalBanners()
            showProgressLiveData.postValue(false)
            if (response.isSuccessful && response.body()?.success == 1)
                bannerData.postValue(response.body())
            else errorLiveData.postValue(response.body()?.message ?: "Something went wrong")
        }
    }
}
