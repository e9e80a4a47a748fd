/*
 * Binds the tablayout_textview layout, whose root view is itself a BoldTextView. There are no
 * child lookups, so bind only checks the root for null and casts it. As a result, tabText and
 * getRoot() return the same object.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class TablayoutTextviewBinding implements ViewBinding {
  @NonNull
  private final BoldTextView rootView;

  /**
   * Always the same instance as rootView; both refer to the root view.
   */
  @NonNull
  public final BoldTextView tabText;

  private TablayoutTextviewBinding(@NonNull BoldTextView rootView, @NonNull BoldTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public BoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated view carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; attaching then needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.tablayout_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTextviewBinding bind(@NonNull View rootView) {
    // No id lookups take place here, so rootView is checked directly. A null root fails with the
    // message "rootView" rather than a missing-id message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a BoldTextView.
    BoldTextView tabText = (BoldTextView) rootView;

    return new TablayoutTextviewBinding((BoldTextView) rootView, tabText);
  }
}
