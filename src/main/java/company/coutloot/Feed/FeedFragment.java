/*
 * Shows a paged product feed in a home-screen tab. getFeeds asks the web API for page "-1" to
 * rebuild the whole list or for another page value to append to it, and on success value 1 hands
 * the response to handleFeedResponse or handleMoreDataLoaded on the main thread. A shimmer
 * placeholder covers full loads, a retry layout covers failures, and an optional strip of
 * server-described cards above the list sends a callback URL and reloads the feed when tapped.
 * Wishlist and cart actions go through a CommonPresenter, whose results come back through
 * showToast, addWislistId and onAddToCartError. The host must implement FeedCommunicator, and
 * several calls cast it to NewHomeActivity for progress, badges and the bottom bar.
 */
package company.coutloot.Feed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.Feed.adapter.FeedAdapter;
import company.coutloot.R;
import company.coutloot.adapters.InfiniteAdapter;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.CommonPresenter;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.CustomRecycler;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.widgets.CommonBottomSheet;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.newHome.interfaces.IScrollToTop;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.feeds.FeedCity;
import company.coutloot.webapi.response.home.CommonViewData;
import company.coutloot.webapi.response.home.DisplayButton;
import company.coutloot.webapi.response.home.ViewData;
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse;
import company.coutloot.webapi.response.newProductList.NewProductListResponse;
import company.coutloot.webapi.response.newProductList.Product;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observer;

/**
 * Acts as the presenter's view, the recycler's scroll listener, the scroll-to-top target and the
 * adapter's wishlist listener, so all of those callbacks land on this one instance.
 */
