/*
 * Shows one scratch card reward passed in the launching intent, styles it by reward type and
 * redeems it through the web API once the user has scratched enough of it. onCreate reads the
 * "earnedFor" and "scratchCardData" extras and fills the views through setScratchCardData. It then
 * wires the scratch listener and starts a looping pulse on the reward image. The scratch callbacks
 * call redeemScratchCard, which picks one of two API calls by earnedFor and records a success in
 * isScratchCardRedeemed. Both the close tap and the back press return that flag to the caller as
 * "isSuccess" with RESULT_OK.
 */
package company.coutloot.ScratchCardView

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.widget.ImageView

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.reward.Data

import `in`.codeshuffle.scratchcardlayout.listener.ScratchListener
import `in`.codeshuffle.scratchcardlayout.ui.ScratchCardLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_scratch_card.*

import timber.log.Timber

class ScratchCardActivity : BaseActivity() {
    /**
     * Set to true by redeemScratchCard and not cleared afterwards, so the scratch callbacks start
     * at most one redeem request per activity instance.
     */
    private var isApiCallInProgress = false
    /**
     * Becomes true only when the server answers with success == 1, and is sent back to the caller
     * as the "isSuccess" extra.
     */
    private var isScratchCardRedeemed = false
    private var scratchCardData: Data? = null
    /**
     * "NA" means the intent had no earnedFor extra and selects the regular redeem endpoint. Any
     * other value selects the referral endpoint, and "REF_10_SELLERS" also changes what the card
     * shows.
     */
    private var earnedFor = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scratch_card)
        // Allows full sensor rotation only on API 26 and locks every other version to portrait.
        requestedOrientation = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        if (intent.hasExtra("earnedFor")) {
            earnedFor = intent.getStringExtra("earnedFor")!!
        }
        scratchCardData = intent.getParcelableExtra("scratchCardData")
        // finish() does not return from onCreate, so the rest of the setup still runs, and every
        // later read of scratchCardData goes through safe calls.
        if (scratchCardData == null) {
            finish()
        }
        // A failure to recolour the status bar is only logged and does not stop the screen from
        // opening.
        try {
            changeStatusBarColor(R.color.dark2_transparent)
        } catch (e: Exception) {
            Timber.e(e)
        }
        setScratchCardData()
        // cardView stays hidden until showProgressBar reveals it when a redeem request starts.
        cardView.gone()
        txt_terms_condition.setSafeOnClickListener {
            HelperMethods.openBrowser(
                this, "https://www.marketplace.example/info/terms-condition?app=true",
                getStringText(R.string.terms_amp_conditions)
            )
        }
        scratchCardLayout.setScratchListener(object : ScratchListener {
            override fun onScratchProgress(
                scratchCardLayout: ScratchCardLayout,
                atLeastScratchedPercent: Int
            ) {
                // Redeem as soon as more than 20% of the card is scratched
                if (atLeastScratchedPercent > 20) {
                    // onScratchProgress fires over and over while the user scratches. For example,
                    // reports of 21, 35 and 60 percent start a request only at 21, because the
                    // flag is already true for the later reports.
                    if (!isApiCallInProgress) {
                        redeemScratchCard()
                    }
                }
            }

            // Completion also redeems the card, in case no progress report above 20 percent has
            // already started a request.
            override fun onScratchComplete() {
                if (!isApiCallInProgress) {
                    redeemScratchCard()
                }
            }

            override fun onScratchStarted() {}
        })
        // A tap anywhere on the coupon root first plays the pan animation on the close view; the
        // result is returned and the activity finishes only when that animation ends.
        couponRootLayout.setOnClickListener { v: View? ->
            AnimUtils.panWithCallback(
                close,
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        val intent = Intent()
                        intent.putExtra("isSuccess", isScratchCardRedeemed)
                        setResult(Activity.RESULT_OK, intent)
                        supportFinishAfterTransition()
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
        }
        startScaleAnimation()
    }

    /**
     * Pulses the reward image between 100% and 70% scale on both axes. Each leg lasts 1000 ms
     * after an initial 500 ms delay and reverses forever, so one shrink-and-grow cycle takes 2000
     * ms. Both animators use the same settings inside one set, so X and Y stay in step.
     */
    private fun startScaleAnimation() {
        val animatorList: MutableList<Animator> = ArrayList()
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        val objectAnimatorScaleX =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.rewardImageView), "ScaleX", 1f, .70f)
        objectAnimatorScaleX.repeatCount = ValueAnimator.INFINITE
        objectAnimatorScaleX.repeatMode = ObjectAnimator.REVERSE
        objectAnimatorScaleX.startDelay = 500
        objectAnimatorScaleX.duration = 1000
        animatorList.add(objectAnimatorScaleX)
        val objectAnimatorScaleY =
            ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.rewardImageView), "ScaleY", 1f, .70f)
        objectAnimatorScaleY.repeatCount = ValueAnimator.INFINITE
        objectAnimatorScaleY.repeatMode = ObjectAnimator.REVERSE
        objectAnimatorScaleY.startDelay = 500
        objectAnimatorScaleY.duration = 1000
        animatorList.add(objectAnimatorScaleY)
        animatorSet.playTogether(animatorList)
        animatorSet.start()
    }

    private fun setScratchCardData() {
        // A rewardType of "NORMAL" gives the blue cover and "GOLD" gives the gold cover; any other
        // value falls through to the red cover.
        if (HelperMethods.safeText(scratchCardData?.rewardType) == "NORMAL") {
            findViewById<ScratchCardLayout>(R.id.scratchCardLayout).setScratchDrawable(
                ResourcesUtil.getDrawableById(
                    R.drawable.card_blue
                )
            )
        } else if (HelperMethods.safeText(scratchCardData?.rewardType) == "GOLD") {
            findViewById<ScratchCardLayout>(R.id.scratchCardLayout).setScratchDrawable(
                ResourcesUtil.getDrawableById(
                    R.drawable.card_gold
                )
            )
        } else {
            findViewById<ScratchCardLayout>(R.id.scratchCardLayout).setScratchDrawable(
                ResourcesUtil.getDrawableById(
                    R.drawable.card_red
                )
            )
        }
        // For "REF_10_SELLERS" the display text is hidden and the zero_percent image is shown in
        // its place.
        if (earnedFor == "REF_10_SELLERS") {
            findViewById<BoldBlackTextView>(R.id.displayText).gone()
            findViewById<ImageView>(R.id.displayImageView).setImageResource(R.drawable.zero_percent)
        } else {
            findViewById<BoldBlackTextView>(R.id.displayText).text =
                scratchCardData?.details?.displayText
        }
        findViewById<BoldTextView>(R.id.rewardTitle).text = scratchCardData?.rewardTitle
        findViewById<BoldTextView>(R.id.displayTitle).text =
            scratchCardData?.details?.displayTitle
        findViewById<RegularTextView>(R.id.expiryDate).text = scratchCardData?.expiryDate
    }

    /**
     * Sets the guard flag and shows the progress views before subscribing. The request runs on the
     * io scheduler, and its callbacks come back on the main thread, where toasts and view changes
     * are made.
     */
    private fun redeemScratchCard() {
        isApiCallInProgress = true
        showProgressBar()
        val observable: Observable<CommonResponse>
        // When earnedFor is "NA", the card is redeemed with its reward id, reward code and redeem
        // code. Otherwise the referral call gets the reward id and earnedFor, and the event name
        // carries a suffix, for example "ANDROID_SCRATCH_CARD_SCRATCHED_REF_10_SELLERS".
        observable = if (earnedFor == "NA") {
            EventLogAnalysis.logCustomEvent("ANDROID_SCRATCH_CARD_SCRATCHED")
            CallApi.getInstance()
                .redeemScratchCard(
                    scratchCardData?.rewardId,
                    scratchCardData?.rewardCode,
                    scratchCardData?.redeemCode
                )
        } else {
            EventLogAnalysis.logCustomEvent(
                "ANDROID_SCRATCH_CARD_SCRATCHED_" + earnedFor
            )
            CallApi.getInstance()
                .getRedeemReferralScratchCard(scratchCardData?.rewardId, earnedFor)
        }
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(commonResponse: CommonResponse) {
                    hideProgressBar()
                    // Only success == 1 marks the card as redeemed. Any other value shows the
                    // server message, or the fallback text, and leaves isScratchCardRedeemed
                    // false.
                    if (commonResponse.success == 1) {
                        showToast("Scratch card reward added to your account")
                        isScratchCardRedeemed = true
                    } else {
                        showToast(
                            HelperMethods.safeText(
                                commonResponse.message,
                                "Something went wrong"
                            )
                        )
                    }
                }

                // On a failed request, isApiCallInProgress stays true, so further scratching does
                // not send the request again.
                override fun onError(e: Throwable) {
                    showToast(e.message)
                    hideProgressBar()
                }

                override fun onComplete() {}
            })
    }

    /**
     * Returns the same "isSuccess" result as the close tap, but without the pan animation.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isSuccess", isScratchCardRedeemed)
        setResult(Activity.RESULT_OK, intent)
        supportFinishAfterTransition()
    }

    private fun showProgressBar() {
        cardView.show()
        // The null check covers layouts without a progressBar, and nothing is changed once the
        // activity is finishing.
        if (findViewById<View>(R.id.progressBar) != null) {
            if (!isFinishing) {
                findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
            }
        }
    }

    private fun hideProgressBar() {
        if (findViewById<View>(R.id.progressBar) != null) {
            if (!isFinishing) {
                findViewById<View>(R.id.progressBar).visibility = View.GONE
            }
        }
    }

}
