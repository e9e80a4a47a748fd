/*
 * Shows a product detail page and serves as the view for NewProductDetailPresenter. onCreate reads
 * the product id from an extra or a deep link, starts ProductDetailsV2Activity and finishes. It
 * also binds the layout, creates the presenter and wires the click listeners. The presenter pushes
 * results back through callbacks such as variantPriceDetails, showToast(bean), onAddToCartError
 * and updateCartBadge. Add-to-cart starts from a click, runs a pan animation, then opens either
 * the size sheet, the factory-outlet offer sheet or calls presenter.addToCart directly. Pin-code
 * and cross-border product requests are Rx calls held in compositeDisposable, and a flash-sale
 * CountDownTimerImpl feeds the countdown row.
 */
package company.coutloot.newProductDetails.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import company.coutloot.R;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.buy.buying.WishListActivity;
import company.coutloot.chatRevamp.NewChatWindowActivity;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.CountDownTimerImpl;
import company.coutloot.common.LogUtil;
import company.coutloot.common.customPopup.ItemPopup;
import company.coutloot.common.customPopup.PopupAdapter;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.custumViews.StrikethroughTextView;
import company.coutloot.common.widgets.CommonBottomSheet;
import company.coutloot.common.widgets.EdgeDecorator;
import company.coutloot.common.widgets.PlaceHolderAdapter;
import company.coutloot.newCart.CheckPinCodeAvailabilityBottomSheet;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.newHome.adapters.NewHomeProductAdapter;
import company.coutloot.newProductDetails.activity.adapters.VarientAdapter;
import company.coutloot.newProductDetails.dialogs.ProductSizeSelectionFragment;
import company.coutloot.newProductDetails.dialogs.SelectFactoryVariantBottomSheet;
import company.coutloot.newProductDetails.fragments.MoreSellerProducts.MoreSellerProductAdapter;
import company.coutloot.newProductDetails.fragments.MoreSellerProducts.MoreSellerProductsFragment;
import company.coutloot.newProfile.ProfileLauncherActivity;
import company.coutloot.productDetailsv2.ProductDetailsV2Activity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SetSafeClickListener;
import company.coutloot.utils.ShareUtil;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.request.chat_revamp.StartChatRequest;
import company.coutloot.webapi.response.cart.CheckPinCodeResponse;
import company.coutloot.webapi.response.newProductList.NewProductListResponse;
import company.coutloot.webapi.response.productDetail.AvailableOffer;
import company.coutloot.webapi.response.productDetail.Negotiated;
import company.coutloot.webapi.response.productDetail.NewVariant;
import company.coutloot.webapi.response.productDetail.ProductDResponse;
import company.coutloot.webapi.response.productDetail.Variant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * Implements several listener interfaces, so adapters, bottom sheets, fragments and the countdown
 * timer all call back into this one instance.
 */
