package company.coutloot.sell_revamp.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import company.coutloot.R
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentAddDetailsBinding
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.newAddress.v2.NewAddressViewModel
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.promotion.dialog.PromotionPaymentsDialog
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.sell_revamp.activity.SellAddProductActivity
import company.coutloot.sell_revamp.adapters.AddDetailsPhotoAdapters
import company.coutloot.sell_revamp.adapters.NewVariantsAdapter
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.trends.TrendsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity
import company.coutloot.webapi.response.sellRevamp.SellBannerData
import timber.log.Timber

class AddDetailsFrag : BaseFragment(), AddDetailsPhotoAdapters.ItemClickListener,
    NewVariantsAdapter.InteractionListener, NewVariantsAdapter.OnTextChangedListener,
    PromotionPaymentsDialog.OnRetryTransaction {

    lateinit var binding: FragmentAddDetailsBinding

    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    private lateinit var paymentSuccessLauncher: ActivityResultLauncher<Intent>

    lateinit var photosAdapter: AddDetailsPhotoAdapters

    private val fragArgs: AddDetailsFragArgs by navArgs()

    var pincode: String = ""
        private set

    var returnDays = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launchers must be registered in onCreate, before the fragment is started; registering
        // later throws, so this cannot move into onViewCreated or a click handler.
        setupPaymentCallBack()
    }

    private fun initPayment() {
        sellViewModel.startPayment("NA")
    }

    private fun setupPaymentCallBack() {
        paymentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // result code 1 marks a completed payment
                if (it.resultCode == 1) {
                    // A result code of 1 with no Intent data is ignored silently: no completion
                    // call and no cancel toast.
                    val data = it.data
                    data?.let { intent ->
                        val paymentId: String =
                            intent.getStringExtra("PAYMENT_ID") ?: "NA"
                        val orderId: String = intent.getStringExtra("ORDER_ID") ?: "NA"
                        val gateway: String =
                            intent.getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                        val payableAmount: Int =
                            intent.getIntExtra("PAYABLE_AMOUNT", 0)
                        val cashoutUsed: Int =
                            intent.getIntExtra("CASHOUT_USED", 0)
                        Timber.e("payable amount address fragment....." + payableAmount)
                        Timber.e("cashoutUsed address fragment....." + cashoutUsed)
                        completePayment(
                            paymentId = paymentId,
                            orderId = orderId,
                            gateway = gateway,
                            payableAmount = payableAmount,
                            cashoutUsed = cashoutUsed
                        )
                    }
                } else {
                    showToast("SSF Plan purchase cancelled")
                }
                // Cleared on every result, completed or cancelled, so an observer re-attaching to
                // this LiveData does not replay the old promotion response and relaunch payment.
                sellViewModel.submitPromotionRespLiveData.value = null
            }

        paymentSuccessLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Saved data is reloaded only on result code 1; any other result leaves the
                // current state untouched.
                if (it.resultCode == 1) {
                    sellViewModel.getSavedData()
                }
                // Cleared whatever the result code so the stale completion response is not
                // delivered again when the view is recreated.
                sellViewModel.paymentCompletedCommonResponse.value = null
            }
    }

    private fun completePayment(
        paymentId: String,
        orderId: String,
        gateway: String,
        payableAmount: Int,
        cashoutUsed: Int,
    ) {
        // The amounts are passed on as decimal strings, for example 0 becomes "0".
        sellViewModel.completePayment(
            paymentId = paymentId,
            orderId = orderId,
            gateway = gateway,
            payableAmount = payableAmount.toString(),
            cashoutUsed = cashoutUsed.toString()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_add_details,
            container, false)
        binding.model = sellViewModel
        return binding.root
    }

    @SuppressLint("InflateParams")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if this fragment is hosted by any activity other than
        // SellAddProductActivity.
        requireActivity().run {
            (this as SellAddProductActivity).fillUpProgress(20)
        }
        EventLogAnalysis.logCustomNewEvent("SELL_SELECT_PHOTO_NEXT",Bundle())
        setupRecyclerViews()
        setOnClickListeners()
        setupObservers()
        fetchCountryList()
        setSavedData()
        setDataForEdit()
        setupAutoBargainLayout()
        fetchAddressList()
        setBannerData()
        // The flag is reset before scrolling so the jump to the service section happens once per
        // return, not on every later view creation.
        if (sellViewModel.servicePageCalled){
            sellViewModel.servicePageCalled = false
            // Posted so the scroll runs after layout, when serviceTypeLayout.top has its measured
            // value instead of 0.
            binding.nestedScrollView.post {
                binding.nestedScrollView.smoothScrollTo(0,binding.serviceTypeLayout.top)
            }
        }
    }

    private fun setBannerData() {
        binding.apply {
            // A banner is shown only when the data differs from a default-constructed
            // SellBannerData; the default instance means no banner.
            if (sellViewModel.sellBannerDataObj != SellBannerData()){
                bannerImage.show()
                // With no ratio supplied the banner falls back to "1:0.1", a height one tenth of
                // its width.
                val ratio = sellViewModel.sellBannerDataObj.bannerRatio ?: "1:0.1"
                val layoutParams = bannerImage.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = ratio
                bannerImage.layoutParams = layoutParams
                bannerImage.loadImage(sellViewModel.sellBannerDataObj.bannerUrl.toString())
                bannerImage.setSafeOnClickListener {
                    // The tap event is logged only when a target is set, yet setBannerClicks still
                    // runs, and an unmatched or empty target does nothing.
                    if (!sellViewModel.sellBannerDataObj.target.isNullOrEmpty()){
                        EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Sell_banner_tap")
                    }
                    setBannerClicks(sellViewModel.sellBannerDataObj)
                }
            }else{
                bannerImage.gone()
            }
        }
    }

    private fun setBannerClicks(sellBannerData: SellBannerData) {
        // Targets are matched as exact, case-sensitive strings; any other value falls through with
        // no action.
        when (sellBannerData.target) {
            "Coutloot_Trends_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(),"Trends")
                gotoActivity(TrendsActivity::class.java)
            }
            "Account_Manager_Screen" -> {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Account_Manager")
                gotoActivity(AccountManagerActivity::class.java)
            }
            "Promotion" -> {
                startActivity(Intent(requireContext(), SelectPromotionPackageActivity::class.java).apply {
                    putExtra("screen_name", "sell_add_details")
                })
            }
            "WEB" -> {
                // toString() on a null targetLink yields the text "null", which is then opened as
                // the link.
                HelperMethods.openBrowser(requireContext(),sellBannerData.targetLink.toString(),"")
            }
            "Packaging" -> {
                gotoActivity(SelectPackagingActivity::class.java)
            }
            "Seller_Incentive" -> {
                startActivity(Intent(requireContext(),NewSellerIncentiveActivity::class.java).apply {
                    // The count is sent as the string "0", not an Int.
                    putExtra("activeListingCount","0")
                })
            }
            "Video_Marketing_Tool" -> {
                EventLogAnalysis.logCustomSmartechEvent(requireContext(),"VideoInfluencerSell")
                gotoActivity(VideoInfluencerActivity::class.java)
            }
        }
    }

}
