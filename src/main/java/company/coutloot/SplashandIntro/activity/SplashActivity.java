/*
 * On launch the screen shows the installed version and a spinner, then asks SplashPresenter for
 * the app settings, passing the push token, device id and user id from HelperMethods. The
 * presenter answers through onAppInitLoaded or onErrorResponse, and both end in openNext. On
 * success every setting is handed to a HelperMethods setter before openNext runs. openNext hides
 * the spinner, routes on the saved "first_time_user" flag and closes this screen.
 */
package company.coutloot.SplashandIntro.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import butterknife.BindView;
import butterknife.ButterKnife;
import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.newOnboarding.activity.OnboardingActivity;
import company.coutloot.newProfile.SplashPresenter;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.webapi.response.appInit.AppInit;

/**
 * The launcher: loads the app's settings from home/start, keeps them, then opens the first-run
 * onboarding or the home screen.
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {

    @BindView(R.id.splash_lottie)
    LottieAnimationView splashLottie;
    @BindView(R.id.app_version_tv)
    TextView appVersionTv;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    private SplashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        try {
            // Shows the installed versionName with a "v" in front; if the package lookup fails,
            // the label is hidden rather than left blank.
            appVersionTv.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            appVersionTv.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.VISIBLE);
        presenter = new SplashPresenter();
        // The view is attached before loadAppInit runs, because the presenter answers through this
        // view's callbacks.
        presenter.attachView(this, getLifecycle());
        presenter.loadAppInit(HelperMethods.getUserFirebaseToken(), HelperMethods.getUserDeviceId(), HelperMethods.get_user_id());
    }

    @Override
    public void onAppInitLoaded(AppInit appInit) {
        // Every setting is stored before openNext, so the screen opened next finds them already
        // set.
        HelperMethods.set_user_type(appInit.getUserType());
        HelperMethods.setUseNewSell(appInit.getUseNewSell());
        HelperMethods.setB2BToggle(appInit.getB2bToggle());
        HelperMethods.setShowPincodeUi(appInit.getShowPincodeUi());
        HelperMethods.setAppSupportMode(appInit.getAppSupportMode());
        HelperMethods.setAppSupportWebUrl(appInit.getAppSupportWebUrl());
        HelperMethods.setWhatsappNumber(appInit.getWhatsappNumber());
        HelperMethods.setSellVideo(appInit.getSellVideo());
        HelperMethods.setReferMessage(appInit.getReferMessage());
        HelperMethods.setOnboardingBanner(appInit.getOnboardingBanner());
        HelperMethods.setSellerStoryMinLength(appInit.getSellerStoryMinLength());
        HelperMethods.setSellerStoryMaxLength(appInit.getSellerStoryMaxLength());
        openNext();
    }

    /** Without the settings the app goes on with the ones it kept last time. */
    @Override
    public void onErrorResponse() {
        openNext();
    }

    private void openNext() {
        progressBar.setVisibility(View.GONE);
        Intent intent;
        // The flag defaults to true, so a device with no saved value counts as a first-time user
        // and goes to onboarding with "is_first_time" set to "Y".
        if (SharedPrefsUtils.getBooleanPreference(this, "first_time_user", true)) {
            intent = new Intent(this, OnboardingActivity.class);
            intent.putExtra("is_first_time", "Y");
        } else {
            intent = new Intent(this, NewHomeActivity.class);
        }
        startActivity(intent);
        // finish() takes the splash off the back stack, so Back on the next screen does not return
        // here.
        finish();
    }
}