public class NewProductDetailActivity extends BaseActivity implements NewProductDetailContract.View,
        VarientAdapter.OnProductClickedListener, CountDownTimerImpl.CountDownListener,
        MoreSellerProductsFragment.MoreSellerProductListener, CommonContract.View, NewHomeProductAdapter.NewHomeProductAdapterListener, MoreSellerProductAdapter.OnProductClickedListener, SelectFactoryVariantBottomSheet.OnBuyNowListener {
    /**
     * Taken from the "product_id" extra, or else from the deep link text after the first '='; a
     * null or empty value triggers the "Product not found" toast and finish().
     */
    String product_id;
    /**
     * Static, so every instance shares one reference; each onCreate that gets past the internet
     * check overwrites it with a presenter bound to the newest activity.
     */
    public static NewProductDetailPresenter presenter;
    /**
     * Used as the variant index in smartTechAddToCartEvent, getOnlinePrice and getCODPrice. This
     * class only reads it, so while it holds -999 those list lookups throw, and
     * smartTechAddToCartEvent catches that.
     */
    public static int defaultPosition = -999;

    /**
     * Static one-shot flag: a value of 1 makes onResume hide the add-to-cart spinner and reset the
     * flag to 0, and makes onBackPressed hide the spinner.
     */
    public static int shouldHideAddToCartProgress = 0;

    /**
     * Created lazily on the first menu tap by showListPopupWindow and reused afterwards, so its
     * width and offsets come from the anchor's size at that first tap.
     */
    ListPopupWindow popupWindow = null;
    @BindView(R.id.product_description_LL)
    LinearLayout product_description_LL;
    @BindView(R.id.product_specs_LL)
    LinearLayout product_specs_LL;
    @BindView(R.id.img_footer1)
    ImageView img_footer1;
    @BindView(R.id.img_footer2)
    ImageView img_footer2;
    @BindView(R.id.img_footer3)
    ImageView img_footer3;

    @BindView(R.id.delivery_details_list_ll)
    LinearLayout delivery_details_list_ll;

    @BindView(R.id.more_Seller_products_ll)
    LinearLayout more_Seller_products_ll;


    /**
     * Created at most once, in setOfferPriceAndCountDown; the null check there stops a second
     * timer from starting, and onDestroy cancels it.
     */
    private CountDownTimerImpl countDownTimer = null;
    @BindView(R.id.main_product_brand)
    RegularTextView main_product_brand;
    @BindView(R.id.chatNbuy)
    BoldTextView chatNbuy;

    @BindView(R.id.counter_text)
    RegularTextView counter_text;
    @BindView(R.id.main_product_name)
    RegularTextView main_product_name;


    @BindView(R.id.spMainProduct)
    BoldTextView spMainProduct;
    @BindView(R.id.cpMainProduct)
    StrikethroughTextView cpMainProduct;
    @BindView(R.id.discountTv_MainProduct)
    RegularTextView discountTv_MainProduct;


    @BindView(R.id.addToCartContainer)
    LinearLayout addToCartContainer;
    @BindView(R.id.chatBuyContainer)
    LinearLayout chatBuyContainer;
    @BindView(R.id.chatBuyContainerCrossborder)
    LinearLayout chatBuyContainerCrossborder;

    @BindView(R.id.addToWishList)
    AppCompatImageView addToWishList;

    @BindView(R.id.removeFromWishList_MainProduct)
    LottieAnimationView removeFromWishList_MainProduct;

    @BindView(R.id.aboutFactoryOutletPointsLL)
    LinearLayout aboutFactoryOutletPointsLL;

    @BindView(R.id.share_Btn)
    ImageView share_Btn;

    public boolean isMeetNBuy = false;
    @OnClick(R.id.option_button)
    public void optionClick() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU", new Bundle());
            showListPopupWindow(option_button);

        }
    }

    @Override
    public void showToast(CommonCallBackBean bean) {
        // Product added to wishlist
        if (bean.requestCode == 540) {
            // On success the static heart is hidden and the Lottie view is played in its place;
            // the message toast appears whether or not the call succeeded.
            if (bean.isSuccess) {
                addToWishList.clearAnimation();
                gone(addToWishList);
                visible(removeFromWishList_MainProduct);
                removeFromWishList_MainProduct.playAnimation();
            }
            mToast(bean.msg, bean.type);
        }
        // Product added to cart
        if (bean.requestCode == 510) {
            if (bean.isSuccess) {
                mToast(bean.msg, bean.type);
                openCart();
            }
            // Runs on failure as well, so the progress dialog and spinner are cleared and the
            // add-to-cart text is shown again either way.
            dismissProgressDialog();
            hideAddToCartProgress();
            visible(addToCart);
        }
        // Preceding request succeeded, add the product to cart
        if (bean.requestCode == 1000 && bean.isSuccess) {
            // Adds without the cross-border flag and shows a progress dialog; the 510 branch above
            // is where that dialog is dismissed.
            presenter.addToCart(fabricSourceScreen, false);
            showProgressDialog();
        }
    }

    @Override
    public void addWislistId(int wId) {

    }

    @Override
    public void shareProduct(String link) {
        EventLogAnalysis.logCustomEvent("ANDROID_PRODUCT_DETAILS_PRODUCT_SHARE_CLICKED", null);
        // The shared text is a double quote, the share string resource, a newline and a space,
        // then the link.
        ShareUtil.share("\"" + getString(R.string.string_product_share_text) + "\n " + link, getContext(), "");
    }


    /**
     * Keeps the cross-border choice in a field, so isOnCrossBorderBuyNowClicked can report which
     * button started the flow. For the normal path, the visible spinner acts as the in-progress
     * guard: a second tap while it shows only toasts "please wait". The cross-border path skips
     * both the guard and the spinner.
     */
    private void onAddToClicked(boolean isCrossBorderBuyNow) {
        onCrossBorderBuyNowClicked = isCrossBorderBuyNow;
        if (!onCrossBorderBuyNowClicked) {
            if (progress_addToCart.getVisibility()== View.VISIBLE) {
                mToast(getString(R.string.string_please_wait),0);
                return;
            }
            progress_addToCart.setVisibility(View.VISIBLE);
        }

        // The container stays disabled for the 3000 ms posted at the end of this method, whether
        // or not the animation has finished or a sheet is still open.
        addToCartContainer.setEnabled(false);

        // The real work happens in onAnimationEnd, after the pan animation finishes on
        // chatNbuyCrossBorder or on addToCart.
        AnimUtils.panWithCallback(onCrossBorderBuyNowClicked ? chatNbuyCrossBorder : addToCart, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // With variants present, the size sheet receives a NewVariant built from the
                // variant list, the current sellingPrice and 1, plus the adapter's selected index.
                // Label and URL are added only when both are non-null. The analytics call with -1
                // records "Add To Cart" as clicked_on.
                if (variantDataSize > 0) {
                    productSizeSelectionFragment = new ProductSizeSelectionFragment();
                    Bundle bundle = new Bundle();
                    NewVariant newVariant = new NewVariant(variantArrayList, sellingPrice, 1);
                    bundle.putParcelable("VariantList", newVariant);
                    bundle.putInt("selectedPosition", varientAdapter.selectedPos);
                    bundle.putString("FabricSourceScreen", fabricSourceScreen);
                    if (variantLabel1 != null && variantUrl1 != null) {
                        bundle.putString("variantLabel", variantLabel1);
                        bundle.putString("variantUrl", variantUrl1);
                    }
                    productSizeSelectionFragment.setArguments(bundle);
                    productSizeSelectionFragment.show(getSupportFragmentManager(), "SizeSelection");

                    smartTechAddToCartEvent(-1);
                } else {
                    // Without variants there is nothing to choose, so the presenter adds to cart
                    // at once, with the cross-border flag false.
                    presenter.addToCart(fabricSourceScreen, false);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // new Handler() binds to the looper of the calling thread, which is the UI thread for
        // these click paths.
        new Handler().postDelayed(() -> addToCartContainer.setEnabled(true),3000);
    }

    /*RECYCLERVIEW */
    @BindView(R.id.recyclerSimilarProducts)
    RecyclerView recyclerSimilarProducts;
     /*CONSTRAINT LAY FOR SOLD OUT PRODUCT*/
    @BindView(R.id.soldout_lay)
    ConstraintLayout soldout_lay;

    /*COUNTDOWN*/
    @BindView(R.id.countDown_ll)
    LinearLayout countDown_ll;
    @BindView(R.id.secretMessage)
    RegularTextView secretMessage;
    @BindView(R.id.extraOffView)
    TextView extraOffView;
    @BindView(R.id.flashsaleliveLL)
    LinearLayout flashsaleliveLL;
    @BindView(R.id.cardView_chat_productDetails)
    FrameLayout cardView_chat_productDetails;
    @BindView(R.id.offer_container_ll)
    LinearLayout offer_container_ll;
    @BindView(R.id.tv_sale_offer_productDetails)
    BoldTextView tv_sale_offer_productDetails;
    /*Other details*/
    @BindView(R.id.similarProdContainer)
    RelativeLayout similarProdContainer;
    @BindView(R.id.simitprodsSeeAll)
    TextView simitprodsSeeAll;
    @BindView(R.id.variantLabel)
    BoldTextView variantLabel;
    @BindView(R.id.text_varient)
    RegularTextView text_varient;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.more_Seller_products_container)
    FrameLayout more_Seller_products_container;
    @BindView(R.id.toolbar_cart_btn)
    ImageView toolbar_cart_btn;
    @BindView(R.id.toolbar_back_btn)
    ImageView toolbar_back_btn;
    @BindView(R.id.close_screen)
    RedBoldBtn close_screen;
    @BindView(R.id.varientUrl)
    BoldTextView varientUrl;
    @BindView(R.id.imgPlaceHolderLL)
    LinearLayout dotLayout;
    @BindView(R.id.new_dotLayout)
    LinearLayout newDotLayout;
    @BindView(R.id.simitprodsTitle)
    TextView simitprodsTitle;
    @BindView(R.id.rootCoordinatorProdDetail)
    CoordinatorLayout rootCoordinatorProdDetail;
    @BindView(R.id.description)
    RegularTextView description;
    @BindView(R.id.variantRecycler)
    RecyclerView variantRecycler;
    private VarientAdapter varientAdapter;
    private ArrayList<Variant> variantArrayList;


    /*More color product*/
    @BindView(R.id.morecolorRecycler)
    RecyclerView morecolorRecycler;
    @BindView(R.id.moreColorContainer)
    LinearLayout moreColorContainer;
    @BindView(R.id.factoryOutletImageTag)
    ImageView factoryOutletImageTag;
    @BindView(R.id.roundedImageTag)
    ImageView roundedImageTag;
    @BindView(R.id.anotherImageTag)
    ImageView anotherImageTag;
    @BindView(R.id.videoAvailableView)
    TextView videoAvailableView;
    @BindView(R.id.offerText)
    TextView offerText;
    @BindView(R.id.toolbar_title)
    BoldTextView toolbar_title;
    @BindView(R.id.tv_deliver_to)
    TextView tvDeliverTo;
    @BindView(R.id.tv_city_with_pin_code)
    TextView tvCityPinCode;
    @BindView(R.id.tv_change_pin_code)
    TextView tvChangePinCode;
    @BindView(R.id.pbChangePinCode)
    ProgressBar pbChangePinCode;
    @BindView(R.id.rl_pin_layout)
    RelativeLayout pincodeLayout;

    private String seller_pin_code;

    @BindView(R.id.hourCounter)
    TextView hourCounter;
    @BindView(R.id.minuteCounter)
    TextView minuteCounter;
    @BindView(R.id.secondCounter)
    TextView secondCounter;
    @BindView(R.id.h1)
    TextView h1;
    @BindView(R.id.h2)
    TextView h2;
    @BindView(R.id.h3)
    TextView h3;

    @BindView(R.id.videoReplayLL)
    LinearLayout videoReplayLL;

    @BindView(R.id.returnStatusDivider)
    View returnStatusDivider;
    @BindView(R.id.retry)
    ConstraintLayout retry;
    @BindView(R.id.retryBtn)
    RedBoldBtn retryBtn;
    @BindView(R.id.rootHzListProductPage)
    LinearLayout rootHzListProductPage;

    @BindView(R.id.product_Container)
    RelativeLayout pListings;
    @BindView(R.id.appbar)
    AppBarLayout app_bar;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.offers_LL)
    LinearLayout offers_LL;
    @BindView(R.id.compound_btn_container)
    LinearLayout compound_btn_container;
    @BindView(R.id.codLayout)
    LinearLayout codLayout;
    @BindView(R.id.dayCounter)
    TextView dayCounter;

    @BindView(R.id.factoryProductsBtnLayout)
    LinearLayout factoryProductsBtnLayout;
    @BindView(R.id.payFullOnlineLayout)
    LinearLayout payFullOnlineLayout;
    @BindView(R.id.payHalfOnlineLayout)
    LinearLayout payHalfOnlineLayout;

    @BindView(R.id.highlightedLayout)
    LinearLayout highlightedLayout;

    @BindView(R.id.shimmerForRoot)
    ShimmerFrameLayout shimmerForRoot;
    @BindView(R.id.shimmerForContent)
    ShimmerFrameLayout shimmerForContent;

    @BindView(R.id.priceRangeTextView)
    RegularTextView priceRangeTextView;

    @BindView(R.id.pricePerPieceView)
    TextView pricePerPieceView;
    @BindView(R.id.lnrPricePerView)
    LinearLayout lnrPricePerView;

    String source;
    private String listing_type;

    private ProductSizeSelectionFragment productSizeSelectionFragment;
    private String fabricSourceScreen = "ProductDetailsScreen";
    @BindView(R.id.pageNo)
    TextView pageNo;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.chatNbuyCrossBorder)
    TextView chatNbuyCrossBorder;
    @BindView(R.id.aboutFactoryLayout)
    LinearLayout aboutFactoryLayout;

    @BindView(R.id.aboutFactoryDisplayTxt)
    BoldTextView aboutFactoryDisplayTxt;

    @BindView(R.id.offerLayout)
    RelativeLayout offerLayout;

    @BindView(R.id.addToCart)
    TextView addToCart;

    @BindView(R.id.progress_addToCart)
    ProgressBar progress_addToCart;

    @Override
    public void onBuyNow(Variant selectedVariant, AvailableOffer availableOffer, int quantity) {
        EventLogAnalysis.logCustomNewEvent("BUYNOW_FACTORY", new Bundle());
        // The quantity is passed as a string, for example 2 becomes "2".
        presenter.setSelectedVariant(selectedVariant.getVariantName(),selectedVariant.getSku(),quantity+"");
        String offertype = availableOffer.getOfferType();
        int paymentpercent = availableOffer.getOfferPaymentPercent();
        // A COD offer is sent as type "NA" with 0 percent, whatever percent it carries. Any other
        // offer passes its own values, for example an online offer with percent 50 sends 50.
        if("COD".equals(offertype)) {
            offertype = "NA";
            paymentpercent = 0;
        }
        presenter.setSelectedOffer(offertype,paymentpercent);
        presenter.addToCart(fabricSourceScreen, false);
    }

    /**
     * Maps bar index 0..4 to prg1..prg5; any other index falls back to colorPrimary. For example,
     * pos 2 gives prg3.
     */
    int getProgColorByRatings(int pos) {
        if (pos == 0) {
            return R.color.prg1;
        } else if (pos == 1) {
            return R.color.prg2;
        } else if (pos == 2) {
            return R.color.prg3;
        } else if (pos == 3) {
            return R.color.prg4;
        } else if (pos == 4) {
            return R.color.prg5;
        }
        return R.color.colorPrimary;
    }

    /**
     * Each bar is tinted by its position in the varargs, so the call order decides the colours:
     * the first bar passed gets prg1, the fifth gets prg5. Every bar gets a white background tint.
     */
    void setupRatings(ProgressBar... pBars) {
        for (int i = 0; i < pBars.length; i++) {
            PorterDuff.Mode MODE_SRC_IN = PorterDuff.Mode.SRC_IN;
            pBars[i].setProgressTintList(ColorStateList.valueOf(getColor(getProgColorByRatings(i))));
            pBars[i].setProgressBackgroundTintList(ColorStateList.valueOf(ResourcesUtil.getColor(R.color.white)));
        }
    }

    @BindView(R.id.p1)
    ProgressBar pBar1;
    @BindView(R.id.p2)
    ProgressBar pBar2;
    @BindView(R.id.p3)
    ProgressBar pBar3;
    @BindView(R.id.p4)
    ProgressBar pBar4;
    @BindView(R.id.p5)
    ProgressBar pBar5;
    /**
     * Set after the first delivery row is inserted, so later pin updates replace the row at index
     * 0 instead of stacking new rows.
     */
    private boolean estimated_days_view_added = false;
    /**
     * Holds the negotiated price while the flash sale runs, otherwise the parsed given price. It
     * feeds the NewVariant passed to both sheets and the single-price label.
     */
    private int sellingPrice = 0;

    @Override
    public void variantPriceDetails(String formattedGivenPrice, String
            formattedlabelPrice, String formattedpercentOff, Negotiated negotiate, List<Integer> listPrice) {
        /*COUNTDOWN*/
        if (negotiate != null && negotiate.getPrice() != 0
                && isTimerRunning
        ) {
            sellingPrice = negotiate.getPrice();
            setOfferPriceAndCountDown(sellingPrice + "", negotiate.getEndTime(), negotiate.offerText, negotiate.getPercentOff());

        } else {
            gone(countDown_ll);
            sellingPrice = Integer.parseInt(formattedGivenPrice);
        }
        // productType starts empty and this class sets it only in factoryProductUi, so this range
        // branch applies only after that method has run and found more than one offer. For
        // listPrice [300, 450] the label reads "₹ 300 - ₹ 450"; a null or empty list gives zeros.
        // The offer buttons are then rebuilt for the selected variant.
        if(productType.equals("FACTORY_OUTLET") && !isOnlyCodFOP) {
            priceRangeTextView.setVisibility(View.VISIBLE);
            if(listPrice != null && !listPrice.isEmpty()) {
                spMainProduct.setText("₹ " + listPrice.get(0).toString() + " - ₹ " + listPrice.get(1).toString());
            } else
                spMainProduct.setText("₹ 0 - ₹ 0");
            cpMainProduct.setVisibility(View.GONE);
            discountTv_MainProduct.setVisibility(View.GONE);
            factoryProductUi(variantArrayList.get(varientAdapter.selectedPos).getAvailableOffers());
        } else {
            priceRangeTextView.setVisibility(View.GONE);
            cpMainProduct.setVisibility(View.VISIBLE);
            discountTv_MainProduct.setVisibility(View.VISIBLE);

            spMainProduct.setText("₹ " + sellingPrice);
            cpMainProduct.setText("₹ " + formattedlabelPrice);
            // Supplier listings show the percent as a margin, so "20" becomes "20% Margin"; other
            // listings use the off-percent string resource.
            if (productType.equals("SUPPLIER")) {
                discountTv_MainProduct.setText(formattedpercentOff + "% Margin");
            } else {
                discountTv_MainProduct.setText(formattedpercentOff + getString(R.string.string_off_with_percent_symbol));
            }
        }

    }


    @BindView(R.id.cart_badge)
    TextView cart_badge;

    @BindView(R.id.option_button)
    ImageView option_button;

    /**
     * Fraction of the app bar that is collapsed, from 0 when fully open to 1 when fully collapsed,
     * written by the offset listener in onCreate.
     */
    private float mar;
    /**
     * A value above zero sends add-to-cart through the size selection sheet instead of a direct
     * presenter call.
     */
    private int variantDataSize = 0;

    @Override
    public void onTimeUpdate(long time) {
        String remainingTime = HelperMethods.getRemainingTimeToEndSale(time);

        String[] separated = TextUtils.split(remainingTime, ",");
        List<String> timeList = new ArrayList<>(Arrays.asList(separated));
        final String datetime = timeList.get(0);
        final String hrs = timeList.get(1);
        final String min = timeList.get(2);
        final String sec = timeList.get(3);

        if (Double.parseDouble(hrs) > 24) {
            if (datetime.trim().length() == 1)
                hourCounter.setText("0" + datetime);
            else
                hourCounter.setText(datetime);
            h1.setText("Days");
        } else {
            hourCounter.setText(hrs);
            h1.setText("Hrs");
        }

        minuteCounter.setText(min);
        h2.setText("Min");

        secondCounter.setText(sec);
        h3.setText("Sec");

    }

    @Override
    public void onFinish() {
        HelperMethods.showDebugToastBar(this, "Flash sale ended");
        countDown_ll.setVisibility(View.GONE);
        isTimerRunning = false;
        if (varientAdapter != null) {
            varientAdapter.refreshCurrentSelectedPrices();
        }

        if (productSizeSelectionFragment != null && productSizeSelectionFragment.isVisible()) {
            productSizeSelectionFragment.refreshCurrentSelectedPrices();
        }
    }


    /**
     * Returns the flag most recently set by onAddToClicked: true for the cross-border button,
     * false for the normal add-to-cart path.
     */
    public boolean isOnCrossBorderBuyNowClicked() {
        return onCrossBorderBuyNowClicked;
    }

    boolean onCrossBorderBuyNowClicked = false;
    private String productType = "";
    /**
     * True when a factory product has at most one offer; variantPriceDetails then shows the normal
     * single price instead of the price range.
     */
    private boolean isOnlyCodFOP = false;

    /**
     * With more than one offer, one button is shown per offer kind: a COD offer fills codLayout, a
     * 100 percent offer fills the full-online layout, and any other percent fills the
     * partial-online layout. Each listener captures the offer's index and passes it as the
     * selected offer position. Two offers of the same kind share one layout, so the later offer's
     * text and listener win.
     */
    public void factoryProductUi(List<AvailableOffer> availableOffers) {
        productType = "FACTORY_OUTLET";
        if(availableOffers.size() > 1){
            isOnlyCodFOP = false;
            compound_btn_container.setVisibility(View.GONE);
            factoryProductsBtnLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < availableOffers.size(); i++) {
                final int pos = i;
                AvailableOffer offer = availableOffers.get(i);
                final String dataText = "₹" + offer.getOfferPrice();
                if (offer.getOfferType().equals("COD")) {
                    codLayout.setVisibility(View.VISIBLE);
                    priceText.setText(dataText);
                    codLayout.setOnClickListener(v -> {
                        EventLogAnalysis.logCustomNewEvent("COD_FACTORY", new Bundle());
                        openFactoryVariantBottomSheet(pos);
                    });
                } else {
                    if (offer.getOfferPaymentPercent() == 100) {
                        payFullOnlineLayout.setVisibility(View.VISIBLE);
                        priceTextFullOnline.setText(dataText);
                        displayTextFullOnline.setText(offer.getDisplayText());
                        payFullOnlineLayout.setOnClickListener(v -> {
                            EventLogAnalysis.logCustomNewEventForHansel("Click_on_pay_online_button", new Bundle());
                            EventLogAnalysis.logCustomNewEvent("ONLINE_FACTORY", new Bundle());
                            openFactoryVariantBottomSheet(pos);
                        });
                    } else {
                        payHalfOnlineLayout.setVisibility(View.VISIBLE);
                        priceTextHalfOnline.setText(dataText);
                        displayTextHalfOnline.setText(offer.getDisplayText());
                        payHalfOnlineLayout.setOnClickListener(v -> {
                            EventLogAnalysis.logCustomNewEvent("FACTORY_50", new Bundle());
                            openFactoryVariantBottomSheet(pos);
                        });
                    }
                }
            }
        } else {
            // With zero or one offer, the compound button row is used with a "Buy Now" label. This
            // replaces the container listener set in setListeners, so both the container and the
            // addToCart text now open the factory sheet at offer 0 instead of calling
            // onAddToClicked.
            isOnlyCodFOP = true;
            compound_btn_container.setVisibility(View.VISIBLE);
            factoryProductsBtnLayout.setVisibility(View.GONE);
            chatBuyContainer.setVisibility(View.GONE);
            addToCart.setText("Buy Now");
            addToCartContainer.setOnClickListener(v -> {
                EventLogAnalysis.logCustomNewEvent("COD_FACTORY", new Bundle());
                openFactoryVariantBottomSheet(0);
            });
        }

    }

    /**
     * Unlike the size sheet, which gets "VariantList", this bundle uses the key "variantList" and
     * also carries the tapped offer's index. The analytics call logs that offer's type as
     * clicked_on.
     */
    private void openFactoryVariantBottomSheet(int selectedOfferPos) {
        Bundle bundle = new Bundle();
        NewVariant newVariant = new NewVariant(variantArrayList, sellingPrice, 1);
        bundle.putParcelable("variantList", newVariant);
        bundle.putInt("selectedPosition", varientAdapter.selectedPos);
        bundle.putInt("selectedOfferPosition", selectedOfferPos);

        if (variantLabel1 != null && variantUrl1 != null) {
            bundle.putString("variantLabel", variantLabel1);
            bundle.putString("variantUrl", variantUrl1);
        }
        SelectFactoryVariantBottomSheet selectFactoryVariantBottomSheet = new SelectFactoryVariantBottomSheet();
        selectFactoryVariantBottomSheet.setArguments(bundle);
        selectFactoryVariantBottomSheet.show(getSupportFragmentManager(), "VariantSelection");
        smartTechAddToCartEvent(selectedOfferPos);

    }

    @Override
    public void addedToWishlist(Bundle bundle) {
        EventLogAnalysis.logFacebookEvents(this,"Add to wishlist",bundle);
    }

    @Override
    public void addedToCart(Bundle bundle) {
        EventLogAnalysis.logFacebookEvents(this,"Add to cart",bundle);

    }

    /**
     * Builds the analytics map step by step. One key is the product's variant attribute name, with
     * the variant name as value; an attribute "Size" gives a "Size" entry. The online and COD
     * prices are added only for factory-outlet products that have an online offer, and cod_price
     * may then be "". Any exception stops the filling; finally still sends the event with the keys
     * added so far.
     */
    private void smartTechAddToCartEvent(int clickedPosition) {
        ProductDResponse productResponse = presenter.returnProduct();
        HashMap<String, Object> params = new HashMap<>();

        try {
            params.put("product_id", HelperMethods.safeText(productResponse.getProduct().getProductId(), "NA"));
            params.put("product_name", HelperMethods.safeText(productResponse.getProduct().getDetails().getTitle(), "NA"));
            params.put("label_price", productResponse.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getLabelPrice());
            params.put("listed_price", productResponse.getProduct().getDetails().getVariants().get(defaultPosition).getPriceDetails().getListedPrice());
            params.put("product_type", HelperMethods.safeText(productResponse.getProduct().getProductType(), "NA"));
            // This local shadows the productType field; it is read from the response and used only
            // for the online/COD price check below.
            String productType = HelperMethods.safeText(productResponse.getProduct().getProductType(), "NA");
            String onlinePrice = getOnlinePrice(productResponse);
            String codPrice  = getCODPrice(productResponse);
            if(productType.equals("FACTORY_OUTLET") && !onlinePrice.isEmpty()) {
                params.put("online_price", onlinePrice);
                params.put("cod_price", codPrice);
            }
            params.put(productResponse.getProduct().getDetails().getVariantAttribute(), productResponse.getProduct().getDetails().getVariants().get(defaultPosition).getVariantName());
            if (clickedPosition != -1) {
                params.put("clicked_on", productResponse.getProduct().getDetails().getVariants().get(defaultPosition).getAvailableOffers().get(clickedPosition).getOfferType());
            } else {
                params.put("clicked_on", "Add To Cart");
            }
            params.put("category_name", HelperMethods.safeText(productResponse.getProduct().getCategory().getCategoryName(), "NA"));
            params.put("sub_category_name", HelperMethods.safeText(productResponse.getProduct().getCategory().getCategoryString(), "NA"));
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            EventLogAnalysis.logCustomSmartechEvent(this, "Add_to_Cart_P", params);
        }
    }

    /**
     * Returns the price of the first ONLINE_PAYMENT offer as text, for example 499 becomes "499",
     * or "" when the variant has no such offer.
     */
    private String getOnlinePrice(ProductDResponse productResponse) {
        for(AvailableOffer offer : productResponse.getProduct().getDetails().getVariants().get(defaultPosition).getAvailableOffers()){
            if(offer.getOfferType().equals("ONLINE_PAYMENT")){
                return offer.getOfferPrice() + "";
            }
        }
        return "";
    }
    /**
     * Same search for the first COD offer; "" when none exists.
     */
    private String getCODPrice(ProductDResponse productResponse) {
        for(AvailableOffer offer : productResponse.getProduct().getDetails().getVariants().get(defaultPosition).getAvailableOffers()){
            if(offer.getOfferType().equals("COD")){
                return offer.getOfferPrice() + "";
            }
        }
        return "";
    }

    /**
     * Taps on these products come back through the six-argument onProductClicked. Each call adds
     * another EdgeDecorator, so calling it twice on the same RecyclerView stacks the spacing.
     */
    private void setUpProductAdapter(RecyclerView recyclerView, ArrayList<company.coutloot.webapi.response.newProductList.Product> products) {
        NewHomeProductAdapter adapter = new NewHomeProductAdapter(this, products, this);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new EdgeDecorator(20));
    }

    @BindView(R.id.tvReturnAvailable)
    TextView tvReturnAvailable;

    @BindView(R.id.pay_full_online)
    TextView displayTextFullOnline;

    @BindView(R.id.cod)
    TextView priceText;

    @BindView(R.id.pay_50_online)
    TextView displayTextHalfOnline;

    @BindView(R.id.pay_full_online_price)
    TextView priceTextFullOnline;

    @BindView(R.id.pay_50_online_price)
    TextView priceTextHalfOnline;

    /**
     * Shows the countdown row and updates the labels on every call, but counter_text is replaced
     * only for non-empty text. The timer is built only on the first call, with a duration equal to
     * the milliseconds left until counterEndTime; later calls keep the original end time.
     */
    public void setOfferPriceAndCountDown(String formattedOfferPrice, String counterEndTime, String countText, Integer percentOff) {
        visible(countDown_ll);

        if (!countText.isEmpty()) {
            counter_text.setText(countText);
        }
        if (productType.equals("SUPPLIER")) {
            discountTv_MainProduct.setText(percentOff + "% Margin");
        } else {
            discountTv_MainProduct.setText(percentOff + getString(R.string.string_off_with_percent_symbol));
        }

        extraOffView.setText(percentOff + " % EXTRA OFF");

        if (countDownTimer == null) {
            countDownTimer = CountDownTimerImpl.Builder.newCountDown(this)
                    .setDuration(HelperMethods.getDiffInMilliYYYYMMDDHHMMSS(counterEndTime))
                    .build();
            countDownTimer.startTimer();
        }
    }

    AlertDialog.Builder login_alert_dialog = null;
    /**
     * Starts true so the first negotiated-price callback can start the countdown; onFinish sets it
     * to false for the rest of this instance's life.
     */
    public boolean isTimerRunning = true;
    /**
     * Forwarded to the size and factory sheets only when both values are non-null.
     */
    private String variantLabel1 = null, variantUrl1 = null;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        disposeRequest();

        // Stops the countdown this activity started, so onTimeUpdate and onFinish no longer fire
        // after destruction.
        if (countDownTimer != null)
            countDownTimer.cancelTimer();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the static flag one-shot: it is cleared here after the spinner is hidden.
        if(shouldHideAddToCartProgress == 1) {
            shouldHideAddToCartProgress = 0;
            hideAddToCartProgress();
        }
        // Refreshes the badge from the stored cart count on every resume, for example after
        // returning from the cart screen.
        updateCartBadge(String.valueOf(HelperMethods.getUserCartProductCount()));

    }

    private String videoThumb = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isFromNotification= false;

        if (HelperMethods.isFromNotifications(getIntent())) {
            isFromNotification = true;
        }

        if (getIntent().hasExtra("product_id")) {
            product_id = getIntent().getStringExtra("product_id");
        } else {
            // A link with no product_id extra counts as a notification launch, so the V2 screen
            // receives CLICK_NOTIFICATION true.
            if (getIntent().getDataString() != null) {

                 isFromNotification = true;

                String deep_link = getIntent().getDataString().trim();
                String id = getProductIdFromDeepLink(deep_link);
                product_id = id;
            }
        }

        if(getIntent().hasExtra("source")) {
            source = getIntent().getStringExtra("source");
        } else {
            source = "";
        }

        // finish() does not end this method, so execution continues to the lines below.
        if (product_id == null || product_id.isEmpty()) {
            mToast("Product not found", 3);
            finish();
        }
        Boolean isProductToken = false;


        if (getIntent().hasExtra("is_product_token"))
            isProductToken = getIntent().getBooleanExtra("is_product_token", false);

        // Hands the product over to the newer product details screen
        Intent intent = new Intent(this, ProductDetailsV2Activity.class);
        intent.putExtra("product_id", product_id);
        intent.putExtra("CLICK_NOTIFICATION", isFromNotification);
        intent.putExtra("is_product_token", isProductToken);
        intent.putExtra("source", source);
        startActivity(intent);
        finish();

        // finish() above only schedules closing, so this instance still inflates and binds its
        // layout.
        setContentView(R.layout.v3_product_detail);
        ButterKnife.bind(this);

        // Returns before the presenter and listeners are created, so none of the callbacks have a
        // presenter on this path.
        if (!HelperMethods.isConnectedToInternet(this)) {
            mToast(getString(R.string.string_no_internet), 3);
            finish();
            return;
        }

        gone(cardView_chat_productDetails);

        shimmerForRoot.setVisibility(View.VISIBLE);
        shimmerForRoot.startShimmer();

        // Overrides the default "ProductDetailsScreen" name that every addToCart call sends as its
        // source screen.
        if(getIntent().hasExtra("TRACK_PRODUCT")){
            fabricSourceScreen = getIntent().getStringExtra("TRACK_PRODUCT");
        }

        main_product_name.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        toolbar_title.setAlpha(0);
        // mar is |offset| divided by the total scroll range. For offset -460 with a range of 500
        // it is 0.92, above 0.9, so the toolbar title appears and the name, tabs and dots hide.
        app_bar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            mar = Math.abs((float) verticalOffset / appBarLayout.getTotalScrollRange());
            if (mar > 0.9) {
                toolbar_title.setAlpha(1);
                main_product_name.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                newDotLayout.setVisibility(View.GONE);

            } else {
                toolbar_title.setAlpha(0);
                main_product_name.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                newDotLayout.setVisibility(View.VISIBLE);

            }
        });

        // The presenter gets this view and the activity lifecycle, and is stored in the shared
        // static field.
        presenter = new NewProductDetailPresenter(this, getLifecycle());
        HelperMethods.setRecentlyViewedProductId(product_id);
        setListeners();
        toolbar_layout.setTitleEnabled(false);

        // Selected state is what lets a TextView with marquee ellipsizing scroll.
        tvReturnAvailable.setSelected(true);

        setupRatings(pBar1, pBar2, pBar3, pBar4, pBar5);
    }

    @Override
    public void openChatPage(String productId, String productSku, boolean vendorChat) {
        Intent intent = new Intent(this, NewChatWindowActivity.class);

        StartChatRequest chatRequest = new StartChatRequest();
        chatRequest.setProductId(productId);
        chatRequest.setSku(productSku);
        chatRequest.setSource("ProductDetail");
        chatRequest.setTargetLanguage(HelperMethods.getChatTargetLang());

        intent.putExtra("data", chatRequest);
        intent.putExtra("fromScreen", "ProductDetail");
        startActivity(intent);

    }

    @Override
    public void openProduct(String productId) {
        Intent intent = new Intent(this, NewProductDetailActivity.class);
        intent.putExtra("TRACK_PRODUCT", "MoreFromSeller");
        intent.putExtra("product_id", productId);
        startActivity(intent);
    }

    @Override
    public void showToast(String message, int type) {
        mToast(message, type);
    }

    @Override
    public void fillUnfillHeart(boolean filled) {
        if (filled) {
            addToWishList.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.heart_filled));
        } else {
            removeFromWishList_MainProduct.clearAnimation();
            gone(removeFromWishList_MainProduct);
            visible(addToWishList);
        }
    }

    @Override
    public void onAddToCartError(String errorCode, String message, List<Integer> userIds) {
        if(userIds != null && !userIds.isEmpty()){
            userIdList = new ArrayList<>();
            userIdList.addAll(userIds);
        }
        onAddToCartError(errorCode, message);
    }
    @Override
    public void onAddToCartError(String code, String message) {
        if(code == null)
            return;
        // The confirmation sheet is shown only while the activity is alive. "Yes" asks the
        // presenter to move all cart products to the wishlist; "No" does nothing.
        if(code.equalsIgnoreCase("CLT-CRT-013")) {
            if (isDestroyed() || isFinishing())
                return;

            new CommonBottomSheet.Builder().setMessage(message).setCancelable(true)
                    .setTitle("Do you wish to add this product to cart?")
                    .setPositiveBtn("Yes")
                    .setNegativeBtn("No")
                    .setActionCallback(new CommonBottomSheet.ActionDialogCallBack() {
                        @Override
                        public void OnPositiveClicked() {
                            moveAllCartProductToWishList();
                        }


                        @Override
                        public void OnNegativeClicked() {

                        }
                    }).build().show(getSupportFragmentManager(), "ExitDialog");
        } else if(code.equalsIgnoreCase("CLT-CRT-014")) {
            // Appending "" turns a null message into the text "null" instead of passing null on.
            showConfirmDialogXBorder(message + "");
        } else {
            showToast(message);
        }

    }

    private void moveAllCartProductToWishList() {
        presenter.moveAllProductToWishList();
    }


    @Override
    public void updateCartBadge(String count) {
        if (Integer.parseInt(count) == 0)
            gone(cart_badge);
        else {
            visible(cart_badge);
            cart_badge.setText(count);
        }
    }


    /**
     * Width is the anchor parent's width divided by 2.3: a 1080 px parent gives 469. The
     * horizontal offset is minus 85 percent of that width, (int) 398.65 becomes -398, which shifts
     * the menu left. Items map by position: 0 opens home in a cleared task and finishes, 1 opens
     * the account screen, 2 opens the wishlist.
     */
    private void showListPopupWindow(View anchor_view) {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(this);
            List<ItemPopup> list = new ArrayList<>();
            list.add(new ItemPopup("Home", R.drawable.v2_home));
            list.add(new ItemPopup("My Account", R.drawable.v2_account));
            list.add(new ItemPopup("WishList", R.drawable.v3_wish_icon));

            PopupAdapter adapter = new PopupAdapter(this, list);

            popupWindow.setAnchorView(anchor_view);
            popupWindow.setWidth((int) (((View) anchor_view.getParent()).getWidth() / 2.3));

            int width = popupWindow.getWidth();
            double offset = width - (width * 0.15);

            popupWindow.setVerticalOffset(40);
            popupWindow.setHorizontalOffset((int) offset * -1);
            popupWindow.setAdapter(adapter);

            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_popup_bg));
            popupWindow.setOnItemClickListener((parent, view, position, id) -> {

                popupWindow.dismiss();
                switch (position) {
                    case 0:
                        EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU_HOME", new Bundle());
                        Intent intentHome = new Intent(this, NewHomeActivity.class);
                        intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intentHome.putExtra("from_screen", "registration");
                        startActivity(intentHome);
                        finish();

                        break;
                    case 1:
                        EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU_ACCOUNT", new Bundle());
                        Intent i = new Intent(getContext(), ProfileLauncherActivity.class);
                        getContext().startActivity(i);
                        break;
                    case 2:
                        EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_MENU_WISHLIST", new Bundle());
                        // A user id of "-1" counts as not logged in, so the wishlist is replaced
                        // by the login prompt.
                        if (!HelperMethods.get_user_id().equalsIgnoreCase("-1"))
                            startActivity(new Intent(getContext(), WishListActivity.class));
                        else {
                            openLogin();
                        }
                        break;
                }
            });
        }
        popupWindow.show();
    }


    /**
     * Acts only when the size sheet is visible, and then also clears the add-to-cart spinner.
     */
    public void dismissBottomSheet() {
        if (productSizeSelectionFragment != null && productSizeSelectionFragment.isVisible()){
            productSizeSelectionFragment.dismiss();
            hideAddToCartProgress();
        }
    }


    @Override
    public void showLogin() {
        openLogin();
    }

    @Override
    public void openLogin() {
        try {
            if (login_alert_dialog == null) {
                DialogInterface.OnClickListener okButtonListener = (dialog, id) -> HelperMethods.gotoRegister(this, "");
                login_alert_dialog = new AlertDialog.Builder(this)
                        .setTitle(R.string.str_greetings)
                        .setCancelable(true)
                        .setMessage(R.string.str_login_request_message)
                        .setPositiveButton(getString(R.string.string_login), okButtonListener)
                        .setNeutralButton(getString(R.string.string_cancel), (dialog, id) -> dialog.dismiss());

                login_alert_dialog.show();
            } else {
                login_alert_dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openCart() {
        hideAddToCartProgress();
        Intent intentCart = new Intent(this, NewCartActivity.class);
        intentCart.putExtra("home", "0");
        intentCart.putExtra("fromScreen", "ProductDetail");

        startActivity(intentCart);
    }

    boolean isImageSet = false;


    @Override
    public void onProductClicked(String productId) {
        HelperMethods.openProduct(getContext(), productId, "ProductDetails");
    }

    @Override
    public void addtoWishList(String productId, String sku, String variantName) {
        presenter.addToWishList(null, null,null);
    }

    @Override
    public void removeFromWishList(String productId, String sku) {
        presenter.removeFromWishList(null, null);
    }

    @Override
    public void onProductClicked(boolean isProductTokenBased, String productIdOrToken, List<String> image, String productAdapter, int position, String title) {
        Intent productIntent = new Intent(getContext(), NewProductDetailActivity.class);
        productIntent.putExtra("product_id", productIdOrToken);
        productIntent.putExtra("is_product_token", isProductTokenBased);
        productIntent.putExtra("TRACK_PRODUCT", productAdapter);
        productIntent.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", (ArrayList<String>) image);
        startActivity(productIntent);
    }

    @Override
    public void onVariantSelected(String selectedVariant, String selectedSku, String selectedQuantity) {
        presenter.setSelectedVariant(selectedVariant, selectedSku, selectedQuantity);
    }


    @Override
    public void onListEmpty(String sectionId) {
        if (!isFinishing() && !isDestroyed()) {
            sectionId.equalsIgnoreCase("more");
        }
    }

    /**
     * Returns the text between the first and second '='; for example, "a=b=c" gives "b". A link
     * with no '=' gives an empty id.
     */
    private String getProductIdFromDeepLink(String deepLink) {
        String[] id = deepLink.split("=");
        LogUtil.info("WebDeepLink -", deepLink);
        return id.length > 1 ? id[1] : "";
    }

    /**
     * The Change link is swapped for a spinner during the request and restored on both success and
     * error. Results come back on the main thread. Only a response with success 1 updates the pin;
     * anything else leaves the old value. The finishing check comes after the views are restored,
     * so no UI update is made on a closing screen.
     */
    public void checkPinCode(String pinCode) {
        visible(pbChangePinCode);
        gone(tvChangePinCode);
        compositeDisposable.add(CallApi.getInstance().checkPinCodeAvailability(pinCode, seller_pin_code, listing_type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<CheckPinCodeResponse>() {
                    @Override
                    public void onNext(CheckPinCodeResponse checkPinCodeResponse) {
                        gone(pbChangePinCode);
                        visible(tvChangePinCode);
                        if (isFinishing()) return;
                        if (checkPinCodeResponse != null && checkPinCodeResponse.getSuccess() == 1) {
                            updatePinCode(checkPinCodeResponse.getPincodeCity() + " - ", pinCode, checkPinCodeResponse.getEstDeliveryTime(), checkPinCodeResponse.getServiceable());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        gone(pbChangePinCode);
                        visible(tvChangePinCode);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Saves the pin and city to shared preferences before touching the UI. The caller passes the
     * city with a " - " suffix, so "City - " plus "110001" shows as "City - 110001". The delivery
     * row's text colour depends on whether isServiceable equals 1.
     */
    public void updatePinCode(String cityName, String pinCode, String estDeliveryTime, int isServiceable) {
        SharedPrefsUtils.setStringPreference(this, "delivery_pin_code", pinCode);
        SharedPrefsUtils.setStringPreference(this, "delivery_city", cityName);

        View offer_item = LayoutInflater.from(this).inflate(R.layout.v3_offer_item_pd_copy, delivery_details_list_ll, false);
        TextView estimated_days_view = offer_item.findViewById(R.id.estimated_days_view);
        estimated_days_view.setText(estDeliveryTime);
        estimated_days_view.setTextColor(Color.parseColor(isServiceable == 1 ? "#1EC853" : "#FF6D2C"));
        // Only one delivery row is kept: any earlier row at index 0 is removed before the new one
        // is inserted there.
        if (estimated_days_view_added) {
            delivery_details_list_ll.removeViewAt(0);
        }
        delivery_details_list_ll.addView(offer_item, 0);
        estimated_days_view_added = true;

        tvCityPinCode.setText(cityName + pinCode);
        tvDeliverTo.setText("Deliver to");
        tvChangePinCode.setText("Change");
    }


    /**
     * Filled by the three-argument error callback and joined with commas, so [12, 40] becomes
     * "12,40", for both the product list request and the "view more" link.
     */
    List<Integer> userIdList = new ArrayList<>();
    /**
     * The dialog's add button retries addToCart with the cross-border flag true, after showing a
     * progress dialog. requestWindowFeature has to come before setContentView, and the
     * RecyclerView lookup works only after the content is set. Placeholder items fill the list
     * until loadXBorderProductList swaps in the real adapter.
     */
    void showConfirmDialogXBorder(String msg) {
        View crossBorderView = LayoutInflater.from(this).inflate(R.layout.dialog_addcart_xborder, null);
        Dialog dialog = new Dialog(getContext());
        TextView messsage = crossBorderView.findViewById(R.id.message);
        TextView addToCart = crossBorderView.findViewById(R.id.addToCart);
        TextView viewMoreProduct = crossBorderView.findViewById(R.id.viewMoreProduct);
        crossBorderView.findViewById(R.id.cancel_btn).setOnClickListener(v -> dialog.dismiss());
        viewMoreProduct.setOnClickListener(v -> {
            dialog.dismiss();
            String users = TextUtils.join(",", userIdList);
            HelperMethods.openProductList(crossBorderView.getContext(), "more", users, "ProductDetailCrossborderDialog");
        });

        addToCart.setOnClickListener(v -> {
            dialog.dismiss();
            showProgressDialog();
            presenter.addToCart(fabricSourceScreen, true);
        });

        messsage.setText(msg);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(crossBorderView);
        dialog.setCancelable(true);

        RecyclerView recyclerView = dialog.findViewById(R.id.productList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new PlaceHolderAdapter(getContext(), R.layout.product_place_holder_item_layout));

        loadXBorderProductList(recyclerView);

        dialog.show();
    }

    private void loadXBorderProductList(RecyclerView recyclerView) {
        // On success with products, the placeholder adapter is replaced. A successful but empty
        // result leaves the placeholders, an unsuccessful result shows the server message, and a
        // network error shows a generic message.
        String users = TextUtils.join(",", userIdList);
        compositeDisposable.add(CallApi.getInstance()
                .getProductList2("more", "-1", "none", "0", users, "25")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NewProductListResponse>() {

                    @Override
                    public void onNext(NewProductListResponse productListResponse) {
                        if (productListResponse.getSuccess() == 1) {
                            if (productListResponse.getProducts() != null && productListResponse.getProducts().size() > 0) {
                                setUpProductAdapter(recyclerView, productListResponse.getProducts());
                            }
                        } else {
                            HelperMethods.showToastbar(NewProductDetailActivity.this, productListResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        HelperMethods.showToastbar(NewProductDetailActivity.this, "Something went wrong");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }


    public void hideAddToCartProgress() {
       // isShown is false when any ancestor is hidden; in that case the spinner's own visibility
       // is left unchanged.
       if(progress_addToCart.isShown()) {
           progress_addToCart.setVisibility(View.GONE);
       }
    }

    @Override
    public void onBackPressed(){
        if(shouldHideAddToCartProgress == 1)
            hideAddToCartProgress();

        if(HelperMethods.isFromNotifications(getIntent())){
            HelperMethods.closeEverythingOpenHome(this);
            return;
        }
        if (productSizeSelectionFragment != null && productSizeSelectionFragment.isVisible()){
            EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_CART_BACK", new Bundle());
            productSizeSelectionFragment.dismiss();
            hideAddToCartProgress();
        }else {
            if(HelperMethods.isFromWebDeepLink(getIntent())){
                HelperMethods.closeEverythingOpenHome(this);
            } else {
                EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_PAGE_BACK", new Bundle());
                super.onBackPressed();
            }
        }
    }

    private void setListeners() {
        // The chat card opens vendor chat only after its pan animation ends, while
        // chatBuyContainer below opens non-vendor chat at once.
        cardView_chat_productDetails.setOnClickListener(view -> {
            AnimUtils.panWithCallback(cardView_chat_productDetails, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    presenter.openChat(true);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });
        addToWishList.setOnClickListener(new SetSafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                AnimUtils.pan(v);
                presenter.addToWishList(null, null,null);
            }
        });

        removeFromWishList_MainProduct.setOnClickListener(new SetSafeClickListener() {
            @Override
            public void onSingleClick(View v) {
                presenter.removeFromWishList(null, null);
                gone(removeFromWishList_MainProduct);
                visible(addToWishList);
            }
        });

        share_Btn.setOnClickListener(v -> {
            EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_SHARE", new Bundle());
            presenter.onShareClick();
            AnimUtils.pan(v);
        });

        chatBuyContainer.setOnClickListener(view -> {

            boolean isVendorChat = false;

            presenter.openChat(isVendorChat);
            AnimUtils.pan(chatNbuy);
            EventLogAnalysis.logCustomNewEventForHansel("Click_on_bargain_button", new Bundle());
        });

        chatBuyContainerCrossborder.setOnClickListener(view -> {
            AnimUtils.pan(chatNbuy);
            onAddToClicked(true);
        });

        // Forwards to the container, so both views run whichever container listener is current,
        // including the one factoryProductUi may install.
        addToCart.setOnClickListener(view -> {
            addToCartContainer.performClick();
        });

        addToCartContainer.setOnClickListener(view -> {
            EventLogAnalysis.logCustomNewEvent("ANDROID_ADD_TO_CART_CLICKED", new Bundle());
            onAddToClicked(false);
        });

        toolbar_back_btn.setOnClickListener(v1 -> {
            EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_PAGE_BACK", new Bundle());
            finish();
        });

        toolbar_cart_btn.setOnClickListener(v -> {
            EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_CART", new Bundle());
            presenter.openCart();
        });
        rootCoordinatorProdDetail.setOnClickListener(v -> {
            if (popupWindow != null)
                if (popupWindow.isShowing()) popupWindow.dismiss();
        });
        // The whole pin row forwards to the Change link, so both open the same pin-code sheet.
        pincodeLayout.setOnClickListener(view -> {
            tvChangePinCode.performClick();
        });

        tvChangePinCode.setOnClickListener(view -> {
            EventLogAnalysis.logCustomNewEvent("PRODUCT_DETAIL_CHANGE_ADDRESS", new Bundle());
            Bundle bundle = new Bundle();
            // The sheet gets an empty bundle, and a newly created fragment has no tag yet, so
            // getTag() passes null as the tag.
            CheckPinCodeAvailabilityBottomSheet checkPinCodeAvailabilityBottomSheet = new CheckPinCodeAvailabilityBottomSheet();
            checkPinCodeAvailabilityBottomSheet.setArguments(bundle);
            checkPinCodeAvailabilityBottomSheet.show(getSupportFragmentManager(), checkPinCodeAvailabilityBottomSheet.getTag());
        });

    }

    @Override
    public void onBargainClicked(company.coutloot.webapi.response.newProductList.Product product) {

    }

    @Override
    public void onBuyNowClicked(company.coutloot.webapi.response.newProductList.Product product) {

    }

    @Override
    public void openLoginScreen() {

    }
}
