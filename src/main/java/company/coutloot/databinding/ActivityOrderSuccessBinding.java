/*
 * Binds the order-success layout and exposes its ConstraintLayout root plus two named children, a
 * BoldTextView and a LottieAnimationView. inflate creates the tree and passes the root to bind.
 * bind checks boldTextView6 first and then buyThanksAnimationView, throwing on the first that is
 * missing with its resource name.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class ActivityOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView boldTextView6;

  @NonNull
  public final LottieAnimationView buyThanksAnimationView;

  private ActivityOrderSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView boldTextView6,
      @NonNull LottieAnimationView buyThanksAnimationView) {
    this.rootView = rootView;
    this.boldTextView6 = boldTextView6;
    this.buyThanksAnimationView = buyThanksAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself, and the parent only
    // lends its layout params. Attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.boldTextView6;
      BoldTextView boldTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (boldTextView6 == null) {
        break missingId;
      }

      id = R.id.buyThanksAnimationView;
      // The animation view is only located here. The binding loads and starts no animation.
      LottieAnimationView buyThanksAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (buyThanksAnimationView == null) {
        break missingId;
      }

      // Reached only when both views exist. The root itself must be a ConstraintLayout for the
      // cast.
      return new ActivityOrderSuccessBinding((ConstraintLayout) rootView, boldTextView6,
          buyThanksAnimationView);
    }
    // The id left from the failed step is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
