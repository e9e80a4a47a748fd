/*
 * Binds the views of the product detail screen to fields of a NewProductDetailActivity, looking up
 * each view by resource id under the given root view and checking its type. It also makes a tap on
 * the option button call the activity's optionClick(). The constructor must finish before the
 * activity reads any of these fields. unbind() undoes the work: it clears its own target
 * reference, sets to null every field the constructor assigned, then detaches the option button's
 * listener through the one view it kept. A second unbind() throws, because the cleared target
 * reference marks the binding as already released.
 */
package company.coutloot.newProductDetails.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.custumViews.StrikethroughTextView;

/**
 * Owners call unbind() exactly once, when the bound views should no longer be reached through the
 * activity. The class keeps two pieces of state: the target and the option button view.
 */
public class NewProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(). A null value here is the only signal that
   * unbind() has already run.
   */
  private NewProductDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listener later. The other views get field
   * assignments and no listener, so no handle to them is stored.
   */
  private View view2131364499;

  /**
   * source is the root view whose subtree is searched for every id. ButterKnife's Utils throws
   * IllegalStateException when an id is missing or the found view is not of the requested class. A
   * failure stops the constructor at that lookup, so the fields assigned before it stay set and
   * the rest stay unassigned.
   */
  public NewProductDetailActivity_ViewBinding(final NewProductDetailActivity target, View source) {
    this.target = target;

    // Reused local for the one view that needs both a field assignment and a click listener.
    View view;
    // The quoted string is not used for the lookup. It only fills the exception message, so a
    // layout without this id reports the field name in the error.
    target.tv_sale_offer_productDetails = Utils.findRequiredViewAsType(source, R.id.tv_sale_offer_productDetails, "field 'tv_sale_offer_productDetails'", BoldTextView.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.cart_badge = Utils.findRequiredViewAsType(source, R.id.cart_badge, "field 'cart_badge'", TextView.class);
    // The lookup and the cast are split because the untyped view is also needed for the listener
    // and for the stored handle. The message names both the field and the method that depend on
    // this id.
    view =  Utils.findRequiredView(source, R.id.option_button, "field 'option_button' and method 'optionClick'");
    // castView checks only the class, so the option button view must be an ImageView or a subclass
    // of it.
    target.option_button = Utils.castView(view, R.id.option_button, "field 'option_button'", ImageView.class);
    // Without this handle, unbind() could not reach the view to clear its listener.
    view2131364499 =  view;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap's reset has run
    // on the main thread. For example, two quick taps on the option button produce one
    // optionClick() call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls through the final constructor parameter, not this.target. Setting this.target
        // to null in unbind() does not affect this callback, which is why unbind() also removes
        // the listener.
        target.optionClick();
      }
    });
    // Field names and ids need not match; for example variantLabel is looked up by variant_label.
    // The id is what must exist in the layout, and renaming the field alone does not touch the
    // layout.
    target.variantLabel = Utils.findRequiredViewAsType(source, R.id.variant_label, "field 'variantLabel'", BoldTextView.class);
    target.varientUrl = Utils.findRequiredViewAsType(source, R.id.varient_url, "field 'varientUrl'", BoldTextView.class);
    // Two separate RecyclerViews are bound here. Each must exist as a RecyclerView, or a subclass,
    // in the inflated layout.
    target.variantRecycler = Utils.findRequiredViewAsType(source, R.id.variant_recycler, "field 'variantRecycler'", RecyclerView.class);
    target.morecolorRecycler = Utils.findRequiredViewAsType(source, R.id.morecolor_recycler, "field 'morecolorRecycler'", RecyclerView.class);
    target.moreColorContainer = Utils.findRequiredViewAsType(source, R.id.morecolor_container, "field 'moreColorContainer'", LinearLayout.class);
    target.videoReplayLL = Utils.findRequiredViewAsType(source, R.id.videoReplayLL, "field 'videoReplayLL'", LinearLayout.class);
    target.flashsaleliveLL = Utils.findRequiredViewAsType(source, R.id.flashsaleliveLL, "field 'flashsaleliveLL'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", RegularTextView.class);
    target.chatNbuy = Utils.findRequiredViewAsType(source, R.id.chatNbuy, "field 'chatNbuy'", BoldTextView.class);
    // addToCart is requested as a plain TextView, while the neighbouring chatNbuy must be a
    // BoldTextView. Each lookup checks only its own requested class.
    target.addToCart = Utils.findRequiredViewAsType(source, R.id.addToCart, "field 'addToCart'", TextView.class);
    target.chatNbuyCrossBorder = Utils.findRequiredViewAsType(source, R.id.chatNbuyCrossBorder, "field 'chatNbuyCrossBorder'", TextView.class);
    target.secretMessage = Utils.findRequiredViewAsType(source, R.id.secret_message, "field 'secretMessage'", RegularTextView.class);
    target.text_varient = Utils.findRequiredViewAsType(source, R.id.text_varient, "field 'text_varient'", RegularTextView.class);
    target.share_Btn = Utils.findRequiredViewAsType(source, R.id.share_Btn, "field 'share_Btn'", ImageView.class);
    // Four separate TextViews for days, hours, minutes and seconds. Each is looked up on its own,
    // so one missing id fails the whole binding.
    target.dayCounter = Utils.findRequiredViewAsType(source, R.id.dayCounter, "field 'dayCounter'", TextView.class);
    target.hourCounter = Utils.findRequiredViewAsType(source, R.id.hourCounter, "field 'hourCounter'", TextView.class);
    target.minuteCounter = Utils.findRequiredViewAsType(source, R.id.minuteCounter, "field 'minuteCounter'", TextView.class);
    target.secondCounter = Utils.findRequiredViewAsType(source, R.id.secondCounter, "field 'secondCounter'", TextView.class);
    target.counter_text = Utils.findRequiredViewAsType(source, R.id.counter_text, "field 'counter_text'", RegularTextView.class);
    // retryBtn must be a RedBoldBtn. A layout that declares a different widget class under this id
    // fails the cast even if the id exists.
    target.retryBtn = Utils.findRequiredViewAsType(source, R.id.retryBtn, "field 'retryBtn'", RedBoldBtn.class);
    target.product_description_LL = Utils.findRequiredViewAsType(source, R.id.product_description_LL, "field 'product_description_LL'", LinearLayout.class);
    // Bound by id shimmer_view_container under the name shimmerForRoot. The next line binds
    // shimmer_view_content; the two ids must stay distinct views.
    target.shimmerForRoot = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmerForRoot'", ShimmerFrameLayout.class);
    target.shimmerForContent = Utils.findRequiredViewAsType(source, R.id.shimmer_view_content, "field 'shimmerForContent'", ShimmerFrameLayout.class);
    target.progress_addToCart = Utils.findRequiredViewAsType(source, R.id.progress_addToCart, "field 'progress_addToCart'", ProgressBar.class);
    target.img_footer1 = Utils.findRequiredViewAsType(source, R.id.img_footer1, "field 'img_footer1'", ImageView.class);
    target.img_footer2 = Utils.findRequiredViewAsType(source, R.id.img_footer2, "field 'img_footer2'", ImageView.class);
    target.img_footer3 = Utils.findRequiredViewAsType(source, R.id.img_footer3, "field 'img_footer3'", ImageView.class);
    target.product_specs_LL = Utils.findRequiredViewAsType(source, R.id.product_specs_LL, "field 'product_specs_LL'", LinearLayout.class);
    target.chatBuyContainer = Utils.findRequiredViewAsType(source, R.id.chatnbuy_container, "field 'chatBuyContainer'", LinearLayout.class);
    target.chatBuyContainerCrossborder = Utils.findRequiredViewAsType(source, R.id.chatnbuy_container_cross, "field 'chatBuyContainerCrossborder'", LinearLayout.class);
    target.addToCartContainer = Utils.findRequiredViewAsType(source, R.id.addToCart_container, "field 'addToCartContainer'", LinearLayout.class);
    target.offers_LL = Utils.findRequiredViewAsType(source, R.id.offers_LL, "field 'offers_LL'", LinearLayout.class);
    target.delivery_details_list_ll = Utils.findRequiredViewAsType(source, R.id.delivery_details_list_ll, "field 'delivery_details_list_ll'", LinearLayout.class);
    target.offer_container_ll = Utils.findRequiredViewAsType(source, R.id.offer_container_ll, "field 'offer_container_ll'", LinearLayout.class);
    target.countDown_ll = Utils.findRequiredViewAsType(source, R.id.countDown_ll, "field 'countDown_ll'", LinearLayout.class);
    target.cardView_chat_productDetails = Utils.findRequiredViewAsType(source, R.id.cardView_chat_productDetails, "field 'cardView_chat_productDetails'", FrameLayout.class);
    target.compound_btn_container = Utils.findRequiredViewAsType(source, R.id.compound_btn_container, "field 'compound_btn_container'", LinearLayout.class);
    // The field name says layout but the id says button. The cast only requires a LinearLayout, so
    // the layout must declare this id on a LinearLayout or a subclass of it.
    target.factoryProductsBtnLayout = Utils.findRequiredViewAsType(source, R.id.factoryAllProductsBtn, "field 'factoryProductsBtnLayout'", LinearLayout.class);
    target.aboutFactoryLayout = Utils.findRequiredViewAsType(source, R.id.about_factory_outlet, "field 'aboutFactoryLayout'", LinearLayout.class);
    target.aboutFactoryOutletPointsLL = Utils.findRequiredViewAsType(source, R.id.about_factory_points, "field 'aboutFactoryOutletPointsLL'", LinearLayout.class);
    target.highlightedLayout = Utils.findRequiredViewAsType(source, R.id.highlighted_layout, "field 'highlightedLayout'", LinearLayout.class);
    target.aboutFactoryDisplayTxt = Utils.findRequiredViewAsType(source, R.id.about_factory_displayTxt, "field 'aboutFactoryDisplayTxt'", BoldTextView.class);
    // COD_layout is the exact spelling of the resource id. Ids are matched by the R constant, so
    // changing the case in the layout changes the constant name that must be used here.
    target.codLayout = Utils.findRequiredViewAsType(source, R.id.COD_layout, "field 'codLayout'", LinearLayout.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.payHalfOnlineLayout = Utils.findRequiredViewAsType(source, R.id.payHalfOnline_layout, "field 'payHalfOnlineLayout'", LinearLayout.class);
    target.priceTextHalfOnline = Utils.findRequiredViewAsType(source, R.id.price_text_half_online, "field 'priceTextHalfOnline'", TextView.class);
    // The id diplay_text_half_online is spelled differently from the field name. The layout and
    // this reference must use the same spelling, and the same applies to diplay_text_full_online
    // below.
    target.displayTextHalfOnline = Utils.findRequiredViewAsType(source, R.id.diplay_text_half_online, "field 'displayTextHalfOnline'", TextView.class);
    target.payFullOnlineLayout = Utils.findRequiredViewAsType(source, R.id.payFullOnline_layout, "field 'payFullOnlineLayout'", LinearLayout.class);
    target.priceTextFullOnline = Utils.findRequiredViewAsType(source, R.id.price_text_full_online, "field 'priceTextFullOnline'", TextView.class);
    target.displayTextFullOnline = Utils.findRequiredViewAsType(source, R.id.diplay_text_full_online, "field 'displayTextFullOnline'", TextView.class);
    target.more_Seller_products_ll = Utils.findRequiredViewAsType(source, R.id.more_Seller_products_ll, "field 'more_Seller_products_ll'", LinearLayout.class);
    target.retry = Utils.findRequiredViewAsType(source, R.id.retry, "field 'retry'", ConstraintLayout.class);
    target.more_Seller_products_container = Utils.findRequiredViewAsType(source, R.id.more_Seller_products_container, "field 'more_Seller_products_container'", FrameLayout.class);
    // Bound by root_coordinator_prod_page. The field name does not need to match the id.
    target.rootCoordinatorProdDetail = Utils.findRequiredViewAsType(source, R.id.root_coordinator_prod_page, "field 'rootCoordinatorProdDetail'", CoordinatorLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.pageNo = Utils.findRequiredViewAsType(source, R.id.pageNo, "field 'pageNo'", TextView.class);
    target.main_product_name = Utils.findRequiredViewAsType(source, R.id.main_product_name, "field 'main_product_name'", RegularTextView.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", BoldTextView.class);
    target.spMainProduct = Utils.findRequiredViewAsType(source, R.id.sp_main_product, "field 'spMainProduct'", BoldTextView.class);
    // The field named for a price range is bound to the view with id mrp_main_product. Code that
    // reads priceRangeTextView is working with that view.
    target.priceRangeTextView = Utils.findRequiredViewAsType(source, R.id.mrp_main_product, "field 'priceRangeTextView'", RegularTextView.class);
    // The layout must declare this view as a StrikethroughTextView. A plain TextView under this id
    // fails the cast.
    target.cpMainProduct = Utils.findRequiredViewAsType(source, R.id.cp_main_product, "field 'cpMainProduct'", StrikethroughTextView.class);
    // Bound as a LottieAnimationView. The matching add action on the next line is bound as an
    // AppCompatImageView, so the two must be different views in the layout.
    target.removeFromWishList_MainProduct = Utils.findRequiredViewAsType(source, R.id.removeFromWishList_MainProduct, "field 'removeFromWishList_MainProduct'", LottieAnimationView.class);
    // castView checks the runtime class of the found view, so the view inflated for this id must
    // be an AppCompatImageView or a subclass of it.
    target.addToWishList = Utils.findRequiredViewAsType(source, R.id.add2wish_list_main_product, "field 'addToWishList'", AppCompatImageView.class);
    target.main_product_brand = Utils.findRequiredViewAsType(source, R.id.main_product_brand, "field 'main_product_brand'", RegularTextView.class);
    target.discountTv_MainProduct = Utils.findRequiredViewAsType(source, R.id.discountTv_main_product, "field 'discountTv_MainProduct'", RegularTextView.class);
    target.extraOffView = Utils.findRequiredViewAsType(source, R.id.extra_off_view, "field 'extraOffView'", TextView.class);
    target.toolbar_cart_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_cart_btn, "field 'toolbar_cart_btn'", ImageView.class);
    target.toolbar_back_btn = Utils.findRequiredViewAsType(source, R.id.toolbar_back_btn, "field 'toolbar_back_btn'", ImageView.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.soldout_lay = Utils.findRequiredViewAsType(source, R.id.soldout_lay, "field 'soldout_lay'", ConstraintLayout.class);
    target.close_screen = Utils.findRequiredViewAsType(source, R.id.close_screen, "field 'close_screen'", RedBoldBtn.class);
    target.roundedImageTag = Utils.findRequiredViewAsType(source, R.id.roundedImageTag, "field 'roundedImageTag'", ImageView.class);
    target.anotherImageTag = Utils.findRequiredViewAsType(source, R.id.anotherImageTag, "field 'anotherImageTag'", ImageView.class);
    target.factoryOutletImageTag = Utils.findRequiredViewAsType(source, R.id.factory_outlet_logo, "field 'factoryOutletImageTag'", ImageView.class);
    target.recyclerSimilarProducts = Utils.findRequiredViewAsType(source, R.id.recycler_similar_products, "field 'recyclerSimilarProducts'", RecyclerView.class);
    target.similarProdContainer = Utils.findRequiredViewAsType(source, R.id.similar_prod_container, "field 'similarProdContainer'", RelativeLayout.class);
    target.rootHzListProductPage = Utils.findRequiredViewAsType(source, R.id.root_hzlist_product_page, "field 'rootHzListProductPage'", LinearLayout.class);
    target.simitprodsTitle = Utils.findRequiredViewAsType(source, R.id.simitprods_title, "field 'simitprodsTitle'", TextView.class);
    target.simitprodsSeeAll = Utils.findRequiredViewAsType(source, R.id.simitprods_see_all, "field 'simitprodsSeeAll'", TextView.class);
    // Five progress bars, one per id from progress_bar1 to progress_bar5. They are independent
    // lookups, and each id must be present.
    target.pBar1 = Utils.findRequiredViewAsType(source, R.id.progress_bar1, "field 'pBar1'", ProgressBar.class);
    target.pBar2 = Utils.findRequiredViewAsType(source, R.id.progress_bar2, "field 'pBar2'", ProgressBar.class);
    target.pBar3 = Utils.findRequiredViewAsType(source, R.id.progress_bar3, "field 'pBar3'", ProgressBar.class);
    target.pBar4 = Utils.findRequiredViewAsType(source, R.id.progress_bar4, "field 'pBar4'", ProgressBar.class);
    target.pBar5 = Utils.findRequiredViewAsType(source, R.id.progress_bar5, "field 'pBar5'", ProgressBar.class);
    target.tvReturnAvailable = Utils.findRequiredViewAsType(source, R.id.tv_return_available, "field 'tvReturnAvailable'", TextView.class);
    target.tvChangePinCode = Utils.findRequiredViewAsType(source, R.id.tvChangePinCode, "field 'tvChangePinCode'", TextView.class);
    target.pincodeLayout = Utils.findRequiredViewAsType(source, R.id.shippingPinCodeLayout, "field 'pincodeLayout'", RelativeLayout.class);
    target.tvCityPinCode = Utils.findRequiredViewAsType(source, R.id.tvCityPinCode, "field 'tvCityPinCode'", TextView.class);
    target.tvDeliverTo = Utils.findRequiredViewAsType(source, R.id.tvDeliverTo, "field 'tvDeliverTo'", TextView.class);
    // Bound as a ProgressBar that sits alongside the pin-code TextViews bound just above.
    target.pbChangePinCode = Utils.findRequiredViewAsType(source, R.id.pbChangePinCode, "field 'pbChangePinCode'", ProgressBar.class);
    target.dotLayout = Utils.findRequiredViewAsType(source, R.id.dots_indicator_layout, "field 'dotLayout'", LinearLayout.class);
    target.newDotLayout = Utils.findRequiredViewAsType(source, R.id.new_dots_indicator_layout, "field 'newDotLayout'", LinearLayout.class);
    target.videoAvailableView = Utils.findRequiredViewAsType(source, R.id.video_available_view, "field 'videoAvailableView'", TextView.class);
    target.offerLayout = Utils.findRequiredViewAsType(source, R.id.offerLayout, "field 'offerLayout'", RelativeLayout.class);
    target.offerText = Utils.findRequiredViewAsType(source, R.id.offerText, "field 'offerText'", TextView.class);
    // h1, h2 and h3 are bound by ids of the same names and must each be TextViews or subclasses of
    // TextView.
    target.h1 = Utils.findRequiredViewAsType(source, R.id.h1, "field 'h1'", TextView.class);
    target.h2 = Utils.findRequiredViewAsType(source, R.id.h2, "field 'h2'", TextView.class);
    target.h3 = Utils.findRequiredViewAsType(source, R.id.h3, "field 'h3'", TextView.class);
    target.pListings = Utils.findRequiredViewAsType(source, R.id.pListings, "field 'pListings'", RelativeLayout.class);
    // Uses findRequiredView with no type, so any View subclass is accepted. Only the presence of
    // return_status_divider is checked.
    target.returnStatusDivider = Utils.findRequiredView(source, R.id.return_status_divider, "field 'returnStatusDivider'");
    target.pricePerPieceView = Utils.findRequiredViewAsType(source, R.id.tvPricePerPiece, "field 'pricePerPieceView'", TextView.class);
    // The last lookup. Once the constructor returns normally, every field listed here is non-null.
    target.lnrPricePerView = Utils.findRequiredViewAsType(source, R.id.lnrPricePerView, "field 'lnrPricePerView'", LinearLayout.class);
  }

  /**
   * The matching teardown for the constructor. After it returns, the activity's bound fields are
   * null, and reading them without a null check throws NullPointerException.
   */
  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be cleared before the views are
    // released, while the local is still used to reach them.
    NewProductDetailActivity target = this.target;
    // Because the field was already null, a repeated unbind() fails fast here instead of writing
    // to fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind() fail the check above.
    this.target = null;

    // Each field assigned in the constructor is set to null here, so the activity no longer holds
    // references to the bound views. A new binding added to the constructor needs its own line in
    // this list, or its view stays referenced after unbind().
    target.tv_sale_offer_productDetails = null;
    target.app_bar = null;
    target.cart_badge = null;
    target.option_button = null;
    target.variantLabel = null;
    target.varientUrl = null;
    target.variantRecycler = null;
    target.morecolorRecycler = null;
    target.moreColorContainer = null;
    target.videoReplayLL = null;
    target.flashsaleliveLL = null;
    target.description = null;
    target.chatNbuy = null;
    target.addToCart = null;
    target.chatNbuyCrossBorder = null;
    target.secretMessage = null;
    target.text_varient = null;
    target.share_Btn = null;
    target.dayCounter = null;
    target.hourCounter = null;
    target.minuteCounter = null;
    target.secondCounter = null;
    target.counter_text = null;
    target.retryBtn = null;
    target.product_description_LL = null;
    target.shimmerForRoot = null;
    target.shimmerForContent = null;
    target.progress_addToCart = null;
    target.img_footer1 = null;
    target.img_footer2 = null;
    target.img_footer3 = null;
    target.product_specs_LL = null;
    target.chatBuyContainer = null;
    target.chatBuyContainerCrossborder = null;
    target.addToCartContainer = null;
    target.offers_LL = null;
    target.delivery_details_list_ll = null;
    target.offer_container_ll = null;
    target.countDown_ll = null;
    target.cardView_chat_productDetails = null;
    target.compound_btn_container = null;
    target.factoryProductsBtnLayout = null;
    target.aboutFactoryLayout = null;
    target.aboutFactoryOutletPointsLL = null;
    target.highlightedLayout = null;
    target.aboutFactoryDisplayTxt = null;
    target.codLayout = null;
    target.priceText = null;
    target.payHalfOnlineLayout = null;
    target.priceTextHalfOnline = null;
    target.displayTextHalfOnline = null;
    target.payFullOnlineLayout = null;
    target.priceTextFullOnline = null;
    target.displayTextFullOnline = null;
    target.more_Seller_products_ll = null;
    target.retry = null;
    target.more_Seller_products_container = null;
    target.rootCoordinatorProdDetail = null;
    target.pager = null;
    target.tabLayout = null;
    target.pageNo = null;
    target.main_product_name = null;
    target.toolbar_title = null;
    target.spMainProduct = null;
    target.priceRangeTextView = null;
    target.cpMainProduct = null;
    target.removeFromWishList_MainProduct = null;
    target.addToWishList = null;
    target.main_product_brand = null;
    target.discountTv_MainProduct = null;
    target.extraOffView = null;
    target.toolbar_cart_btn = null;
    target.toolbar_back_btn = null;
    target.toolbar_layout = null;
    target.soldout_lay = null;
    target.close_screen = null;
    target.roundedImageTag = null;
    target.anotherImageTag = null;
    target.factoryOutletImageTag = null;
    target.recyclerSimilarProducts = null;
    target.similarProdContainer = null;
    target.rootHzListProductPage = null;
    target.simitprodsTitle = null;
    target.simitprodsSeeAll = null;
    target.pBar1 = null;
    target.pBar2 = null;
    target.pBar3 = null;
    target.pBar4 = null;
    target.pBar5 = null;
    target.tvReturnAvailable = null;
    target.tvChangePinCode = null;
    target.pincodeLayout = null;
    target.tvCityPinCode = null;
    target.tvDeliverTo = null;
    target.pbChangePinCode = null;
    target.dotLayout = null;
    target.newDotLayout = null;
    target.videoAvailableView = null;
    target.offerLayout = null;
    target.offerText = null;
    target.h1 = null;
    target.h2 = null;
    target.h3 = null;
    target.pListings = null;
    // returnStatusDivider was bound without a type check, but it is released the same way as the
    // typed fields.
    target.returnStatusDivider = null;
    target.pricePerPieceView = null;
    target.lnrPricePerView = null;

    // The listener captures the activity, so removing it cuts the link from the option button view
    // back to the activity. This must happen before the handle is set to null, which is the last
    // point where the view can still be reached.
    view2131364499.setOnClickListener(null);
    // Dropping the handle lets the view be released along with the rest. A second unbind() stops
    // at the target check and never reaches this line.
    view2131364499 = null;
  }
}
