/*
 * Fills one home page from its template. newInstance stores the template id, onViewCreated reads
 * it and starts getHomeTemplateResponse, and a successful response rebuilds rootHome in the order
 * of the template's views and then acts on its flags. Those flags can log the user out, or start
 * the pop-up and count requests. Every request is an Rx subscription added to compositeDisposable,
 * observed on the main thread. Clicks, badge counts and refresh state go to the host activity only
 * when it is a NewHomeActivity. The shimmer and the retry layout only show while the page has no
 * views.
 */
package company.coutloot.newHome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import company.coutloot.R;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.custumViews.CustomNestedScrollView;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.databinding.HomeCategoryLayoutBinding;
import company.coutloot.databinding.HomeFlashSaleViewLayoutBinding;
import company.coutloot.databinding.HomeSingleBannerLayoutBinding;
import company.coutloot.databinding.HomeTopSellersLayoutBinding;
import company.coutloot.newCategories.NewCategoriesActivity;
import company.coutloot.newConfirmation.multicheck.dialog.OrderReceivedDeliveredDialogFragment;
import company.coutloot.newConfirmation.multicheck.dialog.OrderShipAndConfirmDialogFragment;
import company.coutloot.newHome.adapters.HomeCategoryAdapter;
import company.coutloot.newHome.adapters.HomeProductListAdapter;
import company.coutloot.newHome.adapters.TopSellersAdapter;
import company.coutloot.newHome.interfaces.IScrollToTop;
import company.coutloot.newHome.interfaces.OnClickInteraction;
import company.coutloot.newOnboarding.activity.NewOnboardingActivity;
import company.coutloot.promotion.dialog.PackExpiredDialogFragment;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.SharedPreferences;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.home.CommonViewData;
import company.coutloot.webapi.response.home.Flags;
import company.coutloot.webapi.response.home.NewHomeResponse;
import company.coutloot.webapi.response.home.ViewData;
import company.coutloot.webapi.response.home.count.CountsResponse;
import company.coutloot.webapi.response.home.popUp.Data;
import company.coutloot.webapi.response.home.popUp.PopUpDataResponse;
import company.coutloot.webapi.response.newHome.ClickDetails;
import company.coutloot.webapi.response.newProductList.Product;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of the home pager: loads homepage/getTemplateData for its template id and lays out the
 * template's views one under another; when the response's flags ask for them it also loads the
 * home pop-ups and the badge counts.
 */
public class NewHomeFragment extends BaseFragment implements OnClickInteraction, IScrollToTop, HomeProductListAdapter.ClickListeners {

    /**
     * The ButterKnife fields are bound in onCreateView and can be used from onViewCreated on.
     */
    @BindView(R.id.root_home)
    LinearLayout rootHome;
    @BindView(R.id.home_retry_button)
    RedBoldBtn retryBtn;
    @BindView(R.id.home_retry_root)
    ConstraintLayout rootRetryHome;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @BindView(R.id.root_scrollview)
    CustomNestedScrollView rootScrollView;

    /**
     * Kept when the fragment has no arguments or no template key.
     */
    private String templateId = "defaultTemplate";

