/*
 * Sends a one-time code to the checkout mobile number and verifies the 4-character code that the
 * user types or that arrives by SMS. The activity handles the UI, while OTPVerifyPresenter makes
 * the network calls and reports back through onOTPSent and onOTPVerified. A motion layout switches
 * between the OTP view and the change-number view, and isOTPView records which one is showing,
 * which decides what submit and back do. SMS codes arrive through the application-wide
 * otpObservable, which is subscribed in onCreate and released in onDestroy. A successful
 * verification sets RESULT_OK and closes the screen.
 */
package company.coutloot.buy.buying.cartCheckout.OTPVerification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import com.google.android.gms.auth.api.phone.SmsRetriever

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil

import kotlinx.android.synthetic.main.activity_cod_verify.*

import java.util.Observable
import java.util.Observer

class CheckoutOTPVerifActivity : BaseActivity(), Observer, OTPVerifyContract.View {


    private var addressId: String? = null
    /**
     * True while the OTP view is shown; while it is false, submit taps are ignored and back
     * returns to the OTP view.
     */
    private var isOTPView: Boolean = true
    private var presenter: OTPVerifyPresenter? = null
    /**
     * Set only by onOTPSent while the change-number view is open; once it holds 10 characters it
     * replaces mobileNo for verify and resend.
     */
    private var changedMobieNo: String? = ""
    private var mobileNo: String? = ""
     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cod_verify)

        // With no connection the screen closes before any OTP request is made.
        if (!HelperMethods.isConnectedToInternet(this)) {
            noInternetToast()
            finish()
            return
        }

         mobileNo = intent?.getStringExtra("mobile")
         addressId = intent?.getStringExtra("address_id")

         textView19.text = getStringText(R.string.string_sending_otp_to)
         textView20.text = "" + mobileNo

         // Pre-filled with the current number but kept disabled until openChangeNumberView enables
         // it.
         chaNumEditText.setText("" + mobileNo)
         chaNumEditText.isEnabled = false
         changeNumBtn.isEnabled = false
         // Remains disabled until the pin watcher sees exactly 4 characters.
         submitOtp.isEnabled = false
         openOTPView()



         // Must be created before any click handler or sendOTPto call reaches the presenter.
         presenter = OTPVerifyPresenter(this, this)

        submitOtp.setOnClickListener {
            if (isOTPView)
            {
                if (pinView.text.toString().length == 4)
                {
                    // With the initial empty string, the length is 0 and verification falls
                    // through to mobileNo; a 10-character changed number is verified instead; any
                    // other length also falls back to mobileNo.
                    if ((changedMobieNo?.length ?: 0) > 0) {
                        if (changedMobieNo?.length == 10) {
                            presenter?.verifyOTPCheckout(changedMobieNo!!, addressId!!, pinView.text.toString())
                            return@setOnClickListener
                        }
                    }

                    presenter?.verifyOTPCheckout(mobileNo!!, addressId!!, pinView.text.toString())
                }
            }
        }

        tvResendOTP.setOnClickListener {
            // Resend chooses its target by the same 10-character rule as submit.
            val num = if (changedMobieNo?.length == 10) changedMobieNo!! else mobileNo!!
            sendOTPto(num)
        }

        changeNumBtn.setOnClickListener{
            // sendOTPto does the length check, so a short entry only shows a validation toast.
            sendOTPto(chaNumEditText.text.toString())
        }

        tvChangeNum.setOnClickListener{ openChangeNumberView() }

         imageView20.setOnClickListener {
             onBackPressed()
         }

        pinView.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every edit, including setText from SMS or openOTPView, so the button
                // state always follows the pin length.
                if (pinView?.text?.length == 4)
                {
                    submitOtp.isEnabled = true
                    submitOtp.background = ResourcesUtil.getDrawableById(R.drawable.submit_rounded_green)
                } else {
                    submitOtp.isEnabled = false
                    submitOtp.background = ResourcesUtil.getDrawableById(R.drawable.submit_rounded_grey)
                }
            }
        })
        // Listen for the incoming OTP SMS; the code arrives through otpObservable
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }

        // Lets update() receive codes that the SMS retriever path publishes.
        CoutlootApplication.otpObservable.addObserver(this)

        // The first code always goes to the number passed in the intent.
        presenter!!.sendOTPCheckout(mobileNo!!)

    }


    private fun sendOTPto(mobNo: String)
    {
        // Only the length is checked, not whether the characters are digits.
        if (mobNo.length != 10) {
            showToast(getStringText(R.string.string_mobile_number_validation))
            return
        }

        if (HelperMethods.isConnectedToInternet(this)) {
            textView19.text = getStringText(R.string.string_sending_otp_to)
            textView20.text = "" + mobNo
            presenter!!.sendOTPCheckout(mobNo)
        } else noInternetToast()
    }

     /**
      * Clearing isOTPView makes submit inert and turns back into a return to the OTP view.
      */
     fun openChangeNumberView() {
        chaNumEditText.isEnabled = true
        changeNumBtn.isEnabled = true
        isOTPView = false
         this.motion_layout_intro.transitionToEnd()
    }

     fun openOTPView() {
         // Clearing the pin triggers the watcher, which disables submit again.
         pinView.setText("")
         chaNumEditText.isEnabled = false
         changeNumBtn.isEnabled = false
         isOTPView = true
         this.motion_layout_intro.transitionToStart()
     }

    override fun onOTPSent(mobileNo: String) {
        // A send that completes while the change-number view is open adopts the new number and
        // flips back to the OTP view; otherwise only the labels change.
        if (!isOTPView) {
            changedMobieNo = mobileNo
            chaNumEditText.setText("" + mobileNo)
            openOTPView()
        }
        textView19.text = getString(R.string.we_have_sent_you_otp_via_sms_on)
        textView20.text = "" + mobileNo
        showDebugToast("MOB:$mobileNo")
    }

    override fun onOTPVerified(mobileNo: String) {
        setResult(RESULT_OK)
        // Calls super directly so the screen closes without going through this class's back
        // handling.
        super.onBackPressed()
    }

    // Fills the pin field with the OTP read from the SMS
    override fun update(o: Observable?, arg: Any?) {
        showDebugToast("OTP_Received_activity: ${arg?.toString()?.trim()}")
        // Writing the trimmed code into pinView triggers the watcher, enabling submit if it is 4
        // characters.
        if (arg != null) {
            pinView?.setText("" + arg.toString().trim())
        }
    }

    override fun onBackPressed() {
            // From the change-number view, back returns to the OTP view instead of leaving the
            // screen.
            if (isOTPView) {
                super.onBackPressed()
            } else {
                openOTPView()
            }
    }

    override fun onDestroy() {
        // The observable lives in the application, so the observer must be removed or updates
        // would keep reaching this destroyed activity.
        CoutlootApplication.otpObservable.deleteObserver(this)
        super.onDestroy()
    }

}
