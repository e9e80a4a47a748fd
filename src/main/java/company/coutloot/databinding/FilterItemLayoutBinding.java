/*
 * Binds the filter_item_layout, a ConstraintLayout root with a Material ChipGroup and a label
 * text, both required. inflate creates the hierarchy, and bind looks up the two children and
 * returns a holder whose fields never change.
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

import com.google.android.material.chip.ChipGroup;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public final class FilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup mainChipGroup;

  @NonNull
  public final RegularTextView orderStatusLabel;

  private FilterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup mainChipGroup, @NonNull RegularTextView orderStatusLabel) {
    this.rootView = rootView;
    this.mainChipGroup = mainChipGroup;
    this.orderStatusLabel = orderStatusLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. If main_chip_group is missing, the label is not searched and the
    // message names main_chip_group. If only orderStatusLabel is absent, the message names that
    // one.
    missingId: {
      id = R.id.main_chip_group;
      ChipGroup mainChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainChipGroup == null) {
        break missingId;
      }

      id = R.id.orderStatusLabel;
      // The view with id orderStatusLabel must be a RegularTextView; a plain TextView there would
      // fail the implicit cast with ClassCastException.
      RegularTextView orderStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusLabel == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, a check separate from the two children found
      // above.
      return new FilterItemLayoutBinding((ConstraintLayout) rootView, mainChipGroup,
          orderStatusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
