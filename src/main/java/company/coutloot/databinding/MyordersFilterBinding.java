/*
 * Binds the myorders_filter layout: apply and clear-all labels, a chip RecyclerView, a close
 * image, a filter label, an inner ConstraintLayout and a no-data label under a ConstraintLayout
 * root. inflate builds the tree and passes the root to bind. bind looks up the seven children by
 * id in a fixed order and returns one immutable binding, or throws naming the first id not found.
 * The no-argument-parent inflate overload inflates detached from any container.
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

public final class MyordersFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView applyBtn;

  @NonNull
  public final RecyclerView chipRecyclerView;

  @NonNull
  public final BoldTextView clearAllFilters;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final BoldTextView filterLabel;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final BoldTextView noDataAvailable;

  private MyordersFilterBinding(@NonNull ConstraintLayout rootView, @NonNull BoldTextView applyBtn,
      @NonNull RecyclerView chipRecyclerView, @NonNull BoldTextView clearAllFilters,
      @NonNull ImageView closeBtn, @NonNull BoldTextView filterLabel,
      @NonNull ConstraintLayout layout1, @NonNull BoldTextView noDataAvailable) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.chipRecyclerView = chipRecyclerView;
    this.clearAllFilters = clearAllFilters;
    this.closeBtn = closeBtn;
    this.filterLabel = filterLabel;
    this.layout1 = layout1;
    this.noDataAvailable = noDataAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyordersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, which is the only combination where a
    // null parent is valid for the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyordersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the inflater uses parent only for layout params. Attachment is the
    // explicit addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.myorders_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyordersFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break always leaves id pointing at the lookup that
    // failed. Views found before that point are discarded with the block.
    missingId: {
      id = R.id.applyBtn;
      BoldTextView applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.chipRecyclerView;
      RecyclerView chipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chipRecyclerView == null) {
        break missingId;
      }

      id = R.id.clearAllFilters;
      BoldTextView clearAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilters == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      BoldTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      // layout1 is a nested ConstraintLayout looked up under the root. It is a separate view from
      // rootView, which is exposed only through getRoot().
      id = R.id.layout1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.noDataAvailable;
      BoldTextView noDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailable == null) {
        break missingId;
      }

      // Reached only when all seven children are non-null. The root cast adds one more
      // requirement: the layout's root element must be a ConstraintLayout, or ClassCastException
      // is thrown.
      return new MyordersFilterBinding((ConstraintLayout) rootView, applyBtn, chipRecyclerView,
          clearAllFilters, closeBtn, filterLabel, layout1, noDataAvailable);
    }
    // Example: if closeBtn and noDataAvailable are both absent, the lookup stops at closeBtn, so
    // the message ends with id/closeBtn and noDataAvailable is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
