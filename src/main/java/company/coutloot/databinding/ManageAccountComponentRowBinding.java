/*
 * Turns the manage_account_component_row layout into a typed holder for six views under a
 * ConstraintLayout root. The views are an arrow, a badge, an icon, a name, a nested RecyclerView
 * and a mainRoot layout. inflate creates the tree detached, adds it to the parent when asked, and
 * calls bind. bind finds each view by id in a fixed order and ends with a NullPointerException
 * naming the first id it cannot find. Unlike bindings that reuse their root as a named layout,
 * here mainRoot is found by lookup like every other child.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RegularTextView;

public final class ManageAccountComponentRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RegularTextView badge;

  @NonNull
  public final ImageView componentIcon;

  @NonNull
  public final BoldTextView componentName;

  /**
   * The field name keeps the spelling of its layout id, internal_componnent_recycler_view.
   * Renaming the id in the layout changes this field's name as well.
   */
  @NonNull
  public final RecyclerView internalComponnentRecyclerView;

  /**
   * Found by lookup under the root rather than taken from it, so mainRoot is a separate
   * ConstraintLayout from the one getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainRoot;

  private ManageAccountComponentRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull RegularTextView badge, @NonNull ImageView componentIcon,
      @NonNull BoldTextView componentName,
      @NonNull RecyclerView internalComponnentRecyclerView, @NonNull ConstraintLayout mainRoot) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.badge = badge;
    this.componentIcon = componentIcon;
    this.componentName = componentName;
    this.internalComponnentRecyclerView = internalComponnentRecyclerView;
    this.mainRoot = mainRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAccountComponentRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.manage_account_component_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageAccountComponentRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run from arrow to main_root. For example, with badge absent, the message names badge
    // and the four later ids are never checked.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.badge;
      RegularTextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.component_icon;
      ImageView componentIcon = ViewBindings.findChildViewById(rootView, id);
      if (componentIcon == null) {
        break missingId;
      }

      id = R.id.component_name;
      BoldTextView componentName = ViewBindings.findChildViewById(rootView, id);
      if (componentName == null) {
        break missingId;
      }

      id = R.id.internal_componnent_recycler_view;
      // The generic lookup is cast to RecyclerView on assignment. Another view class under this id
      // throws ClassCastException instead of the missing-view error.
      RecyclerView internalComponnentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (internalComponnentRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_root;
      ConstraintLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
      if (mainRoot == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root comes after all six lookups, so a differently typed
      // root fails only once every child is found.
      return new ManageAccountComponentRowBinding((ConstraintLayout) rootView, arrow, badge,
          componentIcon, componentName, internalComponnentRecyclerView, mainRoot);
    }
    // getResourceName builds the reported name from id, which still holds the id of the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
