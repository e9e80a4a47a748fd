/*
 * Wraps an inflated layout_sell_select_variant_values view tree in typed references to its root
 * and five children: a next button, a cancel icon, a selected-count label, a value list and a
 * variant name. inflate creates the views and delegates to bind. bind returns a binding only after
 * every id resolves, so each field can be used without a null check.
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
 * Holds the 5 views of the layout_sell_select_variant_values layout; all must be present.
 */
public final class LayoutSellSelectVariantValuesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView selectedCount;

  @NonNull
  public final RecyclerView valueList;

  @NonNull
  public final TextView variantName;

  private LayoutSellSelectVariantValuesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNext, @NonNull ImageView ivCancel, @NonNull TextView selectedCount,
      @NonNull RecyclerView valueList, @NonNull TextView variantName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivCancel = ivCancel;
    this.selectedCount = selectedCount;
    this.valueList = valueList;
    this.variantName = variantName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSellSelectVariantValuesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSellSelectVariantValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of parent, so bind receives
    // the right view.
    View root = inflater.inflate(R.layout.layout_sell_select_variant_values, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSellSelectVariantValuesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five ids are checked in order from btnNext to variant_name. A missing one skips the rest, so
    // only the earliest missing id is reported.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.value_list;
      RecyclerView valueList = ViewBindings.findChildViewById(rootView, id);
      if (valueList == null) {
        break missingId;
      }

      id = R.id.variant_name;
      TextView variantName = ViewBindings.findChildViewById(rootView, id);
      if (variantName == null) {
        break missingId;
      }

      // Only reached once all five views exist. The cast needs the root element to be a
      // ConstraintLayout.
      return new LayoutSellSelectVariantValuesBinding((ConstraintLayout) rootView, btnNext,
          ivCancel, selectedCount, valueList, variantName);
    }
    // id keeps the failed lookup. For example, with selectedCount missing, value_list and
    // variant_name are never searched and the message names selectedCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
