/*
 * Runs the entry screen of the selling flow, which checks that a user may sell before handing off
 * to MediaSelectorActivity. onCreate asks the view model for sell init data; its observer stores
 * and persists that data, derives profile, KYC and intro flags, and calls showRequiredScreens.
 * showRequiredScreens opens the profile sheet first, then the KYC sheet, and then either forwards
 * straight to media selection or shows the intro with its video, referral box and language cards.
 * Completing the profile or a successful KYC result fetches the init data again, so the same gates
 * run once more on fresh flags. The continue button and the referral reward sheet both go through
 * onNextButtonClicked, which re-checks the gates before leaving.
 */
package company.coutloot.sell_revamp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import company.coutloot.R
import company.coutloot.Profile.myMoneyPackage.myMoney.CompleteKycBottomSheetFragment
import company.coutloot.common.BaseActivity
import company.coutloot.common.widgets.UpdateProfileInfoBottomSheet
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityNewSelllntroActiviyBinding
import company.coutloot.kyc.SelectKycDocumentActivity
import company.coutloot.sell_revamp.adapters.NewSellIntroAdapter
import company.coutloot.sell_revamp.viewmodels.SellViewModel
import company.coutloot.utils.EventLogAnalysis.logCustomNewEvent
import company.coutloot.utils.EventLogAnalysis.logCustomSmartechEvent
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.sellRevamp.AutoBargainData
import company.coutloot.webapi.response.sellRevamp.CardsDataItem
import company.coutloot.webapi.response.sellRevamp.DataS
import company.coutloot.webapi.response.sellRevamp.SellBannerData
import company.coutloot.webapi.response.sellRevamp.SellInitData
import timber.log.Timber

class NewSellIntroActivity : BaseActivity(), VideoRendererEventListener {

    private lateinit var languageAdapter: NewSellIntroAdapter
    /**
     * Assigned in onCreate and read-only outside this class, so every use goes through a safe
     * call.
     */
    var sellViewModel: SellViewModel? = null
        private set
    lateinit var binding: ActivityNewSelllntroActiviyBinding
    private val dataSourceFactory: DefaultDataSourceFactory by lazy {
        DefaultDataSourceFactory(this, "exoplayer2example")
    }
    /**
     * Holds an empty SellInitData until sellInitLiveData first emits, and every later emission
     * replaces it.
     */
    private var sellInitData: SellInitData = SellInitData()
    private var completeKycBottomSheet: CompleteKycBottomSheetFragment? = null
    private var completeProfileBottomSheet: UpdateProfileInfoBottomSheet? = null
    /**
     * The four flags below count a server value as true only when it is exactly 1, so 0 or a
     * missing field gives false.
     */
    private var isProfileComplete = false
    private var isKycCompleted = false
    private var isKycMandatory = false
    private var shouldShowIntro = false

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val completeKycLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a result carrying isSuccess set to true fetches the init data again, and that
            // fetch re-runs the gates with the new KYC state.
            if (it.data != null && it.data!!.hasExtra("isSuccess")) {
                if (it.data?.getBooleanExtra("isSuccess", false) == true)
                    sellViewModel?.callSellInitApi()
            }
            // The KYC sheet is closed whatever the result was, and allowing state loss lets the
            // dismissal go through even after state is saved.
            if (completeKycBottomSheet?.isAdded == true) {
                completeKycBottomSheet?.dismissAllowingStateLoss()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewSelllntroActiviyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BaseActivity.setCustomStatusBar(this, true, R.drawable.new_app_theme_rectangle_light_black)
        // Scoped to this activity, so the view model and its LiveData survive configuration
        // changes.
        sellViewModel = ViewModelProviders.of(this@NewSellIntroActivity)
            .get(SellViewModel::class.java)
        Timber.d("Using old Sell: ${HelperMethods.getUseNewSell()}")
        // The request starts before observeChanges runs, which does not lose data because LiveData
        // hands its latest value to an observer when it attaches.
        sellViewModel?.callSellInitApi()
        // Starts empty and is filled only when a language tab is selected.
        languageAdapter = NewSellIntroAdapter(this, ArrayList())
        binding.introRowRecylerView.adapter = languageAdapter
        binding.closeBtn.setSafeOnClickListener {
            finish()
        }
        binding.showEnglishText.setSafeOnClickListener {
            // Both tab backgrounds are cleared first so only the tapped tab keeps the highlight;
            // this tab shows card group 0 and the other tab shows group 1.
            setAllDefault()
            binding.showEnglishText.background = ContextCompat.getDrawable(
                this,
                R.drawable.only_left_rounded_light_white_background
            )
            setUpLanguageLists(sellInitData.data!!.cardsData?.get(0))
        }
        binding.showHindiText.setSafeOnClickListener {
            setAllDefault()
            binding.showHindiText.background = ContextCompat.getDrawable(
                this,
                R.drawable.only_right_rounded_light_white_background
            )
            setUpLanguageLists(sellInitData.data!!.cardsData?.get(1))
        }
        binding.applyCodeBtnLay.setSafeOnClickListener {
            // Input is trimmed before both checks, so " AB12 " counts as 4 characters and gets the
            // 8-character message.
            if (binding.referralCodeEditText.text.toString().trim().isEmpty()) {
                showToast("Please enter refer code")
                openKeyBoard(binding.referralCodeEditText)
            } else if (binding.referralCodeEditText.text.toString().trim().length < 8) {
                showToast("Please enter 8 character refer code")
                openKeyBoard(binding.referralCodeEditText)
            } else {
                closeKeyBoard()
                applyReferCode(
                    findViewById<TextInputEditText>(R.id.referralCodeEditText).text.toString().trim()
                )
            }
        }
        binding.continueBtn.setSafeOnClickListener {
            onNextButtonClicked()
        }

        observeChanges()
        // Runs on every onCreate and blanks three keys in the "coutloot" preferences file, where
        // mode 0 is MODE_PRIVATE.
        clearPersistedData()
    }

