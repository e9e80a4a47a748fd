/*
 * Shows the influencer video plan screen and switches between two layouts based on landing data
 * fetched through the shared activity view model. With no plan it shows a sales layout with price,
 * benefits and a tutorial video. With a plan it shows a details layout with a renewal card,
 * counts, and generated or pending video lists. fetchLandingData runs on every resume, its result
 * reaches setUpData through the landingData observer, and setUpData writes the price and benefits
 * back to the view model. The main button reads its own label to choose between paying and opening
 * the form, and a paid result goes to completePayment, whose planPurchased event navigates onward.
 */
package company.coutloot.videoInfluencer.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import company.coutloot.R
import company.coutloot.buy.buying.cartCheckout.PaymentActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.FragmentLandingBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity
import company.coutloot.videoInfluencer.activity.VideoReadyActivity
import company.coutloot.videoInfluencer.adapters.BenefitsAdapter
import company.coutloot.videoInfluencer.adapters.VideoGeneratedAdapter
import company.coutloot.videoInfluencer.adapters.VideoPendingAdapter
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.request.trends.TrendsCompleteTransactionRequest
import company.coutloot.webapi.response.videoInfluencer.VideoInfLandingData
import company.coutloot.webapi.response.videoInfluencer.VideosGeneratedItem
import timber.log.Timber

/**
 * Also serves as the click listener for generated-video rows, handling their download, share and
 * preview taps.
 */
class PurchasePlanLandingFragment : BaseFragment(), VideoGeneratedAdapter.ClickListeners {

    lateinit var binding: FragmentLandingBinding
    /**
     * Registered in setUpLaunchers during onViewCreated, so launchPaymentView must not run before
     * that or the lateinit access throws.
     */
    private lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    /**
     * Scoped to the host activity, so the title, price, benefits and plan flags written here are
     * shared with the other fragments that use it.
     */
    private val viewModel: VideoInfluencerViewModel by activityViewModels()
    private var videoGenerated = false
    /**
     * Used both as the checkout type for the payment screen and as the plan type in the completion
     * request, keeping the two equal.
     */
    private val planType = "INFLUENCER_VIDEO_PROMOTION"
    /**
     * Holds the last price taken from landing data: the renewal amount when a plan is held,
     * otherwise the plan price. It stays 0 until the first data arrives.
     */
    private var finalPrice = 0
    /**
     * These three labels are loaded in onViewCreated and compared with the main button text to
     * tell which action a click means.
     */
    private var renewPlanStr = ""
    private var createMoreVideos = ""
    private var buyNow = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLandingBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // A missing key gives false.
            videoGenerated = arguments?.getBoolean("videoGenerated") ?: false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Loaded before any click listener is installed, because the listeners compare against
            // these values.
            renewPlanStr = getString(R.string.renew_plan)
            createMoreVideos = getString(R.string.create_video)
            buyNow = getString(R.string.proceed)
            viewModel.screenTitle.value = getString(R.string.promote_with_influencer)

