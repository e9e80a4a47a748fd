/*
 * Runs the app's main screen: a four-page pager (home, feed, chat, account) with a custom bottom
 * tab bar, a sell overlay and entry flow, a supply toggle, and checkout for subscriptions and
 * promotions. onCreate wires listeners, reads the launching intent for deep links, shortcuts and
 * notification extras, builds the pager and registers the payment launcher, in that order. Tab
 * changes arrive either from the custom tab views through the pager's page listener, or from the
 * BottomNavigationView, which hides and shows the same fragments in account_container_fragment and
 * tracks the shown one in active. Selling goes from openSELL through permission checks to a
 * sell-init request. Its response waits in sellInitResponse while a profile or KYC sheet is open,
 * then saveSellInitData launches the next screen.
 */
package company.coutloot.newHome;

import static company.coutloot.common.AnimUtils.pan;
import static company.coutloot.common.AnimUtils.panWithCallback;
import static company.coutloot.common.AnimUtils.zoomInZoomOut;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import company.coutloot.CoutlootApplication;
import company.coutloot.Feed.FeedContainerFragment;
import company.coutloot.Feed.FeedFragment;
import company.coutloot.Profile.myMoneyPackage.myMoney.CompleteKycBottomSheetFragment;
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity;
import company.coutloot.R;
import company.coutloot.ScratchCardView.ScratchCardActivity;
import company.coutloot.accountmanager.activity.AccountManagerActivity;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.buy.buying.WishListActivity;
import company.coutloot.buy.buying.cartCheckout.PaymentActivity;
import company.coutloot.chatRevamp.fragments.ChatListFragment;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.ProFont;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.common.widgets.CommonBottomSheet;
import company.coutloot.common.widgets.NonSwipeableViewPager;
import company.coutloot.common.widgets.UpdateProfileInfoBottomSheet;
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity;
import company.coutloot.kyc.SelectKycDocumentActivity;
import company.coutloot.managev2.fragments.ManageAccountFragment;
import company.coutloot.newAddress.v2.activity.NewAddressActivity;
import company.coutloot.newCategories.NewCategoriesActivity;
import company.coutloot.newHome.MyObservables.CityObservable;
import company.coutloot.newHome.adapters.HomeViewPagerAdapter;
import company.coutloot.newHome.interfaces.FeedCommunicator;
import company.coutloot.newHome.interfaces.IScrollToTop;
import company.coutloot.newNotification.NewNotificationActivity;
import company.coutloot.newProductDetails.activity.PlayVideoActivity;
import company.coutloot.newProfile.NewProfileFragment;
import company.coutloot.newSell.sell2.SellIntroActivity;
import company.coutloot.packaging.SelectPackagingActivity;
import company.coutloot.promotion.dialog.PromotionPaymentsDialog;
import company.coutloot.promotion.livelisting.SelecListingsContract;
import company.coutloot.promotion.livelisting.SelectListingsPresenter;
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity;
import company.coutloot.searchV2.activity.NewSearchActivity;
import company.coutloot.sell_revamp.activity.NewSellIntroActivity;
import company.coutloot.trends.TrendsActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.PermissionUtils;
import company.coutloot.utils.ResourcesUtil;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.utils.WebViewActivity;
import company.coutloot.utils.WebViewButtonActivity;
import company.coutloot.videoInfluencer.activity.VideoInfluencerActivity;
import company.coutloot.views.SupplyButtonLayer;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.feeds.FeedCity;
import company.coutloot.webapi.response.home.NewHomeResponse;
import company.coutloot.webapi.response.home.popUp.Data;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;
import company.coutloot.webapi.response.newHome.ClickDetails;
import company.coutloot.webapi.response.newListings.live.ListingsResp;
import company.coutloot.webapi.response.newProfile.NewUserProfileResp;
import company.coutloot.webapi.response.newsell.SellCategoriesResponse;
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Serves as the view for the listings and promotion presenter and for the feed and common
 * contracts. Several of those callbacks have empty bodies here, so only the payment, city and
 * profile callbacks change anything on this screen.
 */
public class NewHomeActivity extends BaseActivity implements View.OnClickListener, SelecListingsContract.View, FeedFragment.FeedCommunicator, CommonContract.View {

    @BindView(R.id.main_container)
    FrameLayout mainContainer;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView nav_view;

    @BindView(R.id.sell_fab_btn)
    FloatingActionButton sellFab;

    @BindView(R.id.chat_badge_number)
    RegularTextView chat_badge;
    @BindView(R.id.view_pager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.filters_holder)
    LinearLayout filterLay;
    @BindView(R.id.pb)
    LinearLayout progress_bar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout app_bar;
    @BindView(R.id.search_container)
    FrameLayout search_container;
    /**
     * Its background switches between the retail and wholesale drawables with the home preference,
     * both at startup in setUpCrossBorderView and after a toggle in the supply_btn_layout click.
     */
    @BindView(R.id.supply_button)
    public FrameLayout supplyButton;
    @BindView(R.id.cat_icon_holder1)
    FrameLayout cat_icon_holder1;
    /**
     * The clickable wrapper around the supply button. showSupplyButton and hideSupplyButton change
     * this layout's visibility, not supplyButton's, so the toggle is hidden or shown as a whole.
     */
    @BindView(R.id.supply_btn_layout)
    public RelativeLayout crossBorderLayout;
    @BindView(R.id.cart_badge_number)
    RegularTextView cart_badge;
    @BindView(R.id.wishlist_badge_number)
    RegularTextView wishList_badge;
    /**
     * Second wishlist badge, shown beside wishlistHome1. setupBadges keeps it in step with
     * wishList_badge; updateBadges only sets wishList_badge.
     */
    @BindView(R.id.wishlist_badge_number_one)
    public RegularTextView wishList_badge1;
    @BindView(R.id.notification_badge_number)
    RegularTextView notification_badge;
    @BindView(R.id.base)
    CoordinatorLayout base;
    @BindView(R.id.main_root)
    RelativeLayout mainRoot;
    @BindView(R.id.sell_frame_layout)
    FrameLayout sellFrameLayout;
    @BindView(R.id.sell_background_image)
    ImageView sellBackgroundImage;
    @BindView(R.id.bottom_nav_view)
    LinearLayout linearLayout;
    @BindView(R.id.sell_start)
    View sell_start;
    @BindView(R.id.home_module)
    ImageView homeSellModule;
    @BindView(R.id.close_new_sell_screen)
    ImageView close_new_sell_screen;
    @BindView(R.id.single_sell)
    RelativeLayout singleSell;
    @BindView(R.id.bulk_sell)
    RelativeLayout bulkSell;
    @BindView(R.id.home_topbar_background_img)
    ConstraintLayout toolBarRootLayout;
    @BindView(R.id.btn_seller_academy)
    LinearLayout btnSellerAcademy;
    @BindView(R.id.supplyBtnLayer)
    SupplyButtonLayer supplyBtnLayer;
    /**
     * The four custom bottom tabs in pager order, with icons a1–a4 and labels t1–t4 in the same
     * order: l1 is page 0 and l4 is page 3, the mapping activateDeactivateTabs relies on.
     */
    @BindView(R.id.bottom_tab_l1)
    LinearLayout l1;
    @BindView(R.id.bottom_tab_l2)
    LinearLayout l2;
    @BindView(R.id.bottom_tab_l3)
    LinearLayout l3;
    @BindView(R.id.bottom_tab_l4)
    LinearLayout l4;
    @BindView(R.id.sell_label)
    TextView sellLabel;
    @BindView(R.id.bottom_tab_a1)
    ImageView a1;
    @BindView(R.id.bottom_tab_a2)
    ImageView a2;
    @BindView(R.id.bottom_tab_a3)
    ImageView a3;
    @BindView(R.id.bottom_tab_a4)
    ImageView a4;
    @BindView(R.id.bottom_tab_t1)
    TextView t1;
    @BindView(R.id.bottom_tab_t2)
    TextView t2;
    @BindView(R.id.bottom_tab_t3)
    TextView t3;
    @BindView(R.id.bottom_tab_t4)
    TextView t4;
    /**
     * One of the two top bar variants. showCityOnTopBar always shows one of this and
     * home_topbar_layout and hides the other.
     */
    @BindView(R.id.feed_topbar_background_img)
    ConstraintLayout feed_topbar_layout;
    @BindView(R.id.search_hambrger_home)
    ImageView searchHambergerHome;
    @BindView(R.id.search_hint_text_home)
    RegularTextView searchHintHome;
    @BindView(R.id.search_hambrger_home_new_text)
    RelativeLayout searchLayoutHome;
    @BindView(R.id.card_home)
    ImageView cartHome;
    @BindView(R.id.notification_home)
    ImageView notificationHome;
    @BindView(R.id.wishlist_home_pink)
    public ImageView wishlistHome1;
    @BindView(R.id.wishlist_home)
    ImageView wishlistHome;

    /**
     * Gates the pulsing supply-button animation. This class only reads it; while it is false,
     * startSupplyButtonAnimation returns at once and page 0 shows no pulse.
     */
    public boolean shouldShowCrossBorder = false;

    // My Account Fragment
    ManageAccountFragment manageAccountFragment;

