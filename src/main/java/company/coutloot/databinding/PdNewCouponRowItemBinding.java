/*
 * Binds one coupon row built from the pd_new_coupon_row_item layout, holding the code and
 * description texts, an icon, the inner LinearLayout and a terms text under a FrameLayout root.
 * inflate creates the tree and delegates to bind, and bind may also be called on an existing tree.
 * Construction happens only after all five children are found, so no field of a returned instance
 * is null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class PdNewCouponRowItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BoldTextView couponCode;

  @NonNull
  public final BoldTextView couponText;

  @NonNull
  public final ImageView displayIcon;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final BoldTextView tnc;

  private PdNewCouponRowItemBinding(@NonNull FrameLayout rootView,
      @NonNull BoldTextView couponCode, @NonNull BoldTextView couponText,
      @NonNull ImageView displayIcon, @NonNull LinearLayout mainLayout, @NonNull BoldTextView tnc) {
    this.rootView = rootView;
    this.couponCode = couponCode;
    this.couponText = couponText;
    this.displayIcon = displayIcon;
    this.mainLayout = mainLayout;
    this.tnc = tnc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdNewCouponRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned unattached. The later addView is the only
    // attach step, and it dereferences parent.
    View root = inflater.inflate(R.layout.pd_new_coupon_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdNewCouponRowItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error path with its id.
    int id;
    // Children are checked in this order; the first null lookup skips the constructor and reports
    // that id, leaving later ones unchecked.
    missingId: {
      id = R.id.coupon_code;
      BoldTextView couponCode = ViewBindings.findChildViewById(rootView, id);
      if (couponCode == null) {
        break missingId;
      }

      id = R.id.coupon_text;
      BoldTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.displayIcon;
      ImageView displayIcon = ViewBindings.findChildViewById(rootView, id);
      if (displayIcon == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.tnc;
      BoldTextView tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new PdNewCouponRowItemBinding((FrameLayout) rootView, couponCode, couponText,
          displayIcon, mainLayout, tnc);
    }
    // Resolves the integer id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