    private fun clearPersistedData() {
        getSharedPreferences("coutloot", 0).edit()
            .putString("session_id", "")
            .putString("final_prods_list", "")
            .putString("saved_data", "")
            .apply()
    }

    private fun observeChanges() {
        sellViewModel?.let {

            it.showProgressLiveData.observe(this) { shouldShow ->
                if (shouldShow) {
                    showProgressDialog()
                } else {
                    dismissProgressDialog()
                }
            }

            // Any error that getContentIfNotHandled yields is shown and then closes the screen.
            it.oneTimeErrorLiveData.observe(this) { error ->
                error.getContentIfNotHandled()?.also { err ->
                    showErrorToast(err)
                    finish()
                }
            }

            // The steps run in this order because showRequiredScreens reads the four flags, so
            // they must be set from the new data first.
            it.sellInitLiveData.observe(this) {
                sellInitData = it
                saveDataToSP()
                isKycCompleted = sellInitData.data?.kycCompleted == 1
                isKycMandatory = sellInitData.data?.kycMendatory == 1
                isProfileComplete = sellInitData.data?.profileCompleted == 1
                shouldShowIntro = sellInitData.data?.showInroScreen == 1
                showRequiredScreens()
            }

            // On failure showRequiredScreens still runs with the profile still incomplete, which
            // opens a fresh profile sheet. On success it runs again with the old KYC flags and
            // once more when the new init data arrives.
            it.completeProfileLiveData.observe(this) { response ->
                if (response.success != 1) {
                    showErrorToast(safeText(response.message, "Something went wrong"))
                } else {
                    isProfileComplete = true
                    completeProfileBottomSheet?.dismiss()
                    showToast("Profile Updated Successfully")
                    sellViewModel?.callSellInitApi()
                }
                showRequiredScreens()
            }
            // On success the code is logged, the referral is marked applied and the reward sheet
            // opens, and that sheet's continue button leads into onNextButtonClicked.
            it.applyReferralLiveData.observe(this, Observer { response ->
                if (response.success != 1) {
                    showErrorToast(safeText(response.message, "Something went wrong"))
                } else {
                    val bundle = Bundle()
                    bundle.putString(
                        "referral_code",
                        findViewById<TextInputEditText>(R.id.referralCodeEditText).text.toString().trim()
                    )
                    logCustomNewEvent("ANDROID_SELL_REFERRAL_CODE", bundle)
                    showToast(safeText(response.message, "Something went wrong"))
                    HelperMethods.setReferralApplied(context, "1")
                    showRewardDialog(response.rewardText)
                }
            })
        }
    }

