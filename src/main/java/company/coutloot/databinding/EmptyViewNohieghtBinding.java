/*
 * Wraps the empty_view_nohieght layout, whose root is a ConstraintLayout with no bound children,
 * so the holder only stores and returns that root. inflate creates the view and passes it to bind.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import company.coutloot.R;

public final class EmptyViewNohieghtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private EmptyViewNohieghtBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewNohieghtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view_nohieght, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewNohieghtBinding bind(@NonNull View rootView) {
    // No child lookups exist, so there are only two failure paths. A null argument is reported as
    // a NullPointerException with the message "rootView", and a root that is not a
    // ConstraintLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyViewNohieghtBinding((ConstraintLayout) rootView);
  }
}
