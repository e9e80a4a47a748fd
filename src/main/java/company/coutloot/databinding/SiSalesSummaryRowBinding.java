/*
 * Binds the si_sales_summary_row layout: a ConstraintLayout root with three BoldTextViews, two
 * CardViews and a RecyclerView. inflate builds the row, attaches it to parent only when asked, and
 * returns bind's result; bind may also wrap a row inflated elsewhere. Lookups run from
 * current_month to title and stop at the first missing id with a NullPointerException, so a
 * returned binding has all six children.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiSalesSummaryRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BoldTextView currentMonth;

  @NonNull
  public final CardView currentMonthFilter;

  @NonNull
  public final BoldTextView custom;

  @NonNull
  public final CardView customFilterCardView;

  @NonNull
  public final RecyclerView salesSummaryRecyclerView;

  @NonNull
  public final BoldTextView title;

  private SiSalesSummaryRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BoldTextView currentMonth, @NonNull CardView currentMonthFilter,
      @NonNull BoldTextView custom, @NonNull CardView customFilterCardView,
      @NonNull RecyclerView salesSummaryRecyclerView, @NonNull BoldTextView title) {
    this.rootView = rootView;
    this.currentMonth = currentMonth;
    this.currentMonthFilter = currentMonthFilter;
    this.custom = custom;
    this.customFilterCardView = customFilterCardView;
    this.salesSummaryRecyclerView = salesSummaryRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiSalesSummaryRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params based on parent, yet still returns the
    // row view, which bind needs as its search root.
    View root = inflater.inflate(R.layout.si_sales_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiSalesSummaryRowBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      id = R.id.current_month;
      BoldTextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.current_month_filter;
      // The CardView lookups are typed by their locals. A view with this id that is not a CardView
      // causes a ClassCastException on assignment instead of taking the null path.
      CardView currentMonthFilter = ViewBindings.findChildViewById(rootView, id);
      if (currentMonthFilter == null) {
        break missingId;
      }

      id = R.id.custom;
      BoldTextView custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.custom_filter_card_view;
      CardView customFilterCardView = ViewBindings.findChildViewById(rootView, id);
      if (customFilterCardView == null) {
        break missingId;
      }

      id = R.id.sales_summary_recycler_view;
      RecyclerView salesSummaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (salesSummaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The successful path returns here, so the throw below runs only after a break.
      return new SiSalesSummaryRowBinding((ConstraintLayout) rootView, currentMonth,
          currentMonthFilter, custom, customFilterCardView, salesSummaryRecyclerView, title);
    }
    // Example: a layout missing only sales_summary_recycler_view fails on the fifth lookup, so id
    // is R.id.sales_summary_recycler_view and title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
