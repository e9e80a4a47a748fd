/*
 * Shows a paged list of products near the user's saved location, with a shimmer placeholder, a
 * retry panel and a panel asking for location. Becoming visible, the location button and
 * swipe-to-refresh each check HelperMethods.shouldRequestNewLocationv2: they either open
 * LocationRequestActivity for a result or call getFeeds("-1"). The response comes back on the main
 * thread, and handleFeedResponse builds a NearbyAdapter over _mFeedProduct. When the adapter asks
 * for more, onLoadMoreListener calls getFeeds("1") and handleMoreDataLoaded appends to that same
 * list. Wishlist and cart actions go through CommonPresenter, and add_proudct_to_wish_list must
 * run before addWislistId so that wishListProductId is set.
 */
package company.coutloot.Feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.shimmer.ShimmerFrameLayout;

import company.coutloot.Feed.adapter.NearbyAdapter;
import company.coutloot.R;
import company.coutloot.adapters.InfiniteAdapter;
import company.coutloot.buy.buying.Cart.NewCartActivity;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.CommonCallBackBean;
import company.coutloot.common.CommonContract;
import company.coutloot.common.CommonPresenter;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.BoldTextView;
import company.coutloot.common.custumViews.CustomRecycler;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.newHome.interfaces.IScrollToTop;
import company.coutloot.newProductDetails.confirmationBottomSheet.LocationRequestActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newProductList.NewProductListResponse;
import company.coutloot.webapi.response.newProductList.Product;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Observer;

@SuppressWarnings({"ConstantConditions", "deprecation"})
public class NearbyFragment extends BaseFragment implements CommonContract.View, CustomRecycler.Listener, IScrollToTop {

    private static final String TAG = "NearbyFragment";
    // Request code for every LocationRequestActivity launch; onActivityResult acts only on results
    // carrying it.
    private static final int LOCATION_UPDATE_FOR_NEARBY = 432;
    // Result code that onActivityResult recognises for the location request; that case only logs.
    private static final int RESTART_ACTIVITY = -13;
    // Null until the first page succeeds, and setUserVisibleHint treats null or empty as "fetch
    // again". The same list object is handed to NearbyAdapter, so rows appended in
    // handleMoreDataLoaded are already in the adapter's data before moreDataLoaded is called.
    List<Product> _mFeedProduct = null;
    // Set once in onCreate; used for the layout manager and the location check in
    // setUserVisibleHint.
    private Context _mContex = null;
    private NearbyAdapter _mFeedAdapter = null;
    // Sent with every request; it changes only when filterObserver receives a different value.
    private String filterData = "";
    // Makes the screen-viewed analytics event fire at most once per fragment instance.
    private boolean shouldAddLog = true;
    @BindView(R.id.feed_layout_RV)
    CustomRecycler feed_layout_RV;
    @BindView(R.id.retryBtn)
    RedBoldBtn retryBtn;
    @BindView(R.id.no_products_found_found)
    BoldTextView no_products_found_tv;
    @BindView(R.id.retryLayout)
    LinearLayout retryLayout;
    @BindView(R.id.nearby_root_FL)
    FrameLayout nearby_root_FL;
    @BindView(R.id.root_location_req_page)
    LinearLayout rootLocationReqPage;
    @BindView(R.id.loc_req_btn)
    RedBoldBtn loc_req_btn;
    @BindView(R.id.feed_shimmer_lay)
    ShimmerFrameLayout feed_shimmer_lay;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefreshLayout;
    // Created in onCreate and cleared in onDestroy; every wishlist and cart call goes through it.
    CommonPresenter presenter;

