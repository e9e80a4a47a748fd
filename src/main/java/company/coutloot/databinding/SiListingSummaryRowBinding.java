/*
 * Gives typed access to the si_listing_summary_row layout: a ConstraintLayout root with a
 * RecyclerView and a title BoldTextView. Rows come either from inflate, which attaches to parent
 * only on request and then calls bind, or from bind on an existing view. bind checks
 * listing_summary_recycler_view first and title second, and it throws on the first one missing
 * instead of returning a partly filled binding.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiListingSummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listingSummaryRecyclerView;

  @NonNull
  public final BoldTextView title;

  private SiListingSummaryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listingSummaryRecyclerView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.listingSummaryRecyclerView = listingSummaryRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiListingSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params. attachToParent is applied afterwards through
    // addView, so that bind always receives the row root.
    View root = inflater.inflate(R.layout.si_listing_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiListingSummaryRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listing_summary_recycler_view;
      RecyclerView listingSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listingSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new SiListingSummaryRowBinding((ConstraintLayout) rootView,
          listingSummaryRecyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
