/*
 * Shows the sell introduction screen before the address step of the sell flow. It plays an intro
 * video and opens help pages. It also lets a seller apply an eight-character referral code. The
 * sell mode and referral state arrive as intent extras in onCreate. The sell mode is forwarded by
 * onNextButtonClicked, which is also reached after a successful referral through the reward
 * dialog's close action.
 */
package company.coutloot.newSell.sell2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.material.textfield.TextInputEditText
import com.potyvideo.library.AndExoPlayerView

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.custumViews.RegularBlackTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newAddress.v1.NewSelectAddressActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.referral.ApplyReferResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * The only video renderer callback overridden here is onDroppedFrames, and it has an empty body.
 */
class SellIntroActivity : BaseActivity(), VideoRendererEventListener {
    /**
     * Set once from the intent in onCreate. It chooses the subtitle text and the help page URL,
     * and it is forwarded to the address screen.
     */
    private var isSingleSell: Boolean = true
    /**
     * Forwarded as a boolean extra by onNextButtonClicked.
     */
    private var isReferralApplied: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sell_intro)
        CommonTopbarView().setup(this, "")
        // A missing extra counts as single sell.
        isSingleSell=intent.getBooleanExtra("NEW_SELL_FLAG_IS_SINGLE",true)

        // The referral entry is offered only when no code has been applied yet
        val referralApplied = if (intent.hasExtra("isReferralApplied")) intent.getStringExtra("isReferralApplied") else "1"
        // A missing extra defaults to "1", so the referral layout stays hidden. Any value other
        // than the exact string "0" also keeps it hidden.
        if (referralApplied == "0")
            findViewById<ConstraintLayout>(R.id.referralLayout).show()

      val source =  HelperMethods.getSellVideo()
        findViewById<AndExoPlayerView>(R.id.simpleExoPlayer).setSource(source)
        // The player is paused right after the source is set, so the video does not start until
        // the user plays it.
        findViewById<AndExoPlayerView>(R.id.simpleExoPlayer).pausePlayer()
// Only multi-sell mode replaces the subtitle; single sell keeps the layout's text.
if(!isSingleSell)
        findViewById<RegularBlackTextView>(R.id.introSub).text=
            getString(R.string.string_multiple_sell_text)
        findViewById<RedBoldBtn>(R.id.innNextBtn).setSafeOnClickListener {
            onNextButtonClicked()
        }
        // Every help tile opens the same mode-dependent page through openWebPage; only the title
        // passed along differs.
        findViewById<ConstraintLayout>(R.id.inn1).setSafeOnClickListener {
            openWebPage(getString(R.string.string_how_to_sell))
        }
        findViewById<ConstraintLayout>(R.id.inn2).setSafeOnClickListener {
            openWebPage("Share & Earn")
        }
        findViewById<ConstraintLayout>(R.id.inn3).setSafeOnClickListener {
            openWebPage(getString(R.string.string_seller_incentive))
        }
        findViewById<ConstraintLayout>(R.id.inn4).setSafeOnClickListener {
            openWebPage(getString(R.string.string_delivery))
        }
        findViewById<ConstraintLayout>(R.id.inn5).setSafeOnClickListener {
            openWebPage(getString(R.string.string_earnings))
        }
        findViewById<BoldTextView>(R.id.applyCodeBtnLay).setSafeOnClickListener {
            // Input is trimmed before both checks, so surrounding spaces don't count. For example,
            // " AB12CD3 " trims to 7 characters, passes the empty check, fails the length check,
            // and the keyboard reopens. There is no upper length limit.
            if (findViewById<TextInputEditText>(R.id.referralCodeEditText).text.toString().trim().isEmpty()) {
                showToast("please enter refer code")
                openKeyBoard(findViewById(R.id.referralCodeEditText))
                return@setSafeOnClickListener;
            }
            if (findViewById<TextInputEditText>(R.id.referralCodeEditText).text.toString().trim().length < 8) {
                showToast("please enter 8 character refer code")
                openKeyBoard(findViewById(R.id.referralCodeEditText))
                return@setSafeOnClickListener;
            }
            // The keyboard is closed before the network call so the progress dialog is not hidden
            // behind it.
            closeKeyBoard()
            applyReferCode(findViewById<TextInputEditText>(R.id.referralCodeEditText).text.toString().trim())
        }
    }

    /**
     * Shows a progress dialog, then calls the referral API on an IO thread and delivers the
     * results on the main thread. The progress dialog is dismissed in both onNext and onError.
     */
    private fun applyReferCode(referralCode: String) {
        showProgressDialog()
        CallApi.getInstance().applyReferral(referralCode,"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<ApplyReferResponse?>() {
                    override fun onNext(response: ApplyReferResponse) {
                        EventLogAnalysis.logCustomEvent("ANDROID_SELL_REFER_CODE_APPLIED")
                        dismissProgressDialog()
                        // Toasts the server message, or the fallback text when it is missing,
                        // whatever the outcome.
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                        // Only a success value of exactly 1 stores the referral flag and opens the
                        // reward dialog. A null or any other value ends after the toast, leaving
                        // the user on this screen.
                        if (response.success != null && response.success == 1) {
                            HelperMethods.setReferralApplied(
                                    context,
                                    "1"
                            )
                            showRewardDialog(response.rewardText)
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                        // On failure, the progress dialog is dismissed and the error's message is
                        // toasted.
                        showToast(e.message)
                    }

                    override fun onComplete() {}
                })
    }

    private fun showRewardDialog(text: String?) {
        val mDialogView: View = layoutInflater.inflate(R.layout.refer_reward_received_dialog_item_layout, null, false)

        //AlertDialogBuilder
        val mBuilder: AlertDialog.Builder = AlertDialog.Builder(this, R.style.AlertDialogRoundCorner)
        mBuilder.setView(mDialogView)

        val mAlertDialog = mBuilder.create()
        val apply = mDialogView.findViewById<RelativeLayout>(R.id.applyReferralCodeLayout)
        val rewardLayout = mDialogView.findViewById<RelativeLayout>(R.id.rewardAddressLayout)
        val rewardText = mDialogView.findViewById<TextView>(R.id.intro_mess)
        val close = mDialogView.findViewById<TextView>(R.id.close)
        rewardText.text = text
        // Shows the reward layout and hides the address layout in the shared dialog layout.
        apply.show()
        rewardLayout.gone()
        // Closing the reward dialog moves straight on to the address screen.
        close.setSafeOnClickListener {
            mAlertDialog.dismiss()
            onNextButtonClicked()
        }
        mAlertDialog.show()
    }

    override fun onDroppedFrames(count: Int, elapsedMs: Long) {}

    /**
     * Starts the address screen in sell mode with the current flags. It then finishes this
     * activity, so Back from the address screen does not return here.
     */
    internal fun onNextButtonClicked() {
        val intent = Intent(this, NewSelectAddressActivity::class.java)
        intent.putExtra("FLOW_SELL", true)
        intent.putExtra("NEW_SELL_FLAG_IS_SINGLE",isSingleSell)
        intent.putExtra("isReferralApplied", isReferralApplied)
        startActivity(intent)
        finish()
    }

    override fun onPause() {
        super.onPause()
    }

    private fun openWebPage(title: String) {
        // Picks the single-sell or bulk-sell page from isSingleSell and passes the tile's title to
        // the browser helper.
        HelperMethods.openBrowser(this, if(isSingleSell)"https://server1.shopapp.example/mobileApp/singleSell.html" else "https://server1.shopapp.example/mobileApp/bulkSell.html", title)
    }
}