public class FeedFragment extends BaseFragment implements CommonContract.View, CustomRecycler.Listener, IScrollToTop,
        FeedAdapter.wishlistListner {
    @BindView(R.id.feed_shimmer_lay)
    ShimmerFrameLayout feed_shimmer_lay;
    @BindView(R.id.retryBtn)
    RedBoldBtn retryBtn;
    @BindView(R.id.swipeToRefreshLayout)
    SwipeRefreshLayout swipeToRefreshLayout;
    @BindView(R.id.feed_shop_recyclerView)
    RecyclerView feed_shop_recyclerView;
    @BindView(R.id.filter_view_text_view)
    TextView filter_view_text_view;
    @BindView(R.id.feed_layout_RV)
    CustomRecycler feed_layout_RV;
    @BindView(R.id.retryLayout)
    LinearLayout retryLayout;
    @BindView(R.id.genderLayout)
    LinearLayout genderLayout;
    @BindView(R.id.rootLay)
    RelativeLayout rootLay;
    private int page_no = -1;

    /**
     * Backing list shared with _mFeedAdapter: handleFeedResponse replaces it with the first page,
     * handleMoreDataLoaded appends to it, and addWislistId edits the entry at pos. It stays null
     * until the first page arrives.
     */
    private List<Product> _mFeedProduct = null;
    private FeedAdapter _mFeedAdapter = null;
    private FeedCommunicator communicator;
    /**
     * Filter sent with every request. getFeeds turns a null or empty value into "none", and
     * filterObserver replaces it with the observed argument's text.
     */
    private String filterData = "";
    private CommonPresenter presenter;
    public int wishlistId = 0;
    /**
     * Adapter row set through assignPosition. addWislistId updates this row, so assignPosition has
     * to be called before the wishlist result comes back.
     */
    public int pos = 0;
    /**
     * Saved by add_product_to_user_cart so that showToast(CommonCallBackBean) can repeat the same
     * add-to-cart call later.
     */
    private String addToCartProductId = "", addToCartProductSku = "";
    /**
     * Load-more hook given to the adapter. Each trigger requests page value "1", which getFeeds
     * treats as an append rather than a full reload.
     */
    private final InfiniteAdapter.OnLoadMoreListener onLoadMoreListener = () -> getFeeds("1");
    /**
     * Stays true until the first full response with a non-empty city list has been forwarded to
     * communicator, so cities are sent at most once per fragment instance.
     */
    private boolean isFirst;


    public FeedFragment() {
        //Intentionally empty
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement FeedCommunicator. Any other context fails the attach with
        // ClassCastException.
        if (!(context instanceof FeedCommunicator)) {
            throw new ClassCastException();
        }
        communicator = (FeedCommunicator) context;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Guards the initial load so that onViewCreated and onSwitchedToFeedTab request the first page
     * only once. onError resets it after a failed first page, so a later tab switch tries again.
     */
    boolean isFeedLoaded = false;

    public void onSwitchedToFeedTab() {
        if (!isFeedLoaded) {
            feed_shimmer_lay.startShimmer();
            getFeeds("-1");
            isFeedLoaded = true;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirst = true;
        // The presenter is created before any view exists and receives this fragment as its view,
        // so wishlist and cart calls need onCreate to have run.
        presenter = new CommonPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.new_feed_fragment, container, false);
        // Fills the @BindView fields through FeedFragment_ViewBinding. set_click_event needs
        // retryBtn bound, so it must run after this call.
        ButterKnife.bind(this, view);
        set_click_event();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        feed_shimmer_lay.startShimmer();
        feed_layout_RV.setListener(this);


        swipeToRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.c2_text_red));
        // Pull-to-refresh reloads from the first page, which replaces both the list and the
        // adapter.
        swipeToRefreshLayout.setOnRefreshListener(() -> {
            swipeToRefreshLayout.setRefreshing(true);
            getFeeds("-1");
        });

        if (!isFeedLoaded) {
            feed_shimmer_lay.startShimmer();
            getFeeds("-1");
            isFeedLoaded = true;
        }


    }

    private void set_click_event() {
        // Retry logs an analytics event tagged with the screen, then reloads from the first page.
        retryBtn.setOnClickListener(view -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("screen", "feeds");
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Retry", map);
            getFeeds("-1");
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * When notified, stores the argument's text as the filter and reloads from the first page. A
     * null argument throws from toString.
     */
    private final Observer filterObserver = (o, arg) -> {
        filterData = arg.toString();
        getFeeds("-1");

        HelperMethods.debugToast(getContext(), "FEED " + arg);
    };

    /**
     * Starts the wishlist animation on the host, which is cast to NewHomeActivity, then logs the
     * event and asks the presenter to add the variant with "Feeds" as its source.
     */
    public void add_proudct_to_wish_list(String prduct_id, String variantName, String sku) {
        if (getActivity() != null) {
            ((NewHomeActivity) getActivity()).startAddToWishListAnimation();
        }
        EventLogAnalysis.logCustomNewEvent("FEED_WISHLIST", new Bundle());
        presenter.addToWishList(prduct_id, sku, variantName, "Feeds");
    }

    public void remove_proudct_to_wish_list(int wishlist_id) {
        try {
            // The wishlist entry id goes straight to the presenter. Any NumberFormatException is
            // only printed.
            presenter.removeFromWishList(wishlist_id, "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showToast(String msg, int duration) {
        if (getContext() != null)
            HelperMethods.materialToast(getContext(), msg, duration);
        // A case-insensitive "Added to cart" message doubles as the success signal and opens the
        // cart with Feeds as the source screen.
        if (msg.equalsIgnoreCase("Added to cart")) {
            Intent intent = new Intent(getContext(), NewCartActivity.class);
            intent.putExtra("home", "0");
            intent.putExtra("fromScreen", "Feeds");
            startActivity(intent);
        }
        // Badges are refreshed after every message, so the host's badges follow the last action.
        if (getActivity() != null && getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).setupBadges();
        }
    }


    /**
     * Logs the event and stores the product and SKU for a possible retry, then adds one unit
     * through the presenter.
     */
    public void add_product_to_user_cart(String productId, String sku) {
        EventLogAnalysis.logCustomNewEvent("FEED_ADDTOCART", new Bundle());
        addToCartProductId = productId;
        addToCartProductSku = sku;
        presenter.addToCart(productId, sku, "1", "Feeds", "Feeds", false);
    }

    /**
     * Hides the host's bottom bar while the list scrolls; onScrollEnd shows it again.
     */
    @Override
    public void onScrollStart() {
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).animate_BottomBar(false);
        }
    }

    @Override
    public void showToast(CommonCallBackBean data) {

        if (getActivity() != null && getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).setupBadges();
        }
        // A successful callback with request code 1000 repeats the add-to-cart using the ids saved
        // by add_product_to_user_cart.
        if (data.requestCode == 1000 && data.isSuccess) {
            presenter.addToCart(addToCartProductId, addToCartProductSku, "1", "Feeds", "Feeds", false);
        }
    }

    @Override
    public void onScrollEnd() {
        if (getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).animate_BottomBar(true);
        }
    }

    /**
     * Contract the host activity must implement; onAttach checks it.
     */
    public interface FeedCommunicator {
        void openSelfProfile();

        /**
         * Receives the city list from the first full feed response that carries a non-empty one.
         */
        void onCitiesReceived(ArrayList<FeedCity> cities);
    }


    // Appends the next page of feeds to the list
    private void handleMoreDataLoaded(NewProductListResponse response) {
        try {
            Log.d("logged feed load res", response.toString());
            // Each product gets a readable duration computed from its listedOn time. A product
            // whose time is missing or unparsable keeps its current duration, because the inner
            // catch skips it.
            for (Product item : response.getProducts()) {
                try {
                    if (!item.getListedOn().isEmpty()) {
                        item.setDuration(HelperMethods.getTimeDuration(HelperMethods.getMilli(item.getListedOn())));
                    }
                } catch (Exception e) {
                    //Intentionally empty
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Appends only once the first page has built the adapter. With no adapter, the shimmer is
        // just hidden.
        if (response != null && _mFeedAdapter != null) {

            if (response.getProducts() != null && response.getProducts().size() > 0) {
                // prevDataSize is the index of the first new row. With 20 products shown and 10
                // received, rows 20 to 29 are added.
                int prevDataSize = _mFeedProduct.size();
                _mFeedProduct.addAll(response.getProducts());
                _mFeedAdapter.setShouldLoadMore(true);
                // Passes the start index and the number of rows just added (moreDataLoaded
                // notifies the insert). For the example above, this is 20 and 10.
                this._mFeedAdapter.moreDataLoaded(prevDataSize, response.getProducts().size());

            } else {
                // An empty or missing page stops further load-more requests.
                _mFeedAdapter.setShouldLoadMore(false);
            }
        } else if (feed_shimmer_lay != null) {
            feed_shimmer_lay.setVisibility(View.GONE);
        }

    }


    /**
     * pageNo "-1" means a full reload shown under the shimmer. Any other value is an append shown
     * with the host's progress indicator.
     */
    private void getFeeds(String pageNo) {

        if (null != feed_shimmer_lay && pageNo.equalsIgnoreCase("-1")) {
            feed_shimmer_lay.setVisibility(View.VISIBLE);
            feed_shimmer_lay.startShimmer();
            feed_shop_recyclerView.setVisibility(View.GONE);
        }
        try {
            // Progress is shown only for appends. The cast and the call are wrapped, so a missing
            // or different host is ignored.
            if (!pageNo.equalsIgnoreCase("-1")) {
                ((NewHomeActivity) getActivity()).changeProgress(Boolean.TRUE);
            }
        } catch (Exception ignored) {
            //Intentionally empty
        }


        // The API gets "none" rather than an empty filter, and the field keeps that value for
        // later calls.
        if (filterData == null || filterData.isEmpty()) {
            filterData = "none";
        }

        // Runs the request on the IO scheduler and delivers the response on the main thread, where
        // views can be touched.
        CallApi.getInstance().getFeedData(pageNo, filterData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<NewProductListResponse>() {
                    @Override
                    public void onNext(@NonNull NewProductListResponse response) {
                        try {
                            swipeToRefreshLayout.setRefreshing(false);
                            // Only success value 1 is used. Any other value hides the shimmer and
                            // shows the retry layout, whichever page was requested.
                            if (response.getSuccess() == 1) {
                                if (pageNo.equalsIgnoreCase("-1")) {
                                    handleFeedResponse(response);
                                } else {
                                    handleMoreDataLoaded(response);
                                }
                            } else {
                                if (null != feed_shimmer_lay) {
                                    feed_shimmer_lay.setVisibility(View.GONE);
                                }
                                retryLayout.setVisibility(View.VISIBLE);
                            }
                            // Progress is cleared after every delivered response, full or
                            // appended.
                            if (getActivity() != null) {
                                ((NewHomeActivity) getActivity()).changeProgress(Boolean.FALSE);
                            }

                        } catch (Exception ignored) {
                            //Intentionally Empty
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        // Nothing happens once the fragment has no activity or context.
                        if (getActivity() != null && getContext() != null)
                            if (pageNo.equalsIgnoreCase("-1")) {
                                if (null != feed_shimmer_lay) {
                                    feed_shimmer_lay.setVisibility(View.GONE);
                                }
                                retryLayout.setVisibility(View.VISIBLE);
                                // Clearing the flag lets onSwitchedToFeedTab request the first
                                // page again.
                                isFeedLoaded = false;

                            } else {
                                if (_mFeedAdapter != null) {
                                    // A failed append stops load-more but keeps the rows already
                                    // shown.
                                    _mFeedAdapter.setShouldLoadMore(false);

                                }
                                if (null != feed_shimmer_lay) {
                                    feed_shimmer_lay.setVisibility(View.GONE);
                                }
                                ((NewHomeActivity) getActivity()).changeProgress(Boolean.FALSE);


                            }

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Builds the list from a first-page response: it replaces the backing list and the adapter,
     * forwards cities once, then rebuilds the card strip from the dynamic views.
     */
    private void handleFeedResponse(NewProductListResponse response) {
        if (response != null) {
            if (getActivity() != null) {
                _mFeedProduct = response.getProducts();
                if (isFirst && communicator != null && response.getCities() != null && !response.getCities().isEmpty()) {
                    isFirst = false;
                    communicator.onCitiesReceived((ArrayList<FeedCity>) response.getCities());
                }
                // With no products, a toast is shown and the list is hidden. The adapter built
                // here is not set on the recycler, and load-more is off.
                if (_mFeedProduct == null || _mFeedProduct.isEmpty()) {
                    HelperMethods.materialToast(getActivity(), getString(R.string.string_no_data_for_selected_city), Toast.LENGTH_SHORT);
                    feed_shimmer_lay.setVisibility(View.GONE);
                    feed_layout_RV.setVisibility(View.GONE);
                    _mFeedAdapter = new FeedAdapter(getActivity(), _mFeedProduct, this, this);
                    _mFeedAdapter.setShouldLoadMore(false);

                } else {
                    _mFeedAdapter = new FeedAdapter(getActivity(), _mFeedProduct, this, this);
                    for (Product item : _mFeedProduct) {
                        try {
                            if (!item.getListedOn().isEmpty()) {
                                item.setDuration(HelperMethods.getTimeDuration(HelperMethods.getMilli(item.getListedOn())));
                            }
                        } catch (Exception e) {
                            //Intentionally empty
                        }
                    }

                    if (null != feed_layout_RV) {
                        // A fresh layout manager and a fresh adapter are set on every full reload,
                        // so the list shows only the new page.
                        feed_layout_RV.setHasFixedSize(false);
                        feed_layout_RV.setLayoutManager(new LinearLayoutManager(getContext()));
                        feed_layout_RV.setNestedScrollingEnabled(true);
                        retryLayout.setVisibility(View.GONE);
                        feed_layout_RV.setAdapter(_mFeedAdapter);


                    }
                    if (null != feed_shimmer_lay && null != feed_layout_RV) {
                        feed_shimmer_lay.setVisibility(View.GONE);
                        feed_layout_RV.setVisibility(View.VISIBLE);
                    }
                    if (onLoadMoreListener != null) {
                        // Appends are wired up only after a non-empty first page.
                        _mFeedAdapter.setOnLoadMoreListener(onLoadMoreListener);
                    }

                }

                if (response.getDynamicViews() != null && !response.getDynamicViews().isEmpty()) {

                    // Each entry calls setDynamicViews, which clears genderLayout first, so only
                    // the last entry's cards remain.
                    for (CommonViewData data : response.getDynamicViews()) {
                        feed_shimmer_lay.setVisibility(View.GONE);
                        feed_layout_RV.setVisibility(View.VISIBLE);
                        genderLayout.setVisibility(View.VISIBLE);
                        setDynamicViews(data);
                    }
                } else {
                    genderLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fills genderLayout with one inflated card per ViewData. Each card has a title, a message, an
     * optional icon and a row of image buttons.
     */
    private void setDynamicViews(CommonViewData data) {
        genderLayout.setVisibility(View.VISIBLE);

        genderLayout.removeAllViews();
        try {
            for (final ViewData viewData : data.getViewData()) {
                final View view = getLayoutInflater().inflate(R.layout.home_gender_view, null, false);
                final TextView title = view.findViewById(R.id.title);
                final TextView subMessage = view.findViewById(R.id.subMessage);
                final LinearLayout buttons = view.findViewById(R.id.buttons);
                final ConstraintLayout cardLayout = view.findViewById(R.id.cardLayout);
                final CardView cardview = view.findViewById(R.id.card);
                final ImageView image = view.findViewById(R.id.gender_image);
                String bgColor = HelperMethods.safeText(viewData.getDisplayBackgroundColor(), "");
                String borderColor = HelperMethods.safeText(viewData.getBorderColor(), "");
                // A colour string that Color.parseColor cannot read throws
                // IllegalArgumentException. The outer catch then shows a debug toast, and no
                // further cards are added.
                cardview.setCardBackgroundColor(Color.parseColor(bgColor));
                title.setText(HelperMethods.safeText(viewData.getDisplayTitle(), ""));
                subMessage.setText(HelperMethods.safeText(viewData.getDisplayText(), ""));
                // The icon is downloaded only when placeHolderIcon has text; otherwise the image
                // is hidden.
                if (!HelperMethods.safeText(HelperMethods.safeText(viewData.getPlaceHolderIcon()), "").isEmpty()) {
                    image.setVisibility(View.VISIBLE);
                    HelperMethods.downloadImage(HelperMethods.safeText(viewData.getPlaceHolderIcon(), ""),
                            requireContext(), image, HelperMethods.getRandomDrawableColor());
                } else {
                    image.setVisibility(View.GONE);
                }
                buttons.removeAllViews();
                for (final DisplayButton displayButton : viewData.getDisplayButtons()) {
                    final View buttonView = getLayoutInflater().inflate(R.layout.home_gender_button_view, null, false);
                    final ImageView btnImage = buttonView.findViewById(R.id.image);
                    final ImageView icon = buttonView.findViewById(R.id.icon);
                    final TextView btnText = buttonView.findViewById(R.id.text);
                    final LinearLayout btnBubble = buttonView.findViewById(R.id.btnBubble);
                    Glide.with(requireContext()).load(displayButton.getDisplayIcon()).into(btnImage);
                    btnText.setText(HelperMethods.safeText(displayButton.getDisplayTitle(), ""));
                    // Button text falls back to black when no colour is given.
                    btnText.setTextColor(Color.parseColor(HelperMethods.safeText(displayButton.getDisplayColor(), "#000000")));
                    // Tapping a button image sends its callback URL with the loader and no suffix,
                    // which also clears the strip and reloads the feed.
                    btnImage.setOnClickListener(v -> {
                        hitCallBackUrl(displayButton.getClickCallBackUrl(), view, 1, "");
                    });
                    buttons.addView(buttonView);
                }
                genderLayout.addView(view);
            }
        } catch (Exception e) {
            showDebugToast(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends the callback request without waiting for its result and optionally shows a two-second
     * spinner. It then removes the card strip and reloads the first page, whether or not a request
     * was sent.
     */
    private void hitCallBackUrl(final String url, final View mainView, int useLoader, String addition) {
        try {
            LogUtil.printObject("Callback Url....." + url);
            String callbackUrl = url;
            if (!addition.isEmpty()) {
                callbackUrl = callbackUrl + addition;
                LogUtil.printObject("Callback Url after appending....." + callbackUrl);
            }
            // Null, empty and the literal text "null" count as no URL, so neither a request nor a
            // spinner follows.
            if (callbackUrl != null && !callbackUrl.isEmpty() && !callbackUrl.equals("null")) {
                // There is no observeOn here, so the result arrives off the main thread, and both
                // outcomes are only logged or ignored.
                CallApi.getInstance()
                        .hitHomePageCallbackUrl(callbackUrl)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new DisposableObserver<CommonResponse>() {
                            @Override
                            public void onNext(CommonResponse value) {
                                LogUtil.printObject("Successs........");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Error is not handled
                            }

                            @Override
                            public void onComplete() {
                                // Complete is not handled
                            }
                        });
                if (useLoader == 1) {
                    final ProgressDialog dialog = new ProgressDialog(requireContext());
                    dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    dialog.setMessage("Pesonalizing your experience");
                    dialog.show();
                    // The spinner is dismissed after 2000 ms on the calling thread's looper,
                    // regardless of how the request ends.
                    new Handler().postDelayed(dialog::dismiss, 2000);
                }
            }
            genderLayout.removeAllViews();
            genderLayout.setVisibility(View.GONE);
            getFeeds("-1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs each visibility change before passing it to the superclass.
        LogUtil.logD("FeedFragment", "Feed frag " + isVisibleToUser);
        try {
            getActivity();
        } catch (Exception ignored) {
            //Intentionally empty
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onSelfProfile() {
        if (communicator != null)
            communicator.openSelfProfile();
    }

    @Override
    public void onScrollToTop() {
        // Smooth-scrolls to the first row. It is ignored while the recycler is not bound.
        if (feed_layout_RV != null)
            feed_layout_RV.smoothScrollToPosition(0);
    }

    @Override
    public void onAddToCartError(String code, String message) {
        // Only error code CLT-CRT-013 is handled. It shows a cancelable bottom sheet whose Yes
        // asks the presenter to move all cart products to the wishlist; No and other codes do
        // nothing.
        if (code != null && code.equalsIgnoreCase("CLT-CRT-013")) {
            CommonBottomSheet bottomSheet = new CommonBottomSheet.Builder()
                    .setMessage(message)
                    .setCancelable(true)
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
                    })
                    .build();
            bottomSheet.show(getActivity().getSupportFragmentManager(), "Dialog");
        }
    }


    /**
     * Stores the id, marks the product at pos as wishlisted and redraws the whole list. It relies
     * on assignPosition having set pos and on _mFeedProduct being loaded.
     */
    @Override
    public void addWislistId(int wishlistId) {
        this.wishlistId = wishlistId;
        _mFeedProduct.get(pos).setWishlistId(wishlistId);
        _mFeedProduct.get(pos).getLoggedInUser().setInWishlist(1);
        if (_mFeedAdapter != null) {
            _mFeedAdapter.notifyDataSetChanged();
        }
    }

    private void moveAllCartProductToWishList() {
        presenter.moveAllProductToWishList();
    }

    @Override
    public void assignPosition(int pos) {
        this.pos = pos;
    }
}
