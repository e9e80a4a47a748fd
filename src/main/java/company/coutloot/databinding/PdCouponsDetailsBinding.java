/*
 * Binds pd_coupons_details, pairing a title text and a RecyclerView inside a ConstraintLayout that
 * sits under a FrameLayout root. bind resolves these children, and inflate feeds it a freshly
 * inflated tree; both return the same kind of holder.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdCouponsDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the view reference is held here; this class sets up no adapter.
   */
  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final BoldTextView couponTitle;

  @NonNull
  public final ConstraintLayout rootLay;

  private PdCouponsDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView couponRecyclerView, @NonNull BoldTextView couponTitle,
      @NonNull ConstraintLayout rootLay) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
    this.couponTitle = couponTitle;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdCouponsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed for this class, so inflate yields a tree matching the lookups
    // in bind as long as the XML and these IDs agree.
    View root = inflater.inflate(R.layout.pd_coupons_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdCouponsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If couponRecyclerView is missing, id is left as R.id.couponRecyclerView and control jumps
    // past the return straight to the throw. The later two lookups are never attempted.
    missingId: {
      id = R.id.couponRecyclerView;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      BoldTextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.rootLay;
      ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      return new PdCouponsDetailsBinding((FrameLayout) rootView, couponRecyclerView, couponTitle,
          rootLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
