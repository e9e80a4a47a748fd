/*
 * Wires NewHomeActivity's view fields to its layout and clears them again on unbind. The
 * constructor looks up each id in source, checks the view's type, and stores it in a
 * package-visible field of the activity; unbind nulls the same fields in the same order. The views
 * covered include the view pager, four groups of bottom_tab ids, the top bar with its search,
 * wishlist, notification, cart and chat badges, the sell views, the supply button and the bottom
 * navigation. Every field assigned here must also be cleared in unbind, and every id must exist
 * under source.
 */
package company.coutloot.newHome;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.widgets.NonSwipeableViewPager;
import company.coutloot.views.SupplyButtonLayer;

public class NewHomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value marks the binding as
   * already released.
   */
  private NewHomeActivity target;

  public NewHomeActivity_ViewBinding(NewHomeActivity target, View source) {
    this.target = target;

    // If source lacks view_pager, or that view is not a NonSwipeableViewPager, the lookup throws
    // IllegalStateException naming field 'viewPager'. No later field is then assigned, leaving the
    // activity only partly bound.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NonSwipeableViewPager.class);
    // The bottom_tab ids come in parallel sets for N from 1 to 4: bottom_tab_aN binds to an
    // ImageView, bottom_tab_tN to a TextView, and, further down, bottom_tab_lN to a LinearLayout.
    target.a1 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_a1, "field 'a1'", ImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_t1, "field 't1'", TextView.class);
    target.a2 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_a2, "field 'a2'", ImageView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_t2, "field 't2'", TextView.class);
    target.a3 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_a3, "field 'a3'", ImageView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_t3, "field 't3'", TextView.class);
    target.a4 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_a4, "field 'a4'", ImageView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_t4, "field 't4'", TextView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_l1, "field 'l1'", LinearLayout.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_l2, "field 'l2'", LinearLayout.class);
    target.l3 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_l3, "field 'l3'", LinearLayout.class);
    target.l4 = Utils.findRequiredViewAsType(source, R.id.bottom_tab_l4, "field 'l4'", LinearLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar'", AppBarLayout.class);
    target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", CoordinatorLayout.class);
    // sell_start is the only lookup here without a type, so any View satisfies it and only the
    // missing-id check applies.
    target.sell_start = Utils.findRequiredView(source, R.id.sell_start, "field 'sell_start'");
    // Several ids differ from their field names: feed_topbar_background_img maps to
    // feed_topbar_layout, search_hambrger_home_new_text to searchLayoutHome and card_home to
    // cartHome. Search the layout by the id, not by the field name.
    target.feed_topbar_layout = Utils.findRequiredViewAsType(source, R.id.feed_topbar_background_img, "field 'feed_topbar_layout'", ConstraintLayout.class);
    target.home_topbar_layout = Utils.findRequiredViewAsType(source, R.id.home_top_bar_layout, "field 'home_topbar_layout'", ConstraintLayout.class);
    target.searchHintHome = Utils.findRequiredViewAsType(source, R.id.search_hint_text_home, "field 'searchHintHome'", RegularTextView.class);
    target.searchLayoutHome = Utils.findRequiredViewAsType(source, R.id.search_hambrger_home_new_text, "field 'searchLayoutHome'", RelativeLayout.class);
    target.wishlistHome = Utils.findRequiredViewAsType(source, R.id.wishlist_home, "field 'wishlistHome'", ImageView.class);
    // wishlist_home_pink goes to wishlistHome1, and wishlist_badge_number_one (below) to
    // wishList_badge1. These are separate views from wishlist_home and wishlist_badge_number, and
    // all four ids must be present.
    target.wishlistHome1 = Utils.findRequiredViewAsType(source, R.id.wishlist_home_pink, "field 'wishlistHome1'", ImageView.class);
    target.cat_icon_holder1 = Utils.findRequiredViewAsType(source, R.id.cat_icon_holder1, "field 'cat_icon_holder1'", FrameLayout.class);
    target.search_container = Utils.findRequiredViewAsType(source, R.id.search_container, "field 'search_container'", FrameLayout.class);
    target.notificationHome = Utils.findRequiredViewAsType(source, R.id.notification_home, "field 'notificationHome'", ImageView.class);
    target.cartHome = Utils.findRequiredViewAsType(source, R.id.card_home, "field 'cartHome'", ImageView.class);
    target.homeSellModule = Utils.findRequiredViewAsType(source, R.id.home_module, "field 'homeSellModule'", ImageView.class);
    target.btnSellerAcademy = Utils.findRequiredViewAsType(source, R.id.btn_seller_academy, "field 'btnSellerAcademy'", LinearLayout.class);
    // The cart, wishlist, notification and chat badge counters are all typed as RegularTextView. A
    // badge in the layout must be that class or a subclass of it, not a plain TextView, or the
    // typed lookup throws.
    target.cart_badge = Utils.findRequiredViewAsType(source, R.id.cart_badge_number, "field 'cart_badge'", RegularTextView.class);
    target.wishList_badge = Utils.findRequiredViewAsType(source, R.id.wishlist_badge_number, "field 'wishList_badge'", RegularTextView.class);
    target.wishList_badge1 = Utils.findRequiredViewAsType(source, R.id.wishlist_badge_number_one, "field 'wishList_badge1'", RegularTextView.class);
    target.searchHambergerHome = Utils.findRequiredViewAsType(source, R.id.search_hambrger_home, "field 'searchHambergerHome'", ImageView.class);
    target.notification_badge = Utils.findRequiredViewAsType(source, R.id.notification_badge_number, "field 'notification_badge'", RegularTextView.class);
    target.chat_badge = Utils.findRequiredViewAsType(source, R.id.chat_badge_number, "field 'chat_badge'", RegularTextView.class);
    target.filterLay = Utils.findRequiredViewAsType(source, R.id.filters_holder, "field 'filterLay'", LinearLayout.class);
    // The pb id is bound as a LinearLayout, so whatever sits under that id in the layout must be a
    // LinearLayout.
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progress_bar'", LinearLayout.class);
    // sell_frame_layout, single_sell, bulk_sell, close_new_sell_screen, sell_background_image and
    // sell_label are all searched in the same source view, so each of them must sit inside that
    // one view tree.
    target.sellFrameLayout = Utils.findRequiredViewAsType(source, R.id.sell_frame_layout, "field 'sellFrameLayout'", FrameLayout.class);
    target.singleSell = Utils.findRequiredViewAsType(source, R.id.single_sell, "field 'singleSell'", RelativeLayout.class);
    target.bulkSell = Utils.findRequiredViewAsType(source, R.id.bulk_sell, "field 'bulkSell'", RelativeLayout.class);
    target.close_new_sell_screen = Utils.findRequiredViewAsType(source, R.id.close_new_sell_screen, "field 'close_new_sell_screen'", ImageView.class);
    target.crossBorderLayout = Utils.findRequiredViewAsType(source, R.id.supply_btn_layout, "field 'crossBorderLayout'", RelativeLayout.class);
    target.supplyButton = Utils.findRequiredViewAsType(source, R.id.supply_button, "field 'supplyButton'", FrameLayout.class);
    // supplyBtnLayer requires the custom SupplyButtonLayer class, while supply_btn_layout and
    // supply_button above only need to be a RelativeLayout and a FrameLayout.
    target.supplyBtnLayer = Utils.findRequiredViewAsType(source, R.id.supplyBtnLayer, "field 'supplyBtnLayer'", SupplyButtonLayer.class);
    target.sellBackgroundImage = Utils.findRequiredViewAsType(source, R.id.sell_background_image, "field 'sellBackgroundImage'", ImageView.class);
    target.sellLabel = Utils.findRequiredViewAsType(source, R.id.sell_label, "field 'sellLabel'", TextView.class);
    // bottom_nav_view is a LinearLayout stored as linearLayout. It is separate from
    // bottom_navigation, the BottomNavigationView stored as nav_view below.
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.bottom_nav_view, "field 'linearLayout'", LinearLayout.class);
    target.toolBarRootLayout = Utils.findRequiredViewAsType(source, R.id.home_topbar_background_img, "field 'toolBarRootLayout'", ConstraintLayout.class);
    target.mainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mainRoot'", RelativeLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'nav_view'", BottomNavigationView.class);
    target.sellFab = Utils.findRequiredViewAsType(source, R.id.sell_fab_btn, "field 'sellFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    // Copying and then clearing this.target before nulling the fields makes a second unbind throw
    // IllegalStateException instead of running the clears again.
    NewHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity stops referencing its view tree once unbound; any
    // later read of these fields gets null.
    target.viewPager = null;
    target.a1 = null;
    target.t1 = null;
    target.a2 = null;
    target.t2 = null;
    target.a3 = null;
    target.t3 = null;
    target.a4 = null;
    target.t4 = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.l4 = null;
    target.app_bar = null;
    target.base = null;
    target.sell_start = null;
    target.feed_topbar_layout = null;
    target.home_topbar_layout = null;
    target.searchHintHome = null;
    target.searchLayoutHome = null;
    target.wishlistHome = null;
    target.wishlistHome1 = null;
    target.cat_icon_holder1 = null;
    target.search_container = null;
    target.notificationHome = null;
    target.cartHome = null;
    target.homeSellModule = null;
    target.btnSellerAcademy = null;
    target.cart_badge = null;
    target.wishList_badge = null;
    target.wishList_badge1 = null;
    target.searchHambergerHome = null;
    target.notification_badge = null;
    target.chat_badge = null;
    target.filterLay = null;
    target.progress_bar = null;
    target.sellFrameLayout = null;
    target.singleSell = null;
    target.bulkSell = null;
    target.close_new_sell_screen = null;
    target.crossBorderLayout = null;
    target.supplyButton = null;
    target.supplyBtnLayer = null;
    target.sellBackgroundImage = null;
    target.sellLabel = null;
    target.linearLayout = null;
    target.toolBarRootLayout = null;
    target.mainRoot = null;
    target.mainContainer = null;
    target.nav_view = null;
    // This list mirrors the constructor's assignments one to one; a field assigned there but left
    // out here keeps its view after unbind.
    target.sellFab = null;
  }
}
