/*
 * Binds NewHomeFragment's root layout, retry views, shimmer container, swipe-refresh container and
 * scroll view from the fragment's view, and clears them on unbind. The constructor assigns each
 * field only after checking that the id exists and the type matches. unbind nulls the same six
 * fields after marking itself released.
 */
package company.coutloot.newHome;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.CustomNestedScrollView;
import company.coutloot.common.custumViews.RedBoldBtn;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Null after the first unbind, which makes any further unbind call throw.
   */
  private NewHomeFragment target;

  public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
    this.target = target;

    target.rootHome = Utils.findRequiredViewAsType(source, R.id.root_home, "field 'rootHome'", LinearLayout.class);
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.home_retry_button, "field 'retryBtn'", RedBoldBtn.class);
    target.rootRetryHome = Utils.findRequiredViewAsType(source, R.id.home_retry_root, "field 'rootRetryHome'", ConstraintLayout.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.swipe_container = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipe_container'", SwipeRefreshLayout.class);
    // rootScrollView must be a CustomNestedScrollView, not a plain scroll view class, or the typed
    // lookup throws IllegalStateException.
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.root_scrollview, "field 'rootScrollView'", CustomNestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the fragment's references to the old view tree; a new view needs a new binding
    // before these fields are used again.
    target.rootHome = null;
    target.retryBtn = null;
    target.rootRetryHome = null;
    target.shimmer_view_container = null;
    target.swipe_container = null;
    target.rootScrollView = null;
  }
}
