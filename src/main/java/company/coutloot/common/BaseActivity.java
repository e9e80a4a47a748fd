/*
 * Base activity that applies the saved app language, runs shared setup in onCreate and offers
 * common dialog, keyboard, toast, snackbar and status-bar helpers to subclasses. attachBaseContext
 * wraps the context in a Locale built from the stored language, onCreate records that language,
 * and onResume recreates the activity when the stored value has changed since then. onCreate also
 * creates the disposable container and both progress dialogs, and registers a multi-permission
 * launcher whose results go to whatever callback setPermissionCallback last stored. When the
 * intent marks a notification launch, a callback URL from its extras is requested once and the
 * result is only logged.
 */
package company.coutloot.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.valdesekamdem.library.mdtoast.MDToast;

import company.coutloot.R;
import company.coutloot.utils.ContextWrapper;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SharedPreferences;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;

import io.github.cytemex.light.Light;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    /**
     * Currency prefix with a trailing space, so rupee + "499" reads "₹ 499".
     */
    public final String rupee = "\u20b9 ";
    /**
     * Status codes shared by mToast, mToastLong and snack; snack maps each of the four to a Light
     * style, and showErrorToast always sends WARNING.
     */
    public final int SUCCESS = 1;
    public final int ERROR = 2;
    public final int WARNING = 3;
    public final int INFO = 4;
    /**
     * Created in onCreate; once disposeRequest disposes it, RxJava disposes anything added to it
     * later straight away.
     */
    protected CompositeDisposable compositeDisposable;
    public int pagePosition = 0;
    /**
     * Default-styled dialog whose message and cancelability are set on each show, kept apart from
     * the non-cancelable loadingDialog.
     */
    private ProgressDialog infoProgressDialog;
    private ConnectivityManager connectivityManager;
    /**
     * Registered in onCreate because the Activity Result API needs registration before the
     * activity starts; null until then.
     */
    private ActivityResultLauncher<String[]> multiplePermissionLauncher = null;

    public ActivityResultLauncher<String[]> getPermissionLauncher() {
        return multiplePermissionLauncher;
    }

    /**
     * Only one callback is held at a time; a new call replaces the old one, and results that
     * arrive while it is null are dropped.
     */
    private ActivityResultCallback<Map<String, Boolean>> multiplePermissionCallback = null;

    public void setPermissionCallback(ActivityResultCallback<Map<String, Boolean>> multiplePermissionCallback) {
        this.multiplePermissionCallback = multiplePermissionCallback;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        return super.getDelegate();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so the locale is in place before any layout or
        // string is loaded.
        String selectedLanguage = SharedPreferences.getLanguage(newBase);
        System.out.println("language............." + selectedLanguage);
        Locale locale;
        // "hi" gives hi_IN, "gu" gives gu_IN, and any other stored value, for example "en" or
        // "fr", falls back to en_IN.
        switch (selectedLanguage) {
            case "hi":
                System.out.println("hindi..........");

                locale = new Locale("hi", "IN");
                break;
            case "gu":
                System.out.println("gujarati..........");

                locale = new Locale("gu", "IN");

                break;
            default:
                System.out.println("default..........");

                locale = new Locale("en", "IN");
                break;
        }
        super.attachBaseContext(ContextWrapper.Companion.wrap(newBase, locale));
    }

    /**
     * Language seen in onCreate; onResume compares it with the stored value to detect a change
     * made on another screen.
     */
    private String localeStr = "";

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any keyboard left open by the previous screen each time this one comes back.
        closeKeyBoard();
        System.out.println("on resume language............." + localeStr);
        System.out.println("on resume language SP............." + SharedPreferences.getLanguage(BaseActivity.this));
        // Example: created with "en", user picks "hi" elsewhere and returns, so recreate runs
        // attachBaseContext again with hi_IN; the new onCreate stores "hi", so the next resume
        // does not recreate again.
        if (!localeStr.equals(SharedPreferences.getLanguage(BaseActivity.this))) {
            this.recreate();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localeStr = SharedPreferences.getLanguage(this);
        System.out.println("language oncreate............." + localeStr);
        compositeDisposable = new CompositeDisposable();
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The themed loading dialog is made non-cancelable, so back presses cannot hide it while a
        // request runs.
        loadingDialog = new ProgressDialog(this, R.style.MyTheme);
        infoProgressDialog = new ProgressDialog(getContext());
        loadingDialog.setCancelable(false);

        multiplePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    if (multiplePermissionCallback != null) multiplePermissionCallback.onActivityResult(result);
                }
        );

        boolean isFromNotification;
        // Only notification launches hit the callback URL taken from the
        // NOTIFICATION_CLICK_CALLBACK extra.
        isFromNotification = HelperMethods.isFromNotifications(getIntent());
        LogUtil.printObject("isFromNotification...." + isFromNotification);
        if (isFromNotification)
            hitCallBackUrl(getIntent().getStringExtra("NOTIFICATION_CLICK_CALLBACK"));

    }

    private void hitCallBackUrl(String callbackUrl) {
        LogUtil.printObject("callback URL...." + callbackUrl);
        // The URL goes through HelperMethods.safeText with an empty default, and no request is
        // made when the result is empty.
        if (!HelperMethods.safeText(callbackUrl, "").isEmpty()) {
            // Runs the request on the IO scheduler and logs on the main thread; the response body
            // is not read.
            CallApi.getInstance().hitCallbackUrl(callbackUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CommonResponse>() {
                @Override
                public void onNext(CommonResponse commonResponse) {
                    LogUtil.logD("**************Notification clicked call back successfully called**************");
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.logD("**************Notification clicked call back failed**************");
                }

                @Override
                public void onComplete() {
                    LogUtil.logD("**************Notification clicked call back completed**************");
                }
            });
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding after inflation lets ButterKnife find annotated views, so subclasses using
        // setContentView(int) are bound without calling it themselves.
        ButterKnife.bind(this);
    }

    public String getStringFromIntent(Intent intent, String key, String defaultString) {
        // Missing intent or key gives the default; a key that is present but holds no string
        // yields null, not the default.
        if (intent == null || !intent.hasExtra(key)) return defaultString;
        else return intent.getStringExtra(key);
    }

    public void setGradientStatusBar(boolean isLightStatusBar) {
        setGradientStatusBar(this, isLightStatusBar);
    }

    public static void setGradientStatusBar(Activity activity, boolean isLightStatusBar) {
        setCustomStatusBar(activity, isLightStatusBar, R.drawable.new_app_theme_rectangle_gradient);
    }

    /**
     * Makes both system bars transparent and sets the drawable as the window background, so it
     * shows through behind them.
     */
    public static void setCustomStatusBar(Activity activity, boolean isLightStatusBar, int statusBackgroundId) {
        Window window = activity.getWindow();
        View decor = activity.getWindow().getDecorView();
        Drawable background = activity.getResources().getDrawable(statusBackgroundId);
        int statusBarColorRes = android.R.color.transparent;
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores the bar colors set next.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(statusBarColorRes));
        window.setNavigationBarColor(activity.getResources().getColor(statusBarColorRes));
        window.setBackgroundDrawable(background);

        // true clears SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, giving light icons; false sets it, giving
        // dark icons; other visibility bits are kept by the AND/OR masks.
        if (isLightStatusBar) {
            decor.setSystemUiVisibility((decor.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)));
        } else {
            decor.setSystemUiVisibility((decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        }
    }

    /**
     * Takes a color value, not a resource id; the translucent flag is cleared because it would
     * override the color.
     */
    public void setStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /**
     * Disposes only when at least one subscription is held; an empty or null container is left as
     * is.
     */
    protected void disposeRequest() {
        if (compositeDisposable != null) {
            if (compositeDisposable.size() > 0) {
                LogUtil.info("CompositeDisposable Activity: ", "Request Disposed");
                compositeDisposable.dispose();

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog from outliving its window.
        dismissProgressDialog();
        super.onDestroy();
    }

    public void showInfoProgressDialog(String msg, boolean isCancancelable) {
        if (infoProgressDialog != null) {
            infoProgressDialog.setCancelable(isCancancelable);
            infoProgressDialog.setMessage(msg);
            infoProgressDialog.show();
        }
    }

    public void dismissInfoProgressDialog() {
        if (infoProgressDialog != null) {
            infoProgressDialog.dismiss();
        }
    }

    public void showErrorToast(String msg) {
        mToast(msg, WARNING);
    }

    /**
     * Starts the activity with no connectivity check, unlike the Intent overload below, which
     * starts only when HelperMethods.checkInternetToast returns true.
     */
    public void gotoActivity(Class<?> className) {
        Intent intent = new Intent(this, className);
        startActivity(intent);
    }

    public void gotoActivity(Intent intent) {
        if (HelperMethods.checkInternetToast(this))
            startActivity(intent);
    }

    /**
     * Any failure while hiding the keyboard is swallowed, so callers such as onResume cannot crash
     * here.
     */
    public void closeKeyBoard() {
        try {
            View view = this.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Reads focus from the given activity but uses this activity's input service, and has no
     * try/catch.
     */
    public void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void openKeyBoard(View view) {
        // Shows the keyboard only if the view actually takes focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void showSnackbar(final CharSequence msg) {
        CharSequence sequence;

        // Messages containing "MyInterceptor" are replaced with a generic failure text; null
        // messages pass through unchanged.
        if (msg != null && msg.toString().contains("MyInterceptor")) {
            sequence = "Request failed.. Something went wrong..";
        } else {
            sequence = msg;
        }
        showSnackbar(this.findViewById(android.R.id.content), sequence, Snackbar.LENGTH_LONG);
    }

    protected void showSnackbar(View v, final CharSequence msg, final int length) {
        Snackbar.make(v, msg, Snackbar.LENGTH_LONG).show();
    }

    public void showToast(String msg) {
        // Null or empty messages show nothing; the type is always MDToast.TYPE_INFO.
        if (this.getContext() != null && msg != null && !msg.isEmpty())
            HelperMethods.materialToast(this.getContext(), msg, MDToast.TYPE_INFO);
    }

    public void exit() {
        finish();
    }

    public void showDebugToast(String msg) {
        if (this.getContext() != null && msg != null && !msg.isEmpty())
            HelperMethods.debugToast(this.getContext(), msg);
    }

    public String getStringText(int resId) {
        return ResourcesUtil.getString(resId);
    }

    public void showDevMessage(String message) {
        LogUtil.logD("DevLog: " + message);
    }

    public void showProgressDialog() {
        showProgressDialog("");
    }

    private Dialog loadingDialog;

    /**
     * Closes the keyboard first, and the isShowing check makes repeated calls show one dialog;
     * exceptions from show are swallowed.
     */
    public void showProgressDialog(String msg) {
        try {
            if (loadingDialog != null) {
                closeKeyBoard();


                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        } catch (Exception e) {
        }
    }

    public void showDismissProgressDialog(Boolean showDialog) {
        if (showDialog) showProgressDialog();
        else dismissProgressDialog();
    }

    public void dismissProgressDialog() {
        try {
            // Skips the dismiss while finishing; if the check or the dismiss throws, one more
            // dismiss is tried and its failure ignored.
            if (!isFinishing() && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception ex) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Text inputs also get focus; the result reports whether the view is VISIBLE after the change.
     */
    public boolean visible(View view) {
        view.setVisibility(View.VISIBLE);
        if (view instanceof TextInputEditText) {
            view.requestFocus();
        }

        return view.getVisibility() == View.VISIBLE;
    }

    public boolean gone(View view) {
        view.setVisibility(View.GONE);

        return view.getVisibility() == View.GONE;
    }

    public String getResString(int res) {
        return getResources().getString(res);
    }

    /**
     * status is one of SUCCESS, ERROR, WARNING or INFO above and is passed on to
     * HelperMethods.materialToast.
     */
    public void mToast(String msg, int status) {
        if (this.getContext() != null)
            HelperMethods.materialToast(this.getContext(), msg, status);
    }

    public void mToastLong(String msg, int status) {
        if (this.getContext() != null)
            MDToast.makeText(this.getContext(), msg, MDToast.LENGTH_LONG, status).show();
    }

    public void snack(View view, String msg, int type) {
        if (view == null)
            return;

        // Picks the Light style by type; values other than the four codes, for example 0, match no
        // case and nothing is called.
        switch (type) {
            case SUCCESS:
                Light.success(view, msg, Snackbar.LENGTH_SHORT);
                break;

            case ERROR:
                Light.error(view, msg, Snackbar.LENGTH_SHORT);
                break;

            case WARNING:
                Light.warning(view, msg, Snackbar.LENGTH_SHORT);
                break;

            case INFO:
                Light.info(view, msg, Snackbar.LENGTH_SHORT);
                break;

        }
    }

    /**
     * Takes a color resource id and resolves it, unlike setStatusBarColor, which takes a color
     * value.
     */
    public void changeStatusBarColor(int color) {
        Window window = getWindow();

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
        window.setStatusBarColor(getResources().getColor(color));
    }

    public void errorSnackBar(View view, String msg) {
        snack(view, msg, ERROR);
    }

    public void noInternetToast() {
        showToast("No Internet");
    }

    /**
     * Returns the activity itself, so the toast helpers use the same context checks as the
     * fragment versions.
     */
    public Context getContext() {
        return this;
    }

}
