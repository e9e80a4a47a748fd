/*
 * Lets the seller choose a service type for the product being listed, apply or remove a coupon,
 * and pay for a plan when the chosen service needs it. Every fetch goes through the
 * activity-scoped SellViewModel, and observeChanges turns its LiveData into screen updates: a
 * service list rebuilds the adapter and restores a saved choice, a promotion response opens
 * PaymentActivity, and a completed payment opens PaidSuccessfullyActivity. When that screen
 * returns code 1, the list and saved data are loaded again. The chosen service is kept in
 * serviceObject and in currentProduct's saved data, which the Next button reads.
 */
package company.coutloot.sell_revamp.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentSelectServiceTypeBinding
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.sell_revamp.activity.PaidSuccessfullyActivity
import company.coutloot.sell_revamp.adapters.ServicesTypeAdapter
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.sellRevamp.Service
import company.coutloot.webapi.response.sellRevamp.ServicesItem
import timber.log.Timber

class SelectServiceTypeFrag : BaseFragment(), PromotionPaymentsDialog.OnRetryTransaction {

    lateinit var binding : FragmentSelectServiceTypeBinding

    /**
     * Read from the arguments in onViewCreated, sent with every service-type fetch, and copied
     * into the product's selling info when a service is picked.
     */
    var pincode : String = ""
        private set

    /**
     * "NA" means no coupon. Apply sets it to the typed code and remove resets it, so a reload
     * after payment uses whichever coupon is current.
     */
    var couponId : String = "NA"
    /**
     * Only the value "ListingSummary" changes behaviour: Next then returns to the summary screen
     * instead of going on to the save-details screen.
     */
    var from : String = ""
        private set

    /**
     * Scoped to the activity, so currentProduct and its saved service data are shared with the
     * other screens of the sell flow.
     */
    private val sellViewModel: SellViewModel by activityViewModels()

