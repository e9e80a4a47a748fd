/*
 * Runs a product filter screen that loads filter categories and their values from the server, lets
 * the user pick values per category, and hands the picks back to the screen that launched it.
 * onCreate reads extra_param, product_type and any earlier picks from the launching intent, shows
 * placeholder rows, then posts one request for the values of the current category and another for
 * the category list. The nine per-category selection lists live in this activity and are mirrored
 * into selectedFilterArrayList, which supplies the filterData request field and is the parcel
 * returned on apply. The public methods makeSelectedBrandList, removeDataFromList,
 * onFilterCategorySelected and getSelectedCategoryItemCount are the entry points for selection
 * changes, category switches and per-category counts, and the adapters are built with this
 * activity. The search box narrows the two value sections from their stored full data, and the
 * apply button puts the picks on the launching intent and returns RESULT_OK.
 */
package company.coutloot.Filter.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import company.coutloot.Filter.adapters.FilterCategoryRecyclerViewAdapter;
import company.coutloot.Filter.adapters.FilterSubCategoryAdapter;
import company.coutloot.Filter.pojos.CategoryModel;
import company.coutloot.Filter.pojos.FilterData;
import company.coutloot.Filter.pojos.SelectedFilterArrayList;
import company.coutloot.Filter.pojos.SelectedItemModel;
import company.coutloot.Filter.pojos.SubCategoryModel;
import company.coutloot.R;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.widgets.PlaceHolderAdapter;
import company.coutloot.network.HeadersAndBodyParameter;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.ObjectUtil;
import company.coutloot.webapi.ServiceProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Implements SearchView.OnQueryTextListener so the search box calls onQueryTextChange on every
 * edit.
 */
public class FilterActivity extends BaseActivity implements SearchView.OnQueryTextListener {


    /**
     * Category list: shows a placeholder adapter until the keys request succeeds, then a
     * FilterCategoryRecyclerViewAdapter.
     */
    @BindView(R.id.filter_recyclerview)
    RecyclerView filter_recyclerview;

    /**
     * Value list for the first section of a values response, section index 0.
     */
    @BindView(R.id.topPicksRecyclerView)
    RecyclerView topPicksRecyclerView;

    /**
     * Value list for the second section of a values response, section index 1. It is hidden when
     * that section is absent or empty.
     */
    @BindView(R.id.moreOptionsRecyclerView)
    RecyclerView moreOptionsRecyclerView;

    @BindView(R.id.topPicksTv)
    TextView topPicksTv;

    @BindView(R.id.moreOptionsTv)
    TextView moreOptionsTv;

    @BindView(R.id.closeIV)
    ImageView closeIV;

    @BindView(R.id.clear_all_tv)
    TextView clear_all_tv;

    @BindView(R.id.applyFilterButtonLayout)
    ConstraintLayout applyFilterButtonLayout;

    /**
     * Search box whose text narrows both value lists; it is set up only when the intent carries
     * extra_param.
     */
    @BindView(R.id.searchInList)
    SearchView searchInList;

    /**
     * Both values come from the launching intent and are sent unchanged as productType and
     * extraParam in both requests. product_type is "" when the intent lacks it.
     */
    private String _product_type = null;
    private String _extra_param = null;
    /**
     * Key of the category whose values are shown. While it is null, get_requested_paramter falls
     * back to the brand string resource.
     */
    private String _requested_paramter = null;

    private FilterCategoryRecyclerViewAdapter filterCategoryRecyclerViewAdapter;
    /**
     * Adapter for the more-options list. It is kept so that clearing the search can put it back.
     */
    private FilterSubCategoryAdapter _mFilterSubCategoryAdapter = null;
    /**
     * Adapter for the top-picks list. It is kept for the same reason.
     */
    private FilterSubCategoryAdapter _mFilterSubCategoryAdapter_1 = null;
    /**
     * One list per fixed category. Null and empty both mean nothing is picked, and
     * makeSelectedBrandList creates a list on its first add.
     */
    private ArrayList<SelectedItemModel> _selected_color = null;
    private ArrayList<SelectedItemModel> _selected_brand = null;
    private ArrayList<SelectedItemModel> _selected_material = null;
    private ArrayList<SelectedItemModel> _selected_gender = null;
    private ArrayList<SelectedItemModel> _selected_size = null;
    private ArrayList<SelectedItemModel> _selected_price = null;
    private ArrayList<SelectedItemModel> _selected_subCat = null;
    private ArrayList<SelectedItemModel> _selected_condition = null;
    /**
     * Holds picks whose filter name matches none of the eight fixed keys. Each entry also records
     * its filterName.
     */
    private ArrayList<SelectedItemModel> _selected_thing = null;

