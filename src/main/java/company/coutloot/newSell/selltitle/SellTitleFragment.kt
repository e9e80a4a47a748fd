/*
 * Shows the first sell image, asks the presenter for a product title and plays a looping scan-line
 * animation, then opens a bottom sheet where the user confirms or edits the title. onViewCreated
 * creates the presenter, starts loadTitle and continueAnim together, and the View callback
 * onSellTitleResponse stores the title in the title field and pushes it into the shared sheet.
 * After four seconds continueAnim's delayed callback stops the loop and calls
 * showProductTitleSheet. Sheet buttons return through onButtonClicked; action 1 runs
 * onNextClicked, which checks the length, asks for confirmation, saves SELL_PRODUCT_TITLE and
 * opens the shipping fragment. The companion flag titleScreenOn is set true throughout the
 * lifecycle and false on destroy or confirmation.
 */
package company.coutloot.newSell.selltitle

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.ButterKnife

import com.facebook.shimmer.ShimmerFrameLayout

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.BaseFragment
import company.coutloot.common.GlowOverlayNew
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.custumViews.WhiteBoldBtn
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.newSell.sell2.NewSellActivity2
import company.coutloot.newSell.sell2.NewSellActivity2.Companion.comingFromShipping
import company.coutloot.newSell.sell2.NewSellActivity2.Companion.titleScreenOn
import company.coutloot.newSell.sellshipping.SellShippingFragment
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils

class SellTitleFragment : BaseFragment(), SellTitleContract.View, OnBottomSheetButtonClicked {
    /**
     * Both animations are reloaded on every scan step, so these fields always hold the latest one;
     * the delayed callback in continueAnim clears their listeners to stop the up/down loop.
     */
    private lateinit var upAnim: Animation
    private lateinit var downAnim: Animation
    internal lateinit var presenter: SellTitleContract.Presenter
    /**
     * Built lazily on the first valid Next and reused afterwards; its yes listener reads the
     * sheet's edit text at click time, so later edits are still saved.
     */
    private var confirmationDialog: AlertDialog? = null
    /**
     * Set true when showProductTitleSheet first shows the sheet and reset on action 0, on
     * confirmation and on the error path; it decides whether the spacer is hidden or shown.
     */
    private var isShowingSheet: Boolean = false
    private var cloudSiteToken: String? = null
    /**
     * One sheet instance is reused for every show, so text and header set on it persist between
     * openings.
     */
    private val bottomSheetDialog = SellTitleRoundBottomSheet()
    /**
     * Compared against 4 in onSellTitleResponse to decide whether the retry option is offered.
     */
    private var counter: Int = 0
    /**
     * Last title from onSellTitleResponse; empty means none was fetched, which selects the "enter
     * title" header in showProductTitleSheet.
     */
    private var title: String = ""