    /**
     * One-shot latch for showShowCase, so the sell tutorial runs at most once per activity
     * instance even if called again.
     */
    boolean show = true;
    /**
     * The fragment currently visible in account_container_fragment. Each navigation selection
     * hides it before showing the chosen one. onBackPressed and setUpBottomHighlighters compare
     * against it by identity, so it must always hold one of the four instances created in
     * setupViewPager.
     */
    Fragment active;
    /**
     * Counts repeated taps on the home and feed tabs. The third tap in a row on the same tab
     * scrolls that page to the top; a tap on the other tab resets the counter. Example for home:
     * taps move the count 0→1, then 1→2, then at 2 the scroll fires and the count returns to 0.
     */
    int countScrTopHomeTab = 0;
    int countScrTopExploreTab = 0;
    HomeViewPagerAdapter adapter;
    /**
     * True while the sell overlay sellFrameLayout is open. onBackPressed checks it first and
     * closes the overlay instead of navigating or exiting.
     */
    private boolean isSellViewOpen = false;
    private boolean isNearBySelected = false;
    /**
     * Given by a feed page through setFeedCommunicator. startAddToWishListAnimation is a no-op
     * while it is still null.
     */
    private FeedCommunicator feedCommunicator;
    /**
     * Set in onCreate and cleared one second later by a posted Handler callback. While it is true,
     * animate_BottomBar ignores slide requests, so the bar does not move during the first second.
     */
    boolean delayBottomNavigation = false;
    private FragmentManager fm;
    private NewHomeContainerFragment newHomeContainerFragment;
    private FeedContainerFragment feedFragment;
    ChatListFragment chatListFragment;
    /**
     * Comes from HOME_TEMPLATE_ID in the launching intent. setupViewPager copies it into the home
     * and feed arguments, and it runs after handleInputIntent in onCreate, so the id is already
     * set when the arguments are built.
     */
    String templateId;
    String templateName;
    @BindView(R.id.home_top_bar_layout)
    ConstraintLayout home_topbar_layout;

    /**
     * True when launched with a non-empty template id. The bottom bar and sell module stay hidden,
     * animate_BottomBar does nothing, and back either reopens a plain home (from a notification)
     * or finishes.
     */
    boolean isTemplateIdDeepLink;

    /**
     * Set true on the first tick of the supply pulse timer and back to false wherever the timer is
     * cancelled, so startSupplyButtonAnimation can schedule a fresh timer later.
     */
    boolean isStarted = false;
    /**
     * Set 50 ms after hideTopBar applies the gradient status bar. setShouldChangeStatusBarColor
     * restores the white bar and app bar height only when this is true, then clears it.
     */
    boolean shouldChangeStatusBarColor = false;

    /**
     * Checkout context read by the payment launcher. paymentFor becomes SFF_SUBSCRIPTION or
     * PAID_PROMOTION when a purchase starts, and it decides which presenter call completes the
     * payment. "NA" marks that no purchase has been started yet.
     */
    private String paymentFor = "NA";
    private String promotionId = "NA";
    private String purchaseAmount = "NA";
    /**
     * Read after a successful profile update. When no sell-init response is held and this is true,
     * the page at pager position 3 is told the profile changed, if it is a NewProfileFragment.
     */
    public boolean isToOpenAddressList = false;

    /**
     * Which sell option was last chosen: true for single, false for bulk. The permission, KYC and
     * profile callbacks read it to resume the same flow.
     */
    private boolean isSingleSell;

    /**
     * Last sell-init response. Nothing here clears it, so a later profile update, KYC success or
     * KYC skip calls saveSellInitData with it again.
     */
    private SellCategoriesResponse sellInitResponse;

    /**
     * Cities for the feed filter. setupFeedSpinner replaces the reference with the caller's list
     * instead of copying it.
     */
    public ArrayList<FeedCity> listCity = new ArrayList<>();

    /**
     * Storage write and camera. openSELL requires both before it calls the server, and
     * show_dialog_box asks for them when either is missing.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Presenter for premium subscription and promotion payments. Every purchase start and payment
     * completion in this class goes through it.
     */
    SelectListingsPresenter primePresenter;

    public boolean shouldRefreshHome = false;

    /**
     * The Activity Result API requires this launcher to be registered before the activity reaches
     * STARTED, which is why setupPaymentCallback is called from onCreate.
     */
    private ActivityResultLauncher<Intent> paymentLauncher;
    private UpdateProfileInfoBottomSheet updateProfileBottomSheet;
    /**
     * Makes the appLaunch event fire only for the first home response. An intent with
     * isHomeReloaded true clears it in handleInputIntent, so a reloaded home logs nothing.
     */
    boolean isFirstHomeResponse = true;

