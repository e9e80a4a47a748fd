/*
 * Holds typed references to the views of the fragment_select_service_type layout: a
 * ConstraintLayout root with a coupon entry area, a next button and a RecyclerView of service
 * types. Callers either inflate the layout through one of the inflate methods or pass an already
 * inflated root to bind. Both paths end in bind, which looks up every child view by id and either
 * returns a fully filled instance or throws. Once built, the object does not change, since every
 * field is final and is set only in the private constructor.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class FragmentSelectServiceTypeBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the root it is given to ConstraintLayout, so this is
   * that same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout appliedCouponLayout;

  @NonNull
  public final TextView appliedCouponText;

  @NonNull
  public final TextView applyBtn;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout btnNextLayout;

  @NonNull
  public final EditText couponCodeET;

  @NonNull
  public final RelativeLayout couponCodeLayout;

  @NonNull
  public final View couponDivider;

  @NonNull
  public final TextView coupounText;

  @NonNull
  public final ImageView removeCoupon;

  @NonNull
  public final TextView selectServiceHeader;

  @NonNull
  public final RecyclerView serviceTypeRecyclerView;

  /**
   * Private so that instances are only made by bind, after every view has been found non-null.
   */
  private FragmentSelectServiceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout appliedCouponLayout, @NonNull TextView appliedCouponText,
      @NonNull TextView applyBtn, @NonNull TextView btnNext, @NonNull LinearLayout btnNextLayout,
      @NonNull EditText couponCodeET, @NonNull RelativeLayout couponCodeLayout,
      @NonNull View couponDivider, @NonNull TextView coupounText, @NonNull ImageView removeCoupon,
      @NonNull TextView selectServiceHeader, @NonNull RecyclerView serviceTypeRecyclerView) {
    this.rootView = rootView;
    this.appliedCouponLayout = appliedCouponLayout;
    this.appliedCouponText = appliedCouponText;
    this.applyBtn = applyBtn;
    this.btnNext = btnNext;
    this.btnNextLayout = btnNextLayout;
    this.couponCodeET = couponCodeET;
    this.couponCodeLayout = couponCodeLayout;
    this.couponDivider = couponDivider;
    this.coupounText = coupounText;
    this.removeCoupon = removeCoupon;
    this.selectServiceHeader = selectServiceHeader;
    this.serviceTypeRecyclerView = serviceTypeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectServiceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the parent only builds
    // the root's layout parameters. Attaching is done by hand below, so the view handed to bind is
    // always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_select_service_type, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectServiceTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming exactly the absent view.
    // Lookups run in field order and only the first missing one is reported. Example: if applyBtn
    // is absent, the two coupon lookups succeed, id becomes R.id.applyBtn, the block is left and
    // the message names applyBtn.
    missingId: {
      id = R.id.appliedCouponLayout;
      LinearLayout appliedCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponLayout == null) {
        break missingId;
      }

      id = R.id.appliedCouponText;
      TextView appliedCouponText = ViewBindings.findChildViewById(rootView, id);
      if (appliedCouponText == null) {
        break missingId;
      }

      id = R.id.applyBtn;
      TextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnNextLayout;
      LinearLayout btnNextLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnNextLayout == null) {
        break missingId;
      }

      id = R.id.couponCodeET;
      EditText couponCodeET = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeET == null) {
        break missingId;
      }

      id = R.id.couponCodeLayout;
      RelativeLayout couponCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeLayout == null) {
        break missingId;
      }

      id = R.id.couponDivider;
      View couponDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponDivider == null) {
        break missingId;
      }

      id = R.id.coupounText;
      TextView coupounText = ViewBindings.findChildViewById(rootView, id);
      if (coupounText == null) {
        break missingId;
      }

      id = R.id.removeCoupon;
      ImageView removeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (removeCoupon == null) {
        break missingId;
      }

      id = R.id.selectServiceHeader;
      TextView selectServiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectServiceHeader == null) {
        break missingId;
      }

      id = R.id.serviceTypeRecyclerView;
      RecyclerView serviceTypeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new FragmentSelectServiceTypeBinding((ConstraintLayout) rootView, appliedCouponLayout,
          appliedCouponText, applyBtn, btnNext, btnNextLayout, couponCodeET, couponCodeLayout,
          couponDivider, coupounText, removeCoupon, selectServiceHeader, serviceTypeRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
