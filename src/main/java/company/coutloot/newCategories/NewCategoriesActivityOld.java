/*
 * Shows a server-provided list of categories as a row of title tabs above a ViewPager with one
 * NewCategoriesFragment per category, and collects the category ids the user selects. onCreate
 * reads the cross-border and for-result flags and any preselected ids from the intent, then either
 * parses a response passed in the intent or calls getData, which posts a form to the categories
 * endpoint. handleResponse marks the preselected subcategories and then has setViewPager build the
 * pages and titles. The pages read categoriesResponse from this activity, so it has to be set
 * before the pager is built. Selections come back through onCatSelected, which toggles ids in
 * catArray and manages a done button that returns them.
 */
package company.coutloot.newCategories;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.WebViewActivity;
import company.coutloot.webapi.response.newCategories.CategoriesResponse;
import company.coutloot.webapi.response.newCategories.Category;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;

public class NewCategoriesActivityOld extends BaseActivity implements NewCategoriesFragment.Communicator {
    /**
     * When true, the pages let taps mark and report subcategories instead of opening a product
     * list; the flag is passed to every page.
     */
    private boolean isForResult = false;
    /**
     * Sent to the server as crossBorder 1 or 0, and decides whether the supplier button is shown.
     */
    private boolean isCrossBorder = false;
    /**
     * Selected category ids as strings. It stays null until the intent brings ids or the first
     * selection arrives, and its JSON text is what is returned to the caller.
     */
    JsonArray catArray;
    private NewCatPagerAdapterOld adapter;
    private ViewPager vpPager;
    /**
     * One holder per category title, in the same order as the pager pages; changeTab restyles them
     * by index.
     */
    CatTitleHolder[] holders;
    private LinearLayout catTitleHolder;
    View[] views;


    ImageView backPendingOrders;
    ImageView becomeSupplier;

