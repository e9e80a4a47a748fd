/*
 * Runs the phone-number OTP step of onboarding. It shows a four-digit pin entry and sends the
 * code, with the auth token, to OnBoardingViewModel. Once the view model reports a verified
 * number, it posts to the autoSignUp endpoint with the returned access token. The sign-up response
 * is written into the user preferences, an app-init call follows, and the user is sent either to
 * the home screen or to the terms screen. A 60-second countdown gates the resend links; it starts
 * on creation and again whenever the view model reports a successful resend.
 */
package company.coutloot.newOnboarding.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.common.LogUtil
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.ActivityVerifyOtpBinding
import company.coutloot.network.HeadersAndBodyParameter
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newOnboarding.OnBoardingViewModel
import company.coutloot.newOnboarding.base.NewRegisBaseActivity
import company.coutloot.newOnboarding.tnc.TermConditionActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.utils.ObjectUtil
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.SetSafeClickListener
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.ServiceProvider
import company.coutloot.webapi.response.NewLogin
import company.coutloot.webapi.response.appInit.AppInit
import company.coutloot.webapi.response.appInit.TermCondition
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Depends on the phoneNumber and authToken extras of the starting intent; both are read once in
 * onCreate and kept for verification and resends.
 */
class VerifyOtpActivity : NewRegisBaseActivity() {
    private lateinit var binding: ActivityVerifyOtpBinding

    /**
     * Holds the running resend timer so startCountDownTimer can cancel it before starting a new
     * one; null until the first start.
     */
    private var countDownTimer: CountDownTimer? = null
    private val onBoardingViewModel by viewModels<OnBoardingViewModel>()
    /**
     * Readable from outside but only set here, from the phoneNumber extra; it appears in the
     * sent-code text and is reused by both resend links.
     */
    var phoneNumber: String = ""
        private set
    /**
     * Passed with every OTP to the view model and only assigned in onCreate, so a resend keeps
     * using the token the screen was opened with.
     */
    private var authToken: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (intent != null) {
            // getStringExtra returns null for a missing key, and toString on that null gives the
            // text "null", so a missing extra ends up as that word rather than an empty string.
            phoneNumber = intent.getStringExtra("phoneNumber").toString()
            authToken = intent.getStringExtra("authToken").toString()
        }
        binding.commonBack.setOnClickListener {
            finish()
        }

        val receiver = OTP_Receiver()
        receiver.setEditText(binding.OtpPinView)
        binding.OtpPinView.setItemSpacing(
            resources.getDimensionPixelSize(R.dimen.pv_pin_view_item_spacing)
        )
        binding.OtpPinView.setItemBackground(
            ContextCompat.getDrawable(
                this,
                R.drawable.ic_box
            )
        );
        binding.OtpPinView.setItemBackgroundResources(R.drawable.ic_box)
        // Assigned after the dimension-based spacing above, so 20 is the last spacing value
        // applied to the pin view.
        binding.OtpPinView.itemSpacing = 20
        // The layout holds both the mobile-entry and the verify sections; only the verify section
        // is shown on this screen.
        binding.enterMobileLayout.visibility = View.GONE
        binding.commonTitle.setText(R.string.enter_verification_code)
        binding.verifyMobileLayout.visibility = View.VISIBLE
        binding.sentsms.text = "We have sent verification code \nto +91 " + phoneNumber
        // Resend starts disabled; startCountDownTimer, called at the end of onCreate, disables it
        // again, and only the timer's onFinish wires it up.
        disableButton()
        binding.sendOtpOnWhatsApp.setOnClickListener(null)
        binding.OtpPinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Starts verification as soon as the fourth digit is entered, so the user need not
            // press the button; the length is read from the pin view itself, not from s.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.OtpPinView.text?.length == 4) {
                    verifyOtp(binding.OtpPinView.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Manual path to the same verification; with fewer than four digits it only shows a hint
        // toast.
        binding.verifyOTPBtn.setOnClickListener {
            if (binding.OtpPinView.text?.length == 4) {
                verifyOtp(binding.OtpPinView.text.toString())
            } else {
                showToast("Please enter OTP")
            }
        }

        observeChanges()
        startCountDownTimer()
    }

