/*
 * Runs the packaging purchase screen. It asks the view model for price details, shows a row per
 * packaging size and a billing summary, and sends each quantity change back through the view
 * model. It then takes the total through an address choice and the payment screen before placing
 * the order. Size rows live in sizesArray and are patched in place when an update response
 * arrives, and the last billing row sets totalAmount. The pay-now click fills
 * packagingSizeDetailsArray, which the payment result callback later sends with the order.
 */
package company.coutloot.packaging

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.AddSelectAddressBottomSheet
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivitySelectPackagingBinding
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.packaging.adapters.PackagingOrderSummaryAdapter
import company.coutloot.packaging.adapters.PackagingSizeAdapter
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.request.PackagingProductDetails
import company.coutloot.webapi.request.PackagingRequestPlaceOrder
import company.coutloot.webapi.request.packaging.PackagingUpdateRequest
import company.coutloot.webapi.response.packaging_new.BillingDetailsItem
import company.coutloot.webapi.response.packaging_new.PackagingDetailsData
import company.coutloot.webapi.response.packaging_new.PriceDetailsItem
import timber.log.Timber

class SelectPackagingActivity : BaseActivity() {

    lateinit var binding: ActivitySelectPackagingBinding
    private val viewModel: PackagingViewModel by viewModels()
    private val addressViewModel: NewAddressViewModel by viewModels()
    lateinit var packagingSizeAdapter: PackagingSizeAdapter
    lateinit var summaryAdapter: PackagingOrderSummaryAdapter
    /**
     * Rebuilt on each pay-now click and read later by the payment result callback, so it holds the
     * sizes as they stood when payment began.
     */
    var packagingSizeDetailsArray: ArrayList<PackagingProductDetails> = arrayListOf()
    private var isFromNotification = false

    var sizesArray: ArrayList<PriceDetailsItem> = arrayListOf()
        private set

    /**
     * Set from the last billing row in setUpSummary; while it is zero, pay-now shows an error
     * instead of continuing.
     */
    var totalAmount: Int = 0
        private set

