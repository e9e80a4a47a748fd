/*
 * View binding for SplashActivity in the Butter Knife style. The constructor looks up the Lottie
 * animation, the version text and the progress bar in the given view and stores them in the
 * activity's fields, and unbind sets those fields back to null.
 */
package company.coutloot.SplashandIntro.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.razorpay.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.splashLottie = Utils.findRequiredViewAsType(source, company.coutloot.R.id.splash_lottie, "field 'splashLottie'", LottieAnimationView.class);
    target.appVersionTv = Utils.findRequiredViewAsType(source, company.coutloot.R.id.app_version_tv, "field 'appVersionTv'", TextView.class);
    // This id comes from com.razorpay.R, imported here as R, while the two ids above name
    // company.coutloot.R in full.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // unbind works only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashLottie = null;
    target.appVersionTv = null;
    target.progressBar = null;
  }
}