    private CompleteKycBottomSheetFragment completeKycBottomSheetFragment;
    /**
     * Drives the repeating supply pulse. A new Timer is created per start because a cancelled
     * java.util.Timer cannot schedule further tasks.
     */
    private Timer supplyAnimationTimer;
    /**
     * Created and initialised in onCreate, then passed as a Serializable argument to the home and
     * feed containers in setupViewPager.
     */
    CityObservable cityObservable;
    /**
     * While true, the bottom navigation listener ignores every selection and returns false. This
     * class only reads it.
     */
    boolean isHomeTemplateRefreshing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home);
        cityObservable = new CityObservable();
        cityObservable.init();
        // setListeners uses the bound views at once. handleInputIntent must run before
        // setupViewPager so templateId is already set when the fragment arguments are built.
        setListeners();
        handleInputIntent(getIntent());
        setupBadges();
        setupViewPager(viewPager);
        logHomeStarted();
        clearLatLong();
        setUpCrossBorderView();
        notificationPermission();
        // Suppresses bottom-bar slide animations for the first 1000 ms; the posted lambda clears
        // the flag on the main thread.
        delayBottomNavigation = true;
        new Handler().postDelayed(() -> delayBottomNavigation = false, 1000);
        // Writes the fresh-install flag as false on every creation of this screen, not only the
        // first.
        SharedPrefsUtils.setBooleanPreference(getApplicationContext(),"fresh_application_install", false);
        singleSell.setOnClickListener(this);
        bulkSell.setOnClickListener(this);
        close_new_sell_screen.setOnClickListener(this);
        HelperMethods.setUpDynamicShortcuts(this);
        // Registered last in onCreate, which is still before STARTED, as the Activity Result API
        // requires.
        setupPaymentCallback();
    }

    private void setUpCrossBorderView() {
        // A home preference of "0" gets the wholesale drawable and hides the toggle. Any other
        // value gets the retail drawable and keeps whatever visibility the layout gave it.
        if (HelperMethods.getHomePreference().equals("0")) {
            supplyButton.setBackground(ContextCompat.getDrawable(this, R.drawable.wholesale));
            hideSupplyButton();
        } else {
            supplyButton.setBackground(ContextCompat.getDrawable(this, R.drawable.retail));
        }
    }

    /**
     * Forwards each home response to the home container when it exists. It logs appLaunch through
     * the custom event logger only once per instance, guarded by isFirstHomeResponse.
     */
    public void onHomeResponseReceived(NewHomeResponse homeResponse) {
        if (newHomeContainerFragment != null) {
            newHomeContainerFragment.onSuccess(homeResponse);
        }
        if (isFirstHomeResponse) {
            EventLogAnalysis.logCustomNewEventForHansel("appLaunch", new Bundle());
            isFirstHomeResponse = false;
        }
    }

    public void showDefaultPopUp(Data data) {
        // Does nothing if the home container has not been created yet.
        if (newHomeContainerFragment != null) newHomeContainerFragment.showDefaultImagePopup(data);
    }

    private void clearLatLong() {
        SharedPrefsUtils.setLongPreference(this, "location_check_date", 0L);
    }


    /**
     * Reads the stored counts and shows each badge only for a positive count; zero hides it.
     * Logged-out users keep the badges' previous state. It runs in onCreate and again in onResume,
     * so counts changed on other screens appear on return.
     */
    public void setupBadges() {
        if (HelperMethods.isUserLogin()) {
            if (HelperMethods.getUserCartProductCount() > 0) {
                cart_badge.setVisibility(View.VISIBLE);
                cart_badge.setText(String.valueOf(HelperMethods.getUserCartProductCount()));
            } else {
                cart_badge.setVisibility(View.GONE);
            }
            if (HelperMethods.getUserWishListCount() > 0) {
                wishList_badge.setVisibility(View.VISIBLE);
                wishList_badge1.setVisibility(View.VISIBLE);
                wishList_badge.setText(String.valueOf(HelperMethods.getUserWishListCount()));
                wishList_badge1.setText(String.valueOf(HelperMethods.getUserWishListCount()));
            } else {
                wishList_badge.setVisibility(View.GONE);
                wishList_badge1.setVisibility(View.GONE);
            }
            if (HelperMethods.getUserNotificationCount() > 0) {
                notification_badge.setVisibility(View.VISIBLE);
                notification_badge.setText(String.valueOf(HelperMethods.getUserNotificationCount()));
            } else {
                notification_badge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A true argument calls AnimUtils.slideUp on the bar and false calls slideDown. Template deep
     * links and the first second after creation ignore both.
     */
    public void animate_BottomBar(boolean animateDown) {
        if (isTemplateIdDeepLink) return;
        if (delayBottomNavigation) return;
        if (animateDown) {
            AnimUtils.slideUp(linearLayout);
        } else {
            AnimUtils.slideDown(linearLayout);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        // Collapses the app bar before anything else, because the screen opens on page 0, which
        // runs without a top bar.
        hideTopBar();
        sellFab.setOnClickListener(view -> openSellView());
        homeSellModule.setOnClickListener(this);
        btnSellerAcademy.setOnClickListener(this);
        setOnClicks(cat_icon_holder1, search_container, sell_start, searchHintHome,
                l1, l2, l3, l4, searchLayoutHome, cartHome, notificationHome, wishlistHome,
                wishlistHome1, searchHambergerHome, crossBorderLayout);
        // Returning false leaves the touch to the pager; the listener only closes the keyboard on
        // each touch.
        viewPager.setOnTouchListener((view, motionEvent) -> {
            closeKeyBoard();
            return false;
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int positionOffset, float positionOffsetPixels, int positionOffsetPixels1) {
                // positionOffset receives onPageScrolled's first argument, the index of the
                // leftmost visible page. While page 1 leads, the feed container is told it is
                // active and the city bar shows; when page 2 leads, the home bar comes back. The
                // cast assumes page 1 is a FeedContainerFragment, as built in setupViewPager.
                if (positionOffset == 1) {
                    if (adapter.getItem(1) != null) {
                        ((FeedContainerFragment) adapter.getItem(1)).onSwitchedToFeedTab();
                    }
                    showCityOnTopBar(true);
                } else if (positionOffset == 2) {
                    showCityOnTopBar(false);
                }
            }

            @Override
            public void onPageSelected(int positionOffset) {
                // Highlights the tab first. The supply pulse then starts only on page 0 with
                // cross-border on; any other page cancels the timer and clears isStarted so a
                // later return can restart it.
                activateDeactivateTabs(positionOffset);
                if (positionOffset == 0 && shouldShowCrossBorder) {
                    startSupplyButtonAnimation();
                } else {
                    if (supplyAnimationTimer != null) {
                        supplyAnimationTimer.cancel();
                        isStarted = false;
                    }
                }
                // Pages 0, 2 and 3 collapse the app bar behind a gradient status bar. Page 1
                // restores it, but only if hideTopBar has set the flag since the last restore.
                if (positionOffset == 0 || positionOffset == 2 || positionOffset == 3) {
                    hideTopBar();
                } else {
                    setShouldChangeStatusBarColor();
                }
                // Home and feed log the key screen_name, while chat and manage log the key screen,
                // so each page's bottom-navigation event carries a different key. Feed, chat and
                // manage also log a separate click event.
                HashMap<String, Object> map = new HashMap<>();
                switch (positionOffset) {
                    case 0: {
                        map.put("screen_name", "home");
                        EventLogAnalysis.logCustomSmartechEvent(NewHomeActivity.this,"Bottom_navigation",map);
                        break;
                    }
                    case 1: {
                        map.put("screen_name", "feeds");
                        EventLogAnalysis.logCustomSmartechEvent(NewHomeActivity.this,"Bottom_navigation",map);
                        EventLogAnalysis.logCustomEvent("ANDROID_EXPLORE_HOME_CLICKED", null);
                        break;
                    }
                    case 2: {
                        map.put("screen", "chat");
                        EventLogAnalysis.logCustomSmartechEvent(NewHomeActivity.this,"Bottom_navigation",map);
                        EventLogAnalysis.logCustomEvent("ANDROID_CHAT_HOME_CLICKED", null);
                        break;
                    }
                    case 3: {
                        map.put("screen", "manage");
                        EventLogAnalysis.logCustomSmartechEvent(NewHomeActivity.this,"Bottom_navigation",map);
                        EventLogAnalysis.logCustomEvent("ANDROID_MY_ACCOUNT_HOME_CLICKED", null);
                        break;
                    }
                }
                // Forces a redraw of the root after the page switch; any exception is only
                // printed.
                try {
                    mainRoot.invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int positionOffsetPixels) {
            }
        });
    }

    /**
     * Undoes hideTopBar by restoring a white status bar and a WRAP_CONTENT app bar height. The
     * flag is cleared first, so repeated selections of page 1 do not lay out again until the bar
     * is hidden anew.
     */
    private void setShouldChangeStatusBarColor() {
        if (shouldChangeStatusBarColor) {
            shouldChangeStatusBarColor = false;
            setCustomStatusBar(this, false, R.drawable.white_background);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            app_bar.setLayoutParams(params);
        }
    }

    /**
     * Schedules a pulse immediately and then every 1200 ms. TimerTask runs on the timer's own
     * thread, so each tick moves to the UI thread before touching the view. Exceptions during
     * scheduling only raise a debug toast.
     */
    public void startSupplyButtonAnimation() {
        try {
            if (isStarted || !shouldShowCrossBorder) {
                return;
            }
            supplyAnimationTimer = new Timer();
            supplyAnimationTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> {
                        try {
                            // Clearing any running animation first stops overlapping zoom
                            // animations when a tick arrives before the previous pulse has
                            // finished.
                            supplyBtnLayer.clearAnimation();
                            isStarted = true;
                            zoomInZoomOut(supplyBtnLayer, new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }, 0, 1200);
        } catch (Exception e) {
            showDebugToast("error at startSupplyButtonAnimation");
        }
    }

    @Override
    protected void onStop() {
        // The timer thread keeps running when the screen is hidden, so the pulse is cancelled on
        // stop; onPageSelected starts it again when page 0 is selected.
        if (supplyAnimationTimer != null) {
            supplyAnimationTimer.cancel();
            isStarted = false;
        }
        super.onStop();
    }

    public void setNearBySelected(boolean isNearBySelected) {
        this.isNearBySelected = isNearBySelected;
    }

    /**
     * Makes the app bar visible in both cases. With true it also expands the bar with animation
     * and swaps in the feed bar; with false the home bar replaces it.
     */
    public void showCityOnTopBar(boolean show) {
        visible(app_bar);
        if (show) {
            app_bar.setExpanded(true, true);
            visible(feed_topbar_layout);
            gone(home_topbar_layout);
        } else {
            visible(home_topbar_layout);
            gone(feed_topbar_layout);
        }
    }

    private void hideTopBar() {
        // The height change below takes effect at once, while the gradient status bar and the flag
        // follow 50 ms later through the main-thread Handler. setShouldChangeStatusBarColor relies
        // on that flag to undo this.
        new Handler().postDelayed(() -> {
            setGradientStatusBar(this, true);
            shouldChangeStatusBarColor = true;
        }, 50);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) app_bar.getLayoutParams();
        params.height = 0;
        app_bar.setLayoutParams(params);
    }

    /**
     * Routes each view to onClick(View). Only ids with a case there do anything; any other id is
     * ignored by the switch.
     */
    void setOnClicks(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    public void setFeedCommunicator(FeedCommunicator feedCommunicator) {
        this.feedCommunicator = feedCommunicator;
    }

    /**
     * Delegates to the registered feed page; with no communicator set, the call is dropped.
     */
    public void startAddToWishListAnimation() {
        if (feedCommunicator != null) feedCommunicator.onWishListClick();
    }

    public void setupFeedSpinner(ArrayList<FeedCity> responseList) {
        listCity = responseList;
    }

    /**
     * Shows a single-target tutorial on the sell button. The library call continues on cancel and
     * counts outer-circle taps as cancel. A Handler cancels it after 3 s, and is_first_home_launch
     * is written as false. Exceptions from the tutorial are only printed.
     */
    public void showShowCase() {
        if (show) {
            show = false;
            try {
                TapTargetSequence sequence = new TapTargetSequence(this)
                        .targets(TapTarget.forView(findViewById(R.id.sell_fab_btn), getString(R.string.string_sell), getString(R.string.string_sell_guider_text))
                                .descriptionTextColor(R.color.white)
                                .titleTypeface(ProFont.getInstance().getMontserrat_bold())
                                .descriptionTypeface(ProFont.getInstance().getMontserrat_regular())
                                .tintTarget(false));
                sequence.continueOnCancel(true);
                sequence.considerOuterCircleCanceled(true);
                sequence.start();
                (new Handler()).postDelayed(sequence::cancel, 3000);
                SharedPrefsUtils.setBooleanPreference(CoutlootApplication.getInstance().getApplicationContext()
                        , "is_first_home_launch", false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Creates the four fragment instances once and uses them in two places: as pager pages in the
     * order home, feed, chat, account, and as children of account_container_fragment with tags
     * 1–4. One shared Bundle carries the template id and city observable to home and feed only.
     */
    private void setupViewPager(ViewPager viewPager) {
        Bundle bundle = new Bundle();
        bundle.putString("HOME_TEMPLATE_ID", templateId);
        bundle.putSerializable("city_o",cityObservable);
        adapter = new HomeViewPagerAdapter(getSupportFragmentManager());
        newHomeContainerFragment = new NewHomeContainerFragment();
        newHomeContainerFragment.setArguments(bundle);
        adapter.addFragment(newHomeContainerFragment);
        feedFragment = new FeedContainerFragment();
        feedFragment.setArguments(bundle);
        adapter.addFragment(feedFragment);
        chatListFragment = new ChatListFragment();
        adapter.addFragment(chatListFragment);
        manageAccountFragment = new ManageAccountFragment();
        adapter.addFragment(manageAccountFragment);
        viewPager.setAdapter(adapter);
        // An offscreen limit of 1 keeps one neighbouring page on each side attached.
        viewPager.setOffscreenPageLimit(1);
        fm = getSupportFragmentManager();
        active = newHomeContainerFragment;
        nav_view.setBackground(null);
        nav_view.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Account, chat and feed are added hidden; home is added last and left shown, which
        // matches active being set to the home container above.
        fm.beginTransaction().add(R.id.account_container_fragment, manageAccountFragment, "4").hide(manageAccountFragment).commit();
        fm.beginTransaction().add(R.id.account_container_fragment, chatListFragment, "3").hide(chatListFragment).commit();
        fm.beginTransaction().add(R.id.account_container_fragment, feedFragment, "2").hide(feedFragment).commit();
        fm.beginTransaction().add(R.id.account_container_fragment, newHomeContainerFragment, "1").commit();
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        // Swaps the visible fragment by hiding active and showing the chosen instance, then
        // records it as active. Feed and chat show a one-time tutorial on their menu item,
        // remembered through HelperMethods. Home also re-shows the supply toggle, while the others
        // hide it. Returning true marks the item selected. A refresh in progress, or an unknown
        // id, returns false and changes nothing.
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (!isHomeTemplateRefreshing)
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        fm.beginTransaction().hide(active).show(newHomeContainerFragment).commit();
                        active = newHomeContainerFragment;
                        showSupplyButton();
                        return true;
                    case R.id.navigation_categories:
                        if (!HelperMethods.isFeedTutorialShown()) {
                            TapTarget target = TapTarget.forView(findViewById(R.id.navigation_categories), getString(R.string.string_feeds), getString(R.string.string_feeds_guider_text))
                                    .descriptionTextColor(R.color.white)
                                    .titleTypeface(ProFont.getInstance().getMontserrat_bold())
                                    .descriptionTypeface(ProFont.getInstance().getMontserrat_regular());
                            TapTargetSequence sequence = new TapTargetSequence(NewHomeActivity.this)
                                    .target(target);
                            sequence.continueOnCancel(true);
                            sequence.considerOuterCircleCanceled(true);
                            sequence.start();
                            HelperMethods.setFeedTutorialShown(true);
                        }
                        fm.beginTransaction().hide(active).show(feedFragment).commit();
                        active = feedFragment;
                        hideSupplyButton();
                        return true;
                    case R.id.navigation_chat:
                        if (!HelperMethods.isChatTutorialShown()) {
                            TapTargetSequence sequence = new TapTargetSequence(NewHomeActivity.this)
                                    .target(TapTarget.forView(findViewById(R.id.navigation_chat), getString(R.string.string_chat), getString(R.string.string_chat_guider_text))
                                            .descriptionTextColor(R.color.white)
                                            .titleTypeface(ProFont.getInstance().getMontserrat_bold())
                                            .descriptionTypeface(ProFont.getInstance().getMontserrat_regular()));
                            sequence.continueOnCancel(true);
                            sequence.considerOuterCircleCanceled(true);
                            sequence.start();
                            HelperMethods.setChatTutorialShown(true);
                        }
                        fm.beginTransaction().hide(active).show(chatListFragment).commit();
                        active = chatListFragment;
                        hideSupplyButton();
                        return true;
                    case R.id.navigation_profile:
                        fm.beginTransaction().hide(active).show(manageAccountFragment).commit();
                        active = manageAccountFragment;
                        hideSupplyButton();
                        return true;
                }
            return false;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Priority order: an open sell overlay closes first, then template deep links leave, then
        // any non-home tab returns to home. Only on the home tab does back ask before exiting.
        if (isSellViewOpen) {
            isSellViewOpen = false;
            closeSellView();
        } else {
            if (isTemplateIdDeepLink) {
                // A template opened from a notification clears templateId and opens a normal home
                // rather than closing the app; otherwise the activity simply finishes.
                if (HelperMethods.isFromNotifications(getIntent())) {
                    templateId = "";
                    HelperMethods.openHome(this);
                } else {
                    finish();
                }
                return;
            }
            // setSelectedItemId runs the navigation listener, which hides the current fragment and
            // shows the home container again.
            if (active != newHomeContainerFragment) {
                nav_view.setSelectedItemId(R.id.navigation_home);
                nav_view.getMenu().getItem(0).setChecked(true);
            } else {
                try {
                    new CommonBottomSheet.Builder().setMessage(getString(R.string.string_do_you_want_to_exit))
                            .setCancelable(true).setTitle(getString(R.string.string_confirm__)).setPositiveBtn(getStringText(R.string.string_caps_yes))
                            .setNegativeBtn(getStringText(R.string.string_caps_no))
                            .setActionCallback(new CommonBottomSheet.ActionDialogCallBack() {
                                @Override
                                public void OnPositiveClicked() {
                                    // Clears the home-opened flag before finishing; onDestroy
                                    // clears it again, which writes the same false.
                                    logHomeEnded();
                                    finish();
                                }

                                @Override
                                public void OnNegativeClicked() {

                                }
                            }).build().show(getSupportFragmentManager(), "ExitDialog");
                } catch (Exception e) {
                    // If the confirmation sheet cannot be built or shown, back finishes the
                    // activity directly.
                    finish();
                }
            }
        }
    }

    /**
     * Always opens the scratch card with earnedFor set to REF_5_SELLERS, whatever the card data
     * holds.
     */
    public void onClaimButtonClicked(company.coutloot.webapi.response.reward.Data scratchCardData) {

        Intent intent = new Intent(this, ScratchCardActivity.class);
        intent.putExtra("earnedFor", "REF_5_SELLERS");
        intent.putExtra("scratchCardData", scratchCardData);
        startActivity(intent);
    }


    /**
     * Resets all four tabs to grey with init_bottom_tabs, then colours the selected one with the
     * primary colour. Positions outside 0–3 leave every tab unchanged, because no case matches.
     */
    void activateDeactivateTabs(int position) {
        switch (position) {
            case 0: {
                init_bottom_tabs();
                a1.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.home_red));
                t1.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary));
                break;
            }
            case 1: {
                init_bottom_tabs();
                a2.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.feed_flash_red));
                t2.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary));
                break;
            }
            case 2: {
                init_bottom_tabs();
                a3.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.chat_red));
                t3.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary));
                break;
            }
            case 3: {
                init_bottom_tabs();
                a4.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.my_account_red));
                t4.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary));
                break;
            }
        }
    }

    void init_bottom_tabs() {
        a1.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.home_grey));
        a2.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.feed_flash_black));
        a3.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.chat_gray));
        a4.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.my_account_gray));
        t1.setTextColor(ResourcesUtil.getColor(R.color.text_color_gray));
        t2.setTextColor(ResourcesUtil.getColor(R.color.text_color_gray));
        t3.setTextColor(ResourcesUtil.getColor(R.color.text_color_gray));
        t4.setTextColor(ResourcesUtil.getColor(R.color.text_color_gray));
    }

    /**
     * Null details open the full category screen. Otherwise the product list opens with the tile's
     * type and parameter, and the tracking URL is pinged.
     */
    public void onClickGridCategories(ClickDetails clickDetails) {
        if (clickDetails != null) {
            HelperMethods.openProductList(this, clickDetails.productType, clickDetails.extraParam, "HomePage");
            hitCallBackTrackingUrl(clickDetails.callBackUrl);
        } else {
            startActivity(new Intent(this, NewCategoriesActivity.class));
        }
    }

    /**
     * Dispatches a banner or tile by its numeric clickType. The tracking URL is hit before
     * parsing, so it still fires when clickType is not a number and parseInt throws. Numbers with
     * no case here, such as 7–12 or anything above 21, do nothing after the ping.
     */
    public void onClick(ClickDetails details) {
        hitCallBackTrackingUrl(details.callBackUrl);
        switch (Integer.parseInt(details.clickType)) {
            case 0: {
                openSellView();
                break;
            }
            case 1: {
                HashMap<String,Object> map = new HashMap<>();
                map.put("screen_name", "Homepage");
                EventLogAnalysis.logCustomSmartechEvent(this,"Refer_and_earn",map);
                Intent intent = new Intent(this, ReferActivity.class);
                startActivity(intent);
                break;
            }
            case 2: {
                HelperMethods.openProductList(this, details.productType, details.extraParam, "HomePageBanner");
                break;
            }
            case 3: {
                Intent i = new Intent(this, WebViewActivity.class);
                // Only the exact value "1" turns on full screen. A null is mapped to "NA" by
                // safeText, so it leaves the default.
                if (HelperMethods.safeText(details.fullScreen, "NA").equals("1")) {
                    i.putExtra("fullScreen", true);
                }
                // A flag of "1" logs the order-start event and opens the web view with isMyKirana
                // true. Any other value, including null, passes false explicitly.
                if (HelperMethods.safeText(details.isKyKirana, "NA").equals("1")) {
                    EventLogAnalysis.logCustomEvent("ANDROID_MK_ORDER_PLACE_INITIATED", null);
                    i.putExtra("isMyKirana", true);
                } else {
                    i.putExtra("isMyKirana", false);
                }
                i.putExtra("url", details.url);
                i.putExtra("title", details.title);
                startActivity(i);
                break;
            }
            case 4: {
                Intent i = new Intent(this, NewCategoriesActivity.class);
                if (details.categoryId != null && !details.categoryId.isEmpty()) {
                    i.putExtra("CATEGORIES_ID", details.categoryId);
                }
                startActivity(i);
                break;
            }
            case 5: {
                new AlertDialog.Builder(this).setTitle(details.title)
                        .setMessage(details.message)
                        .setPositiveButton(getString(R.string.string_ok), (d, i) -> d.dismiss())
                        .show();
                break;
            }
            case 6: {
                HelperMethods.openProfile(this, details.requestedUserProfile, "HomeScreen");
                break;
            }
            case 13: {
                // Opens the button web view only when both url and extraParam are present;
                // extraParam is passed on as packPrice and a missing contact number as "NA".
                if (details.url != null && details.extraParam != null) {
                    Intent i = new Intent(this, WebViewButtonActivity.class);
                    i.putExtra("title", details.title);
                    i.putExtra("url", details.url);
                    i.putExtra("contactNumber", HelperMethods.safeText(details.contactNumber, "NA"));
                    i.putExtra("packPrice", HelperMethods.safeText(details.extraParam, "699"));
                    startActivity(i);
                }
                break;
            }
            case 14: {
                Intent intent = new Intent(this, SelectKycDocumentActivity.class);
                intent.putExtra("screen_name", "banner");
                startActivity(intent);
                break;
            }
            case 15: {
                Intent intent = new Intent(this, SelectPromotionPackageActivity.class);
                intent.putExtra("screen_name", "banner");
                startActivity(intent);
                break;
            }
            case 16: {
                HashMap<String,Object> map = new HashMap<>();
                map.put("screen_name", "Homepage");
                EventLogAnalysis.logCustomSmartechEvent(this,"Seller_Incentives",map);
                EventLogAnalysis.logCustomNewEvent("ANDROID_HOME_INCENTIVE_BANNER", new Bundle());
                gotoActivity(NewSellerIncentiveActivity.class);
                break;
            }
            case 17: {
                Intent intent = new Intent(this, AccountManagerActivity.class);
                intent.putExtra("screen_name", "banner");
                startActivity(intent);
                break;
            }
            case 18: {
                Intent intent = new Intent(this, SelectPackagingActivity.class);
                intent.putExtra("screen_name", "banner");
                startActivity(intent);
                break;
            }
            case 19: {
                Intent intent = new Intent(this, TrendsActivity.class);
                intent.putExtra("screen_name", "banner");
                startActivity(intent);
                break;
            }
            case 20: {
                startActivity(new Intent(this, VideoInfluencerActivity.class));
                break;
            }
            // Starts another instance of this activity for the template. That instance's
            // handleInputIntent switches it into template deep-link mode with the bottom bar
            // hidden.
            case 21: {
                Intent intent = new Intent(this, NewHomeActivity.class);
                intent.putExtra("HOME_TEMPLATE_ID",details.templateId);
                intent.putExtra("HOME_TEMPLATE_TITLE",details.templateName);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Ignores null, empty and the literal text "null". It subscribes on the io scheduler with no
     * observeOn, so the empty callbacks also run there and errors are dropped. Being static, it
     * needs no activity instance.
     */
    public static void hitCallBackTrackingUrl(String callBackUrl) {
        if (callBackUrl != null && !callBackUrl.isEmpty() && !callBackUrl.equals("null")) {
            // Fire-and-forget tracking call; the result is ignored
            CallApi.getInstance().hitHomePageCallbackUrl(callBackUrl).subscribeOn(Schedulers.io())
                    .subscribe(new DisposableObserver<CommonResponse>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(CommonResponse commonResponse) {
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        // Handles every tap target wired in setListeners, setOnClicks and onCreate, keyed by view
        // id.
        switch (view.getId()) {
            case R.id.close_new_sell_screen: {
                isSellViewOpen = false;
                closeSellView();
                break;
            }
            case R.id.single_sell: {
                // The sell flow starts only in onAnimationEnd, so the tap's pan animation always
                // finishes before openSELL checks login and permissions.
                panWithCallback(findViewById(R.id.single_sell_img), new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        openSELL(true);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            }
            case R.id.bulk_sell: {
                panWithCallback(findViewById(R.id.bulk_sell_img), new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        openSELL(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            }
            case R.id.supply_btn_layout: {
                panWithCallback(findViewById(R.id.supply_button), new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // With the B2B toggle at 1, this flips the home preference between "1" and
                        // "0", logs which side was chosen and reopens home through
                        // closeEverythingOpenHome. Otherwise it logs a wholesale event and plays
                        // the stored supply video once, clearing it, with request code 301. After
                        // that, a RESULT_OK from the video leads to cross-border categories; with
                        // no video the categories open directly.
                        if (HelperMethods.getB2BToggle() == 1) {
                            if (HelperMethods.getHomePreference().equals("1")) {
                                EventLogAnalysis.logCustomSmartechEvent(NewHomeActivity.this,"Retail",new HashMap<>());
                                HelperMethods.closeEverythingOpenHome(NewHomeActivity.this);
                                HelperMethods.setHomePreference("0");
                                supplyButton.setBackground(ContextCompat.getDrawable(NewHomeActivity.this, R.drawable.retail));
                            } else {
                                EventLogAnalysis.logCustomSmartechEvent(NewHomeActivity.this,"Wholesale",new HashMap<>());
                                HelperMethods.closeEverythingOpenHome(NewHomeActivity.this);
                                HelperMethods.setHomePreference("1");
                                supplyButton.setBackground(ContextCompat.getDrawable(NewHomeActivity.this, R.drawable.wholesale));
                                hideSupplyButton();
                            }
                        } else {
                            EventLogAnalysis.logCustomSmartechEvent(NewHomeActivity.this,"Wholesale",new HashMap<>());
                            if (!HelperMethods.getSupplyVideo().isEmpty()) {
                                Intent intent = new Intent(NewHomeActivity.this, PlayVideoActivity.class);
                                intent.putExtra("videoUrl", HelperMethods.getSupplyVideo());
                                intent.putExtra("forSupply", true);
                                startActivityForResult(intent, 301);
                                HelperMethods.setSupplyVideo("");
                            } else {
                                Intent intent = new Intent(NewHomeActivity.this, NewCategoriesActivity.class);
                                intent.putExtra("isCrossBorder", true);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                break;
            }
            case R.id.notification_home: {
                pan(notificationHome);
                openUserNotificationScreen();
                break;
            }
            case R.id.btn_seller_academy: {
                pan(btnSellerAcademy);
                // Pans the button and opens the seller academy page in a browser.
                HelperMethods.openBrowser(this, "https://www.youtube.com/channel/CHANNEL_ID/videos","Example Academy");
                break;
            }
            case R.id.search_hambrger_home:
            case R.id.cat_icon_holder1: {
                HashMap<String, Object> map = new HashMap<>();
                map.put("screen_name", "home");
                EventLogAnalysis.logCustomSmartechEvent(this,"Bottom_navigation",map);
                // The hamburger and category icon share this path. Both pan, and categories open
                // in cross-border mode only when the home preference is "1".
                EventLogAnalysis.logCustomNewEventForHansel("Click_on_categories", new Bundle());
                pan(searchHambergerHome);
                pan(cat_icon_holder1);
                Intent i = new Intent(this, NewCategoriesActivity.class);
                if (HelperMethods.getHomePreference().equals("1")) {
                    i.putExtra("isCrossBorder", true);
                }
                startActivity(i);
                break;
            }
            case R.id.search_hambrger_home_new_text:
            case R.id.search_container: {
                EventLogAnalysis.logCustomSmartechEvent(this,"Search_icon",new HashMap<>());
                Intent i = new Intent(this, NewSearchActivity.class);
                startActivity(i);
                break;
            }
            case R.id.bottom_tab_l1: {
                EventLogAnalysis.logCustomNewEvent("HOME_BUTTON", new Bundle());
                EventLogAnalysis.logCustomNewEventForHansel("Click_on_home_button", new Bundle());
                // Posted to the pager so the page change runs after the current click has been
                // handled. Memory is freed and the supply toggle shown before page 0 is selected,
                // and the feed counter resets.
                viewPager.post(() -> {
                    HelperMethods.freeMemory();
                    showSupplyButton();
                    viewPager.setCurrentItem(0);
                    countScrTopExploreTab = 0;
                    if (countScrTopHomeTab > 1) {
                        shouldScrollToTop(0);
                        countScrTopHomeTab = 0;
                    } else
                        countScrTopHomeTab++;
                });
                break;
            }
            case R.id.bottom_tab_l2: {
                EventLogAnalysis.logCustomNewEventForHansel("Click_on_feeds_button", new Bundle());
                // Mirrors the home tab for page 1. Here the supply toggle is hidden, and the home
                // counter is the one reset.
                viewPager.post(() -> {
                    HelperMethods.freeMemory();
                    hideSupplyButton();
                    viewPager.setCurrentItem(1);
                    countScrTopHomeTab = 0;
                    if (countScrTopExploreTab > 1) {
                        shouldScrollToTop(1);
                        countScrTopExploreTab = 0;
                    } else
                        countScrTopExploreTab++;
                });
                break;
            }
            case R.id.bottom_tab_l3: {
                // Chat goes through nav_view rather than the pager, so the fragment container
                // switches while the pager page stays as it was.
                callChatScreen();
                EventLogAnalysis.logCustomNewEventForHansel("Click_on_chat_button", new Bundle());
                break;
            }
            case R.id.bottom_tab_l4: {
                EventLogAnalysis.logCustomNewEventForHansel("Click_on_manage_button", new Bundle());
                viewPager.post(() -> {
                    HelperMethods.freeMemory();
                    hideSupplyButton();
                    viewPager.setCurrentItem(3);
                });
                break;
            }
            case R.id.home_module:
            case R.id.sell_start: {
                HashMap<String, Object> map = new HashMap<>();
                map.put("screen_name", "sell");
                EventLogAnalysis.logCustomSmartechEvent(this,"Bottom_navigation",map);
                EventLogAnalysis.logCustomNewEventForHansel("Click_on_sell_button", new Bundle());
                openSellView();
                break;
            }
            case R.id.card_home: {
                pan(cartHome);
                // Logged-out users are sent to account page 3 with a toast instead of opening the
                // cart.
                if (HelperMethods.isUserLogin()) {
                    Intent i = new Intent(this, NewCartActivity.class);
                    i.putExtra("fromScreen", "Home");
                    startActivity(i);
                } else {
                    viewPager.setCurrentItem(3);
                    mToast(getString(R.string.string_pls_login_for_checking_cart), 0);
                }
                break;
            }
            case R.id.wishlist_home:
            case R.id.wishlist_home_pink: {
                // Both wishlist icons pan only for logged-in users; logged-out users get page 3
                // and a toast instead.
                if (HelperMethods.isUserLogin()) {
                    pan(wishlistHome1);
                    pan(wishlistHome);
                    Intent i = new Intent(this, WishListActivity.class);
                    startActivity(i);
                } else {
                    viewPager.setCurrentItem(3);
                    mToast(getString(R.string.string_pls_login_for_checking_wishlist), 0);
                }
                break;
            }
        }
    }

    /**
     * Posted to the UI queue. It hides the chat badge and supply toggle, then selects the chat
     * menu item, which runs the navigation listener and shows chatListFragment.
     */
    public void callChatScreen() {
        viewPager.post(() -> {
            chat_badge.setVisibility(View.GONE);
            hideSupplyButton();
            HelperMethods.freeMemory();
            nav_view.setSelectedItemId(R.id.navigation_chat);
        });
    }

    /**
     * Request code 121 is handled in onActivityResult, where the notification screen can route on
     * to sell or chat.
     */
    public void openUserNotificationScreen() {
        Intent intent = new Intent(this, NewNotificationActivity.class);
        startActivityForResult(intent, 121);
    }

    /**
     * Acts only when the new-sell flag equals 1. With any other value, every entry point that
     * calls this method does nothing, including intents and banners with clickType 0.
     */
    public void openSellView() {
        if (HelperMethods.getUseNewSell() == 1) {
            EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_BUTTON", new Bundle());
            gotoActivity(NewSellIntroActivity.class);
        }
    }

    private void openSell() {
        // After 1800 ms it pans both sell buttons, marks the overlay open so back will close it,
        // makes base non-clickable and reveals the overlay. Shortcut and notification intents use
        // this path.
        new Handler().postDelayed(() -> {
            pan(homeSellModule);
            pan(sell_start);
            isSellViewOpen = true;
            base.setClickable(false);
            sellFrameLayout.setVisibility(View.VISIBLE);
        }, 1800);
    }

    /**
     * Restores the home sell module and hides the overlay. Callers that track the overlay clear
     * isSellViewOpen themselves before calling.
     */
    private void closeSellView() {
        homeSellModule.setVisibility(View.VISIBLE);
        sellFrameLayout.setVisibility(View.GONE);
    }

    public void showSupplyButton() {
        // The log prints the visibility before any change. The toggle is shown only when the home
        // preference is "1"; otherwise the call leaves it as it was.
        LogUtil.printObject("button visibility...." + crossBorderLayout.getVisibility());
        if (HelperMethods.getHomePreference().equals("1")) {
            crossBorderLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideSupplyButton() {
        crossBorderLayout.setVisibility(View.GONE);
    }

    /**
     * The cast assumes the page implements IScrollToTop. A page that does not throws
     * ClassCastException, which the catch prints and ignores.
     */
    private void shouldScrollToTop(int tabPosition) {
        try {
            if (adapter.getItem(tabPosition) != null) {
                ((IScrollToTop) adapter.getItem(tabPosition)).onScrollToTop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the badges from counts the caller passes in; zero or negative hides each one.
     * Logged-out users see no change, and wishList_badge1 is not touched here.
     */
    public void updateBadges(int cartCount, int chatCount, int notificationCount, int wishListCount) {
        if (HelperMethods.isUserLogin()) {
            if (cartCount > 0) {
                visible(cart_badge);
                cart_badge.setText(String.valueOf(cartCount));
            } else cart_badge.setVisibility(View.GONE);
            if (chatCount > 0) {
                chat_badge.setText(String.valueOf(chatCount));
                chat_badge.setVisibility(View.VISIBLE);
            } else chat_badge.setVisibility(View.GONE);
            if (notificationCount > 0) {
                visible(notification_badge);
                notification_badge.setText(String.valueOf(notificationCount));
            } else notification_badge.setVisibility(View.GONE);
            if (wishListCount > 0) {
                visible(wishList_badge);
                wishList_badge.setText(String.valueOf(wishListCount));
            } else wishList_badge.setVisibility(View.GONE);
        }
    }

    /**
     * At most one action extra is acted on, checked in a fixed priority order from open_chat down
     * to Notification_Open_Sell; only the first key present counts. The title and reload flags are
     * read independently afterwards. The delayed page switches fire after setupViewPager, which
     * runs later in onCreate, and any exception is swallowed.
     */
    private void handleInputIntent(Intent intent) {
        if (intent == null) return;
        try {
            if (intent.hasExtra("open_chat")) {
                boolean shouldOpenChat = intent.getBooleanExtra("open_chat", false);
                if (shouldOpenChat) {
                    viewPager.postDelayed(() -> viewPager.setCurrentItem(2), 1500);
                }
            } else if (intent.hasExtra("Notification_Open_Chat_List")) {
                boolean shouldOpenChat = intent.getBooleanExtra("Notification_Open_Chat_List", false);
                if (shouldOpenChat) {
                    viewPager.postDelayed(() -> viewPager.setCurrentItem(2), 1500);
                }
            } else if (intent.hasExtra("HOME_TEMPLATE_ID")) {
                templateId = intent.getStringExtra("HOME_TEMPLATE_ID");
                if (templateId != null && !templateId.isEmpty()) {
                    isTemplateIdDeepLink = true;
                    linearLayout.setVisibility(View.GONE);
                    homeSellModule.setVisibility(View.GONE);
                }
            } else if (intent.hasExtra("shouldOpenAccount")) {
                boolean shouldOpenAccount = intent.getBooleanExtra("shouldOpenAccount", false);
                if (shouldOpenAccount) openSelfProfile();
            } else if (intent.hasExtra("shouldOpenSell")) {
                boolean shouldOpenSell = intent.getBooleanExtra("shouldOpenSell", false);
                if (shouldOpenSell) openSellView();
            } else if (intent.hasExtra("Shortcut_Feed")) {
                boolean shouldOpenFeed = intent.getBooleanExtra("Shortcut_Feed", false);
                if (shouldOpenFeed) openFeed();
            } else if (intent.hasExtra("Shortcut_Open_Sell")) {
                boolean shouldOpenSell = intent.getBooleanExtra("Shortcut_Open_Sell", false);
                if (shouldOpenSell) openSell();
            } else if (intent.hasExtra("Notification_Open_Sell")) {
                openSell();
            }
            if (intent.hasExtra("HOME_TEMPLATE_TITLE")) {
                templateName = intent.getStringExtra("HOME_TEMPLATE_TITLE");
            }
            // A reloaded home skips the appLaunch event that the first response would otherwise
            // log.
            if (intent.hasExtra("isHomeReloaded") && intent.getBooleanExtra("isHomeReloaded", false)) {
                isFirstHomeResponse = false;
            }
        } catch (Exception e) {
        }
    }

    private void openFeed() {
        // The 1.5 s delay moves the switch past setupViewPager, which runs later in onCreate.
        viewPager.postDelayed(() -> viewPager.setCurrentItem(1), 1500);
    }

    @Override
    public void onCitiesReceived(ArrayList<FeedCity> list) {
        setupFeedSpinner(list);
    }

    @Override
    public void openSelfProfile() {
        // The 1 s delay places the switch to page 3 after the pager adapter is set in onCreate.
        viewPager.postDelayed(() -> viewPager.setCurrentItem(3), 1000);
    }


    private void logHomeStarted() {
        // IS_HOME_OPENED stays true from creation until logHomeEnded runs on exit or destroy.
        SharedPrefsUtils.setBooleanPreference(this, "IS_HOME_OPENED", true);
    }

    @Override
    protected void onDestroy() {
        logHomeEnded();
        super.onDestroy();
    }

    private void logHomeEnded() {
        SharedPrefsUtils.setBooleanPreference(this, "IS_HOME_OPENED", false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request codes match their launch sites: 10011 comes from openCompleteKycScreen, 121 from
        // the notification screen and 301 from the supply video. 542 is accepted and ignored. The
        // super call runs last for every code, so fragments still receive their results.
        switch (requestCode) {
            case 542: {
                break;
            }
            case 10011: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A successful KYC dismisses the sheet, if it is still attached, and resumes
                    // the held sell flow with the remembered single or bulk choice.
                    if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                        if (completeKycBottomSheetFragment != null && completeKycBottomSheetFragment.isAdded()) {
                            completeKycBottomSheetFragment.dismissAllowingStateLoss();
                        }
                        if (sellInitResponse != null) {
                            saveSellInitData(sellInitResponse, isSingleSell);
                        }
                    }
                }
                break;
            }
            case 121: {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean shouldOpenSell = data.getBooleanExtra("shouldOpenSell", false);
                    boolean shouldOpenChat = data.getBooleanExtra("shouldOpenChat", false);
                    // Sell takes priority over chat if both flags are set; chat switches to page 2
                    // after 500 ms.
                    if (shouldOpenSell) {
                        openSellView();
                    } else if (shouldOpenChat) {
                        viewPager.postDelayed(() -> viewPager.setCurrentItem(2), 500);
                    }
                }
                break;
            }
            case 301: {
                if (resultCode == Activity.RESULT_OK) {
                    Intent i = new Intent(this, NewCategoriesActivity.class);
                    i.putExtra("isCrossBorder", true);
                    startActivity(i);
                }
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void updateUserPinCode(String pinCode) {
        // instantiateItem hands back the adapter's existing page 0 fragment when one exists. The
        // cast assumes page 0 is the home container, as setupViewPager builds it.
        NewHomeContainerFragment fragment = (NewHomeContainerFragment) adapter.instantiateItem(viewPager, 0);
        if (fragment != null) {
            fragment.setUserCityData(pinCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, storage plus camera from the sell flow, is handled here. Only the
        // first result is tested. If it is granted, camera and then read storage are checked again
        // and requested if missing. Example: storage granted but camera denied passes the first
        // test, then camera is requested again under code 1. Sell-init runs only when both checks
        // pass.
        if (requestCode == 1) {
            if (!(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                HelperMethods.showToastbar(this, getString(R.string.string_permission_denied));
                show_dialog_box();
            } else {
                if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                    return;
                } else if (!PermissionUtils.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 121);
                    return;
                } else {
                    if (!HelperMethods.isConnectedToInternet(getContext())) {
                        Toast.makeText(getContext(), R.string.you_are_not_connect_to_intenet, Toast.LENGTH_SHORT).show();
                    } else {
                        // The second argument is "0" for single sell and "1" for bulk, derived
                        // from the remembered isSingleSell.
                        callServiceForSellInit(isSingleSell, isSingleSell ? "0" : "1");
                    }
                }
            }
        }
    }

    /**
     * The Boolean is unboxed in the if, so a null argument throws NullPointerException, which the
     * empty catch swallows and leaves the progress bar unchanged.
     */
    public void changeProgress(Boolean show) {
        try {
            if (show) {
                visible(progress_bar);
            } else {
                gone(progress_bar);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Explains the permissions. Its button asks for them again and dismisses; tapping outside only
     * dismisses. The width is 90% of the screen, for example 1080 px gives 972 px, set after show
     * together with centred gravity.
     */
    private void show_dialog_box() {
        View child_layout = LayoutInflater.from(this).inflate(R.layout.updated_permission_req_dialog_box, null);
        Dialog infoDialog = new Dialog(this);
        infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        infoDialog.setContentView(child_layout);
        infoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        infoDialog.setCanceledOnTouchOutside(true);
        RedBoldBtn gotit = child_layout.findViewById(R.id.dialog_cancel);
        gotit.setOnClickListener(view -> {
            requestForSDcardPermission();
            infoDialog.dismiss();
        });
        infoDialog.setCancelable(true);
        infoDialog.show();
        int width = (int) (HelperMethods.getScreenWidth(this) * .9);
        infoDialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        infoDialog.getWindow().setGravity(Gravity.CENTER);
    }

    private void openSELL(boolean isSingleSellClicked) {
        // Stores the choice first so the permission, KYC and profile callbacks resume the same
        // flow. Logged-out users are sent to page 3, missing permissions open the explanation
        // dialog, and no network shows a toast. Otherwise sell-init is requested, with "0" for
        // single and "1" for bulk.
        isSingleSell = isSingleSellClicked;
        if (!HelperMethods.isUserLogin()) {
            closeSellView();
            viewPager.setCurrentItem(3);
            HelperMethods.showToastbar(this, getString(R.string.string_pls_login_to_sell));
            return;
        }
        if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
            show_dialog_box();
            return;
        }
        if (HelperMethods.isUserLogin()) {
            if (!HelperMethods.isConnectedToInternet(getContext())) {
                Toast.makeText(getContext(), R.string.you_are_not_connect_to_intenet, Toast.LENGTH_SHORT).show();
            } else {
                callServiceForSellInit(isSingleSellClicked, isSingleSellClicked ? "0" : "1");
            }
        }
    }


    @Override
    protected void onResume() {
        // Badges and the nav highlight are refreshed on every return, so counts and the selected
        // item follow changes made on other screens.
        LogUtil.printObject("on resume home activity...........");
        super.onResume();
        setupBadges();
        setUpBottomHighlighters();
        HelperMethods.freeMemory();
    }

    private void setUpBottomHighlighters() {
        // Re-selects the menu item for active. setSelectedItemId runs the navigation listener,
        // which hides and re-shows the same fragment; the checked menu indexes are 0, 1, 3 and 4.
        if (active == newHomeContainerFragment) {
            nav_view.setSelectedItemId(R.id.navigation_home);
            nav_view.getMenu().getItem(0).setChecked(true);
        } else if (active == feedFragment) {
            nav_view.setSelectedItemId(R.id.navigation_categories);
            nav_view.getMenu().getItem(1).setChecked(true);
        } else if (active == chatListFragment) {
            nav_view.setSelectedItemId(R.id.navigation_chat);
            nav_view.getMenu().getItem(3).setChecked(true);
        } else if (active == manageAccountFragment) {
            nav_view.setSelectedItemId(R.id.navigation_profile);
            nav_view.getMenu().getItem(4).setChecked(true);
        }
    }

    private void requestForSDcardPermission() {
        // Asks for storage write and camera together under code 1 when either is missing, so
        // onRequestPermissionsResult continues the sell flow.
        String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
            requestPermissions(PERMISSIONS, 1);
            Timber.d("Asked for Permission with activity");
        } else if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            askForPermission_camera();
        }
    }

    private void notificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
        // versions skip the request. The result arrives with code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] PERMISSIONS = {Manifest.permission.POST_NOTIFICATIONS};
            if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
                requestPermissions(PERMISSIONS, 2);
                Timber.d("Asked for Permission with activity");
            }
        }
    }

    private void askForPermission_camera() {
        if (!PermissionUtils.hasPermissions(this, Manifest.permission.CAMERA)) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void showRetryDialog(String msg) {
    }

    /**
     * Logs the event, then opens KYC document selection with request code 10011; its success
     * result resumes the held sell flow in onActivityResult.
     */
    public void openCompleteKycScreen() {
        EventLogAnalysis.logCustomNewEvent("ANDROID_KYC_COMPLETE_NOW_BUTTON", new Bundle());
        Intent intent = new Intent(this, SelectKycDocumentActivity.class);
        intent.putExtra("screen_name", "home");
        startActivityForResult(intent, 10011);
    }

    /**
     * Skipping KYC still carries on with the sell flow, using the held response and the remembered
     * single or bulk choice.
     */
    public void onSkipClicked() {
        EventLogAnalysis.logCustomNewEvent("ANDROID_KYC_SKIP_NOW", new Bundle());
        if (completeKycBottomSheetFragment != null && completeKycBottomSheetFragment.isAdded()) {
            completeKycBottomSheetFragment.dismissAllowingStateLoss();
        }
        if (sellInitResponse != null) {
            saveSellInitData(sellInitResponse, isSingleSell);
        }
    }

    /**
     * A null response body shows a generic error and leaves the overlay open. Otherwise the
     * overlay closes and the limits are stored, then the intro opens on the first run of that sell
     * type and the address screen on later runs. The first-run flag is cleared before launching,
     * so each type shows its intro once.
     */
    private void saveSellInitData(SellCategoriesResponse sellInitResponse, boolean isSingleSell) {
        Intent i;
        if (sellInitResponse.response == null) {
            HelperMethods.showToastbar(this, getString(R.string.string_common_error_message));
            return;
        }
        EventLogAnalysis.logCustomEvent(isSingleSell ? "ANDROID_SINGLE_SELL_INITIATED" : "ANDROID_BULK_SELL_INITIATED", null);
        isSellViewOpen = false;
        closeSellView();
        // Missing limits fall back to 20 uploads and a minimum amount of 50; for example, a
        // response with only minAmount 100 stores 20 and 100.
        HelperMethods.setMaxProductUploadCount(sellInitResponse.maxUploadCount != null ? sellInitResponse.getMaxUploadCount() : 20);
        HelperMethods.setSellingMinAmount(sellInitResponse.minAmount != null ? sellInitResponse.getMinAmount() : 50);
        if (isSingleSell) {
            if (HelperMethods.isSingleSellFirstTime(this)) {
                HelperMethods.setSingleSellLaunched(this, false);
                i = new Intent(this, SellIntroActivity.class);
                i.putExtra("isReferralApplied", HelperMethods.safeText(sellInitResponse.isReferralApplied, "1"));
            } else {
                i = new Intent(this, NewAddressActivity.class);
            }
        } else {
            if (HelperMethods.isMultipleSellFirstTime(this)) {
                HelperMethods.setMultipleSellLaunched(this, false);
                i = new Intent(this, SellIntroActivity.class);
                i.putExtra("isReferralApplied", HelperMethods.safeText(sellInitResponse.isReferralApplied, "1"));
            } else {
                i = new Intent(this, NewAddressActivity.class);
            }
        }
        // The response and its sell-init categories are stored on the application object, where
        // the next sell screens can read them.
        CoutlootApplication.getInstance().setSellInitData(sellInitResponse);
        CoutlootApplication.getInstance().categoryResponse = sellInitResponse.response.getSellInit();
        i.putExtra("FLOW_SELL", true);
        i.putExtra("NEW_SELL_FLAG_IS_SINGLE", isSingleSell);
        startActivity(i);
    }

    @Override
    public void onSubmitSuccessPromotion(String promotionlistingId, SubmitPromotionResp resp) {
        // Opens checkout with paymentFor and purchaseAmount, which initSFFPurchase or
        // initPromotionPurchase set before the presenter accepted the submission.
        Intent paymentAct = new Intent(this, PaymentActivity.class);
        paymentAct.putExtra("CHECKOUT_FOR", paymentFor);
        paymentAct.putExtra("TOTAL_AMOUNT", purchaseAmount);
        paymentLauncher.launch(paymentAct);
    }

    private void setupPaymentCallback() {
        // Only RESULT_FIRST_USER with data counts as a paid result; RESULT_OK, a cancel or missing
        // data all show the error toast. Amounts default to 0 when an extra is absent and are sent
        // as strings. The subscription path completes a premium payment, and anything else
        // completes the promotion stored in promotionId.
        paymentLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_FIRST_USER && result.getData() != null) {
                        final String paymentId = result.getData().getStringExtra("PAYMENT_ID");
                        String orderId = result.getData().getStringExtra("ORDER_ID");
                        String paymentGateway = result.getData().getStringExtra("PAYMENT_GATEWAY");
                        int payableAmount = result.getData().getIntExtra("PAYABLE_AMOUNT", 0);
                        int cashoutUsed = result.getData().getIntExtra("CASHOUT_USED", 0);
                        Timber.e("payable amount home.....$payableAmount");
                        Timber.e("cashoutUsed home.....$cashoutUsed");
                        if (paymentFor.equals("SFF_SUBSCRIPTION")) {
                            primePresenter.completePremiumPay(paymentId, orderId, paymentGateway, "" + payableAmount, "" + cashoutUsed);
                        } else {
                            primePresenter.completePromotion(paymentId, orderId, promotionId, "" + payableAmount, paymentGateway, "" + cashoutUsed);
                        }
                    } else {
                        showToast("Error occurred");
                    }
                });

    }

    @Override
    public void onFinalPaymentSuccess() {
        // Picks the completion event from paymentFor, then shows the shared payment success dialog
        // for both kinds.
        if (paymentFor.equals("SFF_SUBSCRIPTION")) {
            EventLogAnalysis.logCustomEvent("ANDROID_SSF_PURCHASE_COMPLETED", null);
        } else {
            EventLogAnalysis.logCustomEvent("ANDROID_PRODUCT_PROMOTION_COMPLETED", null);
        }
        PromotionPaymentsDialog.openPremiumPaymentSuccessDialog(this);
    }

    /**
     * A new non-cancelable sheet each time; onSubmitButtonClicked and getMyAccountDetails finish
     * the update and dismiss it.
     */
    public void showUpdateProfileBottomSheet() {
        updateProfileBottomSheet = new UpdateProfileInfoBottomSheet();
        updateProfileBottomSheet.setCancelable(false);
        updateProfileBottomSheet.show(getSupportFragmentManager(), updateProfileBottomSheet.getTag());
    }

    public void initSFFPurchase(String amount) {
        // price is logged as an Integer when amount parses and as the raw text otherwise: "499"
        // logs 499, "499.00" logs "499.00". paymentFor and purchaseAmount are set before the
        // presenter call, so the checkout that follows sees the subscription context.
        Object price = amount;
        paymentFor = "SFF_SUBSCRIPTION";
        purchaseAmount = amount;
        primePresenter.submitStartPremiumPay("NA");
        try {
            price = Integer.parseInt(amount);
        } catch (NumberFormatException ignored) {
        }
        EventLogAnalysis.logCustomEvent("ANDROID_SSF_PURCHASE_INITIATED", null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("screen", "home");
        map.put("price", price);
        EventLogAnalysis.logCustomSmartechEvent(this,"SSF_Plan",map);
    }

    public void initPromotionPurchase(String promotionListingId, String totalAmount, String parentProdId) {
        // Sets the promotion checkout context before submitting, so onSubmitSuccessPromotion and
        // the payment launcher use this listing id and amount.
        paymentFor = "PAID_PROMOTION";
        promotionId = promotionListingId;
        purchaseAmount = totalAmount;
        EventLogAnalysis.logCustomEvent("ANDROID_PRODUCT_PROMOTION_INITIATED", null);
        primePresenter.submitPromotion(promotionListingId, parentProdId, totalAmount, "NA");
    }

    @Override
    public void onAddToCartError(String resp, String productIdAdded) {
    }

    /**
     * Sends the profile edits and, on success, fetches the account again. The progress dialog
     * stays up across both calls and is dismissed by whichever call ends the chain.
     */
    public void onSubmitButtonClicked(final String name, final String gender, final String emailId) {
        showProgressDialog();
        CallApi.getInstance().updateProfileDetails(name, gender, emailId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CommonResponse>() {
            @Override
            public void onNext(CommonResponse commonResponse) {
                getMyAccountDetails(name, gender);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                showErrorToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void getMyAccountDetails(final String name, final String gender) {
        CallApi.getInstance().getMyAccountDetails().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<NewUserProfileResp>() {
            @Override
            public void onNext(NewUserProfileResp newUserProfileResp) {
                // Only success equal to 1 saves name and gender from the form, saves the user type
                // from the response, and dismisses the sheet. Then a held sell response resumes
                // selling; otherwise isToOpenAddressList may notify page 3. Any other result shows
                // a generic toast. Both branches end by dismissing the progress dialog.
                if (newUserProfileResp != null && (newUserProfileResp.success == 1)) {
                    HelperMethods.set_user_name(name);
                    HelperMethods.set_user_gender(gender);
                    HelperMethods.set_user_type(HelperMethods.safeText(newUserProfileResp.data.getUserType()));
                    if (updateProfileBottomSheet != null) updateProfileBottomSheet.dismiss();
                    showToast("Profile Updated Successfully");
                    if (sellInitResponse != null) {
                        saveSellInitData(sellInitResponse, isSingleSell);
                    } else if (isToOpenAddressList) {
                        // instantiateItem returns the existing page 3 fragment; the update is
                        // delivered only when it is a NewProfileFragment.
                        Object accountPage = adapter.instantiateItem(viewPager, 3);
                        if (accountPage instanceof NewProfileFragment) {
                            ((NewProfileFragment) accountPage).onProfileUpdated();
                        }
                    }
                } else showToast("Something went wrong");
                dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                showErrorToast(e.getMessage());
                dismissProgressDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void showToast(String resp, int from) {
    }

    @Override
    public void addWislistId(int wishListId) {
    }

    @Override
    public void showToast(CommonCallBackBean productData) {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onListingsLoaded(ListingsResp listings, boolean addMarginToTop) {

    }

    @Override
    public void onTrenchesFailed() {

    }

    private void callServiceForSellInit(boolean isSingleSellClicked, String isMultipleSell) {
        // Shows the progress bar until a response or error arrives. A completeProfile of "0" takes
        // priority over a kycVerified of "0"; either opens a sheet that pauses the flow. Null or
        // any other value goes straight to saveSellInitData.
        changeProgress(true);
        CallApi.getInstance().sellInit(isMultipleSell).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<SellCategoriesResponse>() {
            @Override
            public void onNext(SellCategoriesResponse response) {
                changeProgress(false);
                // Kept for the profile and KYC sheets, which carry on with it once they are done.
                sellInitResponse = response;
                if ("0".equals(response.completeProfile)) {
                    showUpdateProfileBottomSheet();
                } else if ("0".equals(response.kycVerified)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFromCashOut", false);
                    completeKycBottomSheetFragment = new CompleteKycBottomSheetFragment();
                    completeKycBottomSheetFragment.setArguments(bundle);
                    completeKycBottomSheetFragment.show(getSupportFragmentManager(), completeKycBottomSheetFragment.getTag());
                } else {
                    saveSellInitData(response, isSingleSellClicked);
                }
            }

            @Override
            public void onError(Throwable e) {
                changeProgress(false);
                showErrorToast(e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
