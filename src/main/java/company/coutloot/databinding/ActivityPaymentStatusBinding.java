/*
 * Binds the views of the activity_payment_status layout to typed, non-null fields so a caller can
 * reach them without its own findViewById calls. Either inflate overload creates the layout and
 * passes its root to bind, or bind can be called directly on a root that is already inflated. bind
 * looks up each required child by ID in a fixed order and builds the instance only when all are
 * found. If one is missing, it throws with that view's resource name, so a returned binding never
 * holds a null field.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldBlackTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class ActivityPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ConstraintLayout processingOrder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RegularTextView textView;

  @NonNull
  public final BoldBlackTextView textView1;

  @NonNull
  public final RegularTextView textView2;

  @NonNull
  public final BoldBlackTextView timer;

  private ActivityPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView loadingAnimation,
      @NonNull ConstraintLayout processingOrder, @NonNull ProgressBar progressBar,
      @NonNull RegularTextView textView, @NonNull BoldBlackTextView textView1,
      @NonNull RegularTextView textView2, @NonNull BoldBlackTextView timer) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.loadingAnimation = loadingAnimation;
    this.processingOrder = processingOrder;
    this.progressBar = progressBar;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies the root's layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. A break out of this labeled block therefore
    // leaves id holding the ID of the first missing view, in the order listed.
    missingId: {
      // The field linearLayout is filled from the view whose ID is linearLayout2.
      id = R.id.linearLayout2;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      // processingOrder is the root view itself rather than a looked-up child, so it and getRoot()
      // return the same object. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout processingOrder = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      RegularTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // textView1 receives the view with ID textView12, and textView2 receives the one with ID
      // textView3.
      id = R.id.textView12;
      BoldBlackTextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView3;
      RegularTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.timer;
      BoldBlackTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      return new ActivityPaymentStatusBinding((ConstraintLayout) rootView, linearLayout,
          loadingAnimation, processingOrder, progressBar, textView, textView12, textView3, timer);
    }
    // getResourceName turns the numeric ID into its readable "package:type/name" form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
