/*
 * Loads the details of one reward, named by the "rewardId" and "rewardCode" intent extras, shows
 * them and lets the user share the reward. onCreate sets up the top bar with this activity as its
 * back handler, reads the extras, starts getScratchCardDetails and binds four share buttons. A
 * successful response stores the share text and link, and onResponseReceived copies the reward
 * fields into the views. The share buttons build their message from whatever shareText and
 * shareLink hold when they are tapped.
 */
package company.coutloot.ScratchCardView

import android.os.Bundle
import android.view.View

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.CommonTopbarView.OnBackPress
import company.coutloot.utils.Constants
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.reward.DataX
import company.coutloot.webapi.response.reward.RewardDetailsResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_scratch_card_details.*

class ScratchCardDetailsActivity : BaseActivity(), OnBackPress {
    // Stays empty when the extra is absent and is still sent to the API in that form.
    private var rewardId = ""
    private var rewardCode = ""
    // Keeps "NA" until a successful response arrives, so a share before that sends "NA - NA".
    private var shareLink = "NA"
    private var shareText = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scratch_card_details)

        val commonTopbarView = CommonTopbarView()
        commonTopbarView.setup(this, "", this)

        if (intent.hasExtra("rewardId")) {
            // An extra that is present but holds null becomes the string "null", because toString
            // on a null String? returns "null".
            rewardId = intent.getStringExtra("rewardId").toString()
        }
        if (intent.hasExtra("rewardCode")) {
            rewardCode = intent.getStringExtra("rewardCode").toString()
        }

        getScratchCardDetails()

        // Each button shares the message "text - link". The package constant chooses the target
        // app, and the SMS button passes an empty package name.
        whatsAppShare.setOnClickListener { v: View? -> ShareUtil.share(shareText + " - " + shareLink, context, Constants.WHATSAPP_PACKAGE) }
        facebookShare.setOnClickListener { v: View? -> ShareUtil.share(shareText + " - " + shareLink, context, Constants.FACEBOOK_PACKAGE) }
        instagramShare.setOnClickListener { v: View? -> ShareUtil.share(shareText + " - " + shareLink, context, Constants.INSTAGRAM_PACKAGE) }
        smsShare.setOnClickListener { v: View? -> ShareUtil.share(shareText + " - " + shareLink, context, "") }
    }

    override fun onBackPressed() {
        supportFinishAfterTransition()
    }

    private fun getScratchCardDetails() {
        CallApi.getInstance()
            .getScratchCardDetails(rewardId, rewardCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<RewardDetailsResponse>() {
                override fun onNext(response: RewardDetailsResponse) {
                    // Only success == 1 updates the share data and the views; any other value
                    // leaves them unchanged and shows the server message, or the fallback text.
                    if (response.success == 1) {
                        shareText = response.data.share.text
                        shareLink = response.data.share.link
                        onResponseReceived(response.data)
                    } else {
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    }
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showToast(e.message)
                }

                override fun onComplete() {}
            })
    }

    // Maps the response onto the screen: the reason label shows earnedFor, the earn date shows
    // createdDate and the reference number shows rewardCode.
    private fun onResponseReceived(data: DataX) {
        displayTitle.text = data.details.displayTitle
        displayText.text = data.details.displayText
        expiryDate.text = data.expiryDate
        reason.text = data.earnedFor
        scratchCardEarnDate.text = data.createdDate
        transactionRefNo.text = data.rewardCode
    }

    // The top bar's back action finishes the screen in the same way as the system back press.
    override fun onBack() {
        supportFinishAfterTransition()
    }
}
