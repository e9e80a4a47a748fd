/*
 * Loads a paged product list from CallApi.getProductList and shows it in a two-column grid. The
 * query combines productType and extraParam, which are fixed in onCreate, with sortCondition, the
 * nearby city filter and pageNo. Changing the sort or the nearby filter calls loadFirstPage, which
 * drops pending requests, the list and the adapter before asking for page one again. Each answer
 * appends its products and stores the next page number, and the adapter's load-more callback calls
 * loadPage for that page.
 */
package company.coutloot.ProductDetails.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import butterknife.ButterKnife;
import company.coutloot.ProductDetails.SortProductBottomSheetFragment;
import company.coutloot.ProductDetails.adapters.NewProductListAdapter;
import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newHome.ClickDetails;
import company.coutloot.webapi.response.newProductList.NewProductListResponse;
import company.coutloot.webapi.response.newProductList.Product;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * The legacy product list: the products of a banner's product type and extra param (or the
 * promoted products), a page at a time, sorted by price from SortProductBottomSheetFragment, and
 * narrowed to the user's city with the nearby button.
 */
public class ProductListActivity extends BaseActivity {

    private String productType = "";
    private String extraParam = "";
    /** "0" none, "1" price low to high, "2" high to low (the sort sheet's codes). */
    private String sortCondition = "0";
    private boolean isNearby = false;
    /** "-1" asks for the first page; each answer names the next page, 0 when there is none. */
    private String pageNo = "-1";
    private final ArrayList<Product> products = new ArrayList<>();
    private NewProductListAdapter adapter;
    private RecyclerView recyclerView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        ButterKnife.bind(this);
        TextView title = findViewById(R.id.productListTitle);
        // A banner click supplies the query and the title. Missing fields fall back to empty text
        // and the generic products title, and a missing banner leaves the defaults.
        if ("Y".equals(getIntent().getStringExtra("IS_FROM_BANNERCLICK"))) {
            ClickDetails clickDetails = (ClickDetails) getIntent().getSerializableExtra("BANNER_DETAILS");
            if (clickDetails != null) {
                productType = HelperMethods.safeText(clickDetails.productType, "");
                extraParam = HelperMethods.safeText(clickDetails.extraParam, "");
                title.setText(HelperMethods.safeText(clickDetails.title, getString(R.string.search_tab_products)));
            }
        } else if ("promoted_screen".equals(getIntent().getStringExtra("from"))) {
            productType = "promoted";
            title.setText(R.string.search_promoted_products);
        }
        findViewById(R.id.productListBackBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.productListSortBtn).setOnClickListener(v ->
                new SortProductBottomSheetFragment().show(getSupportFragmentManager(), "SortProducts"));
        recyclerView = findViewById(R.id.productListRecycler);
        recyclerView.setLayoutManager(new LayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL));
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Clearing first disposes any page still in flight, so an answer for the old sort or
        // filter can't be appended to the new list.
        disposables.clear();
        pageNo = "-1";
        products.clear();
        // A fresh adapter over the cleared list replaces the old one and whatever load-more state
        // it held.
        adapter = new NewProductListAdapter(this, products, true);
        adapter.setOnLoadMoreListener(this::loadPage);
        recyclerView.setAdapter(adapter);
        // Stays hidden until an answer shows the list is empty.
        findViewById(R.id.productListEmpty).setVisibility(View.GONE);
        loadPage();
    }

    private void loadPage() {
        // The empty strings fill query arguments this screen never sets.
        disposables.add(CallApi.getInstance()
                .getProductList(productType, pageNo, filterData(), sortCondition, "", extraParam, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<NewProductListResponse>() {
                    @Override
                    public void onNext(NewProductListResponse response) {
                        hideBottomProgressView();
                        // A failed answer stops further paging and keeps what is already shown.
                        if (response.getSuccess() != 1) {
                            adapter.setShouldLoadMore(false);
                            showErrorToast(response.getMessage());
                            return;
                        }
                        // start is taken before the append so the adapter learns exactly which
                        // range was inserted; with 20 shown and 10 new, that is positions 20 to
                        // 29.
                        int start = products.size();
                        products.addAll(response.getProducts());
                        pageNo = String.valueOf(response.getNextPage());
                        adapter.moreDataLoaded(start, response.getProducts().size());
                        // A next page of 0 means this was the last page.
                        adapter.setShouldLoadMore(response.getNextPage() != 0);
                        // Checked after every page, but once any products are listed the view
                        // stays hidden, so it shows only when the first page brings nothing.
                        findViewById(R.id.productListEmpty).setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideBottomProgressView();
                        // An error also stops paging, and only onCreate, a new sort or the nearby
                        // toggle builds an adapter that pages again.
                        adapter.setShouldLoadMore(false);
                        showErrorToast(getString(R.string.string_common_error_message));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /** The city filter while nearby is on, else "NA" (no filters). */
    private String filterData() {
        // For example, with nearby on and a city of X, the result is
        // {"filterData":[{"filterParameter":"city","filters":["X"]}]}.
        if (!isNearby) return "NA";
        try {
            JSONObject city = new JSONObject().put("filterParameter", "city")
                    .put("filters", new JSONArray().put(HelperMethods.get_user_city_name()));
            return new JSONObject().put("filterData", new JSONArray().put(city)).toString();
        } catch (JSONException e) {
            return "NA";
        }
    }

    public void onNearbyClicked() {
        // Turning nearby on needs a saved city; turning it off is always allowed.
        if (!isNearby && HelperMethods.get_user_city_name().isEmpty()) {
            show_snack_with_layout(getString(R.string.search_no_city_for_nearby));
            return;
        }
        // The toggle flips the nearby view's selected state and restarts from page one.
        isNearby = !isNearby;
        findViewById(R.id.nearbyView).setSelected(isNearby);
        loadFirstPage();
    }

    public String get_sort_condition() {
        return sortCondition;
    }

    public void setSortConditionForList(String sortCondition) {
        // Any sort restarts from page one, including the code already in use.
        this.sortCondition = sortCondition;
        loadFirstPage();
    }

    /**
     * Called from outside this class; every answer or error of loadPage hides it again.
     */
    public void showBottomProgressView() {
        findViewById(R.id.productListBottomProgress).setVisibility(View.VISIBLE);
    }

    private void hideBottomProgressView() {
        findViewById(R.id.productListBottomProgress).setVisibility(View.GONE);
    }

    public void show_snack_with_layout(String message) {
        Snackbar.make(findViewById(R.id.productListRoot), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests keeps their callbacks from touching views after the activity
        // is gone.
        disposables.clear();
        super.onDestroy();
    }
}