    /**
     * The connectivity check runs before every action, so while offline even action 2 (plain
     * dismiss) does nothing but toast. Unknown action values are ignored.
     */
    override fun onButtonClicked(action: Int) {
        if (!HelperMethods.isConnectedToInternet(context)) {
            showToast(getString(R.string.string_no_internet))
            return
        }
        when (action) {
            0 -> {
                isShowingSheet = false
                // Action 0 hides the fetched title and change button, shows the shimmer and
                // replays the scan animation without calling loadTitle, so the sheet reopens after
                // four seconds with the stored title.
                requireView().findViewById<AppCompatEditText>(R.id.fetched_title_text).visibility = View.GONE
                requireView().findViewById<RedBoldBtn>(R.id.change_title).visibility = View.GONE
                bottomSheetDialog.dismiss()
                bottomSheetDialog.hideKeyboard()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).show()
                // continueAnim uses requireView and posts a delayed callback, so it only runs
                // while the fragment is visible and attached.
                if (isVisible && !isDetached){
                    continueAnim()
                }
            }
            1 -> {
                onNextClicked()
            }
            2 -> {
                bottomSheetDialog.dismiss()
                bottomSheetDialog.hideKeyboard()
            }
        }
    }

    /**
     * Filled by showProductTitleSheet just before it is handed to the sheet as the header hint.
     */
    private var titleHintHeader: String = ""
    /**
     * A non-empty title replaces the sheet text and hides retry; an empty one leaves the sheet
     * text as it was and shows retry while counter is below 4.
     */
    override fun onSellTitleResponse(title: String) {
        this.title = title
        if (title.isNotEmpty()) {
            bottomSheetDialog.setTitleStr(title)
            bottomSheetDialog.setShowRetry(false)
        } else {
            bottomSheetDialog.setShowRetry(counter < 4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared again in onDestroy and when the user confirms a title.
        titleScreenOn = true
    }

    override fun onDestroy() {
        titleScreenOn = false
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.v2_sell_product_title, container, false)
        // Views are looked up with findViewById everywhere else.
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before loadTitle below, which calls presenter.getTitleOfImage.
        presenter = SellTitlePresenter(this)
        upAnim = AnimationUtils.loadAnimation(context, R.anim.scan_anim)

        downAnim = AnimationUtils.loadAnimation(context, R.anim.scan_anim2)

        requireView().findViewById<ImageView>(R.id.commonBack).setOnClickListener {
            titleScreenOn = true
            (activity as NewSellActivity2).onBackPressed()
        }
        // Retry starts hidden; clicking it hides it again, sends a new title request and replays
        // the animation.
        requireView().findViewById<WhiteBoldBtn>(R.id.retryScan).gone()
        requireView().findViewById<WhiteBoldBtn>(R.id.retryScan).setOnClickListener {
            requireView().findViewById<WhiteBoldBtn>(R.id.retryScan).gone()
            loadTitle()
            continueAnim()
        }
        setImage()
        // Clears any title left from a previous run; it is written again only on confirmation or
        // on the error path of onNextClicked.
        SharedPrefsUtils.setStringPreference(requireActivity(), "SELL_PRODUCT_TITLE", "")
        (requireActivity() as BaseActivity).closeKeyBoard()

        bottomSheetDialog.setOnBottomSheetButtonClicked(this)

        // The request runs during the four-second animation; whatever title has arrived when the
        // delay ends is used, and a later response still updates the sheet through setTitleStr.
        loadTitle()
        continueAnim()
        requireView().findViewById<RedBoldBtn>(R.id.change_title).setOnClickListener {

            // Seeds the sheet with the currently displayed title so the user edits it rather than
            // starting blank.
            bottomSheetDialog.sellTitleEditText.setText(requireView().findViewById<AppCompatEditText>(R.id.fetched_title_text).text.toString())
            bottomSheetDialog.show(
                fragmentManager!!,
                ""
            )
        }
    }

    /**
     * Missing token or category id are sent as "NA". The host activity must be NewSellActivity2
     * with a non-null presenter, otherwise the cast or !! throws.
     */
    private fun loadTitle() {
        requireView().findViewById<BoldTextView>(R.id.commonTitle).text = getStringText(R.string.string_scanning_image)
        cloudSiteToken = SharedPrefsUtils.getStringPreference(requireActivity(), "cloudSiteToken", "NA")
        val cat_id = SharedPrefsUtils.getStringPreference(requireActivity(), "SELL_CATEG_ID", "NA")
        presenter.getTitleOfImage(
            cloudSiteToken,
            (requireActivity() as NewSellActivity2).presenter!!.requestParams.toString(),
            cat_id
        )
    }

    /**
     * An empty stored path shows a toast; a failure while loading the bitmap is only logged and
     * the image view stays as it was.
     */
    private fun setImage() {
        val imagePath = SharedPrefsUtils.getStringPreference(requireActivity(), "SELL_FIRST_IMG_FORSCAN", "")
        if (imagePath.isEmpty()) {
            HelperMethods.showToastbar(requireActivity(), getString(R.string.string_first_image_empty))
        } else {
            try {
                val bmp = HelperMethods.getBitmapFromPath(imagePath)
                requireView().findViewById<ImageView>(R.id.imageView7).setImageBitmap(bmp)
            } catch (e: Exception) {
                LogUtil.printException(e)
            }
        }
    }

    /**
     * The trimmed length must be 5 to 199 inclusive: "  Shoe  " trims to 4 and is rejected, 199
     * characters pass and 200 fail. The saved value is the untrimmed text.
     */
    private fun onNextClicked() {
        if (activity == null) return
        val charCount = bottomSheetDialog.sellTitleEditText.text.toString().trim().length
        if (charCount in 5..199) {
            try {
                if (confirmationDialog == null) {
                    (requireActivity() as BaseActivity).closeKeyBoard()
                    // Confirming saves the title, closes the sheet and clears titleScreenOn before
                    // switching to the shipping screen.
                    val yesListener = View.OnClickListener {
                        confirmationDialog!!.dismiss()
                        isShowingSheet = false
                        SharedPrefsUtils.setStringPreference(
                            requireActivity(),
                            "SELL_PRODUCT_TITLE",
                            bottomSheetDialog.sellTitleEditText.text.toString()
                        )
                        bottomSheetDialog.dismiss()
                        bottomSheetDialog.hideKeyboard()
                        titleScreenOn = false
                        openSellShippingScreen()
                    }
                    // Declining closes only the dialog and reopens the keyboard so the sheet text
                    // can be edited.
                    val noListener = View.OnClickListener {
                        if (confirmationDialog != null) {
                            confirmationDialog!!.dismiss()
                            openKeyBoard()
                        }
                    }
                    confirmationDialog = HelperMethods.getSimpleDialog(
                        requireActivity(),
                        requireView().findViewById<ConstraintLayout>(R.id.imgLay),
                        false,
                        yesListener,
                        noListener,
                        getResString(R.string.string_confirm),
                        getResString(R.string.str_confirm_title),
                        getResString(R.string.string_yes),
                        getResString(R.string.str_change)
                    ).create()
                }
                // Right after the dialog appears, the shimmer is swapped for the entered title and
                // the change button, so they remain if the user goes back.
                confirmationDialog!!.show()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayout).visibility = View.GONE
                requireView().findViewById<AppCompatEditText>(R.id.fetched_title_text).visibility = View.VISIBLE
                requireView().findViewById<RedBoldBtn>(R.id.change_title).visibility = View.VISIBLE
                requireView().findViewById<AppCompatEditText>(R.id.fetched_title_text).setText(bottomSheetDialog.sellTitleEditText.text.toString())
            }
            catch (ex:Exception){
                // On any exception here the title is still saved and the whole sell activity is
                // finished.
                isShowingSheet = false
                bottomSheetDialog.dismiss()
                bottomSheetDialog.hideKeyboard()
                SharedPrefsUtils.setStringPreference(
                    requireActivity(),
                    "SELL_PRODUCT_TITLE",
                    bottomSheetDialog.sellTitleEditText.text.toString()
                )
                (activity as NewSellActivity2).finish()
            }
        } else {
            HelperMethods.showToastbar(requireActivity(), getString(R.string.string_title_length_text))
        }
    }

    /**
     * The new fragment is stored on the activity before openFragment so the activity keeps a
     * reference to it; showToolbar "1" is passed as its argument.
     */
    private fun openSellShippingScreen() {
        comingFromShipping = false
        val sellShippingFragment = SellShippingFragment()
        val bundle = Bundle()
        bundle.putString("showToolbar", "1")
        sellShippingFragment.arguments = bundle
        (requireActivity() as NewSellActivity2).sellShippingFragment = sellShippingFragment
        (requireActivity() as NewSellActivity2).openFragment(sellShippingFragment)
    }

    override fun onResume() {
        super.onResume()
        // Only a fragment marked user-visible sets the flag here; setUserVisibleHint calls
        // onResume again when it becomes visible while resumed.
        if (!userVisibleHint) {
            return
        }
        titleScreenOn = true

    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (visible && isResumed) {
            onResume()
            titleScreenOn = true

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Sets the flag on both hide and show.
        titleScreenOn = true
    }

    /**
     * Starts the ping-pong between triggerScannerAnimation2 and triggerScannerAnimation and makes
     * the glow overlays opaque. After 4000 ms it clears both animation listeners, so the loop ends
     * with the step now running, fades the overlays over 900 ms, hides the dots and opens the
     * title sheet.
     */
    private fun continueAnim() {
        requireView().findViewById<View>(R.id.spacer).show()
        requireView().findViewById<BoldTextView>(R.id.commonTitle).text = getString(R.string.string_scanning_image)
        triggerScannerAnimation2()
        val handler = Handler()
        requireView().findViewById<GlowOverlayNew>(R.id.sellGlowLayout).apply {
            makeAppear(this)
        }
        requireView().findViewById<ImageView>(R.id.glowDotsIv).apply {
            fadeAppear1(this)
        }
        requireView().findViewById<ImageView>(R.id.glowDotsIv).show()
        requireView().findViewById<ImageView>(R.id.glowLineIvUp).apply {
            makeAppear(this)
        }
        requireView().findViewById<ImageView>(R.id.glowLineIv).apply {
            makeAppear(this)
        }
        handler.postDelayed({
            // The view can be gone after the delay; any exception in the teardown is swallowed,
            // which also skips showing the sheet.
            if (context != null && isVisible && !isDetached && requireView().findViewById<GlowOverlayNew>(R.id.sellGlowLayout) != null) {
                try {
                    upAnim.setAnimationListener(null)
                    downAnim.setAnimationListener(null)
                    requireView().findViewById<GlowOverlayNew>(R.id.sellGlowLayout).apply {
                        fadeDissapear(this)

                    }
                    requireView().findViewById<ImageView>(R.id.glowDotsIv).gone()
                    requireView().findViewById<ImageView>(R.id.glowLineIvUp).apply {
                        fadeDissapear(this)
                    }
                    requireView().findViewById<ImageView>(R.id.glowLineIv).apply {
                        fadeDissapear(this)
                    }
                    showProductTitleSheet()
                } catch (e: Exception) {
                    // Ignored
                }
            }
        }, 4000)
    }

    /**
     * With a title the header says it was fetched and the phone vibrates for 100 ms; without one
     * the header asks the user to enter it. The first showing makes the sheet non-cancelable and
     * hides the spacer, later ones show it. The sheet is shown only if not already added.
     */
    private fun showProductTitleSheet() {

        if (title.isNotEmpty()) {
            requireView().findViewById<BoldTextView>(R.id.commonTitle).text = getString(R.string.string_product_title_fetched)
            titleHintHeader = getString(R.string.string_product_title_is)
            if (activity != null) {
                val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(100)
            }
        } else {
            titleHintHeader = getString(R.string.string_enter_product_title)
            requireView().findViewById<BoldTextView>(R.id.commonTitle).text = getString(R.string.string_enter_product_title)
        }
            if (!isShowingSheet) {
                bottomSheetDialog.isCancelable = false
                isShowingSheet = true
                requireView().findViewById<View>(R.id.spacer).gone()
            } else {
                requireView().findViewById<View>(R.id.spacer).show()
            }
            bottomSheetDialog.setTitleStr(title)
            bottomSheetDialog.setTitleHeaderHint(titleHintHeader)
            if (!bottomSheetDialog.isAdded) {
                bottomSheetDialog.show(requireActivity().supportFragmentManager, bottomSheetDialog.tag)
            }
    }

    /**
     * Instant, with no animation, unlike the fades below.
     */
    private fun makeAppear(view: View) {
        view.alpha = 1f
    }

    /**
     * Fades alpha from 1 to 0 over 900 ms; the view keeps its visibility and layout space.
     */
    private fun fadeDissapear(view: View) {
        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.duration = 900
        anim.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.alpha = value
        }
        anim.start()
    }

    /**
     * The dots dim to half alpha during the triggerScannerAnimation2 step and brighten back in
     * fadeAppear1 during the triggerScannerAnimation step, giving a 500 ms pulse per step.
     */
    private fun fadeDissapear1(view: View?) {
        val anim = ValueAnimator.ofFloat(1f, 0.5f)
        anim.duration = 500
        anim.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view?.alpha = value
        }
        anim.start()
    }

    private fun fadeAppear1(view: View) {
        val anim = ValueAnimator.ofFloat(0.5f, 1f)
        anim.duration = 500
        anim.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            view.alpha = value
        }
        anim.start()
    }

    /**
     * Shows glowLineIv, hides glowLineIvUp and on end calls triggerScannerAnimation2, which calls
     * back here; the loop runs until the listeners are cleared or the guard fails because the
     * fragment is no longer visible.
     */
    private fun triggerScannerAnimation() {
        if (context != null && isVisible && requireView().findViewById<ImageView>(R.id.glowLineIv) != null) {

            requireView().findViewById<ImageView>(R.id.glowLineIv).show()
            requireView().findViewById<ImageView>(R.id.glowLineIvUp).gone()
            requireView().findViewById<ImageView>(R.id.glowDotsIv).apply {
                fadeAppear1(this)
            }
            upAnim = AnimationUtils.loadAnimation(context, R.anim.scan_anim)
            upAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    triggerScannerAnimation2()
                }
            })
            requireView().findViewById<ImageView>(R.id.glowLineIv).startAnimation(upAnim)
        }
    }

    /**
     * Mirror of triggerScannerAnimation: swaps to glowLineIvUp, plays scan_anim2 and hands back to
     * triggerScannerAnimation when it ends.
     */
    private fun triggerScannerAnimation2() {
        if (context != null && isVisible && requireView().findViewById<ImageView>(R.id.glowLineIvUp) != null) {

            requireView().findViewById<ImageView>(R.id.glowLineIv).gone()
            requireView().findViewById<ImageView>(R.id.glowLineIvUp).show()
            requireView().findViewById<ImageView>(R.id.glowDotsIv).apply {
                fadeDissapear1(this)
            }

            downAnim = AnimationUtils.loadAnimation(context, R.anim.scan_anim2)
            downAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    triggerScannerAnimation()
                }
            })

            requireView().findViewById<ImageView>(R.id.glowLineIvUp).startAnimation(downAnim)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
