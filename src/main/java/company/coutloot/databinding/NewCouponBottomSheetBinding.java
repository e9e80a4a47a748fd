/*
 * Binds the new_coupon_bottom_sheet layout: a coupons RecyclerView and a bold header under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds both
 * children by id and either returns an immutable binding or throws naming the first missing id.
 * The one-argument inflate builds the sheet detached from any container.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class NewCouponBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponsRecyclerView;

  @NonNull
  public final BoldTextView headerDisplay;

  private NewCouponBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponsRecyclerView, @NonNull BoldTextView headerDisplay) {
    this.rootView = rootView;
    this.couponsRecyclerView = couponsRecyclerView;
    this.headerDisplay = headerDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach. This is the only way to reach the three-argument
    // form where a null parent cannot hit addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCouponBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Attaching is the separate addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_coupon_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCouponBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The list is checked before the header, so if both are absent the message names
    // couponsRecyclerView.
    missingId: {
      id = R.id.couponsRecyclerView;
      RecyclerView couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponsRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerDisplay;
      BoldTextView headerDisplay = ViewBindings.findChildViewById(rootView, id);
      if (headerDisplay == null) {
        break missingId;
      }

      // Reached only with both children found. A root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new NewCouponBottomSheetBinding((ConstraintLayout) rootView, couponsRecyclerView,
          headerDisplay);
    }
    // getResourceName turns the failed integer id into a readable resource name, which the message
    // appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