    /**
     * The argument keys written here are the ones onViewCreated reads.
     */
    public static NewHomeFragment newInstance(String templateId, int position) {
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("HOME_TEMPLATE_ID", templateId);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The default also covers arguments that lack the key.
            templateId = getArguments().getString("HOME_TEMPLATE_ID", "defaultTemplate");
        }
        // The retry button, pull-to-refresh and the first load all go through the same request.
        retryBtn.setOnClickListener(v -> getHomeTemplateResponse());
        swipe_container.setOnRefreshListener(this::getHomeTemplateResponse);
        getHomeTemplateResponse();
    }

    /** Loads (or reloads) this page's template for the user's pincode. */
    public void getHomeTemplateResponse() {
        // The shimmer shows on the first load, or after earlier loads left nothing. A refresh over
        // existing content keeps that content visible, under the swipe layout's spinner.
        if (rootHome.getChildCount() == 0) {
            shimmer_view_container.setVisibility(View.VISIBLE);
            shimmer_view_container.startShimmer();
        }
        // Records on the host activity that a template load is in flight; onLoaded clears it.
        setRefreshing(true);
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // views are touched.
        compositeDisposable.add(CallApi.getInstance().getHomeTemplateData(templateId, HelperMethods.getUserPinCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NewHomeResponse>() {
                    @Override
                    public void onNext(NewHomeResponse response) {
                        // onLoaded runs in both branches and in onError, so every spinner stops
                        // whatever the outcome.
                        onLoaded();
                        // success is a boxed Integer. The null check comes first, because
                        // comparing a null with 1 would throw when it is unboxed.
                        if (response.success != null && response.success == 1) {
                            rootRetryHome.setVisibility(View.GONE);
                            // Views are built before flags are handled, so the page is laid out
                            // even when the flags then log the user out.
                            setUpViews(response.getTemplateData().getViews());
                            handleFlags(response.getFlags());
                            if (getActivity() instanceof NewHomeActivity) {
                                ((NewHomeActivity) getActivity()).onHomeResponseReceived(response);
                            }
                        } else {
                            // A failure while content is already showing keeps that content and
                            // only shows the toast.
                            showRetry();
                            showToast(HelperMethods.safeText(response.message, "Something went wrong!"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors show no message; only an empty page gets the
                        // retry layout.
                        onLoaded();
                        showRetry();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    private void setRefreshing(boolean refreshing) {
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).isHomeTemplateRefreshing = refreshing;
        }
    }

    private void onLoaded() {
        setRefreshing(false);
        swipe_container.setRefreshing(false);
        shimmer_view_container.stopShimmer();
        shimmer_view_container.setVisibility(View.GONE);
    }

    /** The retry layout only replaces a page that has nothing on it yet. */
    private void showRetry() {
        if (rootHome.getChildCount() == 0) rootRetryHome.setVisibility(View.VISIBLE);
    }

    private void handleFlags(Flags flags) {
        // Flags are ignored once the fragment has no activity, for example after leaving the
        // screen.
        if (flags == null || getActivity() == null) return;
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).shouldShowCrossBorder = flags.getCrossBorder() == 1;
        }
        // Either flag logs the user out and skips the pop-up and count requests.
        if (flags.isAutoLogOut() == 1 || flags.isUserBlocked() == 1) {
            logOut();
            return;
        }
        // The two requests are independent, and both may run.
        if (flags.getCallPopUpApi() == 1) getPopUps();
        if (flags.getCallCountApi() == 1) getCounts();
    }

    /** Ends the session the way the account tab's logout does and goes back to login. */
    private void logOut() {
        // Clears the stored user id, the login state and all shared preferences before leaving.
        HelperMethods.set_user_id("-1");
        HelperMethods.setIsUserLogin(false);
        SharedPreferences.INSTANCE.clearAllSharePreference(requireContext());
        Intent intent = new Intent(getActivity(), NewOnboardingActivity.class);
        // CLEAR_TASK with NEW_TASK removes every activity in the task, so back cannot return to
        // the logged-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Old views are removed first, so a refresh replaces the page instead of adding to it. Views
     * keep the response's order, and unknown types are skipped: BANNERS_1, PRODUCTS_DEAL, OTHER
     * gives a banner and a product row.
     */
    private void setUpViews(ArrayList<CommonViewData> views) {
        rootHome.removeAllViews();
        LayoutInflater inflater = getLayoutInflater();
        for (CommonViewData item : views) {
            String type = item.getViewTypeId();
            if (type.equals("BANNERS_1")) {
                addSingleBanner(inflater, item);
            } else if (type.equals("CATEGORY_1")) {
                addCategories(inflater, item);
            } else if (type.equals("USERS_2")) {
                addTopSellers(inflater, item);
            } else if (type.startsWith("PRODUCTS_")) {
                addProducts(inflater, item);
            }
        }
    }

    private void addSingleBanner(LayoutInflater inflater, CommonViewData item) {
        HomeSingleBannerLayoutBinding binding = HomeSingleBannerLayoutBinding.inflate(inflater, rootHome, false);
        setTitle(item, binding.displayTitle, binding.displayIcon);
        // A banner uses only the first ViewData, so each banner item needs at least one.
        ViewData banner = item.getViewData().get(0);
        HelperMethods.downloadImage(banner.getDisplayImage(), requireContext(), binding.displayImageView, HelperMethods.getRandomDrawableColor());
        // The click goes through onClick, which drops null click details.
        binding.displayImageView.setOnClickListener(v -> onClick(banner.getClickDetails()));
        rootHome.addView(binding.getRoot());
    }

    private void addCategories(LayoutInflater inflater, CommonViewData item) {
        HomeCategoryLayoutBinding binding = HomeCategoryLayoutBinding.inflate(inflater, rootHome, false);
        setTitle(item, binding.displayTitle, binding.displayIcon);
        binding.sellAllTextView.setOnClickListener(v -> startActivity(new Intent(getActivity(), NewCategoriesActivity.class)));
        // The category grid gets the whole ViewData list, unlike the other rows, which read the
        // first element.
        binding.gridRecyclerView.setAdapter(new HomeCategoryAdapter(requireContext(), item.getViewData(), this));
        rootHome.addView(binding.getRoot());
    }

    private void addTopSellers(LayoutInflater inflater, CommonViewData item) {
        HomeTopSellersLayoutBinding binding = HomeTopSellersLayoutBinding.inflate(inflater, rootHome, false);
        setTitle(item, binding.displayTitle, binding.displayIcon);
        // Sellers come from the first ViewData's users list.
        binding.topSellerRecyclerView.setAdapter(new TopSellersAdapter(requireContext(), item.getViewData().get(0).getUsersList(), this));
        rootHome.addView(binding.getRoot());
    }

    private void addProducts(LayoutInflater inflater, CommonViewData item) {
        HomeFlashSaleViewLayoutBinding binding = HomeFlashSaleViewLayoutBinding.inflate(inflater, rootHome, false);
        setTitle(item, binding.displayTitleTextView, binding.displayIcon);
        // Products come from the first ViewData's product list, whatever the PRODUCTS_ suffix is.
        ArrayList<Product> products = item.getViewData().get(0).getProductsList();
        binding.flashSaleRecyclerView.setAdapter(new HomeProductListAdapter(requireContext(), products, this));
        rootHome.addView(binding.getRoot());
    }

    private void setTitle(CommonViewData item, android.widget.TextView title, android.widget.ImageView icon) {
        // A missing title or icon becomes "NA", and a missing colour becomes an empty string,
        // before HomeUtil gets them.
        HomeUtil.setDisplayTitleAndIcon(requireContext(), title, HelperMethods.safeText(item.getViewTag().getDisplayText(), "NA"),
                HelperMethods.safeText(item.getViewTag().getDisplayTextColor(), ""), icon, HelperMethods.safeText(item.getViewTag().getDisplayIcon(), "NA"));
    }

    private void getPopUps() {
        compositeDisposable.add(CallApi.getInstance().getPopUpData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<PopUpDataResponse>() {
                    @Override
                    public void onNext(PopUpDataResponse response) {
                        // Only the first pop-up in the response is shown.
                        if (response.success != null && response.success == 1 && !response.getData().isEmpty()) {
                            showPopUp(response.getData().get(0));
                        }
                    }

                    // A failed pop-up request shows nothing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * One pop-up at a time: the image pop-up at most once in its interval, the order and pack
     * dialogs in the UI mode their dialog fragments read.
     */
    private void showPopUp(Data data) {
        // The response can arrive after the fragment has left its activity.
        if (getActivity() == null || !isAdded()) return;
        int uiMode;
        switch (data.getPopUpType()) {
            case "DEFAULT_POP_UP":
                if (HomeUtil.INSTANCE.shouldShowPopUp(requireContext())) {
                    ((NewHomeActivity) getActivity()).showDefaultPopUp(data);
                }
                // The default pop-up never reaches the dialog code below.
                return;
            // Each order or pack type maps to a UI mode from 1 to 6, and the dialog chosen below
            // depends on that number.
            case "CONFIRM_ORDERS":
                uiMode = 1;
                break;
            case "SHIP_ORDERS":
                uiMode = 2;
                break;
            case "MARK_DELIVERED":
                uiMode = 3;
                break;
            case "MARK_RECEIVED":
                uiMode = 4;
                break;
            case "PROMOTION_PACK_EXPIRED":
                uiMode = 5;
                break;
            case "SFF_PACK_EXPIRED":
                uiMode = 6;
                break;
            // An unrecognised pop-up type shows nothing.
            default:
                return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("UI_MODE", uiMode);
        // The pop-up data travels to the dialog as a Parcelable argument.
        bundle.putParcelable("DATA", data);
        // Modes 1 and 2 open the ship/confirm dialog, 3 and 4 the received/delivered one, and 5
        // and 6 the pack-expired one. For example, SHIP_ORDERS becomes 2 and opens
        // OrderShipAndConfirmDialogFragment.
        androidx.fragment.app.DialogFragment dialog = uiMode <= 2 ? new OrderShipAndConfirmDialogFragment()
                : uiMode <= 4 ? new OrderReceivedDeliveredDialogFragment() : new PackExpiredDialogFragment();
        dialog.setArguments(bundle);
        // The commit allows state loss because this runs from a network callback, which can land
        // after the state has been saved.
        getChildFragmentManager().beginTransaction().add(dialog, "HomePopUp").commitAllowingStateLoss();
    }

    private void getCounts() {
        compositeDisposable.add(CallApi.getInstance().getCountData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<CountsResponse>() {
                    @Override
                    public void onNext(CountsResponse response) {
                        // Any failed or empty response leaves the stored counts and badges
                        // unchanged.
                        if (response.success == null || response.success != 1 || response.getData() == null) return;
                        company.coutloot.webapi.response.home.count.Data counts = response.getData();
                        // The cart and wishlist counts are stored as the strings received, while
                        // the badges get parsed ints.
                        HelperMethods.setCurrentCartCount(counts.getCartCount());
                        HelperMethods.setUserWishListCount(counts.getWishlistCount());
                        if (getActivity() instanceof NewHomeActivity) {
                            ((NewHomeActivity) getActivity()).updateBadges(toInt(counts.getCartCount()), toInt(counts.getChatsCount()),
                                    toInt(counts.getNotificationsCount()), toInt(counts.getWishlistCount()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Anything that does not parse as an int, including null, gives 0: "12" is 12, while "" or
     * "9+" is 0.
     */
    private static int toInt(String count) {
        try {
            return Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onClick(ClickDetails clickDetails) {
        // Null click details are dropped here, unlike in onClickGridCategories.
        if (getActivity() instanceof NewHomeActivity && clickDetails != null) {
            ((NewHomeActivity) getActivity()).onClick(clickDetails);
        }
    }

    @Override
    public void onClickGridCategories(ClickDetails clickDetails) {
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).onClickGridCategories(clickDetails);
        }
    }

    /** Bargaining and buying start on the product's own screen. */
    @Override
    public void onBargainClicked(Product product) {
        HelperMethods.openProduct(getActivity(), product.getProductId(), "Home");
    }

    @Override
    public void onBuyNowClicked(Product product) {
        // Buy now opens the same product screen as bargaining, with the same "Home" source.
        HelperMethods.openProduct(getActivity(), product.getProductId(), "Home");
    }

    @Override
    public void onScrollToTop() {
        // Called by the host, for instance when the user asks to go back to the top of the page.
        HelperMethods.makeFullScrollToUP(rootScrollView);
    }
}