    /**
     * All four observers are tied to this activity's lifecycle, so they stop delivering once it is
     * destroyed.
     */
    private fun observeChanges() {
        onBoardingViewModel.errorLiveData.observe(this) {
            showErrorToast(it)
        }

        onBoardingViewModel.showProgressLiveData.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        // Only a success value of 1 restarts the countdown; this is how a resend from the timer's
        // onFinish locks the resend links again for another 60 seconds.
        onBoardingViewModel.newLoginData.observe(this) {
            when (it.success) {
                1 -> {
                    startCountDownTimer()
                }
            }
        }

        // A verified OTP leads straight into sign-up in mode 1 (phone number), with no location
        // and with isNumberAuthenticated true; a null access token is turned into "NA" by the
        // request.
        onBoardingViewModel.verifyOtpResponse.observe(this) {
            showToast("Mobile Number Verified")
            hitAutoSignUpApi(1, null, it?.accessToken, true)
        }
    }

    /**
     * Posts the device, token and mode to the autoSignUp endpoint and, on success, stores the
     * returned profile and moves on. mode selects the analytics label (1 phone, 2 Facebook, 3
     * Gmail); locationResult is not read in the body.
     */
    private fun hitAutoSignUpApi(
        mode: Int,
        locationResult: String?,
        akToken: String?,
        isNumberAuthenticated: Boolean
    ) {
        // Skips the request if the activity is already destroyed, since no dialog can be shown on
        // it.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        var progressDialog: ProgressDialog? = null

        // Non-cancelable so the user cannot leave the screen mid-request; it is dismissed on
        // error, after parsing, or in saveUserDataTakeHimHome.
        progressDialog = ProgressDialog(this, R.style.MyTheme)
        progressDialog.setCancelable(false)
        progressDialog.show()

        val modeString = mode.toString()

        val headersApi = HeadersAndBodyParameter().headersForApp

        val params = HashMap<String, String>()
        params["deviceToken"] = HelperMethods.getUserFirebaseToken()
        // The system ANDROID_ID is sent as the device id.
        params["deviceId"] = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        params["mode"] = modeString
        params["socialId"] = "NA"
        params["socialToken"] = "NA"
        params["socialMode"] = "NA"
        params["deviceType"] = "1"
        // TextUtils.isEmpty is true for both null and "", so either becomes "NA"; toString only
        // turns the resulting String? into String.
        params["akToken"] = (if (TextUtils.isEmpty(akToken)) "NA" else akToken).toString()
        if (ObjectUtil.isNull(headersApi) || ObjectUtil.isNull(params)) {
            return
        }
        AndroidNetworking.post(ServiceProvider.apiHost + "x38/v-0-2/apis/user/autoSignUp")
            .addBodyParameter(params)
            .addHeaders(headersApi)
            .setPriority(Priority.HIGH)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(jsonObject: JSONObject) {

                    //FETCH SUCCESS VALUE TO CHECK STATUS AND IS REGISTERED VALUE TO CHECK WHETHER THAT USER IS REGISTERED ALREADY OR NOT
                    var success = -1
                    // These defaults mean a response without success counts as a failure (-1), and
                    // one without the registration flag counts as a new user (0).
                    var isRegistered = 0
                    var message = " "
                    try {
                        // Ignores the response if the user left the screen while the request was
                        // in flight; the dialog is then not dismissed here.
                        if (isDestroyed || isFinishing) return
                        if (jsonObject.has("success")) {
                            success = jsonObject.getInt("success")
                        }
                        if (jsonObject.has("message")) {
                            message = jsonObject.getString("message")
                        }

                        if (success == 1) {
                            // The server key is spelled isRegisterd and must stay that way to be
                            // matched.
                            if (jsonObject.has("isRegisterd")) isRegistered =
                                jsonObject.getInt("isRegisterd")
                            when (mode) {
                                1 -> {
                                    LogUtil.logD("number")
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "method",
                                        "ANDROID_LOGIN_VIA_PHONE_NUMBER"
                                    )
                                    EventLogAnalysis.logCustomNewEvent(
                                        "ANDROID_SIGN_UP",
                                        bundle
                                    )
                                }
                                2 -> {
                                    val bundle = Bundle()
                                    bundle.putString("method", "ANDROID_LOGIN_VIA_FB")
                                    EventLogAnalysis.logCustomNewEvent(
                                        "ANDROID_SIGN_UP",
                                        bundle
                                    )
                                }
                                3 -> {
                                    val bundle = Bundle()
                                    bundle.putString("method", "ANDROID_LOGIN_VIA_GMAIL")
                                    EventLogAnalysis.logCustomNewEvent(
                                        "ANDROID_SIGN_UP",
                                        bundle
                                    )
                                }
                            }

                            // 0 means a new user, whose data is saved only when the number was
                            // authenticated; the one call on this screen always passes true. Any
                            // other value is a returning user, who gets a login toast before the
                            // same save.
                            when (isRegistered) {
                                0 -> if (isNumberAuthenticated) {
                                    saveUserDataTakeHimHome(jsonObject, progressDialog, mode)
                                }
                                else -> {
                                    showToast("User Logged in Successfully")
                                    saveUserDataTakeHimHome(jsonObject, progressDialog, mode)
                                }
                            }
                        } else { //TOAST IF ANY ERROR FROM THE SERVER SIDE
                            // A success value other than 1 shows the server's message, or a single
                            // space if none was sent.
                            HelperMethods.showToastbar(this@VerifyOtpActivity, message)
                        }

                        // DISMISSING THE PROGREESS DIALOG IF ACITIVTY IS ALIVE
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED && !ObjectUtil.isNull(
                                progressDialog
                            )
                        ) progressDialog!!.dismiss()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        // A field of the wrong type in the response lands here; the dialog is
                        // closed and nothing else is shown.
                        if (lifecycle.currentState != Lifecycle.State.DESTROYED && !ObjectUtil.isNull(
                                progressDialog
                            )
                        ) progressDialog!!.dismiss()
                    }
                }

                override fun onError(error: ANError) {
                    // The dialog is dismissed and the error shown unless the activity has been
                    // destroyed.
                    if (lifecycle.currentState != Lifecycle.State.DESTROYED && !ObjectUtil.isNull(
                            progressDialog
                        )
                    ) {
                        progressDialog!!.dismiss()
                        showErrorToast(error.message)
                    }
                }
            })
    }

    /**
     * Copies the sign-up response into the user preferences through HelperMethods, marks the user
     * logged in, sets the Crashlytics user id and sends the Smartech login event, then calls
     * callAppInit. Missing keys fall back to "", except loginToken and profilePic, which fall back
     * to "NA", and loginVideo, which has a fixed default. Any exception stops the chain here, so
     * no navigation happens.
     */
    private fun saveUserDataTakeHimHome(`object`: JSONObject, dialog: ProgressDialog?, mode: Int) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        try {
            val name = if (`object`.has("name")) `object`.getString("name") else ""
            HelperMethods.set_user_name(name)
            val mobile = if (`object`.has("mobile")) `object`.getString("mobile") else ""
            HelperMethods.setUserMobileNumber(mobile)
            val email = if (`object`.has("email")) `object`.getString("email") else ""
            HelperMethods.set_user_email(email)
            // Called after the email is stored, since it logs the email it reads back.
            initOneDirectSDK()
            val loginToken = if (`object`.has("loginToken")) `object`.getString("loginToken") else "NA"
            HelperMethods.setUserLoginToken(loginToken)
            val loginVideo = if (`object`.has("loginVideo")) `object`.getString("loginVideo") else "https://www.youtube.com/channel/CHANNEL_ID/videos"
            HelperMethods.setUserLoginVideo(loginVideo)
            val userId = if (`object`.has("userId")) `object`.getString("userId") else ""
            HelperMethods.set_user_id(userId)
            val session = if (`object`.has("session")) `object`.getString("session") else ""
            HelperMethods.setUserSessionId(session)
            HelperMethods.setUserReferralCode(if (`object`.has("userCode")) `object`.getString("userCode") else "")
            // The social id is written only when the response has a facebookId key; otherwise any
            // value already stored under user_social_id is left as it is.
            if (`object`.has("facebookId")) {
                val socialId = if (`object`.has("facebookId")) `object`.getString("facebookId") else " "
                SharedPrefsUtils.setStringPreference(
                    CoutlootApplication.getApplicationInstance().applicationContext,
                    "user_social_id",
                    socialId
                )
            }
            HelperMethods.set_user_city_id(if (`object`.has("cityId")) `object`.getString("cityId") else "")
            HelperMethods.set_user_city_name(if (`object`.has("city")) `object`.getString("city") else "")
            HelperMethods.set_user_gender(if (`object`.has("gender")) `object`.getString("gender") else "")
            HelperMethods.setUserProfilePicUrl(if (`object`.has("profilePic")) `object`.getString("profilePic") else "NA")
            HelperMethods.set_user_dob(if (`object`.has("dob")) `object`.getString("dob") else "")
            HelperMethods.setUserLoginMode(mode)
            HelperMethods.setIsUserLogin(true)
            // Uses the same userId, so a response without userId sets an empty Crashlytics user
            // id.
            FirebaseCrashlytics.getInstance().setUserId(userId)
            val smartech = HashMap<String, Any>()
            smartech["MOBILE"] = mobile
            EventLogAnalysis.logCustomSmartechEvent(this, "Login", smartech)
            SharedPrefsUtils.setBooleanPreference(
                applicationContext,
                "first_time_user",
                false
            )
            // Closes the dialog only while the activity is resumed or still initialized; in other
            // live states, the check in hitAutoSignUpApi that runs after this method returns
            // dismisses it.
            if ((lifecycle.currentState == Lifecycle.State.RESUMED || lifecycle.currentState == Lifecycle.State.INITIALIZED) && dialog != null && dialog.isShowing) {
                dialog.dismiss()
            }
            // The full sign-up JSON is passed on because proceedToNextScreen reads isTnCAccepted
            // and termsAndCondition from it.
            callAppInit(`object`)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Requests app init on the io scheduler and handles the result on the main thread. Success and
     * error both continue to proceedToNextScreen, so navigation does not depend on this call; only
     * the user-type update needs it.
     */
    private fun callAppInit(responseJson: JSONObject) {
        CallApi.getInstance().getAppInit(
            HelperMethods.getUserFirebaseToken(),
            HelperMethods.getUserDeviceId(),
            HelperMethods.get_user_id()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<AppInit>() {
                override fun onNext(appInit: AppInit) {
                    // Navigation is requested before the user type is saved; both run in the same
                    // callback, so the type is still stored after finish has been called.
                    proceedToNextScreen(responseJson)
                    smartechUserType(appInit)
                }

                override fun onError(e: Throwable) {
                    proceedToNextScreen(responseJson)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Picks the next screen: home when isTnCAccepted reads "1" in any case ("1" is passed as the
     * helper's third argument), otherwise the terms screen when the response lists terms,
     * otherwise home again. Home is started with CLEAR_TASK and NEW_TASK, which removes the
     * onboarding screens from the back stack; the terms screen is started without them. Any
     * exception, such as a malformed terms array, is swallowed and the user stays here.
     */
    private fun proceedToNextScreen(json: JSONObject) {
        try {
            val intent: Intent
            if (HelperMethods.getJsonValueFromKey(json, "isTnCAccepted", "1")
                    .equals("1", ignoreCase = true)
            ) {
                intent = Intent(this, NewHomeActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            } else if (json.has("termsAndCondition")) {
                intent = Intent(this, TermConditionActivity::class.java)
                // The termsAndCondition array is turned back into a string and parsed by Gson into
                // TermCondition objects, which are passed as a parcelable list under
                // TERM_CONDITION.
                intent.putParcelableArrayListExtra(
                    "TERM_CONDITION",
                    Gson().fromJson<ArrayList<TermCondition>>(
                        json.getJSONArray("termsAndCondition").toString(),
                        object : TypeToken<ArrayList<TermCondition>>() {}.type
                    )
                )
            } else {
                intent = Intent(this, NewHomeActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                // Only this fallback path sets first_time_user again; saveUserDataTakeHimHome has
                // already set it to false.
                SharedPrefsUtils.setBooleanPreference(
                    applicationContext,
                    "first_time_user",
                    false
                )
            }
            startActivity(intent)
            // Closes the OTP screen so that pressing back on the terms screen does not return
            // here.
            finish()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Saves the app-init user type, reads it back through the getter and sends it to Smartech
     * under USERTYPE; failures are only printed.
     */
    private fun smartechUserType(appInit: AppInit) {
        LogUtil.printObject("User type in app init verify otp screen.....${appInit.userType}")
        try {
            HelperMethods.set_user_type(appInit.userType)
            val data = HashMap<String, Any>()
            val userType = HelperMethods.get_user_type()
            data["USERTYPE"] = userType
            HelperMethodsKotlin.updateSmartechUser(this, data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only logs a start message and the stored email; an exception in the email lookup shows a
     * debug toast.
     */
    private fun initOneDirectSDK() {
        try {
            LogUtil.info("OneDirect_SDK", "One Direct SDK Initiated")
            LogUtil.info("OneDirect_SDK", "Email - " + getUserEmailAddress())
        } catch (e: Exception) {
            showDebugToast(e.message)
            LogUtil.info("OneDirect_SDK", e.message)
        }
    }

    /**
     * Treats the stored "NA" value as no email.
     */
    private fun getUserEmailAddress(): String {
        return if (HelperMethods.get_user_email() == "NA") "" else HelperMethods.get_user_email()
    }

    /**
     * The result arrives through verifyOtpResponse, errorLiveData and showProgressLiveData, not
     * through a return value.
     */
    private fun verifyOtp(otp: String) {
        onBoardingViewModel.verifyOtp(otp, authToken)
    }

    /**
     * Each call cancels any running timer first, so repeated resends never leave two timers
     * writing to the label.
     */
    private fun startCountDownTimer() {
        countDownTimer?.cancel()
        // Counts down 60 seconds, ticking once per second.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, truncated: 9400 ms gives 9 and shows "00:09", while 45200 ms
                // gives 45 and shows "00:45".
                val seconds = millisUntilFinished / 1000
                if (seconds <= 9) {
                    binding.codeTimer.text = "00:0$seconds"
                } else {
                    binding.codeTimer.text = "00:$seconds"
                }
            }

            // At zero the resend links turn black, get coloured icons and gain click listeners;
            // until then they stay grey.
            override fun onFinish() {
                binding.codeTimer.text = "00:00"
                binding.sendAgain.setTextColor(ResourcesUtil.getColor(R.color.black))
                binding.sendOnWhatsApp.setTextColor(ResourcesUtil.getColor(R.color.black))
                binding.whatsAppIcon.setImageResource(R.drawable.whatsapp)
                binding.textSmsIcon.setImageResource(R.drawable.text_sms_icon)
                // Both resend links use SetSafeClickListener's onSingleClick; the SMS path checks
                // connectivity and logs ANDROID_RESEND_OTP first, while the WhatsApp path sends
                // directly.
                binding.sendAgainOtpLayout.setOnClickListener(object : SetSafeClickListener() {
                    override fun onSingleClick(v: View) {
                        if (HelperMethods.isConnectedToInternet()) {
                            //logic to send otp again on mobile number
                            EventLogAnalysis.logCustomNewEvent("ANDROID_RESEND_OTP", Bundle())
                            onBoardingViewModel.sendOtp(phoneNumber, "Mobile")
                        } else {
                            noInternetToast()
                        }
                    }
                })
                binding.sendOnWhatsApp.setOnClickListener(object : SetSafeClickListener() {
                    override fun onSingleClick(v: View) {
                        onBoardingViewModel.sendOtp(phoneNumber, "Whatsapp")
                    }
                })
            }
        }
        countDownTimer?.start()
        // Called after start so the resend links are disabled again for the new 60-second window.
        disableButton()
    }

    /**
     * Removes only the SMS resend listener and greys its text and icon.
     */
    private fun disableButton() {
        binding.sendAgainOtpLayout.setOnClickListener(null)
        binding.sendAgain.setTextColor("#d1d1d1")
        binding.textSmsIcon.setImageResource(R.drawable.text_sms_grey)
    }
}
