/*
 * Binds the pd_coupon_items layout, holding the text and icon views of one coupon entry beneath a
 * ConstraintLayout root. inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind checks the children one by one and either returns the complete holder or throws, naming the
 * first ID it could not find.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class PdCouponItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView couponCode;

  @NonNull
  public final RegularTextView couponCondition;

  @NonNull
  public final BoldTextView couponDesc;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final RegularTextView couponValidity;

  @NonNull
  public final BoldTextView terms;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every field is non-null.
   */
  private PdCouponItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView couponCode, @NonNull RegularTextView couponCondition,
      @NonNull BoldTextView couponDesc, @NonNull ImageView couponIcon,
      @NonNull RegularTextView couponValidity, @NonNull BoldTextView terms) {
    this.rootView = rootView;
    this.couponCode = couponCode;
    this.couponCondition = couponCondition;
    this.couponDesc = couponDesc;
    this.couponIcon = couponIcon;
    this.couponValidity = couponValidity;
    this.terms = terms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdCouponItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still applies the parent's layout parameters to the new root
    // without attaching it.
    View root = inflater.inflate(R.layout.pd_coupon_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdCouponItemsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and the first missing view wins. With both couponDesc and terms
    // absent, the exception names couponDesc.
    missingId: {
      id = R.id.couponCode;
      BoldTextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.couponCondition;
      // The result is assigned to RegularTextView. A view of another class under this ID would
      // therefore fail with a ClassCastException rather than the missing-view message.
      RegularTextView couponCondition = ViewBindings.findChildViewById(rootView, id);
      if (couponCondition == null) {
        break missingId;
      }

      id = R.id.couponDesc;
      BoldTextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.couponIcon;
      ImageView couponIcon = ViewBindings.findChildViewById(rootView, id);
      if (couponIcon == null) {
        break missingId;
      }

      id = R.id.couponValidity;
      RegularTextView couponValidity = ViewBindings.findChildViewById(rootView, id);
      if (couponValidity == null) {
        break missingId;
      }

      id = R.id.terms;
      BoldTextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      return new PdCouponItemsBinding((ConstraintLayout) rootView, couponCode, couponCondition,
          couponDesc, couponIcon, couponValidity, terms);
    }
    // The message joins a fixed prefix with the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