    /**
     * Missing sections are replaced by default objects before serializing, so a default object is
     * stored in their place. The minimum selling price falls back to 50 when priceLimit or its
     * minPrice is absent.
     */
    private fun saveDataToSP() {
        sellInitData.data?.apply {

            val autoBargainData =
                Gson().toJson(autoBargainData ?: AutoBargainData())
            val bannerData =
                Gson().toJson(sellBannerData ?: SellBannerData())
            val savedData =
                Gson().toJson(sellSavedData ?: DataS())

            SharedPreferences.setSavedData(this@NewSellIntroActivity, savedData)
            SharedPreferences.saveSellInitData(this@NewSellIntroActivity, this)
            SharedPreferences.saveAutoBargainData(this@NewSellIntroActivity, autoBargainData)
            SharedPreferences.saveSellBannerData(this@NewSellIntroActivity, bannerData)
            HelperMethods.setUserProfileCompleted(
                profileCompleted ?: 0
            )
            HelperMethods.setSellingMinAmount(priceLimit?.minPrice ?: 50)
        }
    }

    /**
     * Builds the intro content. The referral box is hidden only when showReferral is exactly 0, so
     * a missing value shows it. The first tab is clicked programmatically so the first card group
     * loads and is highlighted.
     */
    private fun setUpOtherViews() {
        val sellVideo = HelperMethods.getSellVideo()
        initVideoPlayer(sellVideo)
        if (sellInitData.data?.showReferral == 0) {
            gone(binding.referralLayout)
        } else {
            show(binding.referralLayout)
        }

        val cardsData = sellInitData.data?.cardsData
        if (!cardsData.isNullOrEmpty()) {
            show(binding.languageLayout)
            show(binding.introRowRecylerView)
            // The second tab is shown only when cardsData has a second entry.
            binding.showEnglishText.text = cardsData[0]?.language.toString()
            if (cardsData.size > 1) {
                binding.showHindiText.text = cardsData[1]?.language.toString()
                show(binding.showHindiText)
            } else {
                gone(binding.showHindiText)
            }
            binding.showEnglishText.performClick()
        } else {
            gone(binding.languageLayout)
            gone(binding.introRowRecylerView)
        }
    }

    private fun setUpLanguageLists(cardsDataItem: CardsDataItem?) {
        languageAdapter.showList(cardsDataItem?.cards)
    }

    private fun setAllDefault() {
        binding.showEnglishText.background = null
        binding.showHindiText.background = null
    }

    /**
     * Loads the video source and then pauses it, so the intro opens without playback.
     */
    private fun initVideoPlayer(videoUrl: String) {
        binding.andExoPlayerView.setSource(videoUrl)
        binding.andExoPlayerView.pausePlayer()
    }

    /**
     * Gates run in order: an incomplete profile opens the profile sheet. Otherwise an incomplete
     * KYC opens the KYC sheet, passing whether KYC is mandatory. Otherwise, when no intro is
     * wanted, the user is forwarded and this screen finishes. The second check is separate and
     * runs only while the intro view is hidden, so repeated calls set up the video and lists once.
     * For example, with a complete profile, incomplete KYC and the intro enabled, both the KYC
     * sheet and the intro appear.
     */
    private fun showRequiredScreens() {
        if (!isProfileComplete) showUpdateProfileScreen() else if (!isKycCompleted) showKycScreen(
            sellInitData.data?.kycMendatory == 1
        ) else if (!shouldShowIntro && !isFinishing) {
            gone(binding.sellIntroView)
            // When no intro is needed, this goes straight to MediaSelectorActivity.
            Intent(this@NewSellIntroActivity, MediaSelectorActivity::class.java).apply {
                putExtra("sellInitData", sellInitData)
                gotoActivity(this)
            }
            finish()
        }
        if (shouldShowIntro && binding.sellIntroView.visibility != View.VISIBLE) {
            show(binding.sellIntroView)
            setUpOtherViews()
        }
    }

