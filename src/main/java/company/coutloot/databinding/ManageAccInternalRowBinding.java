/*
 * Turns the manage_acc_internal_row layout into a typed holder for a badge, a name and an icon
 * under a LinearLayout root. inflate creates the tree detached, optionally adds it to the parent,
 * then calls bind. bind looks up the three views in order, and the first missing one is reported
 * by resource name through a NullPointerException. The badge and name use the custom
 * RegularTextView and BoldTextView classes, so the layout must declare those classes for the casts
 * to succeed.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class ManageAccInternalRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RegularTextView badge;

  @NonNull
  public final BoldTextView componentName;

  @NonNull
  public final ImageView icon;

  private ManageAccInternalRowBinding(@NonNull LinearLayout rootView,
      @NonNull RegularTextView badge, @NonNull BoldTextView componentName,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.badge = badge;
    this.componentName = componentName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAccInternalRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.manage_acc_internal_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAccInternalRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is badge, component_name, then icon. For example, a missing component_name is reported
    // even when icon is also missing.
    missingId: {
      id = R.id.badge;
      RegularTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.component_name;
      BoldTextView componentName = ViewBindings.findChildViewById(rootView, id);
      if (componentName == null) {
        break missingId;
      }

      // The icon id is taken from butterknife.R rather than company.coutloot.R. The lookup and the
      // missing-view message both use that value.
      id = butterknife.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found.
      return new ManageAccInternalRowBinding((LinearLayout) rootView, badge, componentName, icon);
    }
    // id is whichever of the three ids was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
