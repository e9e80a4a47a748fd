/*
 * Turns the manage_acc_footer_item layout into a typed holder for one RegularTextView under a
 * LinearLayout root. inflate creates the tree detached, attaches it when asked, and passes the
 * root to bind. bind looks up footer_item and either returns the binding or throws
 * NullPointerException naming that id.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class ManageAccFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView footerItem;

  private ManageAccFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull RegularTextView footerItem) {
    this.rootView = rootView;
    this.footerItem = footerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAccFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.manage_acc_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAccFooterItemBinding bind(@NonNull View rootView) {
    // The generic lookup is cast to RegularTextView on assignment, so a plain TextView under
    // footer_item would throw ClassCastException.
    RegularTextView footerItem = ViewBindings.findChildViewById(rootView, R.id.footer_item);
    if (footerItem == null) {
      String missingId = rootView.getResources().getResourceName(R.id.footer_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child is found. A root that is not a LinearLayout fails here
    // with ClassCastException.
    return new ManageAccFooterItemBinding((LinearLayout) rootView, footerItem);
  }
}