    /**
     * Copy of the latest billing rows, passed along with every quantity update request.
     */
    var updatedBillingDetails: ArrayList<BillingDetailsItem> = arrayListOf()
        private set
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectPackagingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            changeStatusBarColor(R.color.chip_text_color)
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        if (intent != null) {
            isFromNotification =
                intent.getBooleanExtra("CLICK_NOTIFICATION", false)
        }
        // registerForActivityResult has to run before the activity is started, so the launcher is
        // created here in onCreate ahead of any click that could launch it.
        setupPaymentCallback()
        setClickListeners()
        observeChanges()
        addressViewModel.fetchAddressList()
        getPriceDetails()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromNotification || HelperMethods.isFromWebDeepLink(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        }
    }

    private fun setClickListeners() {
        binding.backBtn.setOnClickListener {
            onBackPressed()
        }

        binding.packagingHistory.setSafeOnClickListener {
            val intent = Intent(this, PackagingHistoryActivity::class.java)
            startActivity(intent)
        }

        binding.payNow.setSafeOnClickListener {

            /*Creating Array List of products and qty. with packaging sizes*/

            packagingSizeDetailsArray = arrayListOf()

            // Only sizes with a positive minQuantity are sent, and a positive updatedQty overrides
            // it. For example, minQuantity 2 with updatedQty 0 sends 2, minQuantity 2 with
            // updatedQty 4 sends 4, and minQuantity 0 skips the size whatever updatedQty is.
            sizesArray.forEachIndexed { index, element ->
                if (element.minQuantity ?: 0 > 0) {
                    val packagingDetails: PackagingProductDetails = PackagingProductDetails()
                    if (element.updatedQty > 0)
                        packagingDetails.quantity = (element.updatedQty)
                    else
                        packagingDetails.quantity = (element.minQuantity?:0)

                    packagingDetails.packagingSize = (element.packagingSize.toString())

                    packagingSizeDetailsArray.add(packagingDetails)
                }
            }

            // Without a chosen address the bottom sheet runs first and opens payment itself once
            // an address is picked.
            if (totalAmount > 0) {
                if (viewModel.selectedAddress == null) {
                    showAddressBottomSheet()
                } else {
                    openPaymentActivity()
                }

            } else {
                showErrorToast("Please select a quantity")
            }

        }
    }


    private fun openPaymentActivity() {
        EventLogAnalysis.logCustomSmartechEvent(this@SelectPackagingActivity,"Packaging_PayNow")
        val intent = Intent(this@SelectPackagingActivity, PaymentActivity::class.java)
        intent.putExtra("CHECKOUT_FOR", "PACKAGING_ORDER")
        // Per-size quantities are not handed to payment; they stay in packagingSizeDetailsArray
        // for the order request.
        intent.putExtra("PACKAGING_QUANTITY", 0)
        intent.putExtra("TOTAL_AMOUNT", totalAmount.toString())
        paymentLauncher.launch(intent)
    }

    private fun showAddressBottomSheet() {
        // The callback stores the picked address on the view model and as the user's address id,
        // then goes straight to payment.
        val addressBottomSheet = AddSelectAddressBottomSheet {
            viewModel.selectedAddress = it
            HelperMethodsKotlin.setUserAddressId(it.addressId)
            openPaymentActivity()
        }
        addressBottomSheet.show(supportFragmentManager, "")
    }

    /**
     * Not cancelable, so Done is the only way out, and it finishes this activity too.
     */
    fun openSuccessDialog() {
        val alertDialog = AlertDialog.Builder(this, R.style.CustomDialog)
        val layoutInflater: LayoutInflater = this.layoutInflater
        val view: View = layoutInflater.inflate(R.layout.dialog_premium_payment_success, null)
        alertDialog.setCancelable(false).setView(view)
        val ad = alertDialog.create()
        ad.show()
        val doneBtn = view.findViewById<TextView>(R.id.done_btn)
        doneBtn.text = "Done"
        doneBtn.setSafeOnClickListener {
            ad.dismiss()
            finish()
        }
    }

    private fun observeChanges() {
        viewModel.showProgressLiveData.observe(this) {
            if (it)
                showProgressDialog()
            else
                dismissProgressDialog()
        }

        viewModel.packagingDetailsData.observe(this) {
            setUpData(it)
        }

        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
        }

        // Only a true value logs the event and shows success; false is ignored.
        viewModel.packagingPurchasedSuccessfull.observe(this) {
            if (it) {
                EventLogAnalysis.logCustomSmartechEvent(this@SelectPackagingActivity,"Packaging_PaymentCompleted")
                openSuccessDialog()
            }
        }

        viewModel.packagingUpdateResponse.observe(this){

            // Picks the first row whose packagingSize string equals the response's size; -1 means
            // no row matches, and then only the summary is refreshed.
            var positionForMatchingSize:Int =-1

            sizesArray.forEachIndexed { index, element -> 
                if(positionForMatchingSize == -1 && element.packagingSize.toString() == it?.data?.quantity?.packagingSize.toString() ) {
                    positionForMatchingSize = index
                }
            }

            Timber.e("position for matching size....."+positionForMatchingSize)

            if(positionForMatchingSize!=-1){
                // The server quantity goes into minQuantity, the field pay-now reads. For example,
                // a response quantity of 3 for the row at index 2 sets sizesArray[2].minQuantity
                // to 3 and redraws that row. A missing quantity becomes 0, which drops that size
                // from the next order.
                sizesArray[positionForMatchingSize].minQuantity = it?.data?.quantity?.quantity ?: 0

                packagingSizeAdapter.notifyItemChanged(positionForMatchingSize)
            }


            // Rebuilding the summary also refreshes totalAmount and the pay button text.
            it?.data?.billingDetails?.let {
                setUpSummary(it)
            }
        }


    }

    /**
     * Null data or missing parts are skipped. The adapter is given the same list that sizesArray
     * now points to, so in-place edits to sizesArray appear on notifyItemChanged.
     */
    private fun setUpData(data: PackagingDetailsData?) {
        data?.let {
            data.data?.priceDetails?.let {
                sizesArray = it

                packagingSizeAdapter = PackagingSizeAdapter(this,
                    it,
                    object : PackagingSizeAdapter.SetClickListeners {
                        override fun updateQty(
                            action: String,
                            position: Int,
                            size: String,
                            totalValue: Int
                        ) {
                            // Each tap sends the row position, size, action and current billing
                            // rows; the reply arrives through packagingUpdateResponse.
                            viewModel.updateQty(
                                PackagingUpdateRequest(
                                    position,
                                    size,
                                    action,
                                    updatedBillingDetails
                                )
                            )
                        }

                    })

                binding.packagingSizesRecyclerView.adapter =
                    packagingSizeAdapter

            }
            data.data?.billingDetails?.let {
                setUpSummary(it)
            }
        }
    }

    private fun setUpSummary(list: ArrayList<BillingDetailsItem>) {
        // A new list is assigned rather than clearing the old one, so a list already passed into
        // an update request keeps its rows.
        updatedBillingDetails = arrayListOf()

        updatedBillingDetails.addAll(list)

        binding.billingView.show()
        summaryAdapter =
            PackagingOrderSummaryAdapter(
                list
            )

        binding.summaryRv.adapter = summaryAdapter

        // The last billing row is treated as the total. An empty list makes last() throw
        // NoSuchElementException, and a null value gives 0.
        totalAmount = list.last().value ?: 0

        // For a total of 450, the text is built from "450 Pay".
        binding.payNow.text =
            HelperMethods.getAmountWithRupeeSymbol((totalAmount).toString() + " Pay")
    }

    private fun getPriceDetails() {
        viewModel.getPriceDetails()
    }

    override fun onResume() {
        super.onResume()
        // With this reset, each return to the screen makes the next pay-now click go through the
        // address sheet again.
        viewModel.selectedAddress = null
    }

    private fun setupPaymentCallback() {
        // Result code 1 leads to placing the order, and any other code shows the cancel toast.
        // Code 1 with no data intent does nothing.
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 1) {
                val intent = result.data
                if (intent != null) {
                    // Missing string extras become "NA" and missing int extras 0; the amounts are
                    // sent as strings.
                    val paymentId =
                        intent.getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId =
                        intent.getStringExtra("ORDER_ID") ?: "NA"
                    val paymentGateWay =
                        intent.getStringExtra("PAYMENT_GATEWAY") ?: "NA"

                    val payableAmount = intent.getIntExtra("PAYABLE_AMOUNT", 0)
                    val cashoutUsed = intent.getIntExtra("CASHOUT_USED", 0)

                    Timber.e("payable amount....."+payableAmount)
                    Timber.e("cashoutUsed....."+cashoutUsed)

                    // The address id is read from selectedAddress, so a null address is sent as
                    // the text "null". The sizes come from the list built at the pay-now click.
                    viewModel.placeOrderPackaging(
                        PackagingRequestPlaceOrder(
                            paymentGateWay,
                            orderId,
                            payableAmount.toString(),
                            paymentId,
                            cashoutUsed.toString(),
                            viewModel.selectedAddress?.addressId.toString(),
                            packagingSizeDetailsArray
                        )
                    )
                }
            } else {
                showToast("Packaging purchase cancelled")
            }
        }
    }

}
