/*
 * Binds the fourteen child views of the activity_plan_info layout, together with its
 * ConstraintLayout root, to typed fields. Either inflate overload inflates the layout and passes
 * the root to bind. bind can also wrap a root that was inflated elsewhere. bind checks each child
 * in a fixed order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing ID, so a returned binding never holds a null
 * field.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.potyvideo.library.AndExoPlayerView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.ProportionalImageView;
import company.coutloot.common.custumViews.RegularTextView;

// clang-format off
public final class ActivityPlanInfoBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot() returns. It is distinct from toolBar, which is a
   * ConstraintLayout child found by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView amount;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final BoldTextView benefitHeader;

  @NonNull
  public final RecyclerView benefitsRv;

  @NonNull
  public final CardView buyNowCardView;

  @NonNull
  public final LinearLayout l8;

  @NonNull
  public final ImageView planIcon1;

  @NonNull
  public final ScrollView planPurchaseScrollView;

  @NonNull
  public final RegularTextView title2;

  @NonNull
  public final RegularTextView title3;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final ProportionalImageView topBanner;

  @NonNull
  public final AndExoPlayerView tutorialVideo;

  private ActivityPlanInfoBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView amount,
      @NonNull ImageView backBtn, @NonNull BoldTextView benefitHeader,
      @NonNull RecyclerView benefitsRv, @NonNull CardView buyNowCardView,
      @NonNull LinearLayout l8, @NonNull ImageView planIcon1,
      @NonNull ScrollView planPurchaseScrollView, @NonNull RegularTextView title2,
      @NonNull RegularTextView title3, @NonNull LinearLayout titleLayout,
      @NonNull ConstraintLayout toolBar, @NonNull ProportionalImageView topBanner,
      @NonNull AndExoPlayerView tutorialVideo) {
    this.rootView = rootView;
    this.amount = amount;
    this.backBtn = backBtn;
    this.benefitHeader = benefitHeader;
    this.benefitsRv = benefitsRv;
    this.buyNowCardView = buyNowCardView;
    this.l8 = l8;
    this.planIcon1 = planIcon1;
    this.planPurchaseScrollView = planPurchaseScrollView;
    this.title2 = title2;
    this.title3 = title3;
    this.titleLayout = titleLayout;
    this.toolBar = toolBar;
    this.topBanner = topBanner;
    this.tutorialVideo = tutorialVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached until the caller
    // attaches it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only shapes its layout params. If
    // attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the view that failed. The
    // check stops at the first absent child and reports only that one.
    missingId: {
      id = R.id.amount;
      BoldTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.benefitHeader;
      BoldTextView benefitHeader = ViewBindings.findChildViewById(rootView, id);
      if (benefitHeader == null) {
        break missingId;
      }

      id = R.id.benefitsRv;
      RecyclerView benefitsRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitsRv == null) {
        break missingId;
      }

      id = R.id.buyNowCardView;
      CardView buyNowCardView = ViewBindings.findChildViewById(rootView, id);
      if (buyNowCardView == null) {
        break missingId;
      }

      // The layout's l8 ID maps straight to the l8 field.
      id = R.id.l8;
      LinearLayout l8 = ViewBindings.findChildViewById(rootView, id);
      if (l8 == null) {
        break missingId;
      }

      // The view with ID planIcon is stored in the field planIcon1.
      id = R.id.planIcon;
      ImageView planIcon = ViewBindings.findChildViewById(rootView, id);
      if (planIcon == null) {
        break missingId;
      }

      id = R.id.planPurchaseScrollView;
      ScrollView planPurchaseScrollView = ViewBindings.findChildViewById(rootView, id);
      if (planPurchaseScrollView == null) {
        break missingId;
      }

      id = R.id.title2;
      RegularTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      RegularTextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.topBanner;
      ProportionalImageView topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      // tutorialVideo is the last required child. Once it passes, all fourteen lookups have
      // succeeded and the constructor runs.
      id = R.id.tutorialVideo;
      AndExoPlayerView tutorialVideo = ViewBindings.findChildViewById(rootView, id);
      if (tutorialVideo == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. A different root type
      // throws ClassCastException here, not the missing-view exception.
      return new ActivityPlanInfoBinding((ConstraintLayout) rootView, amount, backBtn,
          benefitHeader, benefitsRv, buyNowCardView, l8, planIcon, planPurchaseScrollView, title2,
          title3, titleLayout, toolBar, topBanner, tutorialVideo);
    }
    // This is reached only through a break, with id still holding the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// clang-format on