    // Square decode size taken from the list's width by the layout listener. It is null until the
    // first layout with a positive width, and each new NearbyAdapter receives whatever value it
    // holds at that moment.
    private ResizeOptions mResizeOptions;
    private int page_no = -1;
    // Stay at their initial values until a location check passes or LocationRequestActivity
    // returns RESULT_OK; they are sent with every request as they stand.
    private String lat = "", lon = "";
    // Null unless the host implements FeedCommunicator, in which case onSelfProfile does nothing.
    private FeedCommunicator communicator;
    // Records the product being wishlisted, so that the later addWislistId call knows which row
    // gets the new id.
    private String wishListProductId;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is kept.
        if (context instanceof FeedCommunicator) {
            communicator = (FeedCommunicator) context;
        }
    }

    // Compares values case-insensitively, so going from "price" to "PRICE" triggers no reload. A
    // different value is stored and then the first page is reloaded with it; any value, changed or
    // not, also shows a debug toast.
    Observer filterObserver = (observable, o) -> {
        if (!filterData.equalsIgnoreCase(o.toString())) {
            filterData = o.toString();
            mToast(getString(R.string.string_applying_filter), 1);
            getFeeds("-1");
        }
        HelperMethods.debugToast(getContext(), "Nearby " + o.toString());
    };

    // "-1" loads the first page and rebuilds the list, any other value appends the next page
    void getFeeds(String pageIndex) {

        // A full reload hides the location panel and the list behind the shimmer until
        // handleFeedResponse shows them again. Later pages leave the list in place.
        if (feed_shimmer_lay != null && pageIndex.equalsIgnoreCase("-1")) {
            rootLocationReqPage.setVisibility(View.GONE);
            feed_shimmer_lay.setVisibility(View.VISIBLE);
            feed_shimmer_lay.startShimmer();
            feed_layout_RV.setVisibility(View.GONE);
        }
        try {
            // Later pages show the host activity's progress indicator instead of the shimmer; the
            // cast needs the host to be NewHomeActivity.
            if (!pageIndex.equalsIgnoreCase("-1")) {
                ((NewHomeActivity) getActivity()).changeProgress(true);
            }
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // callbacks can touch views directly.
            CallApi.getInstance().getNearbyData(pageIndex, filterData, lat, lon)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<NewProductListResponse>() {
                        @Override
                        public void onNext(NewProductListResponse locfilterResponse) {
                            // The refresh spinner stops on every response, whether or not it
                            // succeeded.
                            swipeToRefreshLayout.setRefreshing(false);
                            // A response without success 1 shows the retry panel for the first
                            // page and for later pages alike.
                            if (locfilterResponse.getSuccess() == 1) {

                                if (pageIndex.equalsIgnoreCase("-1")) {
                                    handleFeedResponse(locfilterResponse);
                                } else {
                                    handleMoreDataLoaded(locfilterResponse);
                                }

                            } else {
                                if (feed_shimmer_lay != null) {
                                    feed_shimmer_lay.setVisibility(View.GONE);
                                }
                                retryLayout.setVisibility(View.VISIBLE);
                            }

                            // Hides the progress indicator after every response; an exception from
                            // the cast or the call is swallowed.
                            try {
                                ((NewHomeActivity) getActivity()).changeProgress(false);
                            } catch (Exception e) {

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The fragment is detached, so no views are touched.
                            if (getActivity() == null || getContext() == null) {
                                return;
                            }
                            // A failed first page shows the retry panel. A failed later page only
                            // switches off load-more, leaving the rows already loaded.
                            if (pageIndex.equalsIgnoreCase("-1")) {
                                if (feed_shimmer_lay != null) {
                                    feed_shimmer_lay.setVisibility(View.GONE);
                                }
                                retryLayout.setVisibility(View.VISIBLE);

                            } else {
                                if (_mFeedAdapter != null) {
                                    _mFeedAdapter.setShouldLoadMore(false);
                                }
                                if (feed_shimmer_lay != null) {
                                    feed_shimmer_lay.setVisibility(View.GONE);
                                }

                            }
                            try {
                                ((NewHomeActivity) getActivity()).changeProgress(false);
                            } catch (Exception e2) {

                            }

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } catch (Exception e) {

        }

    }

    // Each product with a non-empty listedOn gets its duration text before it is appended.
    // Products whose date fails to parse are kept, but without a duration.
    private void handleMoreDataLoaded(final NewProductListResponse locfilterResponse) {
        try {
            for (Product mFeed : locfilterResponse.getProducts()) {
                try {
                    if (!mFeed.getListedOn().isEmpty()) {
                        mFeed.setDuration(HelperMethods.getTimeDuration(HelperMethods.getMilli(mFeed.getListedOn())));
                    }
                } catch (Exception ignored) {
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (locfilterResponse != null && _mFeedAdapter != null) {
            // A null or empty page switches off load-more, which marks the end of the list.
            if (locfilterResponse.getProducts() != null && locfilterResponse.getProducts().size() > 0) {
                // The size is read before addAll so that it is the index of the first new row.
                int curSize = _mFeedProduct.size();
                _mFeedProduct.addAll(locfilterResponse.getProducts());
                _mFeedAdapter.setShouldLoadMore(true);
                // Passes the start index and the number of new items (moreDataLoaded notifies the
                // insert): with 20 existing and 10 new items, that is (20, 10).
                _mFeedAdapter.moreDataLoaded(curSize, locfilterResponse.getProducts().size());
            } else {
                _mFeedAdapter.setShouldLoadMore(false);
            }
        } else {
            if (feed_shimmer_lay != null) {
                feed_shimmer_lay.setVisibility(View.GONE);
            }
        }

    }

    // Called by the adapter when it wants the next page. When offline it switches off load-more
    // and returns without a request; otherwise it fetches with index "1".
    private InfiniteAdapter.OnLoadMoreListener onLoadMoreListener = new InfiniteAdapter.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (getContext() != null) {
                if (!HelperMethods.isConnectedToInternet(getContext())) {
                    if (_mFeedAdapter != null) {
                        _mFeedAdapter.setShouldLoadMore(false);
                    }
                    if (feed_shimmer_lay != null) {
                        feed_shimmer_lay.setVisibility(View.GONE);
                    }
                    return;
                }
                getFeeds("1");
            }
        }
    };

    // Rebuilds the whole list from a first-page response. A response without success 1 leaves the
    // screen unchanged here.
    private void handleFeedResponse(final NewProductListResponse locFeedResponse) {
        try {
            if (locFeedResponse.getSuccess() == 1) {

                if (locFeedResponse.getProducts() != null) {

                    // An empty result shows the no-products text together with the retry panel and
                    // hides the list.
                    if (locFeedResponse.getProducts().isEmpty()) {
                        no_products_found_tv.setVisibility(View.VISIBLE);
                        feed_shimmer_lay.setVisibility(View.GONE);
                        feed_layout_RV.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.VISIBLE);
                        rootLocationReqPage.setVisibility(View.GONE);
                        return;
                    }

                    // Replaces the list, so rows from any earlier pages are dropped.
                    _mFeedProduct = locFeedResponse.getProducts();
                    if (_mFeedProduct != null && !_mFeedProduct.isEmpty()) {

                        no_products_found_tv.setVisibility(View.GONE);

                        for (Product mFeed : _mFeedProduct) {
                            try {
                                if (!mFeed.getListedOn().isEmpty()) {
                                    mFeed.setDuration(HelperMethods.getTimeDuration(HelperMethods.getMilli(mFeed.getListedOn())));
                                }
                            } catch (Exception ignored) {
                            }
                        }
                        // A new adapter over the same list object; mResizeOptions may still be
                        // null if the list has not been laid out yet.
                        _mFeedAdapter = new NearbyAdapter(getActivity(), _mFeedProduct, this, mResizeOptions);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(_mContex);

                        // If attaching the adapter throws, the method returns before the list is
                        // shown and before load-more is attached.
                        try {
                            if (feed_layout_RV != null) {
                                feed_layout_RV.setHasFixedSize(false);
                                feed_layout_RV.setLayoutManager(layoutManager);
                                feed_layout_RV.setNestedScrollingEnabled(true);
                                feed_shimmer_lay.setVisibility(View.GONE);
                                rootLocationReqPage.setVisibility(View.GONE);
                                retryLayout.setVisibility(View.GONE);
                                feed_layout_RV.setAdapter(_mFeedAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            HelperMethods.debugToast(getContext(), "handle response catch on setting adapter");
                            return;
                        }

                        if (feed_shimmer_lay != null && feed_layout_RV != null) {
                            feed_shimmer_lay.setVisibility(View.GONE);
                            rootLocationReqPage.setVisibility(View.GONE);
                            feed_layout_RV.setVisibility(View.VISIBLE);
                        }

                        // Load-more is attached only when the response reports nextPage 1;
                        // otherwise no further pages are requested for this list.
                        if (onLoadMoreListener != null && locFeedResponse.getNextPage() == 1) {
                            _mFeedAdapter.setOnLoadMoreListener(onLoadMoreListener);
                        }

                    } else {
                        feed_shimmer_lay.setVisibility(View.GONE);
                        feed_layout_RV.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.VISIBLE);
                        rootLocationReqPage.setVisibility(View.GONE);
                    }

                } else {
                    feed_shimmer_lay.setVisibility(View.GONE);
                    feed_layout_RV.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.VISIBLE);
                    rootLocationReqPage.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            // Any exception while handling the response shows a debug toast, stops the shimmer and
            // shows the retry panel.
            HelperMethods.debugToast(getContext(), "Nearby data parsing error");
            feed_shimmer_lay.stopShimmer();
            feed_shimmer_lay.setVisibility(View.GONE);
            retryLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is captured once, on creation.
        if (getContext() != null) {
            _mContex = getContext();
        }

        presenter = new CommonPresenter(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nearby_fragment, container, false);
        ButterKnife.bind(this, view);

        swipeToRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.c2_text_red));
        // When a new location is needed, the spinner stops at once and the location request opens;
        // otherwise the first page is reloaded.
        swipeToRefreshLayout.setOnRefreshListener(() -> {
            swipeToRefreshLayout.setRefreshing(true);
            if (HelperMethods.shouldRequestNewLocationv2(getContext())) {
                swipeToRefreshLayout.setRefreshing(false);
                Intent intent = new Intent(getContext(), LocationRequestActivity.class);
                startActivityForResult(intent, LOCATION_UPDATE_FOR_NEARBY);
            } else {
                getFeeds("-1");
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The location panel is the starting state; a load or the results hide it.
        rootLocationReqPage.setVisibility(View.VISIBLE);
        feed_layout_RV.setListener(this);
        set_click_event();

        // Example: with left 0 and right 1080, images are resized to 1080 by 1080. A zero width
        // leaves the previous value.
        feed_layout_RV.addOnLayoutChangeListener((v, left, top, rightW, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
        {
            int rightSideWidth = rightW - left;
            if (rightSideWidth > 0)
                mResizeOptions = new ResizeOptions(rightSideWidth, rightSideWidth);
        });

    }

    // Loading is driven by the pager's visibility hint rather than by onResume. It does nothing
    // further unless the fragment is currently visible. Hiding detaches the adapter. Showing it
    // again either fetches the data (or asks for location when none is loaded) or rebuilds the
    // adapter over the kept list.
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.logD(TAG, "NearbyFragment " + isVisibleToUser);
        // Logs the screen-viewed event once, the first time the fragment is shown.
        if (isVisibleToUser && shouldAddLog) {
            shouldAddLog = false;
            EventLogAnalysis.logCustomEvent("ANDROID_NEAR_BY_SCREEN_VIEWED", null);
        }
        if (isVisible()) {
            if (!isVisibleToUser) {   // If we are becoming invisible, then...

                Log.d("MyFragment", "Not visible anymore.  Stopping audio.");
                feed_layout_RV.setAdapter(null);
                _mFeedAdapter = null;
            } else {//visible
                // No data yet: read the saved location and load the first page, or ask for a new
                // location first.
                if (_mFeedProduct == null || _mFeedProduct.isEmpty()) {
                    if (!HelperMethods.shouldRequestNewLocationv2(_mContex)) {
                        lat = HelperMethods.getLat();
                        lon = HelperMethods.getLong();
                        LogUtil.logD("lat :" + lat + "\tlong :" + lon);
                        getFeeds("-1");
                        feed_shimmer_lay.setVisibility(View.VISIBLE);
                        feed_shimmer_lay.startShimmer();
                    } else {
                        Intent intent = new Intent(getContext(), LocationRequestActivity.class);
                        startActivityForResult(intent, LOCATION_UPDATE_FOR_NEARBY);
                    }


                } else {
                    // The rebuilt adapter always gets load-more, even when the last response
                    // reported no next page.
                    _mFeedAdapter = new NearbyAdapter(getContext(), _mFeedProduct, this, mResizeOptions);
                    _mFeedAdapter.setOnLoadMoreListener(onLoadMoreListener);
                    feed_layout_RV.setAdapter(_mFeedAdapter);
                }


            }
        }

    }

    // Both buttons end in either a location request or a first-page reload.
    private void set_click_event() {
        retryBtn.setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("screen", "nearby");
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Retry", map);
            getFeeds("-1");
        });

        loc_req_btn.setOnClickListener(v -> {

            if (HelperMethods.shouldRequestNewLocationv2(getContext())) {
                Intent intent = new Intent(getContext(), LocationRequestActivity.class);
                startActivityForResult(intent, LOCATION_UPDATE_FOR_NEARBY);

            } else {
                lat = HelperMethods.getLat();
                lon = HelperMethods.getLong();
                HelperMethods.debugToast(getContext(), "lat :" + lat + "\tlong :" + lon);
                LogUtil.logD("lat :" + lat + "\tlong :" + lon);
                getFeeds("-1");


            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logD("onActivityResult: called in NearbyFragment ");
        // RESULT_OK reads the new location and reloads the first page. RESULT_CANCELED brings the
        // location panel back and hides the shimmer and the retry panel. RESTART_ACTIVITY only
        // logs. The log text names FeedContainerFragment rather than this class.
        if (requestCode == LOCATION_UPDATE_FOR_NEARBY) {
            switch (resultCode) {

                case RESTART_ACTIVITY:
                    LogUtil.logD("Location req result [RESTART_ACTIVITY] received in " + FeedContainerFragment.class.getSimpleName());

                    break;
                case AppCompatActivity.RESULT_OK:
                    LogUtil.logD("Location req result [RESULT_OK]  received in " + FeedContainerFragment.class.getSimpleName());
                    lat = HelperMethods.getLat();
                    lon = HelperMethods.getLong();
                    HelperMethods.debugToast(getContext(), "lat :" + lat + "\tlong :" + lon);
                    LogUtil.logD("lat :" + lat + "\tlong :" + lon);
                    getFeeds("-1");
                    break;
                case AppCompatActivity.RESULT_CANCELED:
                    LogUtil.logD("Location req result [RESULT_CANCELED] received in " + FeedContainerFragment.class.getSimpleName());
                    rootLocationReqPage.setVisibility(View.VISIBLE);
                    feed_shimmer_lay.setVisibility(View.GONE);
                    retryLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the presenter, so wishlist and cart calls no longer have one to use.
        if (presenter != null) {
            presenter = null;
        }
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // The product just added to the wishlist gets its new wishlist id, so a second tap removes it.
    @Override
    public void addWislistId(final int wishlistId) {
        // Every product whose id equals wishListProductId gets the id; with no list loaded,
        // nothing changes.
        if (_mFeedProduct == null) return;
        for (Product product : _mFeedProduct) {
            if (product.getProductId().equals(wishListProductId)) {
                product.setWishlistId(wishlistId);
            }
        }
    }

    // Stores the id before the request so that addWislistId can match it; the animation plays only
    // while an activity is attached.
    public void add_proudct_to_wish_list(String productId, String variantName, String sku) {
        wishListProductId = productId;
        if (getActivity() != null) {
            ((NewHomeActivity) getActivity()).startAddToWishListAnimation();
        }
        presenter.addToWishList(productId, sku, variantName, "Feeds");

    }

    // Passes the adapter position through with an empty second argument.
    public void remove_proudct_to_wish_list(int position) {
        presenter.removeFromWishList(position, "");

    }

    // The "Feeds" labels tag the screen that made the request, and the final false is passed
    // through unchanged.
    public void add_product_to_user_cart(String productId, String quantity, String sku) {
        presenter.addToCart(productId, sku, quantity, "Feeds", "Feeds", false);

    }

    @Override
    public void showToast(CommonCallBackBean bean) {

    }

    @Override
    public void onAddToCartError(String error, String message) {

    }

    @Override
    public void showToast(String message, int value) {
        HelperMethods.materialToast(getContext(), message, value);
        if (message != null && (message.equalsIgnoreCase("Added to cart") || message.equalsIgnoreCase("successfully added to cart"))) {
            Intent intent = new Intent(getContext(), NewCartActivity.class);
            intent.putExtra("home", "0");
            intent.putExtra("fromScreen", "Nearby");
            startActivity(intent);
        }

        if (getActivity() != null && getActivity() instanceof NewHomeActivity) {
            ((NewHomeActivity) getActivity()).setupBadges();
        }


    }

    @Override
    public void onScrollStart() {
        if (getActivity() instanceof NewHomeActivity) {
            try {
                ((NewHomeActivity) getActivity()).animate_BottomBar(false);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onScrollEnd() {
        if (getActivity() instanceof NewHomeActivity) {
            try {
                ((NewHomeActivity) getActivity()).animate_BottomBar(true);
            } catch (Exception e) {
            }
        }
    }

    // The host implements this so that rows can open the user's own profile.
    public interface FeedCommunicator {
        void openSelfProfile();
    }

    public void onSelfProfile() {
        if (communicator != null) {
            communicator.openSelfProfile();
        }
    }

    @Override
    public void onScrollToTop() {
        if (feed_layout_RV != null) {
            feed_layout_RV.smoothScrollToPosition(0);
        }
    }
}
