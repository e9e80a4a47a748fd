/*
 * Keeps direct references to the views of the activity_verify_otp layout, so callers do not have
 * to look them up again. Both inflate overloads inflate that layout and pass its root to bind.
 * bind searches the root for each required child by id, in declaration order. The one exception is
 * layoutOTP, which bind takes from the root itself rather than finding it as a child. A missing
 * child stops the search and raises a NullPointerException carrying that child's resource name.
 * Once every lookup succeeds, bind builds the holder, and getRoot returns the root
 * ConstraintLayout.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;

@SuppressWarnings("all")
public final class ActivityVerifyOtpBinding implements ViewBinding {
  /**
   * Top view of the layout; bind stores this same object in both rootView and layoutOTP.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id under the root, so it is a different view from layoutOTP.
   */
  @NonNull
  public final ConstraintLayout OTPVerifyLayout;

  /**
   * PinView comes from the com.chaos.view library, so the layout must declare that class for this
   * typed lookup.
   */
  @NonNull
  public final PinView OtpPinView;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * RegularTextView, BoldTextView and RedBoldBtn are custom classes from
   * company.coutloot.common.custumViews.
   */
  @NonNull
  public final RegularTextView codeTimer;

  @NonNull
  public final ImageButton commonBack;

  @NonNull
  public final BoldTextView commonTitle;

  @NonNull
  public final ImageView countryCode;

  /**
   * An AppCompatEditText, so callers can read and edit its text directly.
   */
  @NonNull
  public final AppCompatEditText edPhoneNumber1;

  @NonNull
  public final RelativeLayout enterMobileLayout;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup; the same holds
   * for the field named view.
   */
  @NonNull
  public final View extraSpace1;

  @NonNull
  public final ImageView indiaFlag;

  /**
   * Never looked up by id: bind casts the root to ConstraintLayout and stores it here, so this and
   * getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout layoutOTP;

  /**
   * A RedBoldBtn, unlike verifyOTPBtn, which is typed as RegularTextView.
   */
  @NonNull
  public final RedBoldBtn linkNumberBtn;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final ImageView phoneImageview;

  @NonNull
  public final ConstraintLayout phoneNumberLayout2;

  @NonNull
  public final RegularTextView providdtv;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RegularTextView resendcode;

  @NonNull
  public final RegularTextView sendAgain;

  @NonNull
  public final LinearLayout sendAgainOtpLayout;

  @NonNull
  public final TextView sendOnWhatsApp;

  @NonNull
  public final LinearLayout sendOtpOnWhatsApp;

  @NonNull
  public final RegularTextView sentsms;

  @NonNull
  public final ImageView textSmsIcon;

  @NonNull
  public final BoldTextView textView2;

  @NonNull
  public final RelativeLayout toolBarView;

  @NonNull
  public final RelativeLayout verifyMobileLayout;

  /**
   * Declared as RegularTextView, so only text view methods are available through this field, not a
   * button type.
   */
  @NonNull
  public final RegularTextView verifyOTPBtn;

  /**
   * A ProgressBar kept with the other views; this holder sets none of its state.
   */
  @NonNull
  public final ProgressBar verifyOtpProgressBar;

  @NonNull
  public final View view;

  @NonNull
  public final ImageView whatsAppIcon;

  /**
   * Private, so instances come only from bind, which has checked every argument except layoutOTP
   * for null; layoutOTP is the root itself.
   */
  private ActivityVerifyOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout OTPVerifyLayout, @NonNull PinView OtpPinView,
      @NonNull LinearLayout backLayout, @NonNull RegularTextView codeTimer,
      @NonNull ImageButton commonBack, @NonNull BoldTextView commonTitle,
      @NonNull ImageView countryCode, @NonNull AppCompatEditText edPhoneNumber1,
      @NonNull RelativeLayout enterMobileLayout, @NonNull View extraSpace1,
      @NonNull ImageView indiaFlag, @NonNull ConstraintLayout layoutOTP,
      @NonNull RedBoldBtn linkNumberBtn, @NonNull ImageView logoImageView,
      @NonNull ImageView phoneImageview, @NonNull ConstraintLayout phoneNumberLayout2,
      @NonNull RegularTextView providdtv, @NonNull RelativeLayout relativeLayout,
      @NonNull RegularTextView resendcode, @NonNull RegularTextView sendAgain,
      @NonNull LinearLayout sendAgainOtpLayout, @NonNull TextView sendOnWhatsApp,
      @NonNull LinearLayout sendOtpOnWhatsApp, @NonNull RegularTextView sentsms,
      @NonNull ImageView textSmsIcon, @NonNull BoldTextView textView2,
      @NonNull RelativeLayout toolBarView, @NonNull RelativeLayout verifyMobileLayout,
      @NonNull RegularTextView verifyOTPBtn, @NonNull ProgressBar verifyOtpProgressBar,
      @NonNull View view, @NonNull ImageView whatsAppIcon) {
    this.rootView = rootView;
    this.OTPVerifyLayout = OTPVerifyLayout;
    this.OtpPinView = OtpPinView;
    this.backLayout = backLayout;
    this.codeTimer = codeTimer;
    this.commonBack = commonBack;
    this.commonTitle = commonTitle;
    this.countryCode = countryCode;
    this.edPhoneNumber1 = edPhoneNumber1;
    this.enterMobileLayout = enterMobileLayout;
    this.extraSpace1 = extraSpace1;
    this.indiaFlag = indiaFlag;
    this.layoutOTP = layoutOTP;
    this.linkNumberBtn = linkNumberBtn;
    this.logoImageView = logoImageView;
    this.phoneImageview = phoneImageview;
    this.phoneNumberLayout2 = phoneNumberLayout2;
    this.providdtv = providdtv;
    this.relativeLayout = relativeLayout;
    this.resendcode = resendcode;
    this.sendAgain = sendAgain;
    this.sendAgainOtpLayout = sendAgainOtpLayout;
    this.sendOnWhatsApp = sendOnWhatsApp;
    this.sendOtpOnWhatsApp = sendOtpOnWhatsApp;
    this.sentsms = sentsms;
    this.textSmsIcon = textSmsIcon;
    this.textView2 = textView2;
    this.toolBarView = toolBarView;
    this.verifyMobileLayout = verifyMobileLayout;
    this.verifyOTPBtn = verifyOTPBtn;
    this.verifyOtpProgressBar = verifyOtpProgressBar;
    this.view = view;
    this.whatsAppIcon = whatsAppIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout params have no container
   * to resolve against.
   */
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens afterwards with
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order. For example, if OTPVerifyLayout is found but OtpPinView is
   * not, id holds R.id.OtpPinView on leaving the block, and the error names it.
   */
  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.OTPVerifyLayout;
      ConstraintLayout OTPVerifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (OTPVerifyLayout == null) {
        break missingId;
      }

      id = R.id.OtpPinView;
      PinView OtpPinView = ViewBindings.findChildViewById(rootView, id);
      if (OtpPinView == null) {
        break missingId;
      }

      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.codeTimer;
      RegularTextView codeTimer = ViewBindings.findChildViewById(rootView, id);
      if (codeTimer == null) {
        break missingId;
      }

      id = R.id.commonBack;
      ImageButton commonBack = ViewBindings.findChildViewById(rootView, id);
      if (commonBack == null) {
        break missingId;
      }

      id = R.id.commonTitle;
      BoldTextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.countryCode;
      ImageView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber1;
      AppCompatEditText edPhoneNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber1 == null) {
        break missingId;
      }

      id = R.id.enterMobileLayout;
      RelativeLayout enterMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterMobileLayout == null) {
        break missingId;
      }

      id = R.id.extraSpace1;
      View extraSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace1 == null) {
        break missingId;
      }

      id = R.id.indiaFlag;
      ImageView indiaFlag = ViewBindings.findChildViewById(rootView, id);
      if (indiaFlag == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so a root that is not a
      // ConstraintLayout fails with ClassCastException. The variable id is left at R.id.indiaFlag
      // until the next assignment.
      ConstraintLayout layoutOTP = (ConstraintLayout) rootView;

      id = R.id.linkNumberBtn;
      RedBoldBtn linkNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (linkNumberBtn == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.phoneImageview;
      ImageView phoneImageview = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageview == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout2;
      ConstraintLayout phoneNumberLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout2 == null) {
        break missingId;
      }

      id = R.id.providdtv;
      RegularTextView providdtv = ViewBindings.findChildViewById(rootView, id);
      if (providdtv == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resendcode;
      RegularTextView resendcode = ViewBindings.findChildViewById(rootView, id);
      if (resendcode == null) {
        break missingId;
      }

      id = R.id.sendAgain;
      RegularTextView sendAgain = ViewBindings.findChildViewById(rootView, id);
      if (sendAgain == null) {
        break missingId;
      }

      id = R.id.sendAgainOtpLayout;
      LinearLayout sendAgainOtpLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendAgainOtpLayout == null) {
        break missingId;
      }

      id = R.id.sendOnWhatsApp;
      TextView sendOnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (sendOnWhatsApp == null) {
        break missingId;
      }

      id = R.id.sendOtpOnWhatsApp;
      LinearLayout sendOtpOnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (sendOtpOnWhatsApp == null) {
        break missingId;
      }

      id = R.id.sentsms;
      RegularTextView sentsms = ViewBindings.findChildViewById(rootView, id);
      if (sentsms == null) {
        break missingId;
      }

      id = R.id.textSmsIcon;
      ImageView textSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (textSmsIcon == null) {
        break missingId;
      }

      id = R.id.textView2;
      BoldTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolBarView;
      RelativeLayout toolBarView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarView == null) {
        break missingId;
      }

      id = R.id.verifyMobileLayout;
      RelativeLayout verifyMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyMobileLayout == null) {
        break missingId;
      }

      id = R.id.verifyOTPBtn;
      RegularTextView verifyOTPBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyOTPBtn == null) {
        break missingId;
      }

      id = R.id.verifyOtpProgressBar;
      ProgressBar verifyOtpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verifyOtpProgressBar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.whatsAppIcon;
      ImageView whatsAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for rootView; the arguments must match
      // the constructor's parameter order exactly.
      return new ActivityVerifyOtpBinding((ConstraintLayout) rootView, OTPVerifyLayout, OtpPinView,
          backLayout, codeTimer, commonBack, commonTitle, countryCode, edPhoneNumber1,
          enterMobileLayout, extraSpace1, indiaFlag, layoutOTP, linkNumberBtn, logoImageView,
          phoneImageview, phoneNumberLayout2, providdtv, relativeLayout, resendcode, sendAgain,
          sendAgainOtpLayout, sendOnWhatsApp, sendOtpOnWhatsApp, sentsms, textSmsIcon, textView2,
          toolBarView, verifyMobileLayout, verifyOTPBtn, verifyOtpProgressBar, view, whatsAppIcon);
    }
    // getResourceName turns the int id into a package:id/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
