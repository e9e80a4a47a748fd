/*
 * Holds typed references to the views of the fragment_new_search_landing layout, whose root is a
 * SwipeRefreshLayout. inflate builds the view tree and passes it to bind, which looks up fifteen
 * required children by id in a fixed order and reuses the root itself as the sixteenth reference.
 * If every lookup succeeds it builds the binding; otherwise it throws, naming the first id in that
 * order that was not found. All references are final, so a binding keeps pointing at the same view
 * objects for its whole life, and getRoot hands out the top view for the fragment to display.
 */
package company.coutloot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.ChipGroup;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public final class FragmentNewSearchLandingBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the same object that is stored in
     * swipeRefreshLayout.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final LinearLayout newLayoutTip;

    @NonNull
    public final ConstraintLayout promotedProductsLayout;

    @NonNull
    public final RecyclerView promotedProductsListRV;

    @NonNull
    public final ChipGroup recentSearchesChipGroup;

    @NonNull
    public final ConstraintLayout recentSearchesLayout;

    @NonNull
    public final ConstraintLayout recommendedHashLayout;

    @NonNull
    public final ChipGroup recommendedHashTagsChipGroup;

    @NonNull
    public final BoldTextView seeAllPromotedProducts;

    @NonNull
    public final ShimmerFrameLayout shimmerForRoot;

    /**
     * Not looked up by id: bind fills it by casting the root view, so it always equals the object
     * getRoot returns.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final ConstraintLayout trendingCategoriesLayout;

    @NonNull
    public final RecyclerView trendingCategoryListRV;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after every
     * lookup has returned a non-null view.
     */
    private FragmentNewSearchLandingBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull LinearLayout newLayoutTip, @NonNull ConstraintLayout promotedProductsLayout,
            @NonNull RecyclerView promotedProductsListRV,
            @NonNull ChipGroup recentSearchesChipGroup,
            @NonNull ConstraintLayout recentSearchesLayout,
            @NonNull ConstraintLayout recommendedHashLayout,
            @NonNull ChipGroup recommendedHashTagsChipGroup,
            @NonNull BoldTextView seeAllPromotedProducts,
            @NonNull ShimmerFrameLayout shimmerForRoot,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView textView1,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull ConstraintLayout trendingCategoriesLayout,
            @NonNull RecyclerView trendingCategoryListRV) {
        this.rootView = rootView;
        this.newLayoutTip = newLayoutTip;
        this.promotedProductsLayout = promotedProductsLayout;
        this.promotedProductsListRV = promotedProductsListRV;
        this.recentSearchesChipGroup = recentSearchesChipGroup;
        this.recentSearchesLayout = recentSearchesLayout;
        this.recommendedHashLayout = recommendedHashLayout;
        this.recommendedHashTagsChipGroup = recommendedHashTagsChipGroup;
        this.seeAllPromotedProducts = seeAllPromotedProducts;
        this.shimmerForRoot = shimmerForRoot;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView1 = textView1;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.trendingCategoriesLayout = trendingCategoriesLayout;
        this.trendingCategoryListRV = trendingCategoryListRV;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewSearchLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so it only supplies layout parameters for
        // the root; attaching is done separately just below.
        View root = inflater.inflate(R.layout.fragment_new_search_landing, parent, false);
        // When attachToParent is true, parent must not be null, otherwise addView is called on
        // null and throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewSearchLandingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every failed lookup breaks out of this labelled block, which skips the return and falls
        // through to the throw below. For example, if newLayoutTip is found but
        // promotedProductsLayout is not, id still holds R.id.promotedProductsLayout at the break,
        // so the message names that view.
        missingId: {
            id = R.id.newLayoutTip;
            LinearLayout newLayoutTip = ViewBindings.findChildViewById(rootView, id);
            if (newLayoutTip == null) {
                break missingId;
            }

            id = R.id.promotedProductsLayout;
            ConstraintLayout promotedProductsLayout = ViewBindings.findChildViewById(rootView, id);
            if (promotedProductsLayout == null) {
                break missingId;
            }

            id = R.id.promotedProductsListRV;
            RecyclerView promotedProductsListRV = ViewBindings.findChildViewById(rootView, id);
            if (promotedProductsListRV == null) {
                break missingId;
            }

            id = R.id.recentSearchesChipGroup;
            ChipGroup recentSearchesChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchesChipGroup == null) {
                break missingId;
            }

            id = R.id.recentSearchesLayout;
            ConstraintLayout recentSearchesLayout = ViewBindings.findChildViewById(rootView, id);
            if (recentSearchesLayout == null) {
                break missingId;
            }

            id = R.id.recommendedHashLayout;
            ConstraintLayout recommendedHashLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendedHashLayout == null) {
                break missingId;
            }

            id = R.id.recommendedHashTagsChipGroup;
            ChipGroup recommendedHashTagsChipGroup = ViewBindings.findChildViewById(rootView, id);
            if (recommendedHashTagsChipGroup == null) {
                break missingId;
            }

            id = R.id.seeAllPromotedProducts;
            BoldTextView seeAllPromotedProducts = ViewBindings.findChildViewById(rootView, id);
            if (seeAllPromotedProducts == null) {
                break missingId;
            }

            id = R.id.shimmerForRoot;
            ShimmerFrameLayout shimmerForRoot = ViewBindings.findChildViewById(rootView, id);
            if (shimmerForRoot == null) {
                break missingId;
            }

            // No lookup here, so id is not updated. If the root is not a SwipeRefreshLayout, this
            // cast throws ClassCastException instead of the missing-view exception.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.trendingCategoriesLayout;
            ConstraintLayout trendingCategoriesLayout = ViewBindings.findChildViewById(rootView, id);
            if (trendingCategoriesLayout == null) {
                break missingId;
            }

            id = R.id.trendingCategoryListRV;
            RecyclerView trendingCategoryListRV = ViewBindings.findChildViewById(rootView, id);
            if (trendingCategoryListRV == null) {
                break missingId;
            }

            // The root is cast again here, so the rootView and swipeRefreshLayout arguments refer
            // to the same object.
            return new FragmentNewSearchLandingBinding((SwipeRefreshLayout) rootView, newLayoutTip,
                    promotedProductsLayout, promotedProductsListRV, recentSearchesChipGroup,
                    recentSearchesLayout, recommendedHashLayout, recommendedHashTagsChipGroup,
                    seeAllPromotedProducts, shimmerForRoot, swipeRefreshLayout, textView1, textView3,
                    textView4, textView5, trendingCategoriesLayout, trendingCategoryListRV);
        }
        // Resolves the numeric id of the failed lookup into its full resource name so the message
        // can name the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException whose message ends with the resource
        // name resolved above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
