/*
 * Shows the terms-and-conditions screen that follows onboarding. The list of term groups comes
 * from the intent's TERM_CONDITION extra and is handed to TermConditionAdapter, and setUpTNCText
 * styles the consent line. Accept reports consent through tNcAccepted, while Skip goes straight
 * on. Both paths end in openHomeScreen, as does a list that is null or empty. That method marks
 * the user as no longer first-time and replaces the task with the home screen.
 */
package company.coutloot.newOnboarding.tnc

import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.appInit.TermCondition
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class TermConditionActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_term_condition)
        // Without the extra, the list gets no adapter but the buttons still work. An extra that is
        // present but null or empty sends the user home at once.
        if (intent.hasExtra("TERM_CONDITION")) {
            val termConditionList = intent.getParcelableArrayListExtra<TermCondition>(
                "TERM_CONDITION"
            )
            if (termConditionList == null || termConditionList.isEmpty()) {
                showErrorToast("Something went wrong")
                openHomeScreen()
                finish()
            } else {
                val tncRecyclerView = findViewById<RecyclerView>(R.id.tncRecyclerView)
                tncRecyclerView.adapter = TermConditionAdapter(this, termConditionList)
            }
        }
        val button = findViewById<RedBoldBtn>(R.id.acceptButton)
        button.setSafeOnClickListener {
            tNcAccepted()
        }
        val skipButton = findViewById<BoldTextView>(R.id.skipButton)
        skipButton.setSafeOnClickListener {
            openHomeScreen()
        }
        setUpTNCText()
    }

    private fun setUpTNCText() {
        val spannableStringBuilder = SimpleSpanBuilder()
        spannableStringBuilder.addInitialText("I agree to the ")
        // Only the phrase Terms & Conditions gets the red colour span. The text around it keeps
        // the view's default colour.
        spannableStringBuilder.append("Terms & Conditions", ForegroundColorSpan(ResourcesUtil.getColor("#e33a3a")))
        spannableStringBuilder.append(" & receive notification on ")
        spannableStringBuilder.append("WhatsApp by signing/logging in")
        val termsConditionTextView = findViewById<RegularTextView>(R.id.termsConditionTextView)
        termsConditionTextView.text = spannableStringBuilder.build()
    }

    private fun tNcAccepted() {
        // The request runs on the IO scheduler and its result arrives on the main thread, so the
        // dialog and toasts below are updated from the UI thread.
        showProgressDialog()
        CallApi.getInstance().tncAccepted
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(value: CommonResponse) {
                    if (value.success != null && value.success == 1) {
                        showDebugToast("TNC Accepted")
                        EventLogAnalysis.logCustomEvent("ANDROID_TNC_ACCEPTED")
                    } else {
                        showToast(HelperMethods.safeText(value.message, "Something went wrong"))
                    }
                    // The dialog closes and the user goes home whether success is 1 or not. Any
                    // other value only adds a toast with the server message, or the fallback text
                    // if safeText gives none.
                    dismissProgressDialog()
                    openHomeScreen()
                }

                override fun onError(e: Throwable) {
                    dismissProgressDialog()
                    showErrorToast(e.message)
                    openHomeScreen()
                }

                override fun onComplete() {}
            })
    }

    /**
     * super.onBackPressed is not called, so Back does not leave this screen. It warns the user and
     * shakes the accept button instead.
     */
    override fun onBackPressed() {
        showToast("Accept Terms and Condition to use CoutLoot App")
        val acceptButton = findViewById<RedBoldBtn>(R.id.acceptButton)
        AnimUtils.shake(acceptButton)
    }

    private fun openHomeScreen() {
        val intent = Intent(this, NewHomeActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // The flag is cleared on every exit path before home starts. CLEAR_TASK then drops this
        // activity and everything under it from the back stack.
        SharedPrefsUtils.setBooleanPreference(this, "first_time_user", false)
        startActivity(intent)
        finish()
    }
}
