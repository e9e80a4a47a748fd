/*
 * Binds the mark_delivered_dialog layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up the inner constraintLayout and the Lottie animation view by id,
 * then either returns a binding holding the root and both views or throws, naming the first id it
 * could not find. All fields are final and set once in the private constructor, so one binding
 * instance refers to a single view tree.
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

public final class MarkDeliveredDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LottieAnimationView markDeliveredSucessAnimationView;

  private MarkDeliveredDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull LottieAnimationView markDeliveredSucessAnimationView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.markDeliveredSucessAnimationView = markDeliveredSucessAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkDeliveredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view to it. Attaching
    // happens only in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mark_delivered_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkDeliveredDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Both lookups search below rootView by id. The first null result skips the constructor and
    // falls through to the error path.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.markDeliveredSucessAnimationView;
      LottieAnimationView markDeliveredSucessAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (markDeliveredSucessAnimationView == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new MarkDeliveredDialogBinding((ConstraintLayout) rootView, constraintLayout,
          markDeliveredSucessAnimationView);
    }
    // Example: with the animation view absent, id still holds
    // R.id.markDeliveredSucessAnimationView, and the message ends in
    // id/markDeliveredSucessAnimationView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
