/*
 * Binds the chat_coupon_item layout, whose root is a RelativeLayout. inflate creates the views and
 * passes the root to bind. bind looks up the coupon text, tick image, remove label and
 * tap-to-apply label in that order, then wraps them with the root in one object. A missing id
 * stops the lookups and raises a NullPointerException naming that id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class ChatCouponItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BoldTextView couponText;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView removeCoupon;

  @NonNull
  public final RegularTextView tapToApply;

  /**
   * Reachable only through bind, so every field holds a view already found in the tree.
   */
  private ChatCouponItemBinding(@NonNull RelativeLayout rootView, @NonNull BoldTextView couponText,
      @NonNull ImageView imgTick, @NonNull TextView removeCoupon,
      @NonNull RegularTextView tapToApply) {
    this.rootView = rootView;
    this.couponText = couponText;
    this.imgTick = imgTick;
    this.removeCoupon = removeCoupon;
    this.tapToApply = tapToApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's layout params here, but the root is attached only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCouponItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being searched, so after a break it is the one that was absent; with
    // couponText and imgTick present but removeCoupon absent, the message names removeCoupon.
    missingId: {
      id = R.id.couponText;
      BoldTextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.removeCoupon;
      TextView removeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (removeCoupon == null) {
        break missingId;
      }

      id = R.id.tapToApply;
      RegularTextView tapToApply = ViewBindings.findChildViewById(rootView, id);
      if (tapToApply == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast fails.
      return new ChatCouponItemBinding((RelativeLayout) rootView, couponText, imgTick,
          removeCoupon, tapToApply);
    }
    // Runs only after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