    /**
     * Parcel that carries the picks in and out of the screen. Its JSON string becomes the
     * filterData field of the values request. It can be replaced by the intent's filter_data or
     * set to null, and get_filter_category_data_from_server recreates it when null.
     */
    private SelectedFilterArrayList selectedFilterArrayList = new SelectedFilterArrayList();

    /**
     * Full, uncapped section data from the last values response, kept so that each search starts
     * from the whole list.
     */
    private FilterData topPicksFilterData = null;
    private FilterData moreOptionsFilterData = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout inflation must come before ButterKnife.bind, or the bound views stay unset.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_layout);
        ButterKnife.bind(this);
        // Everything below runs only when the intent has extra_param. Without it the layout is
        // shown, but no list gets an adapter and no request is sent.
        if (null != getIntent() && getIntent().hasExtra("extra_param")) {
            set_extra_param((getIntent().hasExtra("extra_param") ? getIntent().getStringExtra("extra_param") : ""));
            set_product_type((getIntent().hasExtra("product_type") ? getIntent().getStringExtra("product_type") : ""));
            // filter_data is optional. When it is absent the field becomes null, so the values
            // request below falls back to get_json_data.
            this.selectedFilterArrayList = getIntent().hasExtra("filter_data") ? getIntent().getParcelableExtra("filter_data") : null;
            // Restores the earlier picks so counts and the returned parcel start from what the
            // caller passed in.
            if (null != selectedFilterArrayList) {
                Timber.d("Selected filter data is not empty");
                set_selected_brand(selectedFilterArrayList.get_selected_brand());
                set_selected_color(selectedFilterArrayList.get_selected_color());
                set_selected_condition(selectedFilterArrayList.get_selected_condition());
                set_selected_gender(selectedFilterArrayList.get_selected_gender());
                set_selected_material(selectedFilterArrayList.get_selected_material());
                set_selected_price(selectedFilterArrayList.get_selected_price());
                set_selected_size(selectedFilterArrayList.get_selected_size());
                set_selected_subCat(selectedFilterArrayList.get_selected_subCat());
                // _selected_thing has no setter here, so the field is assigned directly.
                _selected_thing = selectedFilterArrayList.get_selected_thing();
            }
            // Each list gets a placeholder adapter that stays until its response replaces it.
            // After a failed request the placeholder stays.
            filter_recyclerview.setLayoutManager(new LinearLayoutManager(this));
            filter_recyclerview.setAdapter(new PlaceHolderAdapter(this, R.layout.place_holder_filter_category));

            topPicksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            topPicksRecyclerView.setAdapter(new PlaceHolderAdapter(this, R.layout.place_holder_fileter_sub_category));

            moreOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            moreOptionsRecyclerView.setAdapter(new PlaceHolderAdapter(this, R.layout.place_holder_fileter_sub_category));

            // Not iconified, so the search field stays expanded with an empty query and the hint
            // text.
            searchInList.setIconifiedByDefault(false);
            searchInList.setQuery("", false);
            searchInList.setOnQueryTextListener(this);
            searchInList.setQueryHint(getString(R.string.string_search));

            // The brand values are requested first, while selectedFilterArrayList may still be
            // null. The category request that follows then replaces a null parcel with an empty
            // one. Each call opens its own non-cancelable dialog.
            onFilterCategorySelected(getString(R.string.string__brand));
            get_filter_category_data_from_server();
        }
    }

    /**
     * Clears both copies of every pick: the activity fields and the parcel's lists. It then
     * redraws the existing adapters and reloads the brand values and the category list. The
     * category list comes back at adapter position 0.
     */
    @OnClick(R.id.clear_all_tv)
    public void clearFilterDataClick() {
        _selected_color = null;
        _selected_brand = null;
        _selected_material = null;
        _selected_gender = null;
        _selected_size = null;
        _selected_price = null;
        _selected_subCat = null;
        _selected_condition = null;
        _selected_thing = null;
        // The parcel is cleared as well. Otherwise the next values request would still send the
        // old picks in filterData.
        selectedFilterArrayList.set_selected_color(null);
        selectedFilterArrayList.set_selected_brand(null);
        selectedFilterArrayList.set_selected_material(null);
        selectedFilterArrayList.set_selected_gender(null);
        selectedFilterArrayList.set_selected_size(null);
        selectedFilterArrayList.set_selected_price(null);
        selectedFilterArrayList.set_selected_subCat(null);
        selectedFilterArrayList.set_selected_condition(null);
        selectedFilterArrayList.set_selected_thing(null);
        // Adapters are refreshed only if their lists have loaded, because each is null until its
        // first successful response.
        if (null != filterCategoryRecyclerViewAdapter)
            filterCategoryRecyclerViewAdapter.notifyDataSetChanged();

        if (null != _mFilterSubCategoryAdapter)
            _mFilterSubCategoryAdapter.notifyDataSetChanged();

        if (null != _mFilterSubCategoryAdapter_1)
            _mFilterSubCategoryAdapter_1.notifyDataSetChanged();
        onFilterCategorySelected("brand");
        get_filter_category_data_from_server();
    }

    /**
     * This is true when at least one selection list is non-null and non-empty.
     */
    private boolean isFilterApplied() {
        // Every list is checked, and a single non-empty one is enough. For example, brand empty
        // and color holding one entry gives true.
        boolean _valid = false;
        if (null != _selected_color && _selected_color.size() > 0)
            _valid = true;
        if (null != _selected_brand && _selected_brand.size() > 0)
            _valid = true;
        if (null != _selected_material && _selected_material.size() > 0)
            _valid = true;
        if (null != _selected_gender && _selected_gender.size() > 0)
            _valid = true;
        if (null != _selected_size && _selected_size.size() > 0)
            _valid = true;
        if (null != _selected_price && _selected_price.size() > 0)
            _valid = true;
        if (null != _selected_subCat && _selected_subCat.size() > 0)
            _valid = true;
        if (null != _selected_condition && _selected_condition.size() > 0)
            _valid = true;
        if (null != _selected_thing && _selected_thing.size() > 0)
            _valid = true;
        return _valid;
    }

    /**
     * Copies seven of the lists into the parcel and returns it. Price and thing picks reach the
     * parcel through the setter calls in makeSelectedBrandList.
     */
    @OnClick(R.id.applyFilterButtonLayout)
    public void applyFilterClick() {
        if (null != getIntent()) {
            selectedFilterArrayList.set_selected_brand(getSelectedBrand());
            selectedFilterArrayList.set_selected_color(get_selected_color());
            selectedFilterArrayList.set_selected_condition(getSelectedCondition());
            selectedFilterArrayList.set_selected_gender(getSelectedGender());
            selectedFilterArrayList.set_selected_size(getSelectedSize());
            selectedFilterArrayList.set_selected_material(getSelectedMaterial());
            selectedFilterArrayList.set_selected_subCat(getSelectedSubCat());
            // The result travels on the launching intent itself, so the caller gets its own extras
            // back along with applied_data and isFilterApplied.
            Intent intent = getIntent();
            intent.putExtra("applied_data", selectedFilterArrayList);
            intent.putExtra("isFilterApplied", isFilterApplied());
            // setResult is called before onBackPressed so the result is in place when the screen
            // closes.
            setResult(Activity.RESULT_OK, intent);
            onBackPressed();
        }
    }

    /**
     * Closes without calling setResult, so nothing is applied.
     */
    @OnClick(R.id.closeIV)
    public void closeFilter() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; this screen starts no activity for a result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts extraParam and productType with the app headers to the filter keys endpoint. On
     * success == 1 with a non-empty category list it builds the category adapter. Other outcomes
     * leave the placeholder in place.
     */
    private void get_filter_category_data_from_server() {
        // The values request reads selectedFilterArrayList, so a null parcel from the intent is
        // replaced here with an empty one.
        if (null == selectedFilterArrayList)
            selectedFilterArrayList = new SelectedFilterArrayList();
        // The non-cancelable dialog blocks input until the response or error callback dismisses
        // it.
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyTheme);
        progressDialog.setCancelable(false);
        progressDialog.show();
        final String url = ServiceProvider.getApiHost() + "x38/v-0-1/apis/product/filters/keys";
        HeadersAndBodyParameter  headersAndBodyParameter=new HeadersAndBodyParameter();
        Map<String, String> header = headersAndBodyParameter.getHeadersForApp();
        final Map<String, String> urlParams = new HashMap<>();
        urlParams.put("extraParam", get_extra_param());
        urlParams.put("productType", get_product_type());
        // The request is sent only when the app headers were obtained.
        if (!ObjectUtil.isNull(header)) {
            AndroidNetworking.post(url)
                    .addBodyParameter(urlParams)
                    .addHeaders(header)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsObject(CategoryModel.class, new ParsedRequestListener<CategoryModel>() {
                        @Override
                        public void onResponse(final CategoryModel response) {
                            if (null == FilterActivity.this && FilterActivity.this.isFinishing())
                                return;
                            // Each branch dismisses the dialog. A null response or success other
                            // than 1 leaves the category placeholder showing.
                            if (!ObjectUtil.isNull(response)) {
                                if (response.getSuccess() == 1) {
                                    if (null != response.get_mFilter_category_list() && !response.get_mFilter_category_list().isEmpty())
                                        set_adapter_to_recyclerview(response.get_mFilter_category_list());
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                } else {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                            } else {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            // Errors are only logged; the category list keeps whatever adapter it
                            // had.
                            Timber.e("Error Message :: " + anError);
                        }
                    });

        }
    }

    /**
     * Replaces the placeholder with a category adapter built on this activity, then calls
     * applyFilter(0) on it. Index 0 is the first category in the server's order.
     */
    private void set_adapter_to_recyclerview(ArrayList<CategoryModel.FiltersCategory> _mFilter_category_list) {
        filterCategoryRecyclerViewAdapter = new FilterCategoryRecyclerViewAdapter(FilterActivity.this, _mFilter_category_list, this);
        filter_recyclerview.setAdapter(filterCategoryRecyclerViewAdapter);
        filterCategoryRecyclerViewAdapter.applyFilter(0);
    }

    /**
     * Public entry for switching categories. It stores the key first because
     * get_sub_category_data_from_server and the new adapters read it through
     * get_requested_paramter.
     */
    public void onFilterCategorySelected(String requested_parameter) {
        set_requested_paramter(requested_parameter);
        get_sub_category_data_from_server();
    }

    /**
     * Posts extraParam, productType, the category key and the current picks as filterData to the
     * filter data endpoint. On success it fills the two value sections.
     */
    private void get_sub_category_data_from_server() {

        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.MyTheme);
        progressDialog.setCancelable(false);
        progressDialog.show();
        final String url = ServiceProvider.getApiHost() + "x38/v-0-1/apis/product/filters/data";
        HeadersAndBodyParameter headersAndBodyParameter=new HeadersAndBodyParameter();

        Map<String, String> header = headersAndBodyParameter.getHeadersForApp();

        final Map<String, String> urlParams = new HashMap<>();

        urlParams.put("extraParam", get_extra_param());
        urlParams.put("productType", get_product_type());
        urlParams.put("requestedParameter", get_requested_paramter());
        // Uses the parcel's JSON when the parcel and its string are non-null. Otherwise it sends
        // the empty template from get_json_data, as on a first launch without filter_data.
        urlParams.put("filterData", (null != this.selectedFilterArrayList && null != this.selectedFilterArrayList.get_JsonObject_as_string()) ? this.selectedFilterArrayList.get_JsonObject_as_string()
                : get_json_data());
        if (!ObjectUtil.isNull(header)) {
            AndroidNetworking.post(url)
                    .addBodyParameter(urlParams)
                    .addHeaders(header)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsObject(SubCategoryModel.class, new ParsedRequestListener<SubCategoryModel>() {
                        @Override
                        public void onResponse(final SubCategoryModel response) {
                            // Drops the response once the activity is finishing or destroyed, so
                            // views of a closed screen are not touched.
                            if (null == FilterActivity.this || FilterActivity.this.isFinishing() || FilterActivity.this.isDestroyed())
                                return;
                            if (!ObjectUtil.isNull(response)) {
                                if (response.getSuccess() == 1) {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                    // Index 0 feeds the top-picks section and index 1 feeds the
                                    // more-options section. The response is read as an ordered
                                    // pair of sections; with only one, more-options is empty.
                                    if (!response.getFilterData().isEmpty()) {
                                        // Reached only when the response lists at least one
                                        // section. With none, both lists keep their current
                                        // adapters or placeholders.
                                        setUpTopPicksRecyclerView(response.getFilterData().get(0));
                                        // With a single section, the empty FilterData passed here
                                        // makes setUpMoreOptionsRecyclerView see an empty list and
                                        // hide the more-options header and list.
                                        setUpMoreOptionsRecyclerView(response.getFilterData().size() > 1 ? response.getFilterData().get(1) : new FilterData("", new ArrayList<>()));
                                    }
                                } else {
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();
                                }
                            } else {
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Errors are only logged; both value lists keep their previous
                            // content.
                            if (progressDialog.isShowing())
                                progressDialog.dismiss();
                            Timber.e("Error Message :: " + anError);
                        }
                    });

        }
    }

    /**
     * Stores the full section for search, then copies at most 800 entries for display. For
     * example, 1000 entries show the first 800, while a search still scans all 1000 through
     * filter.
     */
    private void setUpTopPicksRecyclerView(FilterData data) {
        this.topPicksFilterData = data;
        ArrayList<SubCategoryModel.SubCategoryData> list = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < data.getData().size() && count != 800; i++) {
            list.add(data.getData().get(i));
            count++;
        }
        if (!list.isEmpty()) {
            topPicksRecyclerView.setVisibility(View.VISIBLE);
            topPicksTv.setVisibility(View.VISIBLE);
            // The heading comes from the section name through HelperMethods.safeText, which is
            // given "Top Picks" as the alternative text.
            topPicksTv.setText(HelperMethods.safeText(data.getSection(), "Top Picks"));
            // A new adapter is built for each response and kept in _mFilterSubCategoryAdapter_1,
            // so that an emptied search can restore it.
            _mFilterSubCategoryAdapter_1 = new FilterSubCategoryAdapter(list, this, get_requested_paramter());
            topPicksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            topPicksRecyclerView.setAdapter(_mFilterSubCategoryAdapter_1);
        } else {
            // An empty section hides both the heading and the list rather than showing an empty
            // box.
            topPicksRecyclerView.setVisibility(View.GONE);
            topPicksTv.setVisibility(View.GONE);
        }
    }

    /**
     * Same steps as setUpTopPicksRecyclerView, applied to section index 1 and stored in
     * _mFilterSubCategoryAdapter.
     */
    private void setUpMoreOptionsRecyclerView(FilterData data) {
        this.moreOptionsFilterData = data;
        ArrayList<SubCategoryModel.SubCategoryData> list = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < data.getData().size() && count != 800; i++) {
            list.add(data.getData().get(i));
            count++;
        }
        if (!list.isEmpty()) {
            moreOptionsRecyclerView.setVisibility(View.VISIBLE);
            moreOptionsTv.setVisibility(View.VISIBLE);
            moreOptionsTv.setText(HelperMethods.safeText(data.getSection(), "More Options"));
            // The current category key is passed to the adapter.
            _mFilterSubCategoryAdapter = new FilterSubCategoryAdapter(list, this, get_requested_paramter());
            moreOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            moreOptionsRecyclerView.setAdapter(_mFilterSubCategoryAdapter);
        } else {
            moreOptionsRecyclerView.setVisibility(View.GONE);
            moreOptionsTv.setVisibility(View.GONE);
        }
    }

    /**
     * These values go into request bodies exactly as read from the intent.
     */
    public String get_product_type() {
        return _product_type;
    }

    public void set_product_type(String _product_type) {
        this._product_type = _product_type;
    }

    public String get_extra_param() {
        return _extra_param;
    }

    public void set_extra_param(String _extra_param) {
        this._extra_param = _extra_param;
    }

    /**
     * The fallback means the category key is never null, even before onFilterCategorySelected has
     * run.
     */
    public String get_requested_paramter() {
        return _requested_paramter == null ? getString(R.string.string__brand) : _requested_paramter;
    }

    public void set_requested_paramter(String _requested_paramter) {
        this._requested_paramter = _requested_paramter;
    }

    /**
     * Adds one picked value to the list for filterName. The key is matched ignoring case, so
     * "Brand" and "brand" go to the same list. Unknown keys go to _selected_thing, tagged with the
     * name. There is no duplicate check: adding the same value twice stores two entries and raises
     * that category's count by two.
     */
    public void makeSelectedBrandList(String filterName, SubCategoryModel.SubCategoryData value, int position) {
        if (filterName.equalsIgnoreCase("price")) {
            if (null == _selected_price)
                _selected_price = new ArrayList<>();
            // Each entry records the display name, display id and list position, and is marked
            // selected. Removal later matches on the name alone.
            _selected_price.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            // The parcel's setter is called after each add, which is how price picks reach the
            // returned parcel.
            selectedFilterArrayList.set_selected_price(_selected_price);
        } else if (filterName.equalsIgnoreCase("size")) {
            if (null == _selected_size)
                _selected_size = new ArrayList<>();
            _selected_size.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_size(_selected_size);
        } else if (filterName.equalsIgnoreCase("material")) {
            if (null == _selected_material)
                _selected_material = new ArrayList<>();
            _selected_material.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_material(_selected_material);

        } else if (filterName.equalsIgnoreCase("brand")) {
            if (null == _selected_brand)
                _selected_brand = new ArrayList<>();
            _selected_brand.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_brand(_selected_brand);
        } else if (filterName.equalsIgnoreCase("color")) {
            if (null == _selected_color)
                _selected_color = new ArrayList<>();
            _selected_color.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_color(_selected_color);
        } else if (filterName.equalsIgnoreCase("gender")) {
            if (null == _selected_gender)
                _selected_gender = new ArrayList<>();
            _selected_gender.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_gender(_selected_gender);
        } else if (filterName.equalsIgnoreCase("subcat")) {
            if (null == _selected_subCat)
                _selected_subCat = new ArrayList<>();
            _selected_subCat.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_subCat(_selected_subCat);
        } else if (filterName.equalsIgnoreCase("condition")) {
            if (null == _selected_condition)
                _selected_condition = new ArrayList<>();
            _selected_condition.add(get_selected_item(value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_condition(_selected_condition);
        } else {
            if (null == _selected_thing)
                _selected_thing = new ArrayList<>();
            // Uses the four-argument builder so a catch-all entry keeps the filter name it came
            // from.
            _selected_thing.add(get_selected_item(filterName, value.get_mSubcategory_display_name(), value.get_mDisplay_id(), position));
            selectedFilterArrayList.set_selected_thing(_selected_thing);
        }
        // Redraws the category list so its counts pick up the new entry. Before the keys response
        // the adapter is null and this step is skipped.
        if (null != filterCategoryRecyclerViewAdapter)
            filterCategoryRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Builds an entry marked selected, without a filter name. Used for the eight fixed categories.
     */
    private SelectedItemModel get_selected_item(String _mItem_name, String _mItem_id, int position) {
        SelectedItemModel _Item = new SelectedItemModel();
        _Item.set_mItem_name(_mItem_name);
        _Item.set_mItem_id(_mItem_id);
        _Item.setPosition(position);
        _Item.setIsSelected(true);
        return _Item;
    }

    /**
     * Same as the three-argument builder, but it also stores filterName. Used only for
     * _selected_thing.
     */
    private SelectedItemModel get_selected_item(String filterName, String _mItem_name, String _mItem_id, int position) {
        SelectedItemModel _Item = new SelectedItemModel();
        _Item.set_mItem_name(_mItem_name);
        _Item.set_mItem_id(_mItem_id);
        _Item.setPosition(position);
        _Item.setIsSelected(true);
        _Item.setFilterName(filterName);
        return _Item;
    }

    /**
     * These accessors back restoration in onCreate, the copy into the parcel in applyFilterClick
     * and the counts in getSelectedCategoryItemCount.
     */
    public ArrayList<SelectedItemModel> get_selected_color() {
        return _selected_color;
    }

    public void set_selected_color(ArrayList<SelectedItemModel> _selected_color) {
        this._selected_color = _selected_color;
    }

    public ArrayList<SelectedItemModel> getSelectedBrand() {
        return _selected_brand;
    }

    public void set_selected_brand(ArrayList<SelectedItemModel> _selected_brand) {
        this._selected_brand = _selected_brand;
    }

    public ArrayList<SelectedItemModel> getSelectedMaterial() {
        return _selected_material;
    }

    public void set_selected_material(ArrayList<SelectedItemModel> _selected_material) {
        this._selected_material = _selected_material;
    }

    public ArrayList<SelectedItemModel> getSelectedGender() {
        return _selected_gender;
    }

    public void set_selected_gender(ArrayList<SelectedItemModel> _selected_gender) {
        this._selected_gender = _selected_gender;
    }

    public ArrayList<SelectedItemModel> getSelectedSize() {
        return _selected_size;
    }

    public void set_selected_size(ArrayList<SelectedItemModel> _selected_size) {
        this._selected_size = _selected_size;
    }

    public ArrayList<SelectedItemModel> getSelectedPrice() {
        return _selected_price;
    }

    public void set_selected_price(ArrayList<SelectedItemModel> _selected_price) {
        this._selected_price = _selected_price;
    }

    public ArrayList<SelectedItemModel> getSelectedSubCat() {
        return _selected_subCat;
    }

    public void set_selected_subCat(ArrayList<SelectedItemModel> _selected_subCat) {
        this._selected_subCat = _selected_subCat;
    }

    public ArrayList<SelectedItemModel> getSelectedCondition() {
        return _selected_condition;
    }

    public void set_selected_condition(ArrayList<SelectedItemModel> _selected_condition) {
        this._selected_condition = _selected_condition;
    }

    /**
     * Removes entries by display name, compared ignoring case, not by id or position. The key
     * dispatch matches the one in makeSelectedBrandList, and unmatched keys go to _selected_thing.
     */
    public void removeDataFromList(String filterName, SubCategoryModel.SubCategoryData value, int position) {
        if (null != getSelectedPrice() && getSelectedPrice().size() > 0 && filterName.equalsIgnoreCase("price"))
            remove_data_from_price(value.get_mSubcategory_display_name());
        else if (filterName.equalsIgnoreCase("size"))
            remove_data_from_size(value.get_mSubcategory_display_name());
        else if (filterName.equalsIgnoreCase("material"))
            remove_data_from_material(value.get_mSubcategory_display_name());
        else if (filterName.equalsIgnoreCase("brand"))
            remove_data_from_brand(value.get_mSubcategory_display_name());
        else if (filterName.equalsIgnoreCase("color"))
            remove_data_from_color(value.get_mSubcategory_display_name());
        else if (filterName.equalsIgnoreCase("gender"))
            remove_data_from_gender(value.get_mSubcategory_display_name());
        else if (filterName.equalsIgnoreCase("subcat"))
            remove_data_from_subcat(value.get_mSubcategory_display_name());
        else if (filterName.equalsIgnoreCase("condition"))
            remove_data_from_condition(value.get_mSubcategory_display_name());
        else
            remove_data_from_thing(value.get_mSubcategory_display_name());

        // As on the add path, the category list (once loaded) is refreshed so that its counts update.
        if (null != filterCategoryRecyclerViewAdapter)
            filterCategoryRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * A null or empty list is left untouched. Otherwise, entries whose name equals the title
     * ignoring case are removed.
     */
    private void remove_data_from_size(String _mSelected_title) {
        if (null != getSelectedSize() && getSelectedSize().size() > 0) {
            for (int i = 0; i < getSelectedSize().size(); i++) {
                if (getSelectedSize().get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    getSelectedSize().remove(i);
                }
            }
        }
    }

    /**
     * Same name matching as remove_data_from_size, on the price list.
     */
    private void remove_data_from_price(String _mSelected_title) {
        if (null != _selected_price && _selected_price.size() > 0) {
            for (int i = 0; i < _selected_price.size(); i++) {
                if (_selected_price.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_price.remove(i);
                }
            }
        }
    }

    /**
     * Same name matching, on the condition list.
     */
    private void remove_data_from_condition(String _mSelected_title) {
        if (null != _selected_condition && _selected_condition.size() > 0) {
            for (int i = 0; i < _selected_condition.size(); i++) {
                if (_selected_condition.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_condition.remove(i);
                }
            }
        }
    }

    /**
     * Matches on the display name only, not on the stored filter name, so a catch-all entry from
     * any filter with that name can be removed.
     */
    private void remove_data_from_thing(String _mSelected_title) {
        if (null != _selected_thing && _selected_thing.size() > 0) {
            for (int i = 0; i < _selected_thing.size(); i++) {
                if (_selected_thing.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_thing.remove(i);
                }
            }
        }
    }

    /**
     * Same name matching, on the subcategory list.
     */
    private void remove_data_from_subcat(String _mSelected_title) {
        if (null != _selected_subCat && _selected_subCat.size() > 0) {
            for (int i = 0; i < _selected_subCat.size(); i++) {
                if (_selected_subCat.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_subCat.remove(i);
                }
            }
        }
    }

    /**
     * Same name matching, on the gender list.
     */
    private void remove_data_from_gender(String _mSelected_title) {
        if (null != _selected_gender && _selected_gender.size() > 0) {
            for (int i = 0; i < _selected_gender.size(); i++) {
                if (_selected_gender.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_gender.remove(i);
                }
            }
        }
    }

    /**
     * Same name matching, on the color list.
     */
    private void remove_data_from_color(String _mSelected_title) {
        if (null != _selected_color && _selected_color.size() > 0) {
            for (int i = 0; i < _selected_color.size(); i++) {
                if (_selected_color.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_color.remove(i);
                }
            }
        }
    }

    /**
     * Same name matching, on the brand list.
     */
    private void remove_data_from_brand(String _mSelected_title) {
        if (null != _selected_brand && _selected_brand.size() > 0) {
            for (int i = 0; i < _selected_brand.size(); i++) {
                if (_selected_brand.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_brand.remove(i);
                }
            }
        }
    }

    /**
     * Same name matching, on the material list.
     */
    private void remove_data_from_material(String _mSelected_title) {
        if (null != _selected_material && _selected_material.size() > 0) {
            for (int i = 0; i < _selected_material.size(); i++) {
                if (_selected_material.get(i).get_mItem_name().equalsIgnoreCase(_mSelected_title)) {
                    _selected_material.remove(i);
                }
            }
        }
    }

    /**
     * Returns the number of picks for one of the eight fixed keys, matched ignoring case. For
     * example, "Brand" with three entries gives 3. A null or empty list gives 0, and any other
     * key, including catch-all filters, also gives 0.
     */
    public int getSelectedCategoryItemCount(String value) {
        if (value.equalsIgnoreCase("price") && null != getSelectedPrice() && getSelectedPrice().size() > 0) {
            return getSelectedPrice().size();
        } else if (value.equalsIgnoreCase("material") && null != getSelectedMaterial() && getSelectedMaterial().size() > 0) {
            return getSelectedMaterial().size();
        } else if (value.equalsIgnoreCase("color") && null != get_selected_color() && get_selected_color().size() > 0) {
            return get_selected_color().size();
        } else if (value.equalsIgnoreCase("condition") && null != getSelectedCondition() && getSelectedCondition().size() > 0) {
            return getSelectedCondition().size();
        } else if (value.equalsIgnoreCase("brand") && null != getSelectedBrand() && getSelectedBrand().size() > 0) {
            return getSelectedBrand().size();
        } else if (value.equalsIgnoreCase("gender") && null != getSelectedGender() && getSelectedGender().size() > 0) {
            return getSelectedGender().size();
        } else if (value.equalsIgnoreCase("subcat") && null != getSelectedSubCat() && getSelectedSubCat().size() > 0) {
            return getSelectedSubCat().size();
        } else if (value.equalsIgnoreCase("size") && null != getSelectedSize() && getSelectedSize().size() > 0) {
            return getSelectedSize().size();
        } else {
            return 0;
        }
    }

    /**
     * Returning false leaves submit to the SearchView's default handling. All filtering happens in
     * onQueryTextChange.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * An empty query puts _mFilterSubCategoryAdapter back on the more-options list and
     * _mFilterSubCategoryAdapter_1 back on the top-picks list. A non-empty query rebuilds both
     * sections from their stored full data, so each keystroke filters from the full list and not
     * from the previous result.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText.isEmpty()) {
            moreOptionsRecyclerView.setAdapter(_mFilterSubCategoryAdapter);
            topPicksRecyclerView.setAdapter(_mFilterSubCategoryAdapter_1);
        }
        // No filtering happens until a values response has stored section data.
        if (null != topPicksFilterData) {
            if (newText.length() > 0) {
                ArrayList<SubCategoryModel.SubCategoryData> list = filter(topPicksFilterData, newText);
                // A fresh adapter is built on every keystroke, so the stored adapters stay
                // untouched and can be restored when the text is cleared.
                FilterSubCategoryAdapter adapter = new FilterSubCategoryAdapter(list, this, get_requested_paramter());
                topPicksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                topPicksRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();  // data set changed
            }
        }

        if (null != moreOptionsFilterData) {
            if (newText.length() > 0) {
                ArrayList<SubCategoryModel.SubCategoryData> list = filter(moreOptionsFilterData, newText);
                FilterSubCategoryAdapter adapter = new FilterSubCategoryAdapter(list, this, get_requested_paramter());
                moreOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                moreOptionsRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();  // data set changed
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    /**
     * Matches by case-insensitive substring over the whole section, not the 800-entry display cap,
     * and skips entries with no display name. For example, "Re" becomes "re" and keeps "Red" and
     * "Cream" but drops "Blue".
     */
    private ArrayList<SubCategoryModel.SubCategoryData> filter(FilterData dataList, String newText) {
        String text = newText.toLowerCase();
        //new array list that will hold the filtered data
        ArrayList<SubCategoryModel.SubCategoryData> filteredDataList = new ArrayList<>();
        //looping through existing elements
        for (int i = 0; i < dataList.getData().size(); i++) {
            String _mSubcategory_display_name = dataList.getData().get(i).get_mSubcategory_display_name();
            if (null != _mSubcategory_display_name) {
                if (_mSubcategory_display_name.toLowerCase().contains(text)) {
                    filteredDataList.add(dataList.getData().get(i));
                }
            }
        }
        return filteredDataList;
    }

    /**
     * Fixed filterData text with five keys, each holding an empty array. It is sent when the
     * parcel is null or has no JSON string.
     */
    public String get_json_data() {
        return "{size:[],material:[],brand:[],price:[],color:[]}";
    }

}
