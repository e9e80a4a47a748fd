/*
 * Shows the video-influencer plan landing page. onCreate inflates the binding, asks the view model
 * to fetch landing data and then observes landingData. Each value it emits fills the banner,
 * tutorial video, price, benefits list and an optional buy-now card. onPause pauses the tutorial
 * player.
 */
package company.coutloot.videoInfluencer.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityPlanInfoBinding
import company.coutloot.videoInfluencer.adapters.BenefitsAdapter
import company.coutloot.videoInfluencer.viewmodel.VideoInfluencerViewModel
import company.coutloot.webapi.response.videoInfluencer.VideoInfLandingData
import timber.log.Timber

class PlanInfoActivity : BaseActivity() {

    lateinit var binding: ActivityPlanInfoBinding

    val viewModel: VideoInfluencerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlanInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.parseColor("#f13e56"))
        binding.backBtn.setSafeOnClickListener {
            finish()
        }
        viewModel.fetchLandingData()
        setUpObservers()
    }

    override fun onPause() {
        super.onPause()
        // Any exception from pausing the player is logged with Timber and swallowed, so onPause
        // still completes.
        try {
            binding.tutorialVideo.pausePlayer()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    private fun setUpObservers() {
        viewModel.landingData.observe(this) {
            setUpData(it)
        }
    }

    private fun setUpData(data: VideoInfLandingData) {
        // When the response has no data, nothing is changed and the scroll view keeps its layout
        // visibility.
        data.data?.let {
            binding.planPurchaseScrollView.show()
            // The string templates turn a null field into the text "null" before it reaches
            // loadImage or setSource.
            binding.topBanner.loadImage("${it.landingDetails?.headerImage}")
            binding.tutorialVideo.setSource("${it.landingDetails?.tutorialVideo}")
            binding.tutorialVideo.startPlayer()
            binding.tutorialVideo.setShowControllers(false)
            // For example, planPrice 499 gives a space, the rupee-symbol string, a space and
            // "499".
            binding.amount.text = " " + getString(R.string.string_rupee_symbol) + " " + it.landingDetails?.planPrice
            // A null benefits list gives an adapter over an empty list.
            binding.benefitsRv.adapter = BenefitsAdapter(this, it.landingDetails?.benefits ?: ArrayList())
            // The buy-now card is shown only when price details exist, and is hidden otherwise.
            if (it.landingDetails?.planPriceDetails != null) {
                binding.buyNowCardView.show()
                binding.title2.text = "${it.landingDetails?.planPriceDetails?.header1}"
                binding.title3.text = "${it.landingDetails?.planPriceDetails?.header2}"
                binding.planIcon1.loadImage("${it.landingDetails?.planPriceDetails?.image}")
            } else {
                binding.buyNowCardView.gone()

            }
        }
    }
}
