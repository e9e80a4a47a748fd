/*
 * Runs the login screen, which has three panels: an auto-scrolling intro pager with a login panel,
 * a Google sign-in button, and an OTP panel. The OTP panel holds both a number-entry view and a
 * four-digit code view. For a phone login, showSendOtpScreen calls sendOtp, which stores
 * authenticationToken; verifyOtp then sends the code, and isUserRegisteredLogin posts to
 * autoSignUp. After that, saveUserDataTakeHimHome stores the profile, callAppInit runs, and
 * proceedToNextScreen opens the next activity. A Google login goes from onActivityResult (code 99)
 * to handleSignInResult and then to isUserRegisteredLogin without phone verification. An
 * unregistered Google account must first link a number, whose OTP goes back through verifyOtp
 * using the saved LOGIN_MODE and SOCIAL_ID. The fields isOTPViewVisible, shouldShowEnterNumberView
 * and otpCalledFrom are shared across these steps and decide which panel the back button and
 * failed requests return to.
 */
package company.coutloot.newOnboarding.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.chaos.view.PinView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.SplashandIntro.activity.FragmentPagerAdapterForIntro;
import company.coutloot.SplashandIntro.pojos.SliderContent;
import company.coutloot.common.CustomPageTransformers.ParallaxPageTransformer;
import company.coutloot.common.LogUtil;
import company.coutloot.common.SimpleSpanBuilder;
import company.coutloot.network.HeadersAndBodyParameter;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.newOnboarding.Model.GoogleDetails;
import company.coutloot.newOnboarding.base.NewRegisBaseActivity;
import company.coutloot.newOnboarding.tnc.TermConditionActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.HelperMethodsKotlin;
import company.coutloot.utils.ObjectUtil;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SetSafeClickListener;
import company.coutloot.utils.SharedPreferences;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.views.AutoScrollViewPager;
import company.coutloot.views.CircleIndicator;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.ServiceProvider;
import company.coutloot.webapi.response.NewLogin;
import company.coutloot.webapi.response.appInit.AppInit;
import company.coutloot.webapi.response.appInit.TermCondition;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Acts as the click listener for every view registered in setListeners, dispatching on view id in
 * onClick. It also receives connection callbacks from both the local hint-picker client and the
 * lazily built sign-in client, so the toasts in onConnectionSuspended and onConnectionFailed can
 * come from either client.
 */
public class OnboardingActivity extends NewRegisBaseActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener, GoogleApiClient.ConnectionCallbacks {
    @BindView(R.id.intro_view_pager)
    AutoScrollViewPager intro_view_pager;
    @BindView(R.id.layoutLogin)
    ConstraintLayout layoutLogin;
    @BindView(R.id.layoutOTP)
    ConstraintLayout layoutOTP;
    @BindView(R.id.verifyMobileLayout)
    RelativeLayout verifyMobileLayout;
    @BindView(R.id.pinview)
    PinView otpPinView;
    @BindView(R.id.verifyButton)
    TextView verifyOTPBtn;
    @BindView(R.id.sentsms)
    TextView sentsms;

    @BindView(R.id.codeTimer)
    TextView codeTimer;
    @BindView(R.id.sendAgain)
    TextView sendAgain;
    @BindView(R.id.sendOnWhatsApp)
    TextView sendOnWhatsApp;
    @BindView(R.id.whatsAppIcon)
    ImageView whatsAppIcon;
    @BindView(R.id.textSmsIcon)
    ImageView textSmsIcon;

    @BindView(R.id.enterMobileLayout)
    RelativeLayout enterMobileLayout;
    @BindView(R.id.linkNumberBtn)
    TextView linkNumberBtn;
    @BindView(R.id.edPhoneNumber1)
    EditText edPhoneNumber1;
    @BindView(R.id.common_back)
    ImageView commonBack;
    @BindView(R.id.common_title)
    TextView commonTitle;
    @BindView(R.id.sendAgainOtpLayout)
    LinearLayout sendAgainOtpLayout;
    @BindView(R.id.sendOtpOnWhatsApp)
    LinearLayout sendOtpOnWhatsApp;


    @BindView(R.id.view_pager_indicator)
    CircleIndicator view_pager_indicator;
    @BindView(R.id.facbookLogin_LL)
    LinearLayout facbookLogin_LL;
    @BindView(R.id.googleLogin_LL)
    LinearLayout googleLogin_LL;
    @BindView(R.id.sign_up)
    RelativeLayout sign_up;
    @BindView(R.id.edPhoneNumber)
    EditText edPhoneNumber;
    @BindView(R.id.nextButtonLogin)
    TextView nextButtonLogin;
    @BindView(R.id.termsConditionTextView)
    TextView termsConditionTextView;
    @BindView(R.id.signUpTextView)
    TextView signUpTextView;
    @BindView(R.id.orTextView)
    TextView orTextView;
    @BindView(R.id.loginTextView)
    TextView loginTextView;
    @BindView(R.id.skipBtn)
    CardView skipBtn;
    @BindView(R.id.onboarding_banner)
    ImageView onboardingBanner;
    @BindView(R.id.offerCardView)
    CardView offerCardView;
    @BindView(R.id.linearLayout9)
    LinearLayout linearLayout9;
    @BindView(R.id.nextButtonLayout)
    LinearLayout nextButtonLayout;
    @BindView(R.id.showEnglishText)
    TextView showEnglishText;
    @BindView(R.id.showHindiText)
    TextView showHindiText;


    /**
     * Filled by init_data and then handed to the intro adapter in setup_pager; the list order is
     * the page order.
     */
    ArrayList<SliderContent> slider_contents = new ArrayList<>();