    /**
     * Both launchers are registered in onCreate because registerForActivityResult must be called
     * before the fragment is started.
     */
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    private lateinit var paymentSuccessLauncher: ActivityResultLauncher<Intent>
    /**
     * A freshly built Service() stands for "nothing chosen". Next compares against one with
     * equals, so this initial value always triggers the selection toast.
     */
    var serviceObject : Service = Service()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPaymentCallBack()
    }

    private fun setupPaymentCallBack() {
        /*Payment call back*/
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // With code 1 but no data intent, nothing happens and no toast is shown.
                result.data?.let {
                    // Missing extras fall back to "NA" for strings and 0 for amounts, so
                    // completePayment always receives non-null values.
                    val paymentId = it.getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId = it.getStringExtra("ORDER_ID") ?: "NA"
                    val paymentGatewayName = it.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                    val paidToOwner = it.getIntExtra("PAYABLE_AMOUNT", 0)
                    val cashoutUsed = it.getIntExtra("CASHOUT_USED", 0)
                    Timber.e("payable amount address fragment....." + paidToOwner)
                    Timber.e("cashoutUsed address fragment....." + cashoutUsed)
                    // The success screen is then opened by the paymentCompletedCommonResponse
                    // observer once that LiveData carries success 1.
                    completePayment(paymentId, orderId, paymentGatewayName, paidToOwner, cashoutUsed)
                }
            }
            else{
                showToast("SSF purchase cancelled")
            }
            // Cleared on both outcomes because LiveData replays its last value to a new observer.
            // A recreated view would otherwise launch PaymentActivity again.
            sellViewModel.submitPromotionRespLiveData.value = null
        }

        paymentSuccessLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                // Marks the current choice as paid, then refetches with the current pincode and
                // couponId so the list reflects the purchase.
                serviceObject.paidSuccessFully = true
                sellViewModel.getServiceTypes(pincode, couponId, sellViewModel.currentProduct.subCategoryId)
                sellViewModel.getSavedData()
            }
            // Cleared so that re-observing after a view recreation does not reopen the success
            // screen.
            sellViewModel.paymentCompletedCommonResponse.value = null
        }
    }

    private fun completePayment(paymentId: String, orderId: String, paymentGatewayName: String, paidToOwner: Int, cashoutUsed: Int) {
        // The view model takes both amounts as strings; for example, 250 becomes "250".
        sellViewModel.completePayment(paymentId, orderId, paymentGatewayName, paidToOwner.toString(), cashoutUsed.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSelectServiceTypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getString with a default returns that default when the key is absent or null, so the !!
        // calls do not throw. The defaults are "", "NA" and "".
        arguments?.let {
            pincode = it.getString("pincode","")!!
            couponId = it.getString("coupon","NA")!!
            from = it.getString("from","")!!
        }

        // Runs on every view creation, including a return from the back stack, so the list and
        // coupon state are always fetched fresh.
        sellViewModel.getServiceTypes(pincode,couponId,sellViewModel.currentProduct.subCategoryId)
        binding.btnNext.setSafeOnClickListener {
            if(serviceObject != null && serviceObject != Service()){
                // Services flagged sendToPayment start the payment chain instead of navigating;
                // the paid result later reloads the list.
                if(serviceObject.sendToPayment) {
                    initPayment()
                } else {
                    val bundle = Bundle()
                    bundle.putParcelable("serviceData", serviceObject)
                    // Written to the shared product before navigating, so the next screens can
                    // read the choice from currentProduct.
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType = serviceObject
                    if(from.equals("ListingSummary")) {
                        bundle.putBoolean("isEdited",true)
                        // This route passes no arguments; the summary screen can only see the
                        // choice through currentProduct, set above.
                        findNavController().navigate(R.id.action_selectServiceTypeFrag_to_createListingSummaryFrag)
                    } else {
                        findNavController().navigate(R.id.action_selectServiceTypeFrag_to_saveListingDetailsFragment, bundle)
                    }
                }
            } else{
                showToast("Please select service type")
            }
        }

        binding.applyBtn.setSafeOnClickListener {
            val couponCode = requireView().findViewById<EditText>(R.id.couponCodeET).text.toString()
            // The length check alone decides here: "AB1" is rejected with a toast and "SAVE" is
            // accepted.
            if (couponCode.isNotEmpty() && couponCode.length >= 4) {
                val eventMap = HashMap<String, Any>()
                try {
                    eventMap["coupon"] = requireView().findViewById<EditText>(R.id.couponCodeET).text.toString()
                } catch (e: Exception) {
                    Timber.e(e)
                } finally {
                    // In finally, so the Sell_Coupon event is logged even if reading the field
                    // failed; in that case the map is empty.
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Sell_Coupon", eventMap)
                }
                // Set before the fetch so that a later reload after payment reuses this coupon.
                // The server's answer comes back through serviceTypeListResponse and
                // setCouponCodeView.
                couponId = requireView().findViewById<EditText>(R.id.couponCodeET).text.toString()
                val bundle = Bundle()
                bundle.putString("coupon", couponId)
                EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_COUPON_CODE", bundle)
                sellViewModel.getServiceTypes(pincode, couponId,sellViewModel.currentProduct.subCategoryId)
            } else {
                showToast("Please enter valid coupon code")
            }
            // Runs for both valid and rejected input.
            closeKeyBoard()
        }
        observeChanges()
    }

    private fun observeChanges() {
        sellViewModel.showProgressLiveData.observe(viewLifecycleOwner){
            if(it){
                showProgressDialog()
            }else{
                dismissProgressDialog()
            }
        }
        sellViewModel.savedDataResponseLiveData.observe(viewLifecycleOwner){
            it?.let {
                // On success the data is stored and the LiveData cleared so it is not applied
                // again on re-observe. A failure keeps its value and toasts again if re-observed.
                if(it.success == 1){
                    sellViewModel.currentProduct.sellingInfo.savedAddServiceData = it.data
                    sellViewModel.savedDataResponseLiveData.value = null
                } else{
                    showToast(it.message)
                }
            }
        }
        sellViewModel.serviceTypeListResponse.observe(viewLifecycleOwner){ it ->
            if(it.success == 1){
                val coupon = it.data?.couponApplied
                // Updated before the list so the coupon recorded on the saved service reflects
                // this response, even when the list is empty.
                setCouponCodeView(coupon)
                val servicesList : List<ServicesItem>?
                servicesList = it.data?.services
                // Restores an earlier choice. With saved displayId "B" and services A, B, C the
                // index is 1, and B is marked selected before the adapter is built. It stays -1
                // when there is no saved ID, no match or no list.
                var activeServicePos: Int = -1
                val savedService = sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.displayId
                if(savedService.isNotEmpty()) {
                    activeServicePos = servicesList?.indexOfFirst {
                        it.displayId.equals(savedService) } ?: -1
                    if (activeServicePos > -1) {
                        servicesList!![activeServicePos].selected = true
                    }
                }
                // A new adapter is built for each response. The listener stores a copy of the item
                // and a separate copy of charges, because copy() is shallow and would otherwise
                // share the charges object with the adapter's item.
                val adapter = ServicesTypeAdapter(requireContext(), servicesList,
                    object : onItemSelected {
                        override fun onServiceSelected(item: Service) {
                            serviceObject = item
                            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType = item.copy()
                            sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.charges = item.charges.copy()
                            sellViewModel.currentProduct.sellingInfo.pincode = pincode
                        }
                        override fun startPayment() {
                            initPayment()
                        }
                    })
                binding.serviceTypeRecyclerView.adapter = adapter
                if(activeServicePos > -1 && !servicesList.isNullOrEmpty()) {
                    // Rebuilds serviceObject from the restored row, so Next works without the user
                    // tapping the row again.
                    serviceObject = adapter.getServiceFromData(servicesList[activeServicePos])
                }
            } else{
                showToast(it.message)
            }
        }
        sellViewModel.submitPromotionRespLiveData.observe(viewLifecycleOwner) {
            it?.let { response ->
                if (response.success == 1) {
                    // The price is logged as an Int when amount parses: "199" becomes 199, while
                    // "199.5" stays a string.
                    val eventMap = hashMapOf<String, Any>(
                        Pair("screen", "service_type"),
                        Pair("price", response.amount.toIntOrNull() ?: response.amount))
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "SSF_Plan", eventMap)
                    val intent = Intent(requireContext(), PaymentActivity::class.java)
                    intent.putExtra("CHECKOUT_FOR", "SFF_SUBSCRIPTION")
                    intent.putExtra("TOTAL_AMOUNT", response.amount)
                    // Its result is handled by paymentLauncher, which calls completePayment on
                    // code 1.
                    paymentLauncher.launch(intent)
                } else {
                    showToast(response.message)
                }
            }
        }

        sellViewModel.paymentCompletedCommonResponse.observe(viewLifecycleOwner) {
            it?.let {
                // Responses that are not success are ignored here, with no toast.
                if (it.success == 1) {
                    val intent = Intent(requireContext(), PaidSuccessfullyActivity::class.java)
                    intent.putExtra("data", it)
                    paymentSuccessLauncher.launch(intent)
                }
            }
        }
        sellViewModel.oneTimeErrorLiveData.observe(viewLifecycleOwner){
            it?.getContentIfNotHandled()?.let {
                showToast(it)
            }
        }
    }

    /**
     * Begins the payment chain; the next step is the submitPromotionRespLiveData observer, which
     * opens PaymentActivity.
     */
    fun initPayment(){
        sellViewModel.startPayment("NA")
    }

    private fun setCouponCodeView(coupon: String?) {
        // Recorded on every list response, with "NA" when the server reports no coupon.
        sellViewModel.currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.couponApplied = coupon ?: "NA"
        // "NA" is treated like an empty or null coupon and shows the input state.
        if (!coupon.isNullOrEmpty() && coupon != "NA") {
            binding.apply {
                appliedCouponLayout.show()
                // Locks the field and greys out the apply button while a coupon is applied, so a
                // second code cannot be sent.
                couponCodeET.isFocusableInTouchMode = false
                applyBtn.isEnabled = false
                applyBtn.setTextColor("#d9d2d2")
                couponCodeET.hint = ""
                appliedCouponText.text = coupon
                coupounText.show()
                coupounText.setTextColor("#4cd82b")
                coupounText.text = "$coupon Coupon Applied Successfully"

                // Set again each time an applied coupon is shown, replacing the earlier listener.
                removeCoupon.setSafeOnClickListener {
                    binding.appliedCouponLayout.gone()
                    binding.coupounText.gone()
                    binding.couponCodeET.isFocusableInTouchMode = true
                    binding.couponCodeET.setText("")
                    binding.couponCodeET.hint = "Enter Coupon Code"
                    // Refetches with "NA" so the server drops the coupon. The apply button is
                    // re-enabled only when that response comes back through setCouponCodeView. The
                    // couponId field is reset here, so a later reload after payment does not use
                    // the old coupon.
                    couponId = "NA"
                    sellViewModel.getServiceTypes(pincode, "NA", sellViewModel.currentProduct.subCategoryId)
                }
            }
        } else {
            binding.apply {
                // No coupon: the field is reopened and apply is re-enabled, which also completes
                // the removal flow started by removeCoupon.
                couponCodeET.isFocusableInTouchMode = true
                couponCodeET.hint = "Enter Coupon Code"
                appliedCouponLayout.gone()
                coupounText.gone()
                applyBtn.isEnabled = true
                applyBtn.setTextColor("#ef3d55")
            }
        }
    }

    /**
     * Implemented anonymously for ServicesTypeAdapter. onServiceSelected stores the picked
     * service, and startPayment runs initPayment.
     */
    interface onItemSelected {
        fun onServiceSelected(item: Service)
        fun startPayment()
    }

    /**
     * Retries by starting the whole payment chain again; payMode is not used.
     */
    override fun onRetryTransaction(payMode: String?) {
        initPayment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
