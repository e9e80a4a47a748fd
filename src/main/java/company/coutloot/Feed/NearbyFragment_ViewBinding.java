/*
 * Fills NearbyFragment's view fields from the inflated layout, and clears them again on unbind.
 * The constructor looks each view up by its id with findRequiredViewAsType, which fails if the
 * view is missing or of another type. unbind sets each field back to null and may be called only
 * once.
 */
package company.coutloot.Feed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.CustomRecycler;
import company.coutloot.common.custumViews.RedBoldBtn;

public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    @UiThread
    public NearbyFragment_ViewBinding(NearbyFragment target, View source) {
        this.target = target;

        target.feed_layout_RV = Utils.findRequiredViewAsType(source, R.id.feed_layout_RV, "field 'feed_layout_RV'", CustomRecycler.class);
        target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'retryBtn'", RedBoldBtn.class);
        // The layout id no_products_found_found fills the field no_products_found_tv.
        target.no_products_found_tv = Utils.findRequiredViewAsType(source, R.id.no_products_found_found, "field 'no_products_found_tv'", BoldTextView.class);
        target.retryLayout = Utils.findRequiredViewAsType(source, R.id.retryLayout, "field 'retryLayout'", LinearLayout.class);
        target.nearby_root_FL = Utils.findRequiredViewAsType(source, R.id.nearby_root_FL, "field 'nearby_root_FL'", FrameLayout.class);
        target.rootLocationReqPage = Utils.findRequiredViewAsType(source, R.id.root_location_req_page, "field 'rootLocationReqPage'", LinearLayout.class);
        target.loc_req_btn = Utils.findRequiredViewAsType(source, R.id.loc_req_btn, "field 'loc_req_btn'", RedBoldBtn.class);
        target.feed_shimmer_lay = Utils.findRequiredViewAsType(source, R.id.feed_shimmer_lay, "field 'feed_shimmer_lay'", ShimmerFrameLayout.class);
        target.swipeToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NearbyFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feed_layout_RV = null;
        target.retryBtn = null;
        target.no_products_found_tv = null;
        target.retryLayout = null;
        target.nearby_root_FL = null;
        target.rootLocationReqPage = null;
        target.loc_req_btn = null;
        target.feed_shimmer_lay = null;
        target.swipeToRefreshLayout = null;
    }
}
