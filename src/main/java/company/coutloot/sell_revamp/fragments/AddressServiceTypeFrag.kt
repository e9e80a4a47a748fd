/*
 * Runs the sell-flow step where the seller picks a pickup address and a service type and, for SSF,
 * sets whether returns are accepted and for how many days, and can buy or renew an SSF plan. All
 * choices are read from and written to
 * sellViewModel.currentProduct.sellingInfo.savedAddServiceData, which is shared with the host
 * activity; setSavedData draws the screen from it and the click handlers write back into it.
 * Payment is a chain: initPayment asks the view model to start, the submitPromotionRespLiveData
 * observer opens PaymentActivity, its result feeds completePayment, and the
 * paymentCompletedCommonResponse observer opens PaidSuccessfullyActivity, whose success reloads
 * the saved data. Next runs validate, stores the data as JSON in SharedPreferences and navigates
 * on.
 */
package company.coutloot.sell_revamp.fragments

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.buy.buying.cartCheckout.newcartcheckout.AddSelectAddressBottomSheet
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentAddressServicetypeBinding
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.activity.PaidSuccessfullyActivity
import company.coutloot.sell_revamp.activity.SellAddProductActivity
import company.coutloot.sell_revamp.adapters.CouponListAdapter
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.sellRevamp.CouponData
import company.coutloot.webapi.response.sellRevamp.DataS
import company.coutloot.webapi.response.sellRevamp.SavedData
import company.coutloot.webapi.response.sellRevamp.Service
import company.coutloot.webapi.response.sellRevamp.SsfPlanDetails
import java.util.Locale
import timber.log.Timber

/**
 * Implements OnRetryTransaction so that a retry from the payments dialog starts the SSF plan
 * payment again.
 */
class AddressServiceTypeFrag  : BaseFragment(),PromotionPaymentsDialog.OnRetryTransaction {

    lateinit var binding: FragmentAddressServicetypeBinding
    /**
     * Gates the Next button; it becomes true when a service arrives in the arguments, when the
     * saved type is SSF, or when a non-SSF type's status is not "INACTIVE".
     */
    var isServiceAvailable: Boolean = false
        private set

    private val sellViewModel: SellViewModel by activityViewModels()
    private val addressViewModel: NewAddressViewModel by activityViewModels()
    /**
     * Kept between 3 and 14 by the plus and minus buttons and copied into the saved data only on
     * Yes or Next.
     */
    var returnDays = 3

    /**
     * Empty until setUpAddress runs; validate, the service-type button and coupon taps refuse to
     * go on while it is empty.
     */
    var pincode = ""
        private set
    private var serviceData = Service()

    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    private lateinit var paymentSuccessLauncher: ActivityResultLauncher<Intent>