    /**
     * Read directly by each page's adapter, which takes its category from here by position.
     */
    public CategoriesResponse categoriesResponse;
    /**
     * Raw JSON of the last response. After preselected ids are marked, it is replaced by the
     * re-serialized response.
     */
    public String stringResponse;
    private View retryLayout;
    private RedBoldBtn retryBtn;
    RelativeLayout toolbarLayout;
    private RedBoldBtn doneSelection;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_categories_v2);
        Intent intent = getIntent();

        // Both flags stay false when their extra is absent.
        if (intent != null &&getIntent().hasExtra("isCrossBorder")){
            isCrossBorder = getIntent().getBooleanExtra("isCrossBorder",false);
        }

        if (getIntent() != null && getIntent().hasExtra("isForResult")){
            isForResult = getIntent().getBooleanExtra("isForResult",false);
        }

        becomeSupplier = findViewById(R.id.become_supplier);
        toolbarLayout = findViewById(R.id.all_cat_toolbar_layout);
        doneSelection =findViewById(R.id.selection_done);
        backPendingOrders =findViewById(R.id.back_pending_orders);
        retryLayout = findViewById(R.id.retry_layout);
        retryBtn =findViewById(R.id.btn_retry);
        progress =findViewById(R.id.progress);
        catTitleHolder = findViewById(R.id.category_title_holder);


        backPendingOrders.setOnClickListener(v -> finish());
        retryBtn.setOnClickListener(v -> {
            retryLayout.setVisibility(View.GONE);
            getData();
        });
        // The supplier button is shown only in the cross-border flow. A tap plays a pan animation
        // and opens the web page only when that animation ends.
        if(!isCrossBorder){
            becomeSupplier.setVisibility(View.GONE);
        }
        becomeSupplier.setOnClickListener(v ->
                AnimUtils.panWithCallback(becomeSupplier, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Intent intent1 = new Intent(NewCategoriesActivityOld.this, WebViewActivity.class);
                        intent1.putExtra("url", "http://server1.shop.example/shopApp/order_confirmation.html");
                        intent1.putExtra("title","Become a Supplier");
                        startActivity(intent1);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }));


        // The extra is parsed as a JSON array of ids; for example ["12","40"] gives catArray two
        // strings. A parse error only shows a debug toast.
        if (getIntent().hasExtra("CATEGORIES_ID")) {
            try {
                JSONArray array = new JSONArray(getIntent().getStringExtra("CATEGORIES_ID"));
                if (array.length() > 0) {
                    for (int i = 0; i < array.length(); i++) {
                        if (catArray == null)
                            catArray = new JsonArray();
                        catArray.add(array.getString(i));
                    }
                }

            } catch (JSONException e) {
                HelperMethods.debugToast(getContext(), e.getMessage());
            }
        }
        // A response passed in the intent avoids the network call; if Gson yields null or throws,
        // getData fetches the data instead.
        if (getIntent().hasExtra("CATEGORIES_RESPONSE")) {
            try {
                String catResponseString = getIntent().getStringExtra("CATEGORIES_RESPONSE");
                CategoriesResponse response = new Gson().fromJson(catResponseString, CategoriesResponse.class);
                categoriesResponse = response;
                if (categoriesResponse != null) {
                    stringResponse = catResponseString;
                    handleResponse(categoriesResponse);
                } else {
                    getData();
                }
            } catch (Exception e) {
                getData();
            }

        } else {
            getData();
        }
    }

    /**
     * Posts crossBorder, plus the raw CATEGORIES_ID string as reqCategory when the intent has it,
     * and shows the progress bar until a callback hides it.
     */
    void getData() {
        visible(progress);
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody.Builder formBody =  new FormBody.Builder();
        if (isCrossBorder){
            formBody.add("crossBorder", "1");
        }else{
            formBody.add("crossBorder", "0");
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("CATEGORIES_ID")) {
                String catId = getIntent().getStringExtra("CATEGORIES_ID");
                formBody.add("reqCategory", catId).build();
            }
        }
        // The callbacks run on an OkHttp background thread, so every view change is posted with
        // runOnUiThread and skipped once the activity is finishing.
        client.newCall(((CoutlootApplication) getApplicationContext()).getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/product/getCategories", formBody.build())).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                // A network failure replaces the progress bar with the retry layout, whose button
                // hides that layout again and calls getData.
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                gone(progress);
                                visible(retryLayout);
                            } catch (Exception e) {
                                HelperMethods.showToastbar(getContext(), e.getMessage());
                            }

                        }
                    });
                }
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here on the OkHttp thread. A response that is not
                    // successful hides the progress bar and shows the retry layout.
                    stringResponse = response.body().string();

                    if (!isFinishing()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The parse runs on the main thread, and a parse exception is
                                    // shown as a toast.
                                    CategoriesResponse response = new Gson().fromJson(stringResponse, CategoriesResponse.class);
                                    handleResponse(response);
                                } catch (Exception e) {
                                    HelperMethods.showToastbar(getContext(), e.getMessage());
                                }
                            }
                        });
                    }
                } else if (!isFinishing()) {
                    runOnUiThread(() -> {
                        gone(progress);
                        visible(retryLayout);
                    });
                }
            }
        });

    }

    /**
     * Stores the response and, when there are preselected ids, sets marked = 1 on every
     * subcategory whose categoryId equals one of them ignoring case. For example, catArray ["12"]
     * marks items with id "12" in every category. The marked response is re-serialized into
     * stringResponse, and the done button is shown with the number of ids in catArray. A null
     * response changes nothing.
     */
    void handleResponse(CategoriesResponse response) {
        if (response != null) {
            categoriesResponse = response;
            gone(progress);
            if (catArray!=null&&categoriesResponse!=null&&categoriesResponse.categories!=null&&catArray.size() > 0) {

                for (int i = 0; i < categoriesResponse.categories.size(); i++) {
                    for (int i1 = 0; i1 < categoriesResponse.categories.get(i).data.size(); i1++) {
                        for (int j = 0; j < catArray.size(); j++) {
                            if (catArray.get(j).getAsString().equalsIgnoreCase(categoriesResponse.categories.get(i).data.get(i1).categoryId)) {
                                categoriesResponse.categories.get(i).data.get(i1).marked = 1;
                            }
                        }
                    }
                }
                stringResponse = new Gson().toJson(categoriesResponse);
                show_and_update_counter_and_done_btn(catArray.size());
            }

            // The pages are built after marking, so their adapters read the marked flags.
            setViewPager();

        }
    }

    /**
     * With no categories list, the pager and the title row are left untouched.
     */
    void setViewPager() {
        if (categoriesResponse.categories == null) {
            return;
        }
        // Adds one fragment per category, in order. Each fragment gets only its index and the two
        // flags, and looks up its data in categoriesResponse.
        adapter = new NewCatPagerAdapterOld(getSupportFragmentManager(), categoriesResponse.categories);

        for (int i = 0; i < categoriesResponse.categories.size(); i++) {
            NewCategoriesFragment fragment = new NewCategoriesFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORIES_POSITION", i);
            bundle.putBoolean("isForResult",isForResult);
            bundle.putBoolean("isCrossBorder",isCrossBorder);
            fragment.setArguments(bundle);
            adapter.addFragment(fragment);
        }

        setUpCategoryTitle(categoriesResponse.categories);

        vpPager = findViewById(R.id.view_pager);
        vpPager.setClipToPadding(false);
        vpPager.setPageMargin(12);
        // Keeps every page alive, so no page is rebuilt when the user jumps between distant tabs.
        vpPager.setOffscreenPageLimit(categoriesResponse.categories.size());
        vpPager.setAdapter(adapter);

        // A swipe only restyles the titles; the false flag stops changeTab from setting the page a
        // second time.
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                changeTab(i, false);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


    }


    /**
     * Rebuilds the title row. Each inflated title shows the category's displayName and stores its
     * index as a tag, which the click handler parses back to choose the page. Only the first title
     * starts highlighted, matching the pager's first page.
     */
    private void setUpCategoryTitle(List<Category> categories) {
        catTitleHolder.removeAllViews();
        views = new View[categories.size()];
        holders = new NewCategoriesActivityOld.CatTitleHolder[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            views[i] = getLayoutInflater().inflate(R.layout.category_title_item, catTitleHolder, false);
            holders[i] = new NewCategoriesActivityOld.CatTitleHolder(views[i]);
            holders[i].text.setText(categories.get(i).displayName);
            holders[i].text.setTag(i);
            holders[i].text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimUtils.pan(v);
                    int tb = Integer.parseInt(v.getTag().toString());
                    changeTab(tb, true);
                }
            });

            if (i == 0) {
                holders[i].text.setBackgroundColor(getResources().getColor(R.color.white));
                holders[i].text.setTextColor(getResources().getColor(R.color.c2_black));
            }
            catTitleHolder.addView(views[i]);
        }
    }

    /**
     * Resets every title to grey, then highlights title tb, so tb must be an index into holders.
     * Only taps move the pager, since a swipe has already moved it.
     */
    private void changeTab(int tb, boolean isClicked) {
        for (int i = 0; i < holders.length; i++) {
            holders[i].text.setBackgroundResource(R.color.c2_light2_grey);
            holders[i].text.setTextColor(getResources().getColor(R.color.c3_grey_76848B));
        }

        holders[tb].text.setBackgroundColor(getResources().getColor(R.color.white));
        holders[tb].text.setTextColor(getResources().getColor(R.color.c2_black));
        if (isClicked) {
            vpPager.setCurrentItem(tb);
        }
    }

    /**
     * Holds the text view of one inflated title item, bound by ButterKnife.
     */
    static class CatTitleHolder {

        @BindView(R.id.text)
        RegularTextView text;

        CatTitleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    // Adds the category id to the selection, or removes it if it is already selected
    @Override
    public void onCatSelected(String categoryId, String templateId, String categoryName) {
        // Called by a page whenever one of its subcategories is tapped in for-result mode, so the
        // id list toggles in step with the marked flags. For example, selecting 12, then 40, then
        // 12 again leaves only 40. The done button is then refreshed with the new count.
        if (catArray == null)
            catArray = new JsonArray();

        if (catArray.size() == 0) {
            catArray.add(categoryId);
        } else {
            boolean isAdded = false;
            for (int i = 0; i < catArray.size(); i++) {
                if (catArray.get(i).getAsString().equalsIgnoreCase(categoryId)) {
                    catArray.remove(i);
                    isAdded = true;
                }
            }
            if (!isAdded)
                catArray.add(categoryId);
        }
        show_and_update_counter_and_done_btn(catArray.size());
    }
    /**
     * A positive count shows the done button. Its tap returns RESULT_OK with CATEGORIES_ID set to
     * catArray as JSON array text, the same form onCreate parses. A count of zero hides the button
     * and removes its listener. Both callers pass catArray.size(), so the count is never negative.
     */
    private void show_and_update_counter_and_done_btn(int selected_count) {
        if (selected_count > 0) {
            visible(doneSelection);
            doneSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtil.logD("Categories",catArray.toString());
                    Intent intent1 = new Intent();
                    intent1.putExtra("CATEGORIES_ID", catArray.toString());
                    setResult(RESULT_OK, intent1);
                    finish();
                }
            });
        }
        if(selected_count==0) {
            gone(doneSelection);
            doneSelection.setOnClickListener(null);
        }

    }

}
