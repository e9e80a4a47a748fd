/*
 * Binds the views of OnboardingActivity's layout to the activity's fields, and later releases
 * them. The constructor looks up each view id under the given root view with Butterknife's
 * Utils.findRequiredViewAsType and assigns the result to the matching field on the target. unbind
 * then sets those same fields to null and drops the target reference. The binding keeps the target
 * only between those two calls, so unbind must come after construction and may run only once.
 */
package company.coutloot.newOnboarding.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.PinView;

import company.coutloot.R;
import company.coutloot.views.AutoScrollViewPager;
import company.coutloot.views.CircleIndicator;

public class OnboardingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null here marks the bindings as cleared, which unbind
   * uses to reject a second call.
   */
  private OnboardingActivity target;

  /**
   * source is the root view that is searched for each id. Every lookup is required, so a missing
   * id or a view of a different class makes Utils throw instead of leaving a null field. The
   * quoted string names the field in that error message.
   */
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    target.facbookLogin_LL = Utils.findRequiredViewAsType(source, R.id.facbookLogin_LL, "field 'facbookLogin_LL'", LinearLayout.class);
    target.googleLogin_LL = Utils.findRequiredViewAsType(source, R.id.googleLogin_LL, "field 'googleLogin_LL'", LinearLayout.class);
    target.skipBtn = Utils.findRequiredViewAsType(source, R.id.skipBtn, "field 'skipBtn'", CardView.class);
    target.termsConditionTextView = Utils.findRequiredViewAsType(source, R.id.termsConditionTextView, "field 'termsConditionTextView'", TextView.class);
    target.intro_view_pager = Utils.findRequiredViewAsType(source, R.id.intro_view_pager, "field 'intro_view_pager'", AutoScrollViewPager.class);
    target.view_pager_indicator = Utils.findRequiredViewAsType(source, R.id.view_pager_indicator, "field 'view_pager_indicator'", CircleIndicator.class);
    // Field names do not always match their layout ids (layoutLogin comes from login_layout, and
    // sign_up, loginTextView, orTextView, signUpTextView, offerCardView and onboardingBanner
    // likewise). A renamed id must be changed in the R.id reference, not inferred from the field
    // name.
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'layoutLogin'", ConstraintLayout.class);
    target.layoutOTP = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'layoutOTP'", ConstraintLayout.class);
    target.linkNumberBtn = Utils.findRequiredViewAsType(source, R.id.linkNumberBtn, "field 'linkNumberBtn'", TextView.class);
    target.verifyMobileLayout = Utils.findRequiredViewAsType(source, R.id.verifyMobileLayout, "field 'verifyMobileLayout'", RelativeLayout.class);
    target.enterMobileLayout = Utils.findRequiredViewAsType(source, R.id.enterMobileLayout, "field 'enterMobileLayout'", RelativeLayout.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.commonTitle, "field 'commonTitle'", TextView.class);
    target.sentsms = Utils.findRequiredViewAsType(source, R.id.sentsms, "field 'sentsms'", TextView.class);
    target.verifyOTPBtn = Utils.findRequiredViewAsType(source, R.id.verifyOTPBtn, "field 'verifyOTPBtn'", TextView.class);
    target.codeTimer = Utils.findRequiredViewAsType(source, R.id.codeTimer, "field 'codeTimer'", TextView.class);
    target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber, "field 'edPhoneNumber'", EditText.class);
    target.sign_up = Utils.findRequiredViewAsType(source, R.id.sign_up_layout, "field 'sign_up'", RelativeLayout.class);
    target.sendAgainOtpLayout = Utils.findRequiredViewAsType(source, R.id.sendAgainOtpLayout, "field 'sendAgainOtpLayout'", LinearLayout.class);
    target.sendOtpOnWhatsApp = Utils.findRequiredViewAsType(source, R.id.sendOtpOnWhatsApp, "field 'sendOtpOnWhatsApp'", LinearLayout.class);
    // Bound as the PinView class from com.chaos.view, so the layout element with this id must be
    // that class or a subclass.
    target.otpPinView = Utils.findRequiredViewAsType(source, R.id.otpPinView, "field 'otpPinView'", PinView.class);
    target.commonBack = Utils.findRequiredViewAsType(source, R.id.commonBack, "field 'commonBack'", ImageView.class);
    target.edPhoneNumber1 = Utils.findRequiredViewAsType(source, R.id.edPhoneNumber1, "field 'edPhoneNumber1'", EditText.class);
    target.sendOnWhatsApp = Utils.findRequiredViewAsType(source, R.id.sendOnWhatsApp, "field 'sendOnWhatsApp'", TextView.class);
    target.sendAgain = Utils.findRequiredViewAsType(source, R.id.sendAgain, "field 'sendAgain'", TextView.class);
    target.whatsAppIcon = Utils.findRequiredViewAsType(source, R.id.whatsAppIcon, "field 'whatsAppIcon'", ImageView.class);
    target.textSmsIcon = Utils.findRequiredViewAsType(source, R.id.textSmsIcon, "field 'textSmsIcon'", ImageView.class);
    target.linearLayout9 = Utils.findRequiredViewAsType(source, R.id.linearLayout9, "field 'linearLayout9'", LinearLayout.class);
    target.nextButtonLayout = Utils.findRequiredViewAsType(source, R.id.nextButtonLayout, "field 'nextButtonLayout'", LinearLayout.class);
    target.nextButtonLogin = Utils.findRequiredViewAsType(source, R.id.nextButtonLogin, "field 'nextButtonLogin'", TextView.class);
    target.loginTextView = Utils.findRequiredViewAsType(source, R.id.login_textView, "field 'loginTextView'", TextView.class);
    target.orTextView = Utils.findRequiredViewAsType(source, R.id.or_textView, "field 'orTextView'", TextView.class);
    target.signUpTextView = Utils.findRequiredViewAsType(source, R.id.sign_up_textView, "field 'signUpTextView'", TextView.class);
    target.offerCardView = Utils.findRequiredViewAsType(source, R.id.offer_cardView, "field 'offerCardView'", CardView.class);
    target.showEnglishText = Utils.findRequiredViewAsType(source, R.id.showEnglishText, "field 'showEnglishText'", TextView.class);
    target.showHindiText = Utils.findRequiredViewAsType(source, R.id.showHindiText, "field 'showHindiText'", TextView.class);
    target.onboardingBanner = Utils.findRequiredViewAsType(source, R.id.onboarding_banner, "field 'onboardingBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy so the fields can still be reached after this.target is cleared on the
    // next lines.
    OnboardingActivity target = this.target;
    // A second unbind, or one after the target is already cleared, fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the activity, even while the
    // fields below are being reset.
    this.target = null;

    // Each field bound in the constructor is nulled here in the same order. A field added to the
    // constructor must also be added here, or the activity keeps a reference to that view after
    // unbinding.
    target.facbookLogin_LL = null;
    target.googleLogin_LL = null;
    target.skipBtn = null;
    target.termsConditionTextView = null;
    target.intro_view_pager = null;
    target.view_pager_indicator = null;
    target.layoutLogin = null;
    target.layoutOTP = null;
    target.linkNumberBtn = null;
    target.verifyMobileLayout = null;
    target.enterMobileLayout = null;
    target.commonTitle = null;
    target.sentsms = null;
    target.verifyOTPBtn = null;
    target.codeTimer = null;
    target.edPhoneNumber = null;
    target.sign_up = null;
    target.sendAgainOtpLayout = null;
    target.sendOtpOnWhatsApp = null;
    target.otpPinView = null;
    target.commonBack = null;
    target.edPhoneNumber1 = null;
    target.sendOnWhatsApp = null;
    target.sendAgain = null;
    target.whatsAppIcon = null;
    target.textSmsIcon = null;
    target.linearLayout9 = null;
    target.nextButtonLayout = null;
    target.nextButtonLogin = null;
    target.loginTextView = null;
    target.orTextView = null;
    target.signUpTextView = null;
    target.offerCardView = null;
    target.showEnglishText = null;
    target.showHindiText = null;
    target.onboardingBanner = null;
  }
}