    private GoogleApiClient mGoogleApiClient;
    /**
     * Copied from the "is_first_time" intent extra only when it is present; it stays null
     * otherwise, and the skip button then just finishes the activity.
     */
    private String is_first_time;
    /**
     * Holds the GoogleDetails parcel under "user_details"; it is rebuilt on each successful Google
     * sign-in.
     */
    Bundle mGoogleBundle;
    /**
     * At most one timer is kept here; startCountDownTimer cancels the previous one before it
     * replaces the field.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set to true when the code-entry view is shown, and cleared by showEnterPhoneNumberLayout or
     * by the first branch of onBackPressed.
     */
    boolean isOTPViewVisible = false;
    /**
     * Holds the ID token from the last Google sign-in and is sent as the socialToken form field;
     * an empty or null value goes out as "NA".
     */
    private String socialToken = "";

    /**
     * Token returned by a successful sendOtp and required by verifyOtp; each successful resend
     * replaces it, so a code is checked against the most recent send.
     */
    String authenticationToken;
    /**
     * True only while an unregistered social login is linking a phone number. It makes verifyOtp
     * use LOGIN_MODE and SOCIAL_ID, and makes back from the code view return to number entry.
     */
    private boolean shouldShowEnterNumberView = false;
    /**
     * Set by the link-number button and by showOtpVerifyLayout; both resend listeners read it, so
     * a resend goes to the number last shown on screen.
     */
    private String mobileNumber = "NA";
    /**
     * Either "LINK_NUMBER" or "PHONE_LOGIN"; on a failed send it picks the panel to return to, and
     * the initial empty value changes no panel.
     */
    private String otpCalledFrom = "";

    /**
     * Stored together with LOGIN_MODE when autoSignUp reports an unregistered social account, then
     * replayed by verifyOtp once the linked number is confirmed.
     */
    private String SOCIAL_ID="NA";
    private int LOGIN_MODE=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics events are logged before the layout is inflated, so they fire even if later
        // setup throws.
        EventLogAnalysis.logCustomNewEvent("LOGIN", new Bundle());
        EventLogAnalysis.logCustomSmartechEvent(OnboardingActivity.this, "Login_page", new HashMap<>());
        HelperMethods.setHomePreference("0");
        setContentView(R.layout.v2_layout_new_login);
        // Binding must follow setContentView; before it, every @BindView field is still null.
        ButterKnife.bind(this);

