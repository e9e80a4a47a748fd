/*
 * Wraps an inflated layout_sell_select_subvariant_values view tree in typed references to its
 * root, cancel icon, sub-variant name and value list. Callers get a binding from inflate or from
 * bind on an existing root. Either way bind resolves the three ids first and throws if any is
 * absent, so the fields are always non-null.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;

/**
 * Holds the 3 views of the layout_sell_select_subvariant_values layout; all must be present.
 */
public final class LayoutSellSelectSubvariantValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView subVariantName;

  @NonNull
  public final RecyclerView valueList;

  private LayoutSellSelectSubvariantValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull TextView subVariantName, @NonNull RecyclerView valueList) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.subVariantName = subVariantName;
    this.valueList = valueList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellSelectSubvariantValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellSelectSubvariantValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects, rather than
    // parent; the addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sell_select_subvariant_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellSelectSubvariantValuesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ivCancel, sub_variant_name, value_list. The labelled block lets any null lookup
    // jump straight to the exception with id still set.
    missingId: {
      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.sub_variant_name;
      TextView subVariantName = ViewBindings.findChildViewById(rootView, id);
      if (subVariantName == null) {
        break missingId;
      }

      id = R.id.value_list;
      RecyclerView valueList = ViewBindings.findChildViewById(rootView, id);
      if (valueList == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout, else this cast throws ClassCastException.
      return new LayoutSellSelectSubvariantValuesBinding((ConstraintLayout) rootView, ivCancel,
          subVariantName, valueList);
    }
    // For example, with value_list absent the first two lookups pass, id holds value_list, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