            buyNowBtn.setSafeOnClickListener {
                // The label acts as the state here. setUpData writes renewPlanStr only when the
                // plan is exhausted, so a click then opens payment. With the create or proceed
                // labels a click goes to the form.
                if (buyNowBtn.text.toString() == renewPlanStr) {
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Renew_VI_Plan")
                    launchPaymentView()
                } else {
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Proceed_VideoInfluencer")
                    findNavController().navigate(R.id.action_purchasePlanLandingFragment_to_influencerFormFragment3)
                }
            }
            viewAllGenerated.setSafeOnClickListener {
                // Both view-all handlers use the same destination and differ only in this status
                // string.
                val bundle = bundleOf("status" to "AVAILABLE")
                // Reset to null before navigating so a value left from an earlier visit is not
                // carried into the next screen.
                viewModel.viewAllData.value = null
                findNavController().navigate(R.id.action_purchasePlanLandingFragment_to_allVideosFragment, bundle)
            }
            viewAllPending.setSafeOnClickListener {
                viewModel.viewAllData.value = null
                val bundle = bundleOf("status" to "PENDING")
                findNavController().navigate(R.id.action_purchasePlanLandingFragment_to_allVideosFragment, bundle)
            }
            planHistoryBtn.setSafeOnClickListener {
                findNavController().navigate(R.id.action_purchasePlanLandingFragment_to_VPHistoryFragment)
            }
        }
        setUpLaunchers()
        setUpObservers()
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume keeps counts and lists current after returning from payment,
        // the form or a preview.
        reloadData()
    }

    private fun reloadData() {
        viewModel.fetchLandingData()
        try {
            // The tutorial belongs only to the not-purchased layout, so it plays only while that
            // layout is visible. setUpData starts the player itself on first data, and this check
            // covers later resumes.
            if (binding.planPurchaseScrollView.visibility == View.VISIBLE) {
                binding.tutorialVideo.startPlayer()
            } else {
                binding.tutorialVideo.pausePlayer()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the fragment leaves the foreground, and onResume decides again
        // whether to restart it.
        binding.tutorialVideo.pausePlayer()
    }

    private fun setUpLaunchers() {
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                result.data?.run {
                    // Missing ids fall back to "NA" and missing amounts to 0, so the completion
                    // request is always built, even from partial extras.
                    val paymentId = getStringExtra("PAYMENT_ID") ?: "NA"
                    val orderId = getStringExtra("ORDER_ID") ?: "NA"
                    val paymentGateway = getStringExtra("PAYMENT_GATEWAY") ?: "NA"
                    val payableAmount = getIntExtra("PAYABLE_AMOUNT", 0)
                    val cashOutUsed = getIntExtra("CASHOUT_USED", 0)
                    Timber.e("payable amount....." + payableAmount)
                    Timber.e("cashoutUsed....." + cashOutUsed)
                    // Uses finalPrice as held when the result returns, which is normally the price
                    // the payment screen was opened with.
                    viewModel.completePayment(TrendsCompleteTransactionRequest(paymentGateway, planType, orderId, paymentId, payableAmount, finalPrice, cashOutUsed))
                }
            } else {
                showToast("Purchase cancelled")
            }
        }
    }

    private fun setUpObservers() {
        // Bound to the view lifecycle, so the observer is dropped with the view and re-added when
        // the view is recreated.
        viewModel.landingData.observe(viewLifecycleOwner) { setUpData(it) }

        viewModel.planPurchased.observe(viewLifecycleOwner) {
            // `getContentIfNotHandled()` delivers the purchase result once. This keeps the navigation
            // from repeating when the view is recreated and the observer fires again.
            it.getContentIfNotHandled()?.run {
                // A false result is consumed with no message or navigation.
                if (this) {
                    EventLogAnalysis.logCustomSmartechEvent(requireContext(), "VideoInfluencer_PaymentCompleted")
                    showToast("Plan purchased successfully")
                    val bundle = bundleOf("showPurchaseSuccessDialog" to true)
                    // Uses the same action as the proceed button but adds
                    // showPurchaseSuccessDialog set to true.
                    findNavController().navigate(R.id.action_purchasePlanLandingFragment_to_influencerFormFragment3, bundle)
                }
            }
        }
    }

    private fun setUpData(dataSet: VideoInfLandingData) {
        dataSet.data?.run {
            // A null flag is stored as 0, so other screens see not purchased.
            viewModel.isPlanPurchased = this.isPlanPurchased ?: 0
            // The info icon shows exactly when the stored flag is 1.
            viewModel.showInfoIcon.value = viewModel.isPlanPurchased == 1
            when {
                this.isPlanPurchased == 1 -> {
                    // Purchased users get a fixed benefit list instead of one from the server.
                    viewModel.benefits = arrayListOf("Video Frame", "Get A Personalized Video Of Your Store And Products", "Download & Share")
                    show(binding.scrollViewPlanDetails)
                    gone(binding.planPurchaseScrollView)
                    binding.buyNowBtn.text = createMoreVideos
                    viewModel.screenTitle.value = getString(R.string.plan_details)

                    // Each optional section below shows its card only when its data is present and
                    // hides it otherwise, so an earlier state does not linger after a reload.
                    planDetails?.renewal?.let {
                        show(binding.renewCardView)
                        binding.planIcon.loadImage(it.displayIcon.toString())
                        binding.title.text = it.displayTitle.toString()
                        binding.planValidity.text = it.validityDate.toString()
                        // The renewal amount replaces any earlier price, and a null amount gives
                        // 0.
                        finalPrice = it.amount ?: 0
                        viewModel.finalPrice = finalPrice
                        // The renew card and the main button with its renew label lead to the same
                        // payment launch.
                        binding.renewButton.setSafeOnClickListener {
                            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Renew_VI_Plan")
                            launchPaymentView()
                        }
                    } ?: gone(binding.renewCardView)

                    planDetails?.videosCreated?.let {
                        show(binding.layout2)
                        binding.createdVideoCount.text = it.count.toString()
                        binding.videoCreatedHeader1.text = it.header1
                        binding.videoCreatedHeader2.text = it.header2
                        binding.createdIcon.loadImage(it.image.toString())
                    } ?: gone(binding.layout2)

                    planDetails?.videosLeft?.let {
                        show(binding.layout3)
                        binding.videoLeftCount.text = it.count.toString()
                        binding.videoLeftHeader1.text = it.header1
                        binding.videoLeftHeader2.text = it.header2
                        binding.leftIcon.loadImage(it.image.toString())
                    } ?: gone(binding.layout3)


                    // Each list is hidden when null or empty, and a fresh adapter is set on every
                    // reload.
                    if (planDetails?.videosGenerated.isNullOrEmpty()) gone(binding.mainLayout2)
                    else {
                        show(binding.mainLayout2)
                        binding.videoGeneratedRv.adapter = VideoGeneratedAdapter(requireActivity(), planDetails?.videosGenerated
                                ?: arrayListOf(), this@PurchasePlanLandingFragment)
                    }

                    if (planDetails?.pendingVideos.isNullOrEmpty()) gone(binding.mainLayout3)
                    else {
                        show(binding.mainLayout3)
                        binding.videoPendingRv.adapter = VideoPendingAdapter(requireActivity(), planDetails?.pendingVideos
                                ?: arrayListOf(), object : VideoPendingAdapter.InteractionListener {
                            override fun reload() {
                                reloadData()
                            }

                        })
                    }

                }
                else -> {
                    show(binding.planPurchaseScrollView)
                    gone(binding.scrollViewPlanDetails)
                    binding.buyNowBtn.text = buyNow

                    binding.topBanner.loadImage(landingDetails?.headerImage.toString())
                    // Starting here covers the first arrival of data, and reloadData covers later
                    // resumes.
                    binding.tutorialVideo.setSource(landingDetails?.tutorialVideo.toString())
                    binding.tutorialVideo.startPlayer()
                    binding.tutorialVideo.setShowControllers(false)

                    finalPrice = landingDetails?.planPrice ?: 0
                    viewModel.finalPrice = finalPrice
                    // Shows the rupee symbol followed by planPrice, with a leading space.
                    binding.amount.text = " ${getString(R.string.string_rupee_symbol)} ${landingDetails?.planPrice}"
                    binding.benefitsRv.adapter = BenefitsAdapter(requireActivity(), landingDetails?.benefits
                            ?: arrayListOf())
                    if (landingDetails?.planPriceDetails != null) {
                        show(binding.buyNowCardView)
                        binding.title2.text = dataSet.data?.landingDetails?.planPriceDetails?.header1.toString()
                        binding.title3.text = dataSet.data?.landingDetails?.planPriceDetails?.header2.toString()
                        binding.planIcon1.loadImage(dataSet.data?.landingDetails?.planPriceDetails?.image.toString())
                    } else {
                        gone(binding.buyNowCardView)
                    }
                    // Falls back to the same fixed three benefits used for purchased plans when
                    // the server sends none.
                    viewModel.benefits = landingDetails?.benefits
                            ?: arrayListOf("Video Frame", "Get A Personalized Video Of Your Store And Products", "Download & Share")

                }
            }
            // Runs after the when and overrides its label: an exhausted plan always shows the
            // renew label. For example, isPlanPurchased 1 with isExhausted 1 gives renewPlanStr,
            // so the button opens payment instead of the form. If isPlanPurchased is null, neither
            // later branch matches and the proceed label set above stays.
            if (dataSet.data?.isExhausted?.run { this == 1 } == true) {
                binding.buyNowBtn.text = renewPlanStr
            } else if (this.isPlanPurchased == 1) {
                binding.buyNowBtn.text = createMoreVideos
            } else if (this.isPlanPurchased == 0) {
                binding.buyNowBtn.text = buyNow
            }
        }
    }

    /**
     * Sends the plan type, a packaging quantity of 0 and finalPrice as a string. The result comes
     * back to the callback registered in setUpLaunchers.
     */
    fun launchPaymentView() {
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "VideoInfluencer_PayNow")
        val paymentIntent = Intent(requireContext(), PaymentActivity::class.java)
        paymentIntent.putExtra("CHECKOUT_FOR", planType)
        paymentIntent.putExtra("PACKAGING_QUANTITY", 0)
        paymentIntent.putExtra("TOTAL_AMOUNT", finalPrice.toString())
        paymentLauncher.launch(paymentIntent)
    }

    override fun onDownloadClicked(videoId: String, videoUrl: String) {
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Download_VI")
        downloadVideo(videoId, videoUrl)
    }

    /**
     * Hands the download to the system DownloadManager, which runs it outside the fragment and
     * reports completion in a notification.
     */
    private fun downloadVideo(videoId: String, videoUrl: String) {
        Timber.d("video url......." + videoUrl)
        val uri = Uri.parse(videoUrl)
        // If the service is null, the safe call skips enqueue, so nothing is downloaded and no
        // error is shown.
        val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val request = DownloadManager.Request(uri)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
        request.setTitle("Downloading Your Video")
        request.setDescription("")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Saved in the public Downloads folder as fileName + videoId + fileExtension; for example,
        // video id 42 becomes CoutlootVideo_42.mp4.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + videoId + fileExtension)
        request.setMimeType(mimeTypeAll)
        downloadManager?.enqueue(request)
    }

    override fun onShareClicked(onShareClicked: VideosGeneratedItem) {
        // Depends on the host being VideoInfluencerActivity, since the cast throws otherwise.
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Share_VI")
        (requireActivity() as VideoInfluencerActivity).shareVideo(onShareClicked.shareUrl.toString(), onShareClicked.storeLink.toString(), onShareClicked.storeName.toString())
    }

    override fun openVideoPreviewActivity(videosGeneratedItem: VideosGeneratedItem) {
        val intent = Intent(requireContext(), VideoReadyActivity::class.java)
        // Only the video id is passed, as a string.
        intent.putExtra("videoId", videosGeneratedItem.videoId.toString())
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Recycles the pending rows, which cancels their countdowns.
        binding.videoPendingRv.adapter = null
    }


    /**
     * File-name parts and the wildcard MIME type used by downloadVideo.
     */
    companion object {
        private const val fileName = "CoutlootVideo_"
        private const val fileExtension = ".mp4"
        private const val mimeTypeAll = "*/*"
    }

}
