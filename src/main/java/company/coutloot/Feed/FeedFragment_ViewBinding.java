/*
 * Binds FeedFragment's @BindView fields to views found by id in the inflated layout, and clears
 * them again in unbind.
 */
package company.coutloot.Feed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.CustomRecycler;
import company.coutloot.common.custumViews.RedBoldBtn;

/**
 * Holds the fragment only from construction to unbind. ButterKnife.bind in onCreateView creates
 * it.
 */
public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  @UiThread
  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout mismatch fails at bind time.
    target.feed_layout_RV = Utils.findRequiredViewAsType(source, R.id.feed_layout_RV, "field 'feed_layout_RV'", CustomRecycler.class);
    target.feed_shop_recyclerView = Utils.findRequiredViewAsType(source, R.id.feed_shop_recyclerView, "field 'feed_shop_recyclerView'", RecyclerView.class);
    target.filter_view_text_view = Utils.findRequiredViewAsType(source, R.id.filter_view_text_view, "field 'filter_view_text_view'", TextView.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'retryBtn'", RedBoldBtn.class);
    target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
    target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefreshLayout, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
    target.feed_shimmer_lay = Utils.findRequiredViewAsType(source, R.id.feed_shimmer_lay, "field 'feed_shimmer_lay'", ShimmerFrameLayout.class);
    target.genderLayout = Utils.findRequiredViewAsType(source, R.id.genderLayout, "field 'genderLayout'", LinearLayout.class);
    target.rootLay = Utils.findRequiredViewAsType(source, R.id.rootLay, "field 'rootLay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its views. FeedFragment null-checks
    // only some of these fields afterwards.
    target.feed_layout_RV = null;
    target.feed_shop_recyclerView = null;
    target.filter_view_text_view = null;
    target.retryBtn = null;
    target.retryLayout = null;
    target.swipeToRefreshLayout = null;
    target.feed_shimmer_lay = null;
    target.genderLayout = null;
    target.rootLay = null;
  }
}
