/*
 * Shows one top-level category from the host activity's already-loaded `categoriesResponse`,
 * picked by an index passed in the fragment arguments. `onCreate` reads the arguments and
 * `onCreateView` binds the views. `onViewCreated` then fills the title and optional banner and
 * builds a list of sections, each holding a nested three-column grid of subcategory icons. Tapping
 * an icon logs two analytics events and opens a product list; tapping the banner opens a profile
 * or a product list. The host must be a `NewCategoriesActivity` that also implements
 * `Communicator`, because both casts fail otherwise.
 */
package company.coutloot.newCategories;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pnikosis.materialishprogress.ProgressWheel;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.common.LogUtil;
import company.coutloot.newHome.NewHomeActivity;
import company.coutloot.utils.EventLogAnalysis;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.response.newCategories.CategDetails;
import company.coutloot.webapi.response.newCategories.newc.CategoryList;
import company.coutloot.webapi.response.newCategories.newc.ClickDetailsCat;
import company.coutloot.webapi.response.newCategories.newc.NewCategoriesResponse;
import company.coutloot.webapi.response.newHome.ClickDetails;

import java.util.HashMap;
import java.util.List;

public class CatFragment extends Fragment implements OnCategoryClickedListener {

    /**
     * Index into `categoryList` for the category this fragment shows. It comes from the
     * "CATEGORIES_POSITION" argument, and `Bundle.getInt` gives 0 when that key is absent.
     */
    private int categoryPosition;
    private ProgressWheel progressWheel;
    private RecyclerView gridView;
    private boolean isForResult = false;
    private boolean isCrossBorder;
    private String mainCategoryName;
    private String mainCategoryID;
    /**
     * Host activity, set in `onAttach`; `onCategoryClicked` forwards to it.
     */
    private Communicator communicator;
    private TextView newCategName;
    private ImageView bannerInternal;
    private CardView bannerInternalCardView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `getArguments()` must be non-null, so the fragment has to be created with an arguments
        // bundle.
        categoryPosition = getArguments().getInt("CATEGORIES_POSITION");
        isForResult = getArguments().getBoolean("isForResult", false);
        isCrossBorder = getArguments().getBoolean("isCrossBorder", false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.fragment_buying_subcategories3, container, false);
        gridView = returnView.findViewById(R.id.my_recycler_view);
        progressWheel = returnView.findViewById(R.id.progress_wheel);
        newCategName = returnView.findViewById(R.id.newCategName);
        bannerInternal = returnView.findViewById(R.id.bannerInternal);
        bannerInternalCardView = returnView.findViewById(R.id.bannerInternalCardView);
        return returnView;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the response the activity already holds rather than fetching it. When it is still
        // null, the method returns before the title, banner and grid are set up.
        NewCategoriesResponse data = ((NewCategoriesActivity) getActivity()).categoriesResponse;
        if (data == null) {
            return;
        }
        // Kept in a field because the icon click handler in the child adapter logs it as
        // "main_category".
        mainCategoryName = HelperMethods.safeText(data.categoryList.get(categoryPosition).displayName);
        if (data.categoryList.get(categoryPosition).mainBanner != null) {
            bannerInternalCardView.setVisibility(View.VISIBLE);
            Glide.with(requireContext()).load(data
                    .categoryList.get(categoryPosition).mainBanner.getDisplayImage()).into(bannerInternal);

            // The handler reads the banner from the list again at click time instead of capturing
            // it now.
            bannerInternalCardView.setOnClickListener(v -> {
                ClickDetailsCat bannerClickDetails = data.categoryList.get(categoryPosition).mainBanner.getClickDetails();
                // Converts the banner's `ClickDetailsCat` into the `ClickDetails` shape. When the
                // banner has no click details, every field keeps the value a fresh `ClickDetails`
                // starts with.
                ClickDetails clickDetails = new ClickDetails();
                if (bannerClickDetails != null) {
                    clickDetails.clickType = bannerClickDetails.getClickType();
                    clickDetails.productType = bannerClickDetails.getProductType();
                    clickDetails.extraParam = bannerClickDetails.getExtraParam();
                    clickDetails.filterData = bannerClickDetails.getFilterData();
                    clickDetails.sortCondition = bannerClickDetails.getSortCondition();
                    clickDetails.pageNo = bannerClickDetails.getPageNo();
                    // The explicit null check matters because `String.valueOf` on a null object
                    // returns the text "null", not null.
                    clickDetails.requestedUserProfile = bannerClickDetails.getRequestedUserProfile() == null ? null : String.valueOf(bannerClickDetails.getRequestedUserProfile());
                    clickDetails.limit = "40";
                }
                // click type "6" opens a user profile
                if ("6".equals(clickDetails.clickType)) {
                    HelperMethods.openProfile(requireContext(), clickDetails.requestedUserProfile, "CategoryScreen");
                } else {
                    HelperMethods.openProductList(requireContext(), clickDetails.productType, clickDetails.extraParam, "CategoryPage");
                }
                // The tracking URL is hit after navigation starts, and only when the banner
                // carries click details.
                if (bannerClickDetails != null) {
                    NewHomeActivity.hitCallBackTrackingUrl(bannerClickDetails.getCallBackUrl());
                }
            });

        } else {
            bannerInternalCardView.setVisibility(View.GONE);
        }
        newCategName.setText(HelperMethods.safeText(data.categoryList.get(categoryPosition).displayName));
        mainCategoryID = data.categoryList.get(categoryPosition).displayId;
        LogUtil.logD("mainCategoryID...." + mainCategoryID);
        LogUtil.logD("mainCategoryName...." + mainCategoryName);
        // Runs last, after `mainCategoryName` is set, because icon taps log that name.
        setUpCategoryGrid();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void setUpCategoryGrid() {
        // The adapter looks up the same response again by `categoryPosition`, so it shows the same
        // category as the title and banner. The wheel is hidden once the adapter is attached.
        SubCategoryRecyclerAdapter adapter = new SubCategoryRecyclerAdapter(categoryPosition, this, isForResult, isCrossBorder);
        progressWheel.setVisibility(View.GONE);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onCategoryClicked(String catid, String name, String catPath) {
        // Taps are dropped when no communicator has been attached.
        if (communicator != null) {
            communicator.onCatSelected(catid, name, catPath);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Throws `ClassCastException` if the host does not implement `Communicator`.
        communicator = (Communicator) context;
        super.onAttach(context);
    }

    public interface Communicator {
        public void onCatSelected(String catid, String name, String catPath);
    }

    /**
     * Outer list adapter: one row per section of the chosen category, each with a title and its
     * own nested grid of subcategories.
     */
    private class SubCategoryRecyclerAdapter extends RecyclerView.Adapter<SubCategoryRecyclerAdapter.sub_cat_holder> {
        private OnCategoryClickedListener listener;
        CategoryList category;
        boolean isForResult = false;
        boolean isCrossBorder = false;


        /**
         * When the response or its list is null, `category` stays null and `getItemCount` reports
         * 0, so the list renders empty.
         */
        public SubCategoryRecyclerAdapter(int position, OnCategoryClickedListener lis, boolean forResult, boolean isCrossBorder) {
            NewCategoriesResponse data = ((NewCategoriesActivity) getActivity()).categoriesResponse;
            if (data != null) {
                if (data.categoryList != null) {
                    category = data.categoryList.get(position);
                    listener = lis;
                    isForResult = forResult;
                    this.isCrossBorder = isCrossBorder;
                }
            }
        }

        @Override
        public sub_cat_holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            itemView = getLayoutInflater().inflate(R.layout.layout_sub_category_item_3, parent, false);
            return new sub_cat_holder(itemView);
        }

        @Override
        public void onBindViewHolder(sub_cat_holder holder, int position) {
            holder.categTitle.setText(category.sections.get(position).categorySection);

            // The child adapter is always built with `forResult` set to false, so icon taps always
            // take the product-list path.
            SubCategoryChildRecyclerAdapter adapter = new SubCategoryChildRecyclerAdapter(category.sections.get(position).data, listener, false, isCrossBorder);
            // Each bind sets a new three-column `GridLayoutManager`. For example, a section with 7
            // subcategories lays out as rows of 3, 3 and 1.
            holder.verticalRecyclerCateg.setLayoutManager(new GridLayoutManager(CatFragment.this.getContext(), 3));
            holder.verticalRecyclerCateg.setAdapter(adapter);
        }

        @Override
        public int getItemCount() {
            // A null `category` or `sections` throws inside the try, and the catch leaves `size`
            // at 0 instead of crashing.
            int size = 0;
            try {
                size = category.sections.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return size;
        }

        class sub_cat_holder extends RecyclerView.ViewHolder {
            RecyclerView verticalRecyclerCateg;
            TextView categTitle;

            public sub_cat_holder(View itemView) {
                super(itemView);
                categTitle = itemView.findViewById(R.id.categTitle);
                verticalRecyclerCateg = itemView.findViewById(R.id.verticalRecyclerView);
            }
        }

    }

    /**
     * Inner grid adapter: one icon per `CategDetails` entry of a single section.
     */
    private class SubCategoryChildRecyclerAdapter extends RecyclerView.Adapter<SubCategoryChildRecyclerAdapter.sub_cat_holder> {
        List<CategDetails> category;
        boolean isForResult = false;
        boolean isCrossBorder = false;

        public SubCategoryChildRecyclerAdapter(List<CategDetails> cat, OnCategoryClickedListener lis, boolean forResult, boolean isCrossBorder) {
            category = cat;
            isForResult = forResult;
            this.isCrossBorder = isCrossBorder;
        }

        @Override
        public sub_cat_holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;

            itemView = getLayoutInflater().inflate(R.layout.layout_sub_category_item_3_griditem, parent, false);
            return new sub_cat_holder(itemView);
        }

        @Override
        public void onBindViewHolder(sub_cat_holder holder, int pos) {
            // The grey circle placeholder shows both while the icon loads and when loading fails.
            Glide.with(getActivity()).load(category.get(pos).categoryIcon)
                    .placeholder(R.drawable.placeholder_grey_circle).error(R.drawable.placeholder_grey_circle).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.image);

            holder.image.setOnClickListener(v -> {
                // Plays the pan animation first, then handles the tap.
                AnimUtils.pan(holder.image);

                try {
                    // When `isForResult` is true, nothing happens after the animation.
                    if (!isForResult) {

                        Bundle bundle = new Bundle();
                        bundle.putString("main_category", mainCategoryName);
                        bundle.putString("sub_category", category.get(pos).categoryName);
                        LogUtil.logD("Main category name...." + mainCategoryName);
                        EventLogAnalysis.logCustomNewEvent("ANDROID_CATEGORY_VIEWED", bundle);

                        HashMap<String, Object> properties = new HashMap<String, Object>();
                        // Product type and the "supply" flag go together: "subCat" with "0"
                        // normally, "crossBorderCategory" with "1" for cross-border.
                        String productType = "subCat";
                        if (isCrossBorder) {
                            properties.put("supply", "1");
                            productType = "crossBorderCategory";
                        } else {
                            properties.put("supply", "0");
                        }
                        // The `finally` block makes sure the Smartech event is still sent if
                        // reading a category field throws. It then carries only the properties
                        // added before the failure.
                        try {
                            properties.put("category_id", category.get(pos).categoryId);
                            properties.put("category_name", category.get(pos).categoryName);
                            properties.put("category_path", category.get(pos).categoryString);
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        } finally {
                            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Category_click", properties);
                        }
                        // Opens the product list with the subcategory id as its extra parameter.
                        // The return ends the listener here, so the outer catch is reached only on
                        // exceptions.
                        HelperMethods.openProductList(requireContext(), productType, category.get(pos).categoryId, "sub_cat_big_screen");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list throws here, and the catch turns that into a count of 0.
            int size = 0;
            try {
                size = category.size();

            } catch (Exception e) {
                e.printStackTrace();

            }
            return size;
        }

        class sub_cat_holder extends RecyclerView.ViewHolder {
            android.widget.ImageView image;

            public sub_cat_holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
            }
        }


    }

}
