/*
 * Wires FeedContainerFragment's annotated view fields to views in its inflated layout, and later
 * clears them. The constructor looks up each id in the source view. unbind nulls the fields and
 * may succeed only once.
 */
package company.coutloot.Feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import company.coutloot.R;

public class FeedContainerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks bindings already cleared.
   */
  private FeedContainerFragment target;

  public FeedContainerFragment_ViewBinding(FeedContainerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.tabHolder = Utils.findRequiredViewAsType(source, R.id.tab_holder, "field 'tabHolder'", TabLayout.class);
    target.viewPagerFeedContainer = Utils.findRequiredViewAsType(source, R.id.viewPager_feed_container, "field 'viewPagerFeedContainer'", ViewPager.class);
    target.infoLayFilter = Utils.findRequiredViewAsType(source, R.id.infoLayFilter, "field 'infoLayFilter'", RelativeLayout.class);
    target.closeFilterBanner = Utils.findRequiredViewAsType(source, R.id.close_filterBanner, "field 'closeFilterBanner'", ImageView.class);
    target.smallWishListImage = Utils.findRequiredViewAsType(source, R.id.smallWishListImage, "field 'smallWishListImage'", SimpleDraweeView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    FeedContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call throw.
    this.target = null;

    target.tabHolder = null;
    target.viewPagerFeedContainer = null;
    target.infoLayFilter = null;
    target.closeFilterBanner = null;
    target.smallWishListImage = null;
    target.app_bar = null;
  }
}