        // setFocusedByDefault exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            otpPinView.setFocusedByDefault(true);
        }
        // Any language code other than "hi", including an unset one, selects English; setLanguage
        // also re-texts the views and logs the matching event.
        String appLanguage = SharedPreferences.getLanguage(this);
        if (!appLanguage.equals("hi")) {
            setLanguage(showEnglishText, R.drawable.only_left_rounded_light_blue_background, "en", "ENGLISH_LOGIN");
        } else {
            setLanguage(showHindiText, R.drawable.only_right_rounded_light_blue_background, "hi", "HINDI_LOGIN");
        }

        otpPinView.setItemSpacing(getResources().getDimensionPixelSize(R.dimen.pv_pin_view_item_spacing));
        otpPinView.setItemBackground(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.ic_box));
        otpPinView.setItemBackgroundResources(R.drawable.ic_box);
        otpPinView.setItemSpacing(20);

        // init_data must run before setup_pager because the adapter is built over slider_contents.
        init_data();
        setup_pager();

        LogUtil.printObject("onboarding image on login page....." + HelperMethods.getOnboardingBanner());

        // An empty banner URL hides the whole offer card instead of leaving an empty image.
        if (HelperMethods.getOnboardingBanner().isEmpty()) {
            offerCardView.setVisibility(View.GONE);
        } else {
            offerCardView.setVisibility(View.VISIBLE);
            HelperMethods.downloadImage(HelperMethods.getOnboardingBanner(), this, onboardingBanner);
        }

        if (getIntent() != null) {
            if (HelperMethods.checkIntentData(getIntent(), "is_first_time")) {
                is_first_time = getIntent().getStringExtra("is_first_time");

            }
        }

        setListeners();
        // Clears the first-time flag as soon as the login screen opens, whatever the user does
        // next.
        SharedPrefsUtils.setBooleanPreference(getApplicationContext(), "first_time_user", false);

        // Opens the phone number hint picker on every creation; a chosen number is filled into
        // edPhoneNumber via onActivityResult code 100.
        requestPhoneNumberHint();

        commonBack.setOnClickListener(view -> onBackPressed());

        // The button path and the text watcher below both call verifyOtp when exactly four
        // characters are present; fewer characters only show a toast.
        verifyOTPBtn.setOnClickListener(v -> {
            if (otpPinView.getText().length() == 4) {
                verifyOtp(otpPinView.getText().toString());
            } else {
                showToast("Please enter OTP");
            }

        });

        // Verifies automatically once all four digits are entered
        otpPinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpPinView.getText().length() == 4) {
                    verifyOtp(otpPinView.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // Any length under 10 disables the button and turns it grey, and 10 or more
                // enables it in red. The layout click below still requires exactly 10 characters,
                // so 9 digits are rejected with a grey button and 10 digits go through.
                if (charSequence.length() == 0 || charSequence.length() < 10) {
                    nextButtonLogin.setEnabled(false);
                    nextButtonLogin.setBackground(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.rounded_small_corner_grey));
                } else {
                    nextButtonLogin.setEnabled(true);
                    nextButtonLogin.setBackground(ContextCompat.getDrawable(OnboardingActivity.this, R.drawable.rounded_small_corner_red));
                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {

            }
        });

        // The button only forwards to nextButtonLayout, so the length check and OTP send live in
        // one place.
        nextButtonLogin.setOnClickListener(new SetSafeClickListener() {
            @Override
            public void onSingleClick(final View v) {
                nextButtonLayout.performClick();
            }
        });
        nextButtonLayout.setOnClickListener(new SetSafeClickListener() {
            @Override
            public void onSingleClick(final View v) {
                // Exactly 10 characters are required; for example, "98765" shows the toast and no
                // request is sent.
                if (edPhoneNumber.getText().length() == 10) {
                    showSendOtpScreen(edPhoneNumber.getText().toString().trim());
                } else {
                    showToast("Please enter 10 digit mobile number");
                }
            }
        });

        // Used inside the link-number view that an unregistered social login reaches; it shares
        // sendOtp with phone login but tags the call as "LINK_NUMBER".
        linkNumberBtn.setOnClickListener(view -> {
            if (edPhoneNumber1.getText().length() == 10) {
                // mobileNumber is stored before sending so the resend listeners use this number
                // even before showOtpVerifyLayout runs.
                mobileNumber = edPhoneNumber1.getText().toString().trim();
                if (HelperMethods.isConnectedToInternet()) {
                    EventLogAnalysis.logCustomNewEvent("ANDROID_LINK_NUMBER", new Bundle());
                    otpCalledFrom = "LINK_NUMBER";
                    sendOtp(mobileNumber, "NA");
                } else {
                    noInternetToast();
                }
            } else {
                showToast("Please enter 10 digit mobile number");
            }
        });

        // Runs last, so it replaces the terms text that setLanguage built earlier in onCreate.
        setTermsConditionText();
    }

    /**
     * Persists the language and builds a localized Context through setLocale. Strings are read
     * from that context's Resources, so the listed views change language without recreating the
     * activity; views not updated here keep their old text.
     */
    private void changeLanguage(final String languageCode) {
        HelperMethods.setAppLanguage(languageCode);
        Context context = HelperMethodsKotlin.INSTANCE.setLocale(this, languageCode);
        Resources resource = context.getResources();

        nextButtonLogin.setText(resource.getString(R.string.next));
        loginTextView.setText(resource.getString(R.string.login));
        signUpTextView.setText(resource.getString(R.string.signup));
        orTextView.setText(resource.getString(R.string.or));
        verifyOTPBtn.setText(resource.getString(R.string.verify));

        edPhoneNumber.setHint(resource.getString(R.string.mobile_number));
        changeTermsConditions(resource);
    }

    /**
     * Rebuilds the terms sentence from the given localized Resources, coloring only the terms
     * phrase red; unlike setTermsConditionText, it adds no space after that phrase.
     */
    private void changeTermsConditions(Resources resource) {
        SimpleSpanBuilder simpleSpanBuilder = new SimpleSpanBuilder();
        simpleSpanBuilder.addInitialText(resource.getString(R.string.i_agree_to_the) + " ");
        simpleSpanBuilder.append(resource.getString(R.string.termsAndCondition), new ForegroundColorSpan(ResourcesUtil.getColor("#e33a3a")));
        simpleSpanBuilder.append(resource.getString(R.string.andReceiveNotification));
        simpleSpanBuilder.append(resource.getString(R.string.whatsappSigningLogging));

        termsConditionTextView.setText(simpleSpanBuilder.build());
    }

    /**
     * Clears both language toggles so that only the one passed to setLanguage next shows a
     * highlight.
     */
    private void setAllDefault() {
        showEnglishText.setBackground(null);
        showHindiText.setBackground(null);
    }

    /**
     * Reads strings through the activity's own resources rather than the Context produced by
     * changeLanguage.
     */
    private void setTermsConditionText() {
        SimpleSpanBuilder simpleSpanBuilder = new SimpleSpanBuilder();
        simpleSpanBuilder.addInitialText(getString(R.string.i_agree_to_the) + " ");
        simpleSpanBuilder.append(getStringText(R.string.termsAndCondition) + " ", new ForegroundColorSpan(ResourcesUtil.getColor("#e33a3a")));
        simpleSpanBuilder.append(getStringText(R.string.andReceiveNotification));
        simpleSpanBuilder.append(getStringText(R.string.whatsappSigningLogging));

        termsConditionTextView.setText(simpleSpanBuilder.build());
    }

    /**
     * Starts the plain phone login. Resetting shouldShowEnterNumberView makes verifyOtp log in
     * with mode 1 and no social id, even after an earlier social attempt.
     */
    private void showSendOtpScreen(final String phoneNumber) {
        shouldShowEnterNumberView = false;
        closeKeyBoard(OnboardingActivity.this);

        layoutLogin.setVisibility(View.GONE);
        enterMobileLayout.setVisibility(View.GONE);
        // The OTP panel is shown before the network call; the code view inside it appears only
        // when sendOtp succeeds and calls showOtpVerifyLayout.
        layoutOTP.setVisibility(View.VISIBLE);
        linkNumberBtn.setVisibility(View.VISIBLE);
        otpCalledFrom = "PHONE_LOGIN";

        sendOtp(phoneNumber, "NA");
    }

    // Opens the phone number hint picker; the result arrives with request code 100
    private void requestPhoneNumberHint() {
        // A local client distinct from mGoogleApiClient, built only to obtain the hint picker
        // intent with this activity as its listener.
        GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getContext())
                .addApi(Auth.CREDENTIALS_API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        HintRequest hintRequest = new HintRequest.Builder()
                .setPhoneNumberIdentifierSupported(true)
                .build();
        try {
            startIntentSenderForResult(Auth.CredentialsApi.getHintPickerIntent(
                    googleApiClient, hintRequest).getIntentSender(), 100, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is resolved from the panel state. From the code view of a phone login it returns to the
     * login panel, and from the code view of a link-number flow it returns to number entry. From
     * number entry (OTP panel visible, code view not) it returns to the login panel, and otherwise
     * the activity closes normally.
     */
    @Override
    public void onBackPressed() {
        if (isOTPViewVisible && !shouldShowEnterNumberView) {
            isOTPViewVisible = false;
            // The timer is stopped before leaving so its onFinish cannot re-enable resend
            // listeners on a hidden panel.
            stopCountDownTimer();
            showOnboardScreen();
        } else if (isOTPViewVisible) {
            stopCountDownTimer();
            showEnterPhoneNumberLayout();
        } else if (layoutOTP.getVisibility() == View.VISIBLE) {
            showOnboardScreen();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Clearing the pin fires the pin watcher with length 0, which does not verify, so the next
     * visit starts with an empty code.
     */
    void showOnboardScreen() {
        layoutLogin.setVisibility(View.VISIBLE);
        layoutOTP.setVisibility(View.GONE);
        otpPinView.setText("");
    }

    /**
     * Shows number entry inside the OTP panel and hides the code view; isOTPViewVisible is cleared
     * here, so the next back press goes to the login panel.
     */
    private void showEnterPhoneNumberLayout() {
        isOTPViewVisible = false;
        layoutLogin.setVisibility(View.GONE);
        verifyMobileLayout.setVisibility(View.GONE);
        layoutOTP.setVisibility(View.VISIBLE);
        enterMobileLayout.setVisibility(View.VISIBLE);
        commonTitle.setText("Link Phone Number");
    }

    /**
     * Called after every successful send, including resends. It removes both resend listeners so
     * they stay dead until the new countdown's onFinish attaches them again, and restarts the
     * timer.
     */
    void showOtpVerifyLayout(String mobileNumber) {
        closeKeyBoard();
        isOTPViewVisible = true;
        enterMobileLayout.setVisibility(View.GONE);
        commonTitle.setText(R.string.enter_verification_code);
        verifyMobileLayout.setVisibility(View.VISIBLE);
        // The +91 country prefix is fixed text here; edPhoneNumber holds only the 10-digit part.
        sentsms.setText("We have sent verification code \nto +91 " + mobileNumber);
        sendAgainOtpLayout.setOnClickListener(null);
        sendOtpOnWhatsApp.setOnClickListener(null);
        startCountDownTimer();

        this.mobileNumber = mobileNumber;
    }

    // Resend options become clickable only after the 60 second countdown ends
    private void startCountDownTimer() {
        // Cancelling first keeps a resend from leaving two timers writing to codeTimer and both
        // re-attaching listeners.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 60 seconds with one-second ticks; only onFinish makes the resend options usable.
        countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the milliseconds; for example, 42300 ms gives 42 and
                // "00:42", while 7800 ms gives 7, which takes the zero-padded branch and shows
                // "00:07".
                long countDown = millisUntilFinished / 1000;
                if (countDown <= 9) {
                    codeTimer.setText("00:0" + countDown);
                } else {
                    codeTimer.setText("00:" + countDown);
                }
            }

            public void onFinish() {
                codeTimer.setText("00:00");
                sendAgain.setTextColor(ResourcesUtil.getColor(R.color.black));
                sendOnWhatsApp.setTextColor(ResourcesUtil.getColor(R.color.black));
                whatsAppIcon.setImageResource(R.drawable.whatsapp);
                textSmsIcon.setImageResource(R.drawable.text_sms_icon);
                // SMS resend passes the mode "Mobile", and the WhatsApp listener below passes
                // "Whatsapp"; the first send in each flow uses "NA".
                sendAgainOtpLayout.setOnClickListener(new SetSafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        if (HelperMethods.isConnectedToInternet()) {
                            EventLogAnalysis.logCustomNewEvent("ANDROID_RESEND_OTP", new Bundle());
                            // A successful resend runs showOtpVerifyLayout again, which removes
                            // this listener and restarts the 60 second countdown.
                            sendOtp(mobileNumber, "Mobile");
                        } else {
                            noInternetToast();
                        }
                    }
                });
                sendOnWhatsApp.setOnClickListener(new SetSafeClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        sendOtp(mobileNumber, "Whatsapp");
                    }
                });
            }

        }.start();
    }

    /**
     * cancel leaves the field non-null; that does no harm because startCountDownTimer cancels
     * again before replacing it.
     */
    private void stopCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * All these views route to onClick, which selects the action by view id.
     */
    private void setListeners() {

        facbookLogin_LL.setOnClickListener(this);
        googleLogin_LL.setOnClickListener(this);
        skipBtn.setOnClickListener(this);
        sign_up.setOnClickListener(this);
        edPhoneNumber.setOnClickListener(this);
        termsConditionTextView.setOnClickListener(this);
        showEnglishText.setOnClickListener(this);
        showHindiText.setOnClickListener(this);

    }

    /**
     * Built lazily on the first Google tap. requestIdToken makes an ID token available for
     * socialToken. enableAutoManage ties the client to this activity with id 1 and sends failures
     * to onConnectionFailed. Any exception leaves mGoogleApiClient null, which
     * user_login_with_google checks before use.
     */
    private void initGoogleClient() {
        try {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                    .build();

            // enableAutoManage allows one managed client per id in an activity, which is why the
            // caller builds this only while the field is null.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, 1, this)
                    .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an OTP for the number, with mobileMode "NA", "Mobile" or "Whatsapp". Success stores
     * authenticationToken and shows the code view for that number. A failed status or an error
     * returns to the panel chosen by otpCalledFrom. Results are observed on the main thread
     * because they change views.
     */
    private void sendOtp(String phoneNumber, String mobileMode) {
        showProgressDialog();
        CallApi.getInstance().sendOtp(phoneNumber, mobileMode).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<NewLogin>() {
            @Override
            public void onNext(NewLogin newLogin) {
                dismissProgressDialog();
                if (newLogin.getSuccess() == 1) {
                    EventLogAnalysis.logCustomNewEvent("ANDROID_OTP_SCREEN", new Bundle());
                    otpPinView.requestFocus();
                    authenticationToken = newLogin.getAuthToken();
                    showOtpVerifyLayout(phoneNumber);
                } else {
                    if (otpCalledFrom.equals("LINK_NUMBER")) {
                        showEnterPhoneNumberLayout();
                    } else if (otpCalledFrom.equals("PHONE_LOGIN")) {
                        showOnboardScreen();
                    }
                }
                // The server message is shown after both a successful and a failed status.
                HelperMethods.showToastbar(OnboardingActivity.this, "" + newLogin.getMessage());

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                HelperMethods.showToastbar(OnboardingActivity.this, "Something went wrong!");
                if (otpCalledFrom.equals("LINK_NUMBER")) {
                    showEnterPhoneNumberLayout();
                } else if (otpCalledFrom.equals("PHONE_LOGIN")) {
                    showOnboardScreen();
                }

            }

            @Override
            public void onComplete() {

            }
        });
    }


    @Override
    public void onClick(final View view) {
        HashMap<String, Object> eventMap = new HashMap<>();
        switch (view.getId()) {

            case R.id.facbookLogin_LL:
                user_login_with_facebook();
                break;

            case R.id.googleLogin_LL:
                user_login_with_google();
                break;
            // With no "is_first_time" extra the activity just finishes; "Y" in any letter case
            // clears the first-time flag and opens home; any other value does nothing.
            case R.id.skipBtn:
                if (is_first_time == null) {
                    finish();
                } else {
                    if (is_first_time.equalsIgnoreCase("Y")) {
                        SharedPrefsUtils.setBooleanPreference(getApplicationContext(), "first_time_user", false);
                        startActivity(new Intent(this, NewHomeActivity.class));
                        finish();
                        overridePendingTransition(R.anim.fade_in_center, R.anim.fade_out_center);
                    }
                }
                break;
            case R.id.termsConditionTextView:
                // With no connection the tap does nothing and shows no message.
                if (HelperMethods.isConnectedToInternet(this)) {
                    HelperMethods.openBrowser(this, "https://www.shop.example/info/terms-condition?app=true", getStringText(R.string.terms_amp_conditions));
                }
                break;
            case R.id.showEnglishText:
                eventMap = new HashMap<String, Object>();
                // The finally block logs the event even if building the map throws; the Hindi case
                // below has no such guard.
                try {
                    eventMap.put("language", "english");
                    eventMap.put("screen_name", "Login");

                } catch (
                        Exception e) {
                    e.printStackTrace();
                } finally {
                    EventLogAnalysis.logCustomSmartechEvent(OnboardingActivity.this, "Language", eventMap);
                }
                setAllDefault();
                setLanguage(showEnglishText, R.drawable.only_left_rounded_light_blue_background, "en", "ENGLISH_LOGIN");
                break;
            case R.id.showHindiText:
                eventMap = new HashMap<String, Object>();
                eventMap.put("language", "hindi");
                eventMap.put("screen_name", "Login");
                EventLogAnalysis.logCustomSmartechEvent(OnboardingActivity.this, "Language", eventMap);
                setAllDefault();
                setLanguage(showHindiText, R.drawable.only_right_rounded_light_blue_background, "hi", "HINDI_LOGIN");

                break;
        }
    }

    /**
     * Used for both toggles despite the parameter names: it highlights the given view with the
     * given drawable, switches the locale through changeLanguage and logs the given event name.
     */
    private void setLanguage(TextView hindiText, final int only_right_rounded_light_blue_background, String languageCode, String eventName) {
        hindiText.setBackground(ContextCompat.getDrawable(this, only_right_rounded_light_blue_background));
        changeLanguage(languageCode);
        EventLogAnalysis.logCustomNewEvent(eventName, new Bundle());
    }


    // Only logs the signing key hashes of the app
    private void user_login_with_facebook() {

        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "company.coutloot",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // The algorithm name "SHA" resolves to SHA-1 in the standard Java providers; each
                // signing certificate's digest is logged in Base64 through Timber at debug level.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Timber.d("KeyHash -> :: " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            Timber.d("KeyHash ->::Error " + e);
        }
    }


    /**
     * Signs out any cached Google account first so the account chooser appears again. It then
     * builds the client if needed and starts the sign-in intent with request code 99, which
     * onActivityResult handles.
     */
    private void user_login_with_google() {
        logoutPreviousGoogleAccount();
        if (mGoogleApiClient == null) {
            initGoogleClient();
        }
        if (mGoogleApiClient != null) {
            Intent signIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
            if (signIntent != null) {
                startActivityForResult(signIntent, 99);
            }

        }

    }

    /**
     * A separate GoogleSignInClient is used only to sign out the cached account; it does not
     * replace mGoogleApiClient.
     */
    private void logoutPreviousGoogleAccount() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mGoogleSignInClient.signOut();
    }

    @Override
    public void onConnected(@Nullable final Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(final int i) {
        Toast.makeText(this, "suspended", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult connectionResult) {
        Toast.makeText(this, "fialed", Toast.LENGTH_SHORT).show();
    }


    /**
     * On success it collects the name, photo, id and ID token and checks registration through
     * autoSignUp with mode 3. A failed result or a missing account only shows a toast, and the
     * user stays on the login panel.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Timber.d("handleSignInResult:" + result.isSuccess() + "::: status code:: " + result.getStatus());
        if (result.isSuccess()) {
            // Signed in successfully
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {

                GoogleDetails user_details = new GoogleDetails();

                user_details.setUser_name(acct.getDisplayName() != null ? acct.getDisplayName() : "");
                if (acct.getPhotoUrl() != null) {
                    // The Google photo URL is saved right away, but saveUserDataTakeHimHome later
                    // overwrites it with the server's "profilePic" value, or "NA" when that key is
                    // missing.
                    HelperMethods.setUserProfilePicUrl( acct.getPhotoUrl().toString());
                    user_details.setUser_pic_url(acct.getPhotoUrl().toString() != null ? acct.getPhotoUrl().toString() : "");
                }

                showDebugToast(acct.getEmail());

                user_details.setUser_token_id(acct.getId() != null ? acct.getId() : "");
                user_details.uSocialToken = acct.getIdToken() != null ? acct.getIdToken() : "";
                // The raw ID token, possibly null, goes to the field; isUserRegisteredLogin turns
                // null or empty into "NA".
                socialToken = acct.getIdToken();

                mGoogleBundle = new Bundle();
                mGoogleBundle.putParcelable("user_details", user_details);
                //check is user registered or not
                isUserRegisteredLogin(3,acct.getId(),null,false);
            } else {
                HelperMethods.showToastbar(OnboardingActivity.this, "Google login failed try again.");

            }

        } else {
            HelperMethods.showToastbar(OnboardingActivity.this, "Google login failed try again.");

        }
    }

    /**
     * Code 99 carries the Google sign-in result, and code 100 carries the phone hint chosen in
     * requestPhoneNumberHint; other codes are left to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            // Google sign-in result
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            if (result != null) {
                handleSignInResult(result);
            } else {
                HelperMethods.showToastbar(OnboardingActivity.this, "Google login failed try again.");
            }

        } else if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                    // The id must have at least 10 characters. An id of "+91" followed by ten
                    // digits becomes those ten digits; an id without "+91" is kept unchanged.
                    // Setting the text fires the number watcher, which enables the next button,
                    // and the cursor is moved to the end.
                    if (credential != null && credential.getId() != null && credential.getId().length() > 9) {
                        String phoneNumber = credential.getId().replace("+91", "");
                        edPhoneNumber.setText(phoneNumber);
                        edPhoneNumber.setSelection(edPhoneNumber.getText().length());
                    }
                }
            }

        }
    }

    /**
     * Copies the autoSignUp response into stored preferences, using "" for most missing keys and
     * "NA" for loginToken and profilePic. It then marks the user as logged in and continues to
     * callAppInit. A JSONException partway through keeps the fields already saved but skips
     * navigation.
     */
    private void saveUserDataTakeHimHome(JSONObject response_json, ProgressDialog pDialog, int loginMode) {
        // The network callback can arrive after the activity is destroyed; returning here avoids
        // writing state and starting screens from a dead activity.
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        try {
            HelperMethods.set_user_name(response_json.has("name") ? response_json.getString("name") : "");
            String mobile = response_json.has("mobile") ? response_json.getString("mobile") : "";
            HelperMethods.setUserMobileNumber(mobile);
            HelperMethods.set_user_email(response_json.has("email") ? response_json.getString("email") : "");
            initOneDirectSDK();
            HelperMethods.setUserLoginToken(response_json.has("loginToken") ? response_json.getString("loginToken") : "NA");
            HelperMethods.setUserLoginVideo(response_json.has("loginVideo") ? response_json.getString("loginVideo") :
                    "https://www.youtube.com/channel/UCexampleChannel00000000/videos");
            String userId = response_json.has("userId") ? response_json.getString("userId") : "";
            HelperMethods.set_user_id(userId);
            HelperMethods.setUserSessionId(response_json.has("session") ? response_json.getString("session") : "");
            HelperMethods.setUserReferralCode(response_json.has("userCode") ? response_json.getString("userCode") : "");

            if (response_json.has("facebookId")) {
                String value = response_json.has("facebookId") ? response_json.getString("facebookId") : " ";
                SharedPrefsUtils.setStringPreference(CoutlootApplication.getApplicationInstance().getApplicationContext(), "user_social_id", value);
            }
            HelperMethods.set_user_city_id(response_json.has("cityId") ? response_json.getString("cityId") : "");
            HelperMethods.set_user_city_name(response_json.has("city") ?
                    response_json.getString("city") : "");

            HelperMethods.set_user_gender(response_json.has("gender") ? response_json.getString("gender") : "");

            HelperMethods.setUserProfilePicUrl(response_json.has("profilePic") ? response_json.getString("profilePic") : "NA");

            HelperMethods.set_user_dob(response_json.has("dob") ? response_json.getString("dob") : "");
            // The mode stored is the original one passed in (for example 3 for a Google account
            // that linked a number), not the "1" sent as mode to the server.
            HelperMethods.setUserLoginMode(loginMode);
            HelperMethods.setIsUserLogin(true);

            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            // Tags later crash reports with the user id just stored.
            firebaseCrashlytics.setUserId(userId);

            HashMap<String, Object> eventMap = new HashMap<String, Object>();
            eventMap.put("MOBILE", mobile);
            EventLogAnalysis.logCustomSmartechEvent(OnboardingActivity.this, "Login", eventMap);
            SharedPrefsUtils.setBooleanPreference(getApplicationContext(), "first_time_user", false);

            // The dialog is dismissed here only in RESUMED or INITIALIZED state;
            // isUserRegisteredLogin also dismisses it after this method returns.
            if ((getLifecycle().getCurrentState() == Lifecycle.State.RESUMED ||
                    getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED)
                    && pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
            callAppInit(response_json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls app init with the token, device id and the user id just stored. Both onNext and
     * onError continue to proceedToNextScreen, so a failing app init never blocks login, and the
     * AppInit result itself is not used.
     */
    private void callAppInit(JSONObject response_json) {
        CallApi.getInstance().getAppInit(HelperMethods.getUserFirebaseToken(), HelperMethods.getUserDeviceId(), HelperMethods.get_user_id())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<AppInit>() {
            @Override
            public void onNext(@NonNull AppInit appInit) {
                proceedToNextScreen(response_json);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                proceedToNextScreen(response_json);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Chooses the next screen. A lookup of "isTnCAccepted" that yields "1" (in any letter case)
     * leads to home with the task cleared. Otherwise a "termsAndCondition" array leads to the
     * terms screen with the parsed list under "TERM_CONDITION", and without that array the user
     * goes home. Any exception ends the method with no screen started.
     */
    private void proceedToNextScreen(JSONObject response_json) {
        try {
            Intent intent = null;
            if (HelperMethods.getJsonValueFromKey(response_json, "isTnCAccepted", "1").equalsIgnoreCase("1")) {
                intent = new Intent(this, NewHomeActivity.class);
                // Clearing the task removes this login screen and anything below it, so back from
                // home does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            } else if (response_json.has("termsAndCondition")) {
                intent = new Intent(this, TermConditionActivity.class);
                intent.putParcelableArrayListExtra("TERM_CONDITION", new Gson().fromJson(response_json.getJSONArray("termsAndCondition").toString(), new TypeToken<ArrayList<TermCondition>>() {
                }.getType()));
            } else {
                intent = new Intent(this, NewHomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SharedPrefsUtils.setBooleanPreference(getApplicationContext(), "first_time_user", false);
            }
            LogUtil.printObject("User type in app init onboarding screen....." + response_json.optString("userType"));
            // A separate try keeps a failure in storing or reporting the user type from stopping
            // the navigation below.
            try {
                HelperMethods.set_user_type(response_json.optString("userType"));
                HashMap<String, Object> eventMap = new HashMap<String, Object>();
                eventMap.put("USERTYPE", HelperMethods.get_user_type());

                HelperMethodsKotlin.INSTANCE.updateSmartechUser(this, eventMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(intent);
            finish();
        } catch (Exception e) {

        }
    }

    private void initOneDirectSDK() {

        try {
            LogUtil.info("OneDirect_SDK", "One Direct SDK Initiated");


        } catch (Exception e) {
            showDebugToast(e.getMessage());
            LogUtil.info("OneDirect_SDK", e.getMessage());
        }
    }

    /**
     * Checks the code against the token from the last successful sendOtp. On success it logs in
     * through autoSignUp with the returned access token as akToken: the linking flow uses the
     * saved LOGIN_MODE and SOCIAL_ID, and a plain phone login uses mode 1 with no social id. A
     * wrong code only shows the server message and leaves the pin as entered.
     */
    private void verifyOtp(String otp) {
        showProgressDialog();
        CallApi.getInstance().verifyOtp(otp, authenticationToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new DisposableObserver<NewLogin>() {
            @Override
            public void onNext(NewLogin newLogin) {
                dismissProgressDialog();
                if (newLogin.getSuccess() == 1) {

                    showToast("Mobile Number Verified");
                    if (shouldShowEnterNumberView) {
                        EventLogAnalysis.logCustomNewEvent("ANDROID_REGISTRATION_COMPLETE", new Bundle());
                        isUserRegisteredLogin(LOGIN_MODE,SOCIAL_ID,newLogin.getAccessToken(),true);
                    } else {
                        isUserRegisteredLogin(1, null, newLogin.getAccessToken(),true);
                    }

                } else {
                    HelperMethods.showToastbar(OnboardingActivity.this, "" + newLogin.getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                HelperMethods.showToastbar(OnboardingActivity.this, "Something went wrong!");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Worked examples of the form values. A first Google pass (3, id, null, false) sends mode "3",
     * socialMode "NA" and akToken "NA". After the same account links a number (3, id, token,
     * true), it sends mode "1" and socialMode "3" with the access token. A plain phone login (1,
     * null, token, true) sends mode "1", socialMode "1" and socialId "NA".
     */
    private void isUserRegisteredLogin(int loginMode, String soc_id, String aktoken,boolean isNumberAuthenticated) {
        if (getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // The non-cancelable dialog blocks input until a dismiss call below runs.
        final ProgressDialog pDialog = new ProgressDialog(this, R.style.MyTheme);
        pDialog.setCancelable(false);
        pDialog.show();

        // After phone verification the mode is 1 and the original login mode becomes the social mode
        String loginModeValue = isNumberAuthenticated ?"1":""+loginMode;
        String socialModeValue = isNumberAuthenticated ?""+ loginMode:"NA";
        // The listener reads this copy to pick the sign-up event and the login mode passed to
        // saveUserDataTakeHimHome.
        int finalLoginMode = loginMode;
        Map<String, String> jsonHeaders = new HeadersAndBodyParameter().getHeadersForApp();
        Map<String, String> jsonBody = new HashMap<>();
        jsonBody.put("deviceToken", HelperMethods.getUserFirebaseToken());
        // The device id sent is the platform's ANDROID_ID for this app and user.
        jsonBody.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        jsonBody.put("mode",loginModeValue);
        jsonBody.put("socialId",TextUtils.isEmpty(soc_id)?"NA":soc_id);
        // This is the shared field, so it holds whatever the last Google sign-in stored; it stays
        // empty, and is sent as "NA", if none happened in this activity's life.
        jsonBody.put("socialToken",TextUtils.isEmpty(socialToken)?"NA":socialToken);
        jsonBody.put("socialMode",socialModeValue);
        jsonBody.put("deviceType", "1");
        jsonBody.put("akToken", TextUtils.isEmpty(aktoken)?"NA":aktoken);


        if (ObjectUtil.isNull(jsonHeaders) || ObjectUtil.isNull(jsonBody))
            return;

        // Posts the form fields with the app headers to the autoSignUp path on the configured API
        // host and reads the reply as a JSON object.
        AndroidNetworking.post(ServiceProvider.getApiHost() + "x38/v-0-2/apis/user/autoSignUp").addBodyParameter(jsonBody).addHeaders(jsonHeaders).setPriority(Priority.HIGH).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response == null) {
                        showToast("Something went wrong");
                        return;
                    }
                    // Stops if the activity is going away, so no dialog, toast or navigation
                    // touches a finishing screen.
                    if (isDestroyed() || isFinishing())
                        return;
                    // A missing "success" key gives -1, which takes the error branch and toasts
                    // "message", or a single space when that key is also missing.
                    int status = response.has("success") ? response.getInt("success") : -1;
                    String error_msg = response.has("message") ? response.getString("message") : " ";

                    if(status == 1) {
                        // The key is read with the spelling "isRegisterd"; a missing key gives 0,
                        // which is handled as unregistered.
                        int is_registered = response.has("isRegisterd") ? response.getInt("isRegisterd") : 0;

                    // The sign-up event is logged on every success status whether or not the user
                    // was already registered; a mode other than 1, 2 or 3 logs nothing.
                    switch (finalLoginMode) {
                        case 1:
                            LogUtil.logD("number");
                            Bundle bundleEvent = new Bundle();
                            bundleEvent.putString("method", "ANDROID_LOGIN_VIA_PHONE_NUMBER");
                            EventLogAnalysis.logCustomNewEvent("ANDROID_SIGN_UP", bundleEvent);
                            break;
                        case 2:
                            Bundle bundleFB = new Bundle();
                            bundleFB.putString("method", "ANDROID_LOGIN_VIA_FB");
                            EventLogAnalysis.logCustomNewEvent("ANDROID_SIGN_UP", bundleFB);
                            break;
                        case 3:
                            Bundle bundleGmail = new Bundle();
                            bundleGmail.putString("method", "ANDROID_LOGIN_VIA_GMAIL");
                            EventLogAnalysis.logCustomNewEvent("ANDROID_SIGN_UP", bundleGmail);
                            break;
                    }

                    // An unregistered but phone-verified user is saved and sent on as a new
                    // account, while an unregistered social login must first link and verify a
                    // number. A registered user goes straight to saveUserDataTakeHimHome.
                    if (is_registered == 0) {
                        if (isNumberAuthenticated) {
                            saveUserDataTakeHimHome(response,pDialog,finalLoginMode);
                        } else {
                            // Unregistered social login has to link a phone number first
                            LOGIN_MODE = finalLoginMode;
                            SOCIAL_ID = soc_id;
                            // Setting this makes verifyOtp replay LOGIN_MODE and SOCIAL_ID, and
                            // makes back from the code view return to number entry.
                            shouldShowEnterNumberView = true;
                            showEnterPhoneNumberLayout();
                        }
                    } else {
                        showToast("User Logged in Successfully");
                        saveUserDataTakeHimHome(response,pDialog, finalLoginMode);
                    }

                    if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        if (!ObjectUtil.isNull(pDialog))
                            pDialog.dismiss();
                    }
                }else{
                        HelperMethods.showToastbar(OnboardingActivity.this, error_msg);
                    }
                    if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        if (!ObjectUtil.isNull(pDialog))
                            pDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        if (!ObjectUtil.isNull(pDialog))
                            pDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(ANError anError) {
                // The dialog is dismissed in any state before destroy; the error toast is shown
                // only while the activity is resumed or initialized.
                if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED && !ObjectUtil.isNull(pDialog)) {
                    pDialog.dismiss();
                }
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED || (getLifecycle().getCurrentState() == Lifecycle.State.INITIALIZED)) {
                    if (!ObjectUtil.isNull(pDialog)) {
                        showErrorToast(anError.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Request code 13 restarts Google sign-in and 12 reruns the facbookLogin_LL handler; code 11
     * reads only the first grant result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 11: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
            }
            break;
            case 12: {

                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    user_login_with_facebook();
                }
                user_login_with_facebook();
            }
            break;
            case 13: {
                /* this case for google login*/
                user_login_with_google();
                break;
            }
        }
    }

    /**
     * Attaches the intro adapter to the pager and links the circle indicator to it. The three
     * intro views get parallax factors of 0.3, 0.5 and 0.7 so the image, title and description
     * move at different rates. Auto scrolling starts with 5000 as its argument after cycling and
     * stop-on-touch are set.
     */
    void setup_pager() {

        FragmentPagerAdapterForIntro Adapter = new FragmentPagerAdapterForIntro(getSupportFragmentManager(), slider_contents);
        intro_view_pager.setAdapter(Adapter);
        intro_view_pager.setSlideDuration(100);
        intro_view_pager.setSlideInterval(1);
        view_pager_indicator.configureIndicator(-1, -1, -1, 0, 0, R.drawable.indicator_red, R.drawable.indicator_grey);
        ParallaxPageTransformer pageTransformer = new ParallaxPageTransformer()
                .addViewToParallax(new ParallaxPageTransformer.ParallaxTransformInformation(R.id.image, 0.3f, 0.3f))
                .addViewToParallax(new ParallaxPageTransformer.ParallaxTransformInformation(R.id.title, 0.5f, 0.5f))
                .addViewToParallax(new ParallaxPageTransformer.ParallaxTransformInformation(R.id.description, 0.7f, 0.7f));

        intro_view_pager.setPageTransformer(false, pageTransformer);
        view_pager_indicator.setViewPager(intro_view_pager);
        intro_view_pager.setCycle(true);
        intro_view_pager.setStopWhenTouch(true);
        intro_view_pager.setSlideDuration(1000);
        intro_view_pager.startAutoScroll(5000);
    }

    /**
     * Builds the five intro slides, each from a title string, a description string and a drawable,
     * in page order.
     */
    void init_data() {

        slider_contents.add(new SliderContent(getString(R.string.intro_title1), getString(R.string.intro_description1), R.drawable.tr1));
        slider_contents.add(new SliderContent(getString(R.string.intro_title2), getString(R.string.intro_description2), R.drawable.tr2));
        slider_contents.add(new SliderContent(getString(R.string.intro_title3), getString(R.string.intro_description3), R.drawable.tr4));
        slider_contents.add(new SliderContent(getString(R.string.intro_title4), getString(R.string.intro_description4), R.drawable.tr5));
        slider_contents.add(new SliderContent(getString(R.string.intro_title5), getString(R.string.intro_description5), R.drawable.tr3));
    }

}
