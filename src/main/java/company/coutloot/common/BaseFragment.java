/*
 * Base fragment that implements BaseView and gives subclasses permission requests, a loading
 * dialog, keyboard, toast and snackbar helpers. onCreate registers a multi-permission launcher
 * that forwards results to a swappable callback; onViewCreated builds the loading dialog and
 * disposable container, and onDestroyView dismisses the dialog. getContext returns the host
 * activity, so context-based helpers skip their work while the fragment is detached. mToast keeps
 * the last toast so the next call can cancel it first.
 */
package company.coutloot.common;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.valdesekamdem.library.mdtoast.MDToast;

import company.coutloot.R;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ObjectUtil;
import company.coutloot.utils.ResourcesUtil;

import io.github.cytemex.light.Light;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

public abstract class BaseFragment extends Fragment implements BaseView {

    protected CompositeDisposable compositeDisposable;
    /**
     * Last toast shown by mToast; cancelled before a new one, so rapid calls replace each other
     * instead of queueing.
     */
    MDToast toastObject;
    public ActivityResultLauncher<String[]> multiplePermissionLauncher = null;

    private ActivityResultCallback<Map<String, Boolean>> multiplePermissionCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered in onCreate because fragments must register result launchers before they are
        // created; the lambda reads the current callback each time.
        multiplePermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    if (multiplePermissionCallback != null) multiplePermissionCallback.onActivityResult(result);
                }
        );
    }

    public ActivityResultLauncher<String[]> getPermissionLauncher() {
        return multiplePermissionLauncher;
    }

    public void setPermissionCallback(ActivityResultCallback<Map<String, Boolean>> multiplePermissionCallback) {
        this.multiplePermissionCallback = multiplePermissionCallback;
    }

    /**
     * Shows the keyboard for the activity's focused view; a detached fragment throws on
     * getActivity() and the catch swallows it.
     */
    public void openKeyBoard() {
        try {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Same rule as the activity: disposes only a non-null container that holds at least one
     * subscription.
     */
    protected void disposeRequest() {
        if (compositeDisposable != null) {
            if (compositeDisposable.size() > 0) {
                LogUtil.info("CompositeDisposable Fragment: ", "Request Disposed");
                compositeDisposable.dispose();

            }
        }
    }

    /**
     * Prefix for showDevMessage, so "x" is logged as "DevLog: x".
     */
    public final String LTAG = "DevLog:";
    public final int SUCCESS = 1;
    public final int ERROR = 2;
    public final int WARNING = 3;
    public final int INFO = 4;


    /**
     * Uses SHOW_FORCED, unlike the activity version, and has no try/catch, so a detached fragment
     * throws here.
     */
    public void openKeyBoard(View view) {
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        }
    }

    public void closeKeyBoard() {
        try {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns true when connected; otherwise shows the internet error toast and returns false.
     */
    public boolean checkInternet() {
        if (HelperMethods.isConnectedToInternet(getContext())) {
            return true;
        } else {
            HelperMethods.internetErrorToast(getContext());
            return false;
        }
    }

    public String getStringText(int resId) {
        return ResourcesUtil.getString(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private Dialog loadingDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built on each onViewCreated, so a re-created view gets a fresh dialog and container;
        // before that, loadingDialog and compositeDisposable are null and the helpers that check
        // them do nothing.
        loadingDialog = new ProgressDialog(getActivity(), R.style.MyTheme);
        loadingDialog.setCancelable(false);

        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the dialog while its activity window still exists.
        dismissProgressDialog();
        super.onDestroyView();
    }

    @Override
    public Context getContext() {
        // Returns null when detached; the toast helpers rely on this to skip work.
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showSnackbar(final CharSequence msg) {
        if (getActivity() != null) {
            showSnackbar(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG);
        }
    }

    /**
     * Starts the activity only after checkInternet passes, which also shows the offline toast.
     */
    protected void gotoActivity(Class<?> className) {
        if (checkInternet()) {
            Intent intent = new Intent(getActivity(), className);
            startActivity(intent);
        }

    }

    protected void showSnackbar(View v, final CharSequence msg, final int length) {
        Snackbar.make(v, msg, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(final String msg) {
        // Unlike showDebugToast, null or empty messages are still passed on.
        if (this.getContext() != null) {
            HelperMethods.materialToast(this.getContext(), msg, MDToast.TYPE_INFO);
        }
    }

    public void showDebugToast(String msg) {
        if (this.getContext() != null && msg != null && !msg.isEmpty()) {
            HelperMethods.debugToast(this.getContext(), msg);
        }
    }

    public void showErrorToast(String msg) {
        mToast(msg, WARNING);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog("");
    }

    public void showProgressDialog(String msg) {
        // Shows the dialog only once it exists (after onViewCreated) and only if it is not already
        // showing.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void dismissProgressDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getResString(int res) {
        return getResources().getString(res);
    }

    @Override
    public void mToast(String msg, int status) {
        try {
            // Cancels the previous toast, then shows a short one; any exception is printed rather
            // than thrown.
            if (!ObjectUtil.isNull(getContext())) {
                if (toastObject != null) {
                    toastObject.cancel();
                }
                toastObject = MDToast.makeText(getContext(), msg, MDToast.LENGTH_SHORT, status);
                toastObject.show();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void mToastLong(String msg, int status) {
        if (this.getContext() != null)
            MDToast.makeText(this.getContext(), msg, MDToast.LENGTH_LONG, status).show();
    }

    @Override
    public void showDevMessage(String message) {
        LogUtil.logD(LTAG + " " + message);
    }

    public void showDismissProgressDialog(Boolean showDialog) {
        if (showDialog) showProgressDialog();
        else dismissProgressDialog();
    }

    public void snack(View view, String msg, int type) {

        // Null views are ignored; type values other than the four codes show nothing.
        if (view == null)
            return;

        switch (type) {
            case SUCCESS:
                Light.success(view, msg, Snackbar.LENGTH_SHORT).show();
                break;

            case ERROR:
                Light.error(view, msg, Snackbar.LENGTH_SHORT).show();
                break;

            case WARNING:
                Light.warning(view, msg, Snackbar.LENGTH_SHORT).show();
                break;

            case INFO:
                Light.info(view, msg, Snackbar.LENGTH_SHORT).show();
                break;

        }
    }

    /**
     * Long-duration info snackbar built directly, without snack's null check.
     */
    public void info_snack_long(View view, String msg) {
        Light.info(view, msg, Snackbar.LENGTH_LONG).show();
    }

    public void warning_snack(View view, String msg) {
        snack(view, msg, WARNING);
    }


}
