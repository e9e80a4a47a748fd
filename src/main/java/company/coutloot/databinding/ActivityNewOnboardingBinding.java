/*
 * Binds the activity_new_onboarding layout, rooted at a ConstraintLayout, to 26 typed child
 * fields, several of them the app's own view classes (BoldTextView, RegularTextView,
 * AutoScrollViewPager, CircleIndicator). inflate builds the view tree and passes it to bind; bind
 * resolves each id in field order, stopping at the first one not found and throwing with its
 * resource name, otherwise handing all views to the private constructor. Because every lookup must
 * succeed, any layout resource under this name that lacks one of these ids cannot be bound.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.views.AutoScrollViewPager;
import company.coutloot.views.CircleIndicator;

public final class ActivityNewOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.banner_view; fields for snake_case ids are camel-cased, so search the layout
   * by the id, not by the field name.
   */
  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final ImageView countryCode;

  @NonNull
  public final LinearLayout dotsLayout;

  @NonNull
  public final AppCompatEditText edPhoneNumber;

  @NonNull
  public final ImageView fbImage;

  @NonNull
  public final LinearLayout fbLogin;

  @NonNull
  public final LinearLayout googleLogin;

  /**
   * An AutoScrollViewPager from R.id.intro_view_pager, separate from the plain androidx ViewPager
   * held in viewpager; bind requires both.
   */
  @NonNull
  public final AutoScrollViewPager introViewPager;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final ConstraintLayout layoutLogin;

  @NonNull
  public final LinearLayout linearLayout13;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final BoldTextView loginTextView;

  @NonNull
  public final LinearLayout nextButtonLayout;

  /**
   * Typed as RegularTextView, so only TextView-level calls are available on it without a cast.
   */
  @NonNull
  public final RegularTextView nextButtonLogin;

  @NonNull
  public final BoldTextView orTextView;

  @NonNull
  public final ConstraintLayout orlayy;

  @NonNull
  public final RegularTextView ortv;

  /**
   * A plain TextView, unlike most text fields here, which use BoldTextView or RegularTextView; the
   * same holds for showHindiText.
   */
  @NonNull
  public final TextView showEnglishText;

  @NonNull
  public final TextView showHindiText;

  @NonNull
  public final RelativeLayout signUp;

  @NonNull
  public final BoldTextView signUpTextView;

  /**
   * A CardView, not an ImageView, as the local type used for R.id.skip_btn in bind requires.
   */
  @NonNull
  public final CardView skipBtn;

  /**
   * Bound from R.id.term_condition_text_view; the field name has an s that the id lacks.
   */
  @NonNull
  public final RegularTextView termsConditionTextView;

  /**
   * Resolved from R.id.viewPagerIndicator; this holder does not connect it to either pager.
   */
  @NonNull
  public final CircleIndicator viewPagerIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null; the 26 view arguments follow the field order.
   */
  private ActivityNewOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerView, @NonNull ImageView countryCode,
      @NonNull LinearLayout dotsLayout, @NonNull AppCompatEditText edPhoneNumber,
      @NonNull ImageView fbImage, @NonNull LinearLayout fbLogin, @NonNull LinearLayout googleLogin,
      @NonNull AutoScrollViewPager introViewPager, @NonNull LinearLayout languageLayout,
      @NonNull ConstraintLayout layoutLogin, @NonNull LinearLayout linearLayout13,
      @NonNull LinearLayout linearLayout9, @NonNull BoldTextView loginTextView,
      @NonNull LinearLayout nextButtonLayout, @NonNull RegularTextView nextButtonLogin,
      @NonNull BoldTextView orTextView, @NonNull ConstraintLayout orlayy,
      @NonNull RegularTextView ortv, @NonNull TextView showEnglishText,
      @NonNull TextView showHindiText, @NonNull RelativeLayout signUp,
      @NonNull BoldTextView signUpTextView, @NonNull CardView skipBtn,
      @NonNull RegularTextView termsConditionTextView, @NonNull CircleIndicator viewPagerIndicator,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.countryCode = countryCode;
    this.dotsLayout = dotsLayout;
    this.edPhoneNumber = edPhoneNumber;
    this.fbImage = fbImage;
    this.fbLogin = fbLogin;
    this.googleLogin = googleLogin;
    this.introViewPager = introViewPager;
    this.languageLayout = languageLayout;
    this.layoutLogin = layoutLogin;
    this.linearLayout13 = linearLayout13;
    this.linearLayout9 = linearLayout9;
    this.loginTextView = loginTextView;
    this.nextButtonLayout = nextButtonLayout;
    this.nextButtonLogin = nextButtonLogin;
    this.orTextView = orTextView;
    this.orlayy = orlayy;
    this.ortv = ortv;
    this.showEnglishText = showEnglishText;
    this.showHindiText = showHindiText;
    this.signUp = signUp;
    this.signUpTextView = signUpTextView;
    this.skipBtn = skipBtn;
    this.termsConditionTextView = termsConditionTextView;
    this.viewPagerIndicator = viewPagerIndicator;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root gets no LayoutParams from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a parent, when given, only supplies LayoutParams, and
    // attaching is done below.
    View root = inflater.inflate(R.layout.activity_new_onboarding, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are missing only the first in this
      // sequence, starting with banner_view, is reported.
      id = R.id.banner_view;
      LinearLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.countryCode;
      ImageView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.dotsLayout;
      LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dotsLayout == null) {
        break missingId;
      }

      id = R.id.edPhoneNumber;
      AppCompatEditText edPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fb_image;
      ImageView fbImage = ViewBindings.findChildViewById(rootView, id);
      if (fbImage == null) {
        break missingId;
      }

      id = R.id.fbLogin;
      LinearLayout fbLogin = ViewBindings.findChildViewById(rootView, id);
      if (fbLogin == null) {
        break missingId;
      }

      id = R.id.google_login;
      LinearLayout googleLogin = ViewBindings.findChildViewById(rootView, id);
      if (googleLogin == null) {
        break missingId;
      }

      id = R.id.intro_view_pager;
      // findChildViewById takes its return type from this declaration, so a layout view of another
      // class fails here with ClassCastException instead of the missing-id error.
      AutoScrollViewPager introViewPager = ViewBindings.findChildViewById(rootView, id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      ConstraintLayout layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.linearLayout13;
      LinearLayout linearLayout13 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout13 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.login_text_view;
      BoldTextView loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.nextButtonLayout;
      LinearLayout nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }

      id = R.id.nextButtonLogin;
      RegularTextView nextButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLogin == null) {
        break missingId;
      }

      id = R.id.orTextView;
      BoldTextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.orlayy;
      ConstraintLayout orlayy = ViewBindings.findChildViewById(rootView, id);
      if (orlayy == null) {
        break missingId;
      }

      id = R.id.ortv;
      RegularTextView ortv = ViewBindings.findChildViewById(rootView, id);
      if (ortv == null) {
        break missingId;
      }

      id = R.id.showEnglishText;
      TextView showEnglishText = ViewBindings.findChildViewById(rootView, id);
      if (showEnglishText == null) {
        break missingId;
      }

      id = R.id.showHindiText;
      TextView showHindiText = ViewBindings.findChildViewById(rootView, id);
      if (showHindiText == null) {
        break missingId;
      }

      id = R.id.signUp;
      RelativeLayout signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.signUpTextView;
      BoldTextView signUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (signUpTextView == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      CardView skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.term_condition_text_view;
      RegularTextView termsConditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionTextView == null) {
        break missingId;
      }

      id = R.id.viewPagerIndicator;
      CircleIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed; the root cast assumes a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ActivityNewOnboardingBinding((ConstraintLayout) rootView, bannerView, countryCode,
          dotsLayout, edPhoneNumber, fbImage, fbLogin, googleLogin, introViewPager, languageLayout,
          layoutLogin, linearLayout13, linearLayout9, loginTextView, nextButtonLayout,
          nextButtonLogin, orTextView, orlayy, ortv, showEnglishText, showHindiText, signUp,
          signUpTextView, skipBtn, termsConditionTextView, viewPagerIndicator, viewpager);
    }
    // E.g. if bannerView and countryCode are found but dotsLayout is not, id is R.id.dotsLayout
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
