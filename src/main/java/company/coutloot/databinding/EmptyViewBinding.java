/*
 * Binds the empty_view layout, a FrameLayout root holding one required ConstraintLayout child, and
 * exposes that child as rootLay beside the root returned by getRoot. inflate creates the views,
 * then bind checks for the child and builds the holder.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout rootLay;

  private EmptyViewBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout rootLay) {
    this.rootView = rootView;
    this.rootLay = rootLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // With only one required view there is no chain of checks: a missing root_lay throws at once,
    // and the message carries its resource name.
    int id = R.id.root_lay;
    ConstraintLayout rootLay = ViewBindings.findChildViewById(rootView, id);
    if (rootLay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a FrameLayout, or this cast throws ClassCastException.
    return new EmptyViewBinding((FrameLayout) rootView, rootLay);
  }
}
