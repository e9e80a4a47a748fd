/*
 * Provides a shared base for registration screens: showing and hiding views (focusing text inputs
 * and raising the keyboard), a timed crossfade between two views, toasts, an internet check, and
 * opening a URL in WebViewActivity. context and activity are set in onCreate and onResume and
 * cleared in onPause. While the activity is paused, showToast, checkInternet and openBrowser
 * therefore do nothing, and checkInternet returns false.
 */
package company.coutloot.newOnboarding.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.newOnboarding.CitySelection.SelectCityActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.WebViewActivity;

public abstract class NewRegisBaseActivity extends BaseActivity {

    private ProgressDialog pDialog;
    /**
     * Null between onPause and onResume; getCtxfromBase, showToast and checkInternet rely on that
     * to skip work while paused.
     */
    private Context context;
    private AppCompatActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
        pDialog = new ProgressDialog(this,R.style.MyTheme);
    }
    @Override
    public void finish() {
        super.finish();
        // Only SelectCityActivity gets the slide-right exit animation; every other subclass keeps
        // the default transition.
        if(activity instanceof SelectCityActivity) {
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        activity = this;
        context = this;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared on pause so the helpers below do nothing while the screen is not in the
        // foreground.
        activity = null;
        context = null;
    }

    /**
     * @param view set visibility of view to Visible
     * @return boolean value of current visibilty of view
     */
    @Override
    public boolean visible(View view) {
        view.setVisibility(View.VISIBLE);
        // For a TextInputEditText the view is focused before the keyboard is requested, so the
        // soft input attaches to this field.
        if(view instanceof TextInputEditText){
            view.requestFocus();
            showKeyboard(view);
        }
        return  view.getVisibility() == View.VISIBLE;
    }

    /**
     * @param view set visibility of view to Gone
     * @return boolean value of current visibilty of view
     */
    @Override
    public boolean gone(View view) {
        view.setVisibility(View.GONE);
        return view.getVisibility() == View.GONE;
    }

    public Context getCtxfromBase() {
            return context;
    }

    public void crossfade(View viewToShow, View viewToHide) {

        // The hidden view fades to alpha 0 while moving 100 px left over 500 ms. When that ends it
        // becomes GONE, and the shown view is reset to alpha 1 and offset 0 before being made
        // visible, so a view hidden earlier by crossfade reappears in place.
        viewToHide.animate().
                alpha(0f).
                translationXBy(-100f).
                setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                gone(viewToHide);
                viewToShow.setAlpha(1f);
                viewToShow.setTranslationX(0f);
                visible(viewToShow);
            }
        });
    }

    public void showKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(inputMethodManager != null){
            // The flag 2 equals InputMethodManager.SHOW_FORCED.
            inputMethodManager.showSoftInput(view , 2);
        }
    }

    @Override
    public void showToast(String s) {
        // Does nothing while paused, because the stored context is null then.
        if(getCtxfromBase()!=null)
            Toast.makeText(getCtxfromBase(), s, Toast.LENGTH_SHORT).show();
    }

    public boolean checkInternet() {
        // With no context (paused) this returns false and shows no toast; the toast appears only
        // when the connectivity check itself fails.
        if(context!=null){
            if(HelperMethods.isConnectedToInternet(context)){
                return true;
            }else {
                showToast(getResources().getString(R.string.you_are_not_connect_to_intenet));
                return false;
            }
        }else
            return false;
    }

    public void openBrowser(String url , String title){
        // Ignored while paused. The URL and title are passed to WebViewActivity under the keys
        // "url" and "title".
        if(activity != null){
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url" , url);
            intent.putExtra("title" , title);
            startActivity(intent);
        }
    }
}
