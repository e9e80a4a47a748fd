/*
 * Holds the eleven child views of the si_product_my_earnings_row layout under a ConstraintLayout
 * root. The children are two LineChart views from the MPAndroidChart library, two RecyclerViews,
 * two nested ConstraintLayouts, a CardView and four BoldTextViews. inflate creates the row and
 * passes it to bind. bind finds each child by id in declaration order and throws a
 * NullPointerException naming the first missing id. Only a fully resolved set of views reaches the
 * private constructor, so callers can use any field without null checks.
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

import com.github.mikephil.charting.charts.LineChart;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class SiProductMyEarningsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView earningsChartCardView;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final ConstraintLayout myEarningFullView;

  @NonNull
  public final LineChart myEarninglineChart;

  @NonNull
  public final BoldTextView noDataMyEarning;

  @NonNull
  public final BoldTextView noDataOrderBrkup;

  @NonNull
  public final ConstraintLayout orderBreakFullView;

  @NonNull
  public final RecyclerView orderBreakUpCardRv;

  @NonNull
  public final LineChart orderBrkUpLineChart;

  @NonNull
  public final BoldTextView title;

  @NonNull
  public final BoldTextView title2;

  private SiProductMyEarningsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView earningsChartCardView, @NonNull RecyclerView filterRv,
      @NonNull ConstraintLayout myEarningFullView, @NonNull LineChart myEarninglineChart,
      @NonNull BoldTextView noDataMyEarning, @NonNull BoldTextView noDataOrderBrkup,
      @NonNull ConstraintLayout orderBreakFullView, @NonNull RecyclerView orderBreakUpCardRv,
      @NonNull LineChart orderBrkUpLineChart, @NonNull BoldTextView title,
      @NonNull BoldTextView title2) {
    this.rootView = rootView;
    this.earningsChartCardView = earningsChartCardView;
    this.filterRv = filterRv;
    this.myEarningFullView = myEarningFullView;
    this.myEarninglineChart = myEarninglineChart;
    this.noDataMyEarning = noDataMyEarning;
    this.noDataOrderBrkup = noDataOrderBrkup;
    this.orderBreakFullView = orderBreakFullView;
    this.orderBreakUpCardRv = orderBreakUpCardRv;
    this.orderBrkUpLineChart = orderBrkUpLineChart;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiProductMyEarningsRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Returning the inflated row rather than parent is what
    // lets bind search the right tree.
    View root = inflater.inflate(R.layout.si_product_my_earnings_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiProductMyEarningsRowBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the eleven lookups and read only after a break, where it
    // names the view that was not found.
    int id;
    missingId: {
      id = R.id.earningsChartCardView;
      CardView earningsChartCardView = ViewBindings.findChildViewById(rootView, id);
      if (earningsChartCardView == null) {
        break missingId;
      }

      id = R.id.filterRv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.my_earning_full_view;
      // The two ConstraintLayout fields are children found by id, separate from the
      // ConstraintLayout root returned by getRoot.
      ConstraintLayout myEarningFullView = ViewBindings.findChildViewById(rootView, id);
      if (myEarningFullView == null) {
        break missingId;
      }

      id = R.id.myEarninglineChart;
      // The lookup is generic, so its LineChart type comes from the local variable. If the view
      // with this id is of another type, the assignment throws ClassCastException rather than
      // taking the null path.
      LineChart myEarninglineChart = ViewBindings.findChildViewById(rootView, id);
      if (myEarninglineChart == null) {
        break missingId;
      }

      id = R.id.noDataMyEarning;
      BoldTextView noDataMyEarning = ViewBindings.findChildViewById(rootView, id);
      if (noDataMyEarning == null) {
        break missingId;
      }

      id = R.id.noDataOrderBrkup;
      BoldTextView noDataOrderBrkup = ViewBindings.findChildViewById(rootView, id);
      if (noDataOrderBrkup == null) {
        break missingId;
      }

      id = R.id.order_break_full_view;
      ConstraintLayout orderBreakFullView = ViewBindings.findChildViewById(rootView, id);
      if (orderBreakFullView == null) {
        break missingId;
      }

      id = R.id.orderBreakUp_card_rv;
      RecyclerView orderBreakUpCardRv = ViewBindings.findChildViewById(rootView, id);
      if (orderBreakUpCardRv == null) {
        break missingId;
      }

      id = R.id.orderBrkUpLineChart;
      LineChart orderBrkUpLineChart = ViewBindings.findChildViewById(rootView, id);
      if (orderBrkUpLineChart == null) {
        break missingId;
      }

      // title and title2 are checked last, so a layout that has every earlier view but lacks both
      // of these reports title.
      id = R.id.title;
      BoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      BoldTextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root cast succeeds only
      // when the layout's root is a ConstraintLayout.
      return new SiProductMyEarningsRowBinding((ConstraintLayout) rootView, earningsChartCardView,
          filterRv, myEarningFullView, myEarninglineChart, noDataMyEarning, noDataOrderBrkup,
          orderBreakFullView, orderBreakUpCardRv, orderBrkUpLineChart, title, title2);
    }
    // Example: with earningsChartCardView and filterRv present but my_earning_full_view absent,
    // the third lookup breaks and the message names my_earning_full_view; the remaining eight ids
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