    /**
     * Both launchers only read the result and clear the view-model value that triggered the
     * launch, so the observers in observeChanges do not fire again when the view is rebuilt.
     */
    private fun setupPaymentCallBack(){
        // the payment screens report success with result code 1
        paymentLauncher =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // Missing extras fall back to "NA" for strings and 0 for amounts, so
                // completePayment is always called with non-null values.
                val data = result.data
                data?.let {
                    val paymentId = it.getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId = it.getStringExtra("ORDER_ID") ?: "NA"
                    val paymentGateway = it.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                    val payableAmount = it.getIntExtra("PAYABLE_AMOUNT", 0)
                    val cashoutUsed = it.getIntExtra("CASHOUT_USED", 0)

                    Timber.e("payable amount address fragment....."+payableAmount)
                    Timber.e("cashoutUsed address fragment....."+cashoutUsed)
                    completePayment(paymentId, orderId, paymentGateway, payableAmount, cashoutUsed)
                }
            } else {
                showToast("SSF Plan purchase cancelled")
            }
            // Cleared on both success and cancel, because LiveData hands its last value to any new
            // observer and would otherwise reopen PaymentActivity.
            sellViewModel.submitPromotionRespLiveData.value = null
        }

        paymentSuccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // Reloads saved data so the SSF plan status shown here reflects the purchase.
                sellViewModel.getSavedData()
            }
            sellViewModel.paymentCompletedCommonResponse.value = null
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers are registered during creation because the Activity Result API rejects
        // registration once a fragment is past CREATED.
        setupPaymentCallBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as SellAddProductActivity).fillUpProgress(70)

        // Three start-up cases: arguments carrying a chosen Service, which becomes the saved
        // service type; otherwise local saved data that differs from a default DataS is drawn
        // directly; otherwise the saved data is fetched, unless a response is already held.
        if (arguments != null) {
            serviceData = arguments?.getParcelable("serviceData")!!
            isServiceAvailable = true
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType = serviceData

            // After a paid plan the server copy is reloaded so the plan details are current;
            // otherwise the local data is drawn.
            if (serviceData.paidSuccessFully) {
                sellViewModel.getSavedData()
            } else {
                setSavedData()
            }

        } else if (sellViewModel.currentProduct.sellingInfo.savedAddServiceData != DataS()) {
            setSavedData()
        } else if (sellViewModel.savedDataResponseLiveData.value == null) {
            sellViewModel.getSavedData()
        }

        // The address list is loaded on every view creation; its progress is shown by the observer
        // in observeChanges.
        addressViewModel.fetchAddressList()

        // Only the untick is logged; the checked state itself is tracked by the change listener
        // below.
        binding.saveDefaultCheckBox.setOnClickListener {
            if (!binding.saveDefaultCheckBox.isChecked) {
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_UNTICK_SAVE_DEFAULT", Bundle())
            }
        }

        // Syncs isDefault with the checkbox's current state, since the change listener fires only
        // on later changes.
        sellViewModel.currentProduct.sellingInfo.isDefault = binding.saveDefaultCheckBox.isChecked

        binding.saveDefaultCheckBox.setOnCheckedChangeListener { _, isChecked ->
            Timber.d("Setting default to $isChecked")
            sellViewModel.currentProduct.sellingInfo.isDefault = isChecked
        }

        binding.changeAddressBtn.setSafeOnClickListener {
            binding.changeAddressBtn.pan()
            EventLogAnalysis.logCustomNewEvent("ANDROID_CHANGE_ADDRESS", Bundle())
            // The sheet is cancelable here because an address is already in place; its callback
            // passes the picked address to setUpAddress.
            showAddressBottomSheet(true)
        }

        binding.btnNext.setSafeOnClickListener {
            if (validate()) {
                if (isServiceAvailable) {
                    // The plus and minus buttons change only returnDays, so the final count is
                    // copied into the saved data before leaving.
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays =
                        returnDays

                    EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Sell_address",sellViewModel.getAddressNextParams())
                    EventLogAnalysis.logCustomNewEvent("SELL_ADD_SERV_NEXT", Bundle())
                    // Saved before navigating so the next screens and later sessions can read the
                    // same choices.
                    saveDataToSP()
                    findNavController().navigate(R.id.action_addressServiceTypeFrag_to_sellCategoryFrag)
                } else showToast("Service type not available for this pincode")
            }

        }

        // Floor of 3: from 4 a tap shows 3, and at 3 nothing changes; a value of 0 is first reset
        // to 3.
        binding.minusDays.setOnClickListener {
            if (returnDays == 0) returnDays = 3
            if (returnDays > 3) {
                returnDays--
                binding.returnDaysTextView.text = returnDays.toString()
            }
        }
        // Cap of 14: from 13 a tap shows 14, and at 14 nothing changes; a value of 0 is first
        // reset to 3.
        binding.plusDays.setOnClickListener {
            if (returnDays == 0) returnDays = 3
            if (returnDays < 14) {
                returnDays++
                binding.returnDaysTextView.text = returnDays.toString()
            }
        }

        // Yes records returnStatus 1 with the current day count and shows the day picker.
        binding.yesLayout.setSafeOnClickListener {
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.returnStatus = 1
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays =
                returnDays
            binding.yesRadioButton.isChecked = true
            binding.noRadioButton.isChecked = false
            binding.returnLayout.show()
        }
        // No records returnStatus 0 and resets the day count to 3, so a later Yes starts from 3.
        binding.noLayout.setSafeOnClickListener {
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.returnStatus = 0
            returnDays = 3
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.maxReturnDays = 3
            binding.noRadioButton.isChecked = true
            binding.yesRadioButton.isChecked = false
            binding.returnLayout.gone()
        }

        // The whole row behaves as the change button, including its pincode check.
        binding.serviceTypeLayoutClick.setSafeOnClickListener {
            binding.changeServiceTypeButton.performClick()
        }

        // The service-type screen receives the pincode, so an address must be chosen first.
        binding.changeServiceTypeButton.setSafeOnClickListener {
            if (pincode.isEmpty()) showToast("Please select address first")
            else {
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_SERVICE_TYPE_CHANGE", Bundle())
                val bundle = Bundle()
                bundle.putString("pincode", pincode)
                findNavController().navigate(R.id.action_addressServiceTypeFrag_to_sellServiceTypeFrag, bundle)
            }
        }

        // The buy banner and the renew button both start the same SSF plan payment.
        binding.ssfButtontext.setSafeOnClickListener {
            if (checkInternet()) {
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_ADDRESS_BANNER_SSF", Bundle())
                initPayment()
            }
        }

        binding.renewNowBtn.setSafeOnClickListener {
            if (checkInternet()) {
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_ADDRESS_RENEW_PLAN", Bundle())
                initPayment()
            }
        }

        // The change button shows only while a service type name is displayed; clearing the text
        // in setEmptyServiceViews or setEverythingEmpty hides it.
        binding.serviceTypeValueSelected.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(editable: Editable?) {
                if (!editable.isNullOrEmpty()) binding.changeServiceTypeButton.show()
                else binding.changeServiceTypeButton.gone()
            }
        })

        observeChanges()
    }

    /**
     * The view model takes the amounts as strings, so the Int values are converted here.
     */
    private fun completePayment(paymentId: String, orderId: String, paymentGateway: String, payableAmount: Int, cashoutUsed: Int) {
        sellViewModel.completePayment(paymentId, orderId, paymentGateway, payableAmount.toString(), cashoutUsed.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with the fragment's own layoutInflater and without a parent; the view is
        // attached by the fragment framework when it is returned.
        binding = FragmentAddressServicetypeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The whole DataS object, including SSF plan details and coupons, is stored as one JSON
     * string.
     */
    private fun saveDataToSP() {
        val savedData = sellViewModel.currentProduct.sellingInfo.savedAddServiceData
        SharedPreferences.setSavedData(requireContext(), Gson().toJson(savedData))
    }

    /**
     * Checks run in order: address, then service type, then an SSF type with an "INACTIVE" plan,
     * which is rejected with the same message as a missing type.
     */
    private fun validate(): Boolean {

        if (pincode.isEmpty()) {
            showToast("Please select address first")
            return false
        } else if (sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType.isEmpty()) {
            showToast("Please select service type")
            return false
        } else if (sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType == "SSF" && sellViewModel.currentProduct.sellingInfo.savedAddServiceData.ssfPlanDetails.status == "INACTIVE") {
            showToast("Please select service type")
            return false
        }
        return true
    }

    /**
     * With isCancelable false the sheet cannot be dismissed until an address is picked, which the
     * empty-data paths rely on.
     */
    private fun showAddressBottomSheet(isCancelable: Boolean) {
        val addSelectAddressBottomSheet = AddSelectAddressBottomSheet { model ->
            setUpAddress(model)
        }
        addSelectAddressBottomSheet.isCancelable = isCancelable
        addSelectAddressBottomSheet.show(childFragmentManager, "ForSell")
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * re-register in onViewCreated.
     */
    private fun observeChanges() {
        sellViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        addressViewModel.showProgressLiveData.observe(viewLifecycleOwner) {
            if (it) showProgressDialog() else dismissProgressDialog()
        }

        sellViewModel.savedDataResponseLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // On success the response replaces the local saved data and is then cleared, so a
                // rebuilt view does not apply it again; on failure only a toast is shown and the
                // value stays.
                if (it.success == 1) {
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData = it.data
                    setSavedData()
                    sellViewModel.savedDataResponseLiveData.value = null
                } else {
                    showToast(it.message)
                }
            }
        }

        sellViewModel.submitPromotionRespLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Price is sent as a number when amount parses as an Int, such as "499" becoming
                // 499, and as the raw string otherwise, such as "49.9".
                if (it.success == 1) {
                    val smartechMap = HashMap<String, Any>()
                    smartechMap["screen"] = "sell_address"
                    smartechMap["price"] = it.amount.toIntOrNull() ?: it.amount

                    EventLogAnalysis.logCustomSmartechEvent(requireContext(),"SSF_Plan",smartechMap)

                    // The amount from the promotion response is the total passed to checkout; the
                    // outcome comes back to paymentLauncher.
                    val intent = Intent(requireContext(), PaymentActivity::class.java)
                    intent.putExtra("CHECKOUT_FOR", "SFF_SUBSCRIPTION")
                    intent.putExtra("TOTAL_AMOUNT", it.amount)
                    paymentLauncher.launch(intent)
                } else showToast(it.message)
            }
        }

        // Only a successful completion opens the success screen; any other response is ignored
        // without a message.
        sellViewModel.paymentCompletedCommonResponse.observe(viewLifecycleOwner){
            it?.let {
                if(it.success==1){
                    val intent = Intent(requireContext(), PaidSuccessfullyActivity::class.java)
                    intent.putExtra("data",it)
                    paymentSuccessLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * Copies the saved pincode and address into sellingInfo, then draws each part: fully default
     * saved data empties every view and opens the non-cancelable address sheet, otherwise address,
     * service type and SSF plan are drawn one by one, each falling back to its empty state when it
     * equals its default.
     */
    private fun setSavedData() {
        val savedData = sellViewModel.currentProduct.sellingInfo.savedAddServiceData
        sellViewModel.currentProduct.sellingInfo.pincode = savedData.savedData.address.pincode
        sellViewModel.currentProduct.sellingInfo.address = savedData.savedData.address
        if (savedData.savedData == SavedData()) {
            setEverythingEmpty()
            if (savedData.ssfPlanDetails == SsfPlanDetails()) hideSSFViews()
            else setSsfSpecificData(savedData.ssfPlanDetails)

        } else {
            if (savedData.savedData.address == AddressModel()) hideAddressViewShowAddressSheet()
            else setUpAddress(savedData.savedData.address)

            if (savedData.savedData.serviceType == Service()) setEmptyServiceViews()
            else setServiceTypeData(savedData.savedData)

            if (savedData.ssfPlanDetails == SsfPlanDetails()) hideSSFViews()
            else setSsfSpecificData(savedData.ssfPlanDetails)
        }


        // Tapping a coupon opens the service-type screen with the pincode and the coupon's
        // displayId, under the same address check as the change button.
        if (savedData.couponList.isNotEmpty()) {
            binding.couponListRecyclerView.show()

            binding.couponListRecyclerView.adapter = CouponListAdapter(requireContext(), savedData.couponList,object :OnItemClickL{
                override fun onCouponSelected(data: CouponData?) {
                    if(pincode.isEmpty()) showToast("Please select address first")
                    else {
                        val bundle = Bundle()
                        bundle.putString("pincode", pincode)
                        bundle.putString("coupon", data?.displayId.toString())
                        findNavController().navigate(R.id.action_addressServiceTypeFrag_to_sellServiceTypeFrag, bundle)
                    }

                }
            })

        } else binding.couponListRecyclerView.gone()
    }

    /**
     * Runs after setServiceTypeData, so an "INACTIVE" plan hides the return acceptance views that
     * an SSF service type has just shown and offers the purchase banner instead.
     */
    private fun setSsfSpecificData(ssfPlanDetails: SsfPlanDetails) {
        if (ssfPlanDetails.status == "INACTIVE") {
            binding.ssfImageLayout.show()

            binding.serviceTypeImage.loadImage(ssfPlanDetails.displayImage, HelperMethods.getRandomDrawableColor())
            binding.ssfButtontext.text = ssfPlanDetails.buttonText

            binding.renewPlanLayout.gone()
            binding.returnAcceptanceLayout.gone()
            binding.returnDivider.gone()


        } else {
            binding.ssfImageLayout.gone()

            // Renewal is shown only when showRenewal is 1; otherwise renewPlanLayout keeps
            // whatever visibility it already had.
            if (ssfPlanDetails.showRenewal == 1) {
                binding.renewPlanLayout.show()
                binding.expiringInDaysTextView.text = HelperMethods.safeText(ssfPlanDetails.expiringIn, "Expiring in...")
            }
        }
    }

    private fun hideSSFViews() {
        binding.ssfImageLayout.gone()
        binding.renewPlanLayout.gone()
        binding.returnAcceptanceLayout.gone()
        binding.returnDivider.gone()
    }

    /**
     * Reads the saved day count, with null or anything below 3 becoming 3: 7 stays 7, 2 becomes 3;
     * no upper bound is applied here.
     */
    private fun setServiceTypeData(savedData: SavedData) {
        returnDays = savedData.maxReturnDays?.takeIf { it >= 3 } ?: 3

        binding.serviceTypeValueSelected.text = savedData.serviceType.serviceType
        binding.serviceImage.loadImage(savedData.serviceType.dipalyIcon,
            HelperMethods.getRandomDrawableColor()
        )

        // SSF is detected by displayId here, while validate checks the serviceType field for
        // "SSF".
        if (savedData.serviceType.displayId == "SSF") {
            isServiceAvailable = true
            binding.returnAcceptanceLayout.show()
            binding.returnPolicyTv.gone()
            if (savedData.returnStatus == 1) {
                binding.yesRadioButton.isChecked = true
                binding.returnLayout.show()
                binding.returnDaysTextView.text = returnDays.toString()
            } else {
                binding.noRadioButton.isChecked = true
                binding.returnLayout.gone()
            }

        } else {
            binding.returnAcceptanceLayout.gone()
            binding.returnPolicyTv.show()
            binding.returnPolicyTv.text =
                "Return policy for ${savedData.serviceType.serviceType} is 3 Days"

            isServiceAvailable = savedData.serviceType.status != "INACTIVE"
            if (isServiceAvailable) binding.pincodeText.gone()
            else binding.pincodeText.show()
        }
    }

    /**
     * Resets only the service-type and SSF views; the address section is untouched.
     */
    private fun setEmptyServiceViews() {
        binding.serviceTypeValueSelected.text = ""
        binding.serviceTypeValueSelected.hint = "Select Service Type"
        binding.returnPolicyTv.gone()

        binding.ssfImageLayout.gone()
        binding.renewPlanLayout.gone()
        binding.returnDivider.gone()
        binding.returnAcceptanceLayout.gone()
    }

    /**
     * The address section is hidden and the non-cancelable sheet forces a choice.
     */
    private fun hideAddressViewShowAddressSheet() {
        binding.addressInnerLayout.gone()
        showAddressBottomSheet(false)
    }

    /**
     * Covers the fully default saved data: same view resets as setEmptyServiceViews plus the
     * address, shown as "-" behind the non-cancelable address sheet.
     */
    private fun setEverythingEmpty() {
        showAddressBottomSheet(false)
        binding.addressInnerLayout.gone()

        binding.pickupAddress.text = "-"

        binding.serviceTypeValueSelected.text = ""
        binding.serviceTypeValueSelected.hint = "Select Service Type"
        binding.returnPolicyTv.gone()

        binding.ssfImageLayout.gone()
        binding.renewPlanLayout.gone()
        binding.returnDivider.gone()
        binding.returnAcceptanceLayout.gone()
    }

    /**
     * Starts the SSF plan payment; the result arrives through submitPromotionRespLiveData.
     */
    private fun initPayment() {
        sellViewModel.startPayment("NA")
    }

    /**
     * Callback given to CouponListAdapter to report the tapped coupon.
     */
    interface OnItemClickL{
        fun onCouponSelected(data: CouponData?)
    }

    /**
     * A null address leaves the saved data untouched but still shows the address section; the type
     * match is case-insensitive, and any type other than home or work gets the others icon.
     */
    private fun setUpAddress(address: AddressModel?) {
        if (address != null) {
            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.address = address
        }

        binding.addressInnerLayout.show()
        when ((address?.addressType).toString().lowercase(Locale.ROOT)) {
            "home" -> binding.addressTypeIcons.setImageResource(R.drawable.ic_home_address)
            "work" -> binding.addressTypeIcons.setImageResource(R.drawable.ic_work_address)
            "other" -> binding.addressTypeIcons.setImageResource(R.drawable.ic_others_address)
            else -> binding.addressTypeIcons.setImageResource(R.drawable.ic_others_address)
        }

        binding.addressTitle.text = HelperMethods.safeText(address?.addressType, "")
        // Example: flatNo "A1", area "Park St", state "S", city "C" and pincode "123456" show as
        // "A1, Park St, S, C-123456".
        binding.pickupAddress.text =
            "${address?.flatNo}, ${address?.area}, ${address?.state}, ${address?.city}-${address?.pincode}"
        pincode = address?.pincode.toString()
    }

    /**
     * The payment mode argument is not used; a retry simply restarts the payment.
     */
    override fun onRetryTransaction(payMode: String?) {
        initPayment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
