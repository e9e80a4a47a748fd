/*
 * Shows a category picker made of a vertical strip of category titles beside a ViewPager holding
 * one CatFragment per category. onCreate reads the cross-border and result-mode flags and any
 * preselected ids from the intent, then either parses a category response passed in the intent or
 * fetches one over HTTP through getData. handleResponse stores the response, shows the optional
 * banner and builds the pager and title strip, whose highlight follows the current page through
 * changeTab. onCatSelected, the Communicator callback, maintains catArray of selected ids, and the
 * done button returns that array as the CATEGORIES_ID result.
 */
package company.coutloot.newCategories;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.squareup.picasso.Picasso;

import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.BaseActivity;
import company.coutloot.common.LogUtil;
import company.coutloot.common.custumViews.RedBoldBtn;
import company.coutloot.common.custumViews.RegularTextView;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.WebViewActivity;
import company.coutloot.webapi.response.newCategories.newc.CategoryList;
import company.coutloot.webapi.response.newCategories.newc.ClickDetailsCat;
import company.coutloot.webapi.response.newCategories.newc.NewCategoriesResponse;
import company.coutloot.webapi.response.newHome.ClickDetails;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

public class NewCategoriesActivity extends BaseActivity implements CatFragment.Communicator {

    /**
     * Parsed category data; the pager, the title rows and the banner click listener all index into
     * or read from it, the listener only at click time.
     */
    public NewCategoriesResponse categoriesResponse;
    /**
     * One title holder and one row view per category, in list order; rebuilt by setUpCategoryTitle
     * and indexed by page position in changeTab.
     */
    CatTitleHolder[] holders;
    View[] views;
    private TextView categoryTitle;
    private RedBoldBtn doneSelection;
    private RedBoldBtn retryBtn;
    private LinearLayout catTitleHolder;
    private ViewPager vpPager;
    private NewCatPagerAdapter adapter;
    private View retryLayout;
    private ProgressBar progress;
    /**
     * Raw JSON of the last response; when preselected ids exist, handleResponse replaces it with
     * the parsed object serialized again.
     */
    public String stringResponse;
    ImageView bannerMain;
    CardView bannerMainCardView;
    /**
     * Read from the intent extra of the same name and passed to every CatFragment as an argument.
     */
    private boolean isForResult = false;
    /**
     * Chooses the title text, whether the supplier button is shown, and the crossBorder form value
     * sent by getData ("1" or "0").
     */
    private boolean isCrossBorder = false;
    /**
     * Selected category ids as strings; stays null until preselected ids arrive in the intent or
     * the first selection is made.
     */
    JsonArray catArray;
    RelativeLayout toolbarLayout;
    ImageView backPendingOrders;
    ImageView becomeSupplier;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_categories_v2);

        Intent dataIntent = getIntent();
        // An explicit isCrossBorder extra wins; otherwise the deep link data decides, and only the
        // text "1" after the first '=' turns it on, e.g. data "type=1" gives true while data with
        // no '=' yields "" and false.
        if (dataIntent != null && getIntent().hasExtra("isCrossBorder"))
            isCrossBorder = getIntent().getBooleanExtra("isCrossBorder", false);
        else if (getIntent().getDataString() != null) {
            isCrossBorder = getCrossBorderFromDeepLink(getIntent().getDataString()).equals("1");
        }
        if (getIntent() != null && getIntent().hasExtra("isForResult")) {
            isForResult = getIntent().getBooleanExtra("isForResult", false);
        }
        becomeSupplier = findViewById(R.id.becomeSupplier);
        toolbarLayout = findViewById(R.id.toolbarLayout);
        doneSelection = findViewById(R.id.doneSelection);
        backPendingOrders = findViewById(R.id.backPendingOrders);
        retryLayout = findViewById(R.id.retryLayout);
        retryBtn = findViewById(R.id.retryBtn);
        progress = findViewById(R.id.progress);
        bannerMain = findViewById(R.id.bannerMain);
        bannerMainCardView = findViewById(R.id.bannerMainCardView);
        catTitleHolder = findViewById(R.id.catTitleHolder);
        categoryTitle = findViewById(R.id.categoryTitle);
        // The back arrow just finishes the activity, without the notification handling done in
        // onBackPressed.
        backPendingOrders.setOnClickListener(v -> finish());
        // Retry hides the error view and repeats the request; getData shows the progress bar
        // again.
        retryBtn.setOnClickListener(v -> {
            retryLayout.setVisibility(View.GONE);
            getData();
        });
        // The supplier button is hidden for normal categories, so it can only be tapped in
        // cross-border mode.
        if (!isCrossBorder) {
            categoryTitle.setText(getString(R.string.all_categories));
            becomeSupplier.setVisibility(View.GONE);
        }
        else
            categoryTitle.setText(getString(R.string.wholesale_categories));

        becomeSupplier.setOnClickListener(v -> {
            // The web page is opened only once the pan animation ends, so the tap feedback plays
            // before the screen changes.
            AnimUtils.panWithCallback(becomeSupplier, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    Intent intent = new Intent(NewCategoriesActivity.this, WebViewActivity.class);
                    intent.putExtra("url", "http://server1.shop.example/shopApp/order_confirmation.html");
                    intent.putExtra("title", "Become a Supplier");
                    startActivity(intent);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        });

        if (getIntent().hasExtra("CATEGORIES_ID")) {
            try {
                // CATEGORIES_ID holds a JSON array of ids; each element is copied as a string into
                // catArray so an earlier selection carries over. Malformed JSON only raises a
                // debug toast, keeping whatever was copied before the error.
                JSONArray jsonArray = new JSONArray(getIntent().getStringExtra("CATEGORIES_ID"));
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if (catArray == null) {
                            catArray = new JsonArray();
                        }
                        catArray.add(jsonArray.getString(i));
                    }
                }
            } catch (JSONException e) {
                HelperMethods.debugToast(getContext(), e.getMessage());
            }
        }

        // A response handed over in the intent avoids the network call; a null parse result or any
        // exception falls back to getData.
        if (getIntent().hasExtra("CATEGORIES_RESPONSE")) {
            try {
                String catResponse = getIntent().getStringExtra("CATEGORIES_RESPONSE");
                categoriesResponse = new Gson().fromJson(catResponse, NewCategoriesResponse.class);
                if (categoriesResponse != null) {
                    // stringResponse is assigned only after a successful parse, so it always
                    // matches categoriesResponse here.
                    stringResponse = catResponse;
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
     * Posts crossBorder and an optional reqCategory to the category list endpoint asynchronously.
     * OkHttp runs the callbacks off the main thread, so each UI change is posted through
     * runOnUiThread and skipped when the activity is already finishing.
     */
    void getData() {
        visible(progress);
        // A new client is built on every call, including each retry.
        OkHttpClient client = new OkHttpClient.Builder().build();
        FormBody.Builder builder = new FormBody.Builder();

        if (isCrossBorder)
            builder.add("crossBorder", "1");
        else
            builder.add("crossBorder", "0");

        // The raw CATEGORIES_ID string from the intent is sent as reqCategory, not the current
        // contents of catArray.
        if (getIntent() != null && getIntent().hasExtra("CATEGORIES_ID"))
            builder.add("reqCategory", getIntent().getStringExtra("CATEGORIES_ID")).build();
        Request request = ((CoutlootApplication) getApplicationContext()).getNewRequest("https://secure6.shop.example/x38/v-0-1/apis/product/categories/list", builder.build());

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                if (!NewCategoriesActivity.this.isFinishing())
                    runOnUiThread(() -> {
                        try {
                            gone(progress);
                            visible(retryLayout);
                        } catch (Exception ee) {
                            HelperMethods.showToastbar(getContext(), ee.getMessage());
                        }
                    });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read on the background thread before switching threads; OkHttp
                    // allows a body to be read only once.
                    stringResponse = response.body().string();
                    if (!NewCategoriesActivity.this.isFinishing())
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    // If parsing throws, the exception message is shown in a toast
                                    // bar and handleResponse never runs, so the progress bar stays
                                    // up and no retry view appears.
                                    NewCategoriesResponse categoriesResponse = new Gson().fromJson(stringResponse, NewCategoriesResponse.class);
                                    handleResponse(categoriesResponse);
                                } catch (Exception e) {
                                    HelperMethods.showToastbar(getContext(), e.getMessage());
                                }
                            }
                        });
                } else if (!NewCategoriesActivity.this.isFinishing()) {
                    runOnUiThread(() -> {
                        gone(progress);
                        visible(retryLayout);
                    });
                }
            }
        });
    }

    /**
     * A null response is ignored entirely, leaving the progress bar visible and nothing built.
     */
    void handleResponse(NewCategoriesResponse categoriesResponse) {
        if (categoriesResponse != null) {
            this.categoriesResponse = categoriesResponse;

            gone(progress);
            // The banner card is made visible only when mainBanner is present; otherwise it keeps
            // its layout state.
            if (this.categoriesResponse.mainBanner != null) {
                bannerMainCardView.setVisibility(View.VISIBLE);
                Glide.with(this).load(this.categoriesResponse.mainBanner.getDisplayImage()).into(bannerMain);
                bannerMainCardView.setOnClickListener(v -> {
                    ClickDetailsCat clickDetails = this.categoriesResponse.mainBanner.getClickDetails();
                    // The banner's click details are copied into the home-screen ClickDetails type
                    // with a page limit of "40"; without details the copy keeps its default field
                    // values.
                    ClickDetails clickDetails1 = new ClickDetails();
                    if (clickDetails != null) {
                        clickDetails1.clickType = clickDetails.getClickType();
                        clickDetails1.productType = clickDetails.getProductType();
                        clickDetails1.extraParam = clickDetails.getExtraParam();
                        clickDetails1.filterData = clickDetails.getFilterData();
                        clickDetails1.sortCondition = clickDetails.getSortCondition();
                        clickDetails1.pageNo = clickDetails.getPageNo();
                        clickDetails1.limit = "40";
                    }
                    // A clickType of "6" opens a profile using requestedUserProfile; any other
                    // value opens a product list from productType and extraParam.
                    if ("6".equals(clickDetails1.clickType))
                        HelperMethods.openProfile(this, clickDetails1.requestedUserProfile, "Categories");
                    else
                        HelperMethods.openProductList(this, clickDetails1.productType, clickDetails1.extraParam, "CategoryPage");
                });
            }
            // With preselected ids and a category list, stringResponse is regenerated from the
            // parsed object rather than left as the raw server text.
            if (catArray != null && this.categoriesResponse != null) {
                if (this.categoriesResponse.categoryList != null && catArray.size() > 0) {
                    Gson gson = new Gson();
                    stringResponse = gson.toJson(this.categoriesResponse);
                }
            }
            setViewPager();
        }
    }


    /**
     * A null or empty category list leaves both the pager and the title strip unbuilt.
     */
    void setViewPager() {
        if (categoriesResponse.categoryList == null)
            return;

        if (categoriesResponse.categoryList.isEmpty())
            return;

        adapter = new NewCatPagerAdapter(getSupportFragmentManager(), categoriesResponse.categoryList);

        // Each fragment receives only its index into categoryList plus the two flags, so fragment
        // i and title row i always refer to the same category.
        for (int i = 0; i < categoriesResponse.categoryList.size(); i++) {
            Fragment frag = new CatFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("CATEGORIES_POSITION", i);
            bundle.putBoolean("isForResult", isForResult);
            bundle.putBoolean("isCrossBorder", isCrossBorder);
            frag.setArguments(bundle);
            adapter.addFragment(frag);
        }

        setUpCategoryTitle(categoriesResponse.categoryList);

        vpPager = findViewById(R.id.vpPager);
        vpPager.setClipToPadding(false);
        // The margin of 12 is in pixels; an offscreen limit of 1 keeps one neighbouring page on
        // each side alive.
        vpPager.setPageMargin(12);
        vpPager.setOffscreenPageLimit(1);
        vpPager.setAdapter(adapter);
        // A swipe calls changeTab with move false, since the pager has already moved and only the
        // highlight needs updating.
        vpPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab(position, false);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * Clears the strip and builds one title row per category, replacing the views and holders
     * arrays; the first row starts highlighted to match page 0 of the pager.
     */
    private void setUpCategoryTitle(List<CategoryList> categoryList) {
        catTitleHolder.removeAllViews();
        views = new View[categoryList.size()];
        holders = new CatTitleHolder[categoryList.size()];
        for (int i = 0; i < categoryList.size(); i++) {
            views[i] = getLayoutInflater().inflate(R.layout.item_category_title_newcateg, catTitleHolder, false);
            holders[i] = new CatTitleHolder(views[i]);
            holders[i].text.setText(categoryList.get(i).displayName);
            Picasso.get().load(categoryList.get(i).displayIcon).placeholder(R.drawable.placeholder_grey_circle).into(holders[i].imageView);
            // The row index is stored as the tag so the shared click handler can parse it back to
            // a page number.
            holders[i].text.setTag(i);
            holders[i].imageView.setTag(i);
            holders[i].imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AnimUtils.pan(v);
                    // changeTab with move true scrolls the pager; when the page actually changes,
                    // onPageSelected then calls changeTab again with move false.
                    changeTab(Integer.parseInt(v.getTag().toString()), true);
                }
            });
            if (i == 0) {
                holders[i].newcategLL.setBackgroundResource(R.color.c2_light2_grey);
                holders[i].text.setTextColor(getResources().getColor(R.color.c2_black));
            }
            catTitleHolder.addView(views[i]);
        }
        // A blank spacer is added after the last title row to end the strip.
        View whiteBottomSpace = LayoutInflater.from(getContext()).inflate(R.layout.common_white_bottom_space, catTitleHolder, false);
        catTitleHolder.addView(whiteBottomSpace);
    }

    /**
     * Resets every row to white with grey text, then highlights the row at position; position must
     * be a valid index into holders, which exist only after setUpCategoryTitle. With move true the
     * pager is also scrolled.
     */
    private void changeTab(int position, boolean move) {
        for (int i = 0; i < holders.length; i++) {
            holders[i].newcategLL.setBackgroundResource(R.color.white);
            holders[i].text.setTextColor(getResources().getColor(R.color.c3_grey_76848B));
        }
        holders[position].newcategLL.setBackgroundResource(R.color.c2_light2_grey);
        holders[position].text.setTextColor(getResources().getColor(R.color.c2_black));
        if (move)
            vpPager.setCurrentItem(position);
    }

    // Toggles the given category id in the current selection
    @Override
    public void onCatSelected(String catid, String name, String catPath) {
        // Ids are compared case-insensitively; a matching entry is removed, and the id is appended
        // only if nothing matched. E.g. ["12","15"] with catid "15" leaves ["12"], while catid
        // "20" gives ["12","15","20"].
        boolean isExists = false;

        if (catArray == null) {
            catArray = new JsonArray();
        }
        if (catArray.size() == 0) {
            catArray.add(catid);
        } else {
            for (int i = 0; i < catArray.size(); i++) {
                if (catArray.get(i).getAsString().equalsIgnoreCase(catid)) {
                    isExists = true;
                    catArray.remove(i);
                }
            }
            if (!isExists) {
                catArray.add(catid);
            }
        }

        // The done button's visibility and listener follow the size after the toggle.
        show_and_update_counter_and_done_btn(catArray.size());
    }

    /**
     * A count above zero shows the done button and attaches a fresh listener; zero hides it and
     * detaches the listener; a negative count changes nothing.
     */
    private void show_and_update_counter_and_done_btn(int itemCount) {
        if (itemCount > 0) {
            visible(doneSelection);
            doneSelection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.logD("Categories", catArray.toString());
                    Intent output = new Intent();
                    // The result holds the selection as a JSON array string, the same format
                    // onCreate reads from the CATEGORIES_ID extra.
                    output.putExtra("CATEGORIES_ID", catArray.toString());
                    setResult(RESULT_OK, output);
                    finish();
                }
            });
        }
        if (itemCount == 0) {
            gone(doneSelection);
            doneSelection.setOnClickListener(null);
        }
    }

    /**
     * Views of one title row, assigned by ButterKnife through the generated binding when the
     * holder is constructed.
     */
    static class CatTitleHolder {
        @BindView(R.id.newcategLL)
        LinearLayout newcategLL;
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.text)
        RegularTextView text;

        CatTitleHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    // Returns the part of the deep link data after the first '=', or an empty string
    private String getCrossBorderFromDeepLink(String data) {
        String[] rxData;
        // Splitting happens at every '=', so only the text between the first and second '=' is
        // returned; e.g. "a=1=2" gives "1".
        rxData = data.split("=");
        LogUtil.info("WebDeepLink -", "CrossBorder data :- " + data);
        if (rxData.length > 1)
            return rxData[1];
        return "";
    }

    @Override
    public void onBackPressed() {
        // When the intent came from a notification, back is handed to
        // HelperMethods.closeEverythingOpenHome instead of the default back behaviour.
        if (HelperMethods.isFromNotifications(getIntent())) {
            HelperMethods.closeEverythingOpenHome(this);
        } else {
            super.onBackPressed();
        }
    }
}
