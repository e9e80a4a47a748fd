/*
 * Shows a delivery address passed in through the intent, lets the user swap it, and sends it with
 * an alternative phone number to a buyer-address verification call. onCreate reads the address and
 * ids from the intent and fills the views through setAddress. The edit button's bottom sheet and
 * onActivityResult both replace addressModel and addressId together, so the two stay in step. The
 * verify button runs isAllDataOk, then verifyAddress, which on success returns RESULT_OK with
 * isAddressVerified set to true.
 */
package company.coutloot.newOrders.myOrders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.AddSelectAddressBottomSheet
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class VerifyUserAddressActivity : BaseActivity() {
    var addressModel: AddressModel? = null
    /**
     * All three ids hold "-1" until onCreate copies real values from the intent.
     */
    private var orderId = "-1"
    var addressId = "-1"
    private var productId = "-1"

    private val addressViewModel by viewModels<NewAddressViewModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_user_address)

        CommonTopbarView().setup(this, "Verify Address")

        addressModel = intent.getParcelableExtra("ADDRESS_DATA")

        if (addressModel != null) {
            // The !! throws if the model arrives without an addressId.
            addressId = addressModel?.addressId!!
            // A missing extra turns into the text "null" here, since toString on a null String
            // gives "null".
            orderId = intent.getStringExtra("orderId").toString()
            productId = intent.getStringExtra("product_id").toString()
            setAddress(addressModel)
        } else {
            // finish only schedules closing, so the listeners below and fetchAddressList still run
            // on this path.
            finish()
            showToast("Something went wrong")
        }
        findViewById<ImageButton>(R.id.editAddress).setSafeOnClickListener {
            // The selection callback updates both the model and the id, then redraws the card.
            AddSelectAddressBottomSheet(
                onAddressSelected = { address ->
                    addressModel = address
                    addressId = address.addressId
                    setAddress(addressModel)
                }).show(
                supportFragmentManager, "VerifyAddress"
            )
        }

        findViewById<BoldTextView>(R.id.verifyAddressButton).setSafeOnClickListener {

            if (isAllDataOk) verifyAddress()
        }
        addressViewModel.fetchAddressList();
    }

    /**
     * The request runs on the io scheduler and its result is handled on the main thread, so the
     * views and toasts are touched only there.
     */
    private fun verifyAddress() {
        showProgressDialog()
        CallApi.getInstance()
            .verifyBuyerAddress(
                addressId, orderId,
                findViewById<AppCompatEditText>(R.id.alternativeNumber).text?.trim()
                    .toString(), productId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(commonResponse: CommonResponse) {
                    dismissProgressDialog()
                    // Only success equal to 1 counts as verified; any other value shows the server
                    // message, or the fallback text when that message is empty.
                    if (commonResponse.success != 1) {
                        showToast(HelperMethods.safeText(commonResponse.message, "Something went wrong"))
                    } else {
                        showToast("Address Verified Successfully")
                        // The caller reads isAddressVerified from this intent to learn that the
                        // address passed.
                        val intent = Intent().putExtra("isAddressVerified", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

                // On error the progress dialog is dismissed and the screen stays open, so the user
                // can press verify again.
                override fun onError(e: Throwable) {
                    showErrorToast(e.message)
                    dismissProgressDialog()
                }

                override fun onComplete() {}
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The extra under the key "address_id" holds a whole AddressModel, not just an id.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(
                "address_id"
            )
        ) {
            addressModel = data.getParcelableExtra("address_id")
            addressId = addressModel?.addressId!!
            setAddress(addressModel)
        }
    }

    /**
     * With flatNo "12", area "MG Road", city "Pune", state "MH" and pincode "411001", the text
     * becomes "12, MG Road Pune MH - 411001".
     */
    fun setAddress(addressModel: AddressModel?) {
        if (addressModel == null) return
        val flat_No = addressModel.flatNo
        val area = addressModel.area
        val city = addressModel.city
        val state = addressModel.state
        val pincode = addressModel.pincode
        (findViewById<View>(R.id.addressText) as RegularTextView).text = "$flat_No, $area $city $state - $pincode"
        (findViewById<View>(R.id.addressType) as BoldTextView).text = addressModel.addressType

        // Matching ignores case, so "HOME" gets the home icon; any other type, null included, gets
        // the other icon.
        if (addressModel.addressType.equals("home", ignoreCase = true))
            (findViewById<View>(R.id.addressTypeIcon) as ImageView).setImageResource(R.drawable.address_home_grey)
        else if (addressModel.addressType.equals("work", ignoreCase = true))
            (findViewById<View>(R.id.addressTypeIcon) as ImageView).setImageResource(R.drawable.address_work_grey)
        else
            (findViewById<View>(R.id.addressTypeIcon) as ImageView).setImageResource(R.drawable.address_other_grey)
    }

    private val isAllDataOk: Boolean
        get() {
            // Only the length after trimming outer spaces is checked, so "  12345  " counts as 5
            // characters and fails, while any 10 characters pass.
            if (findViewById<AppCompatEditText>(R.id.alternativeNumber).getText()?.trim().toString().length < 10) {
                showToast("Enter Alternative Number")
                // The keyboard is opened on the field so the user can type the number straight
                // away.
                openKeyBoard(findViewById<AppCompatEditText>(R.id.alternativeNumber))
                return false
            }
            return true
        }
}