    /**
     * The dialog layout has both a success section and an error section, and only the success
     * section is shown here.
     */
    private fun showRewardDialog(rewardText: String?) {
        val dialog = BottomSheetDialog(this)
        val dialogLayout = layoutInflater.inflate(R.layout.sell_refer_success_dialog, null, false)
        val referSuccess: RelativeLayout = dialogLayout.findViewById(R.id.referSuccess)
        val errorLay: RelativeLayout = dialogLayout.findViewById(R.id.referError)
        val rewardTv: TextView = dialogLayout.findViewById(R.id.rewardTV)
        val continueTv:TextView = dialogLayout.findViewById(R.id.continueTV)
        rewardTv.text = rewardText
        show(referSuccess)
        gone(errorLay)
        continueTv.setSafeOnClickListener {
            dialog.dismiss()
            onNextButtonClicked()
        }
        dialog.setContentView(dialogLayout)
        dialog.show()
    }

    /**
     * Each call creates and shows a new sheet.
     */
    private fun showUpdateProfileScreen() {
        completeProfileBottomSheet = UpdateProfileInfoBottomSheet()
        completeProfileBottomSheet!!.show(supportFragmentManager, "CompleteProfile")
    }

    /**
     * Sends the profile form values to the view model, and the outcome comes back through
     * completeProfileLiveData.
     */
    fun onSubmitButtonClicked(
        name: String,
        gender: String,
        userType: String
    ) {
        sellViewModel?.completeProfile(name, gender, userType)
    }

    private fun showKycScreen(isMandatory: Boolean) {
        val bundle = Bundle().apply {
            putBoolean("isFromCashOut", false)
            putBoolean("isMandatory", isMandatory)
        }
        // Returns before building anything when a KYC sheet is already attached.
        if (completeKycBottomSheet?.isAdded == true) return
        completeKycBottomSheet = CompleteKycBottomSheetFragment().also {
            // A sheet that is already showing is reused, so repeated calls do not stack sheets.
            it.arguments = bundle
            it.show(supportFragmentManager, "CompleteKyc")
        }
    }

    /**
     * Logs two analytics events, then starts document selection through completeKycLauncher, whose
     * callback handles the outcome.
     */
    fun openCompleteKycScreen() {
        logCustomSmartechEvent(this, "Sell_Intro", hashMapOf("action" to "kyc_complete_now"))
        logCustomNewEvent("ANDROID_KYC_COMPLETE_NOW_BUTTON", Bundle())
        Intent(this, SelectKycDocumentActivity::class.java).apply {
            putExtra("screen_name", "sell")
            completeKycLauncher.launch(this)
        }
    }

    /**
     * Skipping only closes the sheet and leaves the KYC flags unchanged, so onNextButtonClicked
     * still blocks the user when KYC is mandatory.
     */
    fun onSkipClicked() {
        logCustomSmartechEvent(this, "Sell_Intro", hashMapOf("action" to "kyc_skip"))
        logCustomNewEvent("ANDROID_KYC_SKIP_NOW", Bundle())
        completeKycBottomSheet?.dismissAllowingStateLoss()
    }

    private fun applyReferCode(code: String) {
        sellViewModel?.applyReferralCode(code)
    }

    internal fun onNextButtonClicked() {
        // Because && binds tighter than ||, the user is blocked when the profile is incomplete, or
        // when KYC is both mandatory and incomplete. With the profile complete, KYC optional and
        // KYC not done, the user proceeds.
        if (!isProfileComplete || isKycMandatory && !isKycCompleted) {
            showRequiredScreens()
            return
        }

        // The player is stopped before leaving.
        binding.andExoPlayerView.stopPlayer()
        Intent(this, MediaSelectorActivity::class.java).apply {
            // The next screen reads the payload under the key "sellInitData".
            putExtra("sellInitData", sellInitData)
            gotoActivity(this)
        }
        finish()
    }

    /**
     * After the default back handling, the KYC sheet is dismissed and the screen is finished.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        completeKycBottomSheet?.dismiss()
        finish()
    }

}
