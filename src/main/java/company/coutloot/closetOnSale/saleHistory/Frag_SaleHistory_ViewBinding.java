/*
 * Generated ButterKnife binding that finds the fragment's six views by id, stores them in its
 * fields, and sends retry-button clicks to onViewClicked. unbind nulls those fields and removes
 * the click listener, and can run only once.
 */
package company.coutloot.closetOnSale.saleHistory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.RedBoldBtn;

public class Frag_SaleHistory_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private Frag_SaleHistory target;

  /**
   * Holds the retry button so unbind can detach its click listener.
   */
  private View view2131365285;

  public Frag_SaleHistory_ViewBinding(final Frag_SaleHistory target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted string names the field
    // in that error.
    target.lay_no_history = Utils.findRequiredViewAsType(source, R.id.lay_no_history, "field 'lay_no_history'", LinearLayout.class);
    target.shimmer_history = Utils.findRequiredViewAsType(source, R.id.shimmer_buy_payment, "field 'shimmer_history'", ShimmerFrameLayout.class);
    target.rv_sale_history = Utils.findRequiredViewAsType(source, R.id.rv_sale_history, "field 'rv_sale_history'", RecyclerView.class);
    target.closet_swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.closet_swipe_refresh_layout, "field 'closet_swipe_refresh_layout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'retryBtn' and method 'onViewClicked'");
    target.retryBtn = Utils.castView(view, R.id.btn_retry, "field 'retryBtn'", RedBoldBtn.class);
    view2131365285 = view;
    // Repeated clicks in quick succession are filtered out before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.retryLayoutSaleHistory = Utils.findRequiredViewAsType(source, R.id.lay_retry_sale_history, "field 'retryLayoutSaleHistory'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Frag_SaleHistory target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lay_no_history = null;
    target.shimmer_history = null;
    target.rv_sale_history = null;
    target.closet_swipe_refresh_layout = null;
    target.retryBtn = null;
    target.retryLayoutSaleHistory = null;

    view2131365285.setOnClickListener(null);
    view2131365285 = null;
  }
}
