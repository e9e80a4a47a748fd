/*
 * Binds the coupon_item_row layout, a ConstraintLayout root with an apply button, description,
 * logo and title. inflate builds the tree and calls bind, which finds those four views by id and
 * reuses the root as row. The first absent id raises a NullPointerException naming it.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class CouponItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyNowBtn;

  @NonNull
  public final TextView couponDescription;

  @NonNull
  public final ImageView couponLogo;

  @NonNull
  public final TextView couponTitle;

  /**
   * The root itself, not a separate child; it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout row;

  private CouponItemRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView applyNowBtn,
      @NonNull TextView couponDescription, @NonNull ImageView couponLogo,
      @NonNull TextView couponTitle, @NonNull ConstraintLayout row) {
    this.rootView = rootView;
    this.applyNowBtn = applyNowBtn;
    this.couponDescription = couponDescription;
    this.couponLogo = couponLogo;
    this.couponTitle = couponTitle;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search first sets id, so if apply_now_btn and couponDescription are found but
    // coupon_logo is not, the message names coupon_logo and couponTitle is never searched.
    missingId: {
      id = R.id.apply_now_btn;
      TextView applyNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyNowBtn == null) {
        break missingId;
      }

      id = R.id.couponDescription;
      TextView couponDescription = ViewBindings.findChildViewById(rootView, id);
      if (couponDescription == null) {
        break missingId;
      }

      id = R.id.coupon_logo;
      ImageView couponLogo = ViewBindings.findChildViewById(rootView, id);
      if (couponLogo == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      // Cast from the root rather than found by id, so it adds no failure path beyond a wrong root
      // type.
      ConstraintLayout row = (ConstraintLayout) rootView;

      // The root is passed twice, as rootView and as row.
      return new CouponItemRowBinding((ConstraintLayout) rootView, applyNowBtn, couponDescription,
          couponLogo, couponTitle, row);
    }
    // Only reached by a break, when id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
