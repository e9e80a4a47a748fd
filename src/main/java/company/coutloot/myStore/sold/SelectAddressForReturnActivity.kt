/*
 * Lets the user pick one of their saved addresses and request that a sold item be returned to it.
 * onCreate needs both the transactionId and the orderId extras and finishes if either is missing.
 * It shows a placeholder list and then loads the address list, converting each AddressModel to the
 * Address type that NewAddressAdapter takes. onAddressSelected stores the chosen id in
 * selectedAddressId. When the return button is tapped, requestReturnProduct sends that id together
 * with the two order ids. On success the activity sets RESULT_OK with isSuccess=true and finishes;
 * on failure it stays open and shows a toast.
 */
package company.coutloot.myStore.sold

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newConfirmation.multicheck.NewAddressAdapter
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.address.newAddrs.AddrsListResp
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newsell.Address

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_select_address_for_return.*

class SelectAddressForReturnActivity : BaseActivity() {
    // "NA" is the default until the extras are read.
    private var transactionId: String = "NA"
    private var orderId: String = "NA"
    // Stays "NA" until onAddressSelected runs. If the return button is tapped before any address
    // is chosen, this value is sent as it is.
    private var selectedAddressId = "NA"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_address_for_return)
        CommonTopbarView().setup(this, "Return Item To Me")
        if(intent.hasExtra("transactionId") && intent.hasExtra("orderId")){
            // toString() turns the nullable extra into a non-null String; a null value becomes the
            // text "null".
            transactionId = intent.getStringExtra("transactionId").toString()
            orderId = intent.getStringExtra("orderId").toString()
        }else{
            showToast("Something went wrong")
            finish()
        }
        tvReturn.setSafeOnClickListener {
            requestReturnProduct()
        }
        // The placeholder adapter fills the list while the request runs, and onNext replaces it
        // with the real adapter.
        addressListRecyclerView.adapter = PlaceHolderAdapter(context)
        getMyAddressList()
    }

    private fun getMyAddressList() {
        // The request runs on the io scheduler, and its results arrive on the main thread so the
        // observer can touch views directly.
        CallApi.getInstance().addressList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<AddrsListResp>() {
                override fun onNext(response: AddrsListResp) {
                    // The response is dropped if the screen is already finishing or destroyed, so
                    // no views of a closed activity are updated.
                    if (getContext() != null && !this@SelectAddressForReturnActivity.isFinishing && !this@SelectAddressForReturnActivity.isDestroyed) {
                        // Only success == 1 with a non-empty data list shows addresses. success ==
                        // 1 with null or empty data, and any other success value, show a toast and
                        // close the screen.
                        when (response.success) {
                            1 -> {
                                when {
                                    response.data != null && response.data.isNotEmpty() -> {
                                        addressListRecyclerView.setLayAnimation()
                                        addressListRecyclerView.adapter =
                                            NewAddressAdapter(getContext(), getAddressList(response.data!!))
                                    }
                                    else -> {
                                        showToast("No Address Found")
                                        finish()
                                    }
                                }
                            }
                            else -> {
                                showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                                finish()
                            }
                        }
                    }
                }

                // Any stream error shows its message and closes the screen, because no addresses
                // are available to pick from.
                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    finish()
                }

                override fun onComplete() {

                }
            })
    }

    // Copies each AddressModel into a new Address in the same order; an empty input gives an empty
    // list. flatNo goes into the address field, and landmark, cityId and stateId are always set to
    // fixed values, since the source type is not read for them.
    private fun getAddressList(data: List<AddressModel>): ArrayList<company.coutloot.webapi.response.newsell.Address> {
        val addressList = arrayListOf<Address>()
        data.forEach {
            addressList.add(
                Address().apply {
                    addressType = it.addressType
                    area = it.area
                    addressId = it.addressId
                    name = it.name
                    number = it.number
                    address = it.flatNo
                    state = it.state
                    pincode = it.pincode
                    city = it.city
                    landmark = "NA"
                    cityId = "0"
                    stateId = "0"
                }
            )
        }
        return addressList
    }

    // Each call overwrites the previous choice. Only the most recent id is sent by
    // requestReturnProduct.
    fun onAddressSelected(addressId: String) {
        HelperMethods.debugToast(context,"Selected Address Id $addressId")
        selectedAddressId = addressId
    }

    // The progress dialog is dismissed in both onNext and onError. The request uses whatever ids
    // are held at the moment of the tap.
    private fun requestReturnProduct() {
        showProgressDialog()
        CallApi.getInstance().returnProductToSeller(transactionId, orderId, selectedAddressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>(){
                override fun onNext(response: CommonResponse) {
                    dismissProgressDialog()
                    // On success the screen hands isSuccess=true with RESULT_OK back to whoever
                    // started it for a result, then closes. Any other value keeps the screen open,
                    // so the user can choose again and retry.
                    if(response.success == 1){
                        showToast("Return request placed successfully")
                        val returnIntent = Intent()
                        returnIntent.putExtra("isSuccess", true)
                        setResult(Activity.RESULT_OK,returnIntent)
                        finish()
                    }else{
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    }
                }

                // Unlike the address load, a failure here leaves the screen open after dismissing
                // the dialog.
                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showErrorToast(e.message)
                }

                override fun onComplete() {

                }

            })
    }
}
