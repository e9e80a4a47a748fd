/*
 * Binding for the bottom_sheet_more_offers layout, holding the ImageView ivCancel and the
 * RecyclerView offersRecycleView under a ConstraintLayout root. inflate produces the tree and
 * passes it to bind. bind requires both IDs and throws on the first one it cannot find.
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

/**
 * Holds the 2 views of the bottom_sheet_more_offers layout; all must be present.
 */
public final class BottomSheetMoreOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView offersRecycleView;

  private BottomSheetMoreOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCancel, @NonNull RecyclerView offersRecycleView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.offersRecycleView = offersRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives default layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_more_offers, parent, false);
    // The root is added only after inflation, so it carries the parent's layout params whether or
    // not it is attached. A true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreOffersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view. The block never
    // ends by falling through, because its last statement returns.
    missingId: {
      id = R.id.ivCancel;
      // ivCancel is looked up first, so if both views are missing the error names ivCancel.
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.offers_recycle_view;
      RecyclerView offersRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (offersRecycleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type fails here, after
      // both lookups have succeeded.
      return new BottomSheetMoreOffersBinding((ConstraintLayout) rootView, ivCancel,
          offersRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the missing ID, for example the one for
    // offers_recycle_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
