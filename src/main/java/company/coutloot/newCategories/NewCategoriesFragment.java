/*
 * Shows one category's subcategories as a two-column grid of icons, forming one page of the
 * categories pager. The page index and the flags come from the fragment arguments. The adapter
 * takes its Category from the hosting NewCategoriesActivityOld's categoriesResponse, so that
 * activity must hold the response before the page's views are created. In for-result mode an icon
 * tap toggles the item's marked flag and tick, and reports the id to the Communicator host;
 * otherwise the tap opens a product list for that subcategory.
 */
package company.coutloot.newCategories;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pnikosis.materialishprogress.ProgressWheel;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.response.newCategories.CategoriesResponse;
import company.coutloot.webapi.response.newCategories.Category;

public class NewCategoriesFragment extends Fragment implements OnCategoryClickedListener {
    private RecyclerView gridView;
    private Communicator communicator;
    /**
     * Index into the activity's categories list, read from CATEGORIES_POSITION.
     */
    private int categoryPosition;
    private boolean isForResult = false;
    private ProgressWheel progressWheel;
    /**
     * When true, a tap still toggles marked, but the tick overlay is never shown.
     */
    private boolean isSingleCategSell;
    private boolean isCrossBorder;


    public NewCategoriesFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be created with a Bundle, as
        // setViewPager does.
        categoryPosition = getArguments().getInt("CATEGORIES_POSITION");
        isForResult = getArguments().getBoolean("isForResult",false);
        isSingleCategSell = getArguments().getBoolean("IS_SINGLE_CATEG_SELL", false);
        isCrossBorder = getArguments().getBoolean("isCrossBorder",false);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buying_subcategories, container, false);
        gridView = view.findViewById(R.id.rv_category);
        progressWheel = view.findViewById(R.id.progress_wheel);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpCategoryGrid();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Builds the adapter once the views exist. The progress wheel is hidden at once, since the
     * data is already held by the activity.
     */
    private void setUpCategoryGrid() {
        SubCategoryRecyclerAdapter recyclerAdapter = new SubCategoryRecyclerAdapter(categoryPosition, this,isForResult,isCrossBorder);
        progressWheel.setVisibility(View.GONE);
        gridView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        gridView.setAdapter(recyclerAdapter);
    }

    /**
     * Forwards grid taps to the host; without an attached host, the tap is dropped.
     */
    @Override
    public void onCategoryClicked(String categId, String templateId, String categName) {
        if (communicator != null) {
            communicator.onCatSelected(categId, templateId, categName);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host activity must implement Communicator, or attaching throws ClassCastException.
        communicator = (Communicator) context;
        super.onAttach(context);
    }

    public interface Communicator {
        void onCatSelected(String categId, String templateId, String categName);
    }

    private class SubCategoryRecyclerAdapter extends RecyclerView.Adapter<SubCategoryRecyclerAdapter.sub_cat_holder> {
        Category category;
        private OnCategoryClickedListener listener;
        boolean isForResult = false;
        boolean isCrossBorder = false;


        /**
         * If the activity holds no response or no categories list, category and listener both stay
         * null, and getItemCount then reports zero, so no rows are bound.
         */
        SubCategoryRecyclerAdapter(int pos, OnCategoryClickedListener listener,boolean isForResult,boolean isCrossBorder) {
            CategoriesResponse response = ((NewCategoriesActivityOld) getActivity()).categoriesResponse;
            if (response != null) {
                if (response.categories != null) {
                    category = response.categories.get(pos);
                    this.listener = listener;
                    this.isForResult = isForResult;
                    this.isCrossBorder = isCrossBorder;
                }
            }
        }


        @NonNull
        @Override
        public sub_cat_holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.layout_sub_category_item, parent, false);
            return new sub_cat_holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull sub_cat_holder holder, int position) {
            // Loads the subcategory icon, showing a grey circle while loading and on failure.
            Glide.with(requireActivity())
                    .load(category.data.get(position).categoryIcon)
                    .placeholder(R.drawable.placeholder_grey_circle)
                    .error(R.drawable.placeholder_grey_circle)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.image);

            // In for-result mode, a tap flips marked between 0 and 1 along with the tick, then
            // reports the item so the activity toggles the same id in its list. A missing id,
            // template id or name shows an error toast instead. Any exception in the handler is
            // printed and swallowed.
            holder.image.setOnClickListener(view -> {

                AnimUtils.pan(holder.image);
                try {
                    if (isForResult) {
                        if (listener != null) {
                            if (category.data.get(holder.getAdapterPosition()).marked == 1) {
                                category.data.get(holder.getAdapterPosition()).marked = 0;
                                holder.marked.setVisibility(View.GONE);
                            } else {
                                if (!isSingleCategSell) {
                                    holder.marked.setVisibility(View.VISIBLE);
                                }
                                category.data.get(holder.getAdapterPosition()).marked = 1;
                            }
                            if (category.data.get(position).categoryId != null && category.data.get(position).templateId != null && category.data.get(position).categoryName != null) {
                                listener.onCategoryClicked(category.data.get(position).categoryId, category.data.get(position).templateId, category.data.get(position).categoryName + "");
                            } else {
                                HelperMethods.showToastbar(getContext(), "Something went wrong");
                            }

                        }

                    } else {
                        // Outside for-result mode, the tap opens the product list for this
                        // subcategory id.
                        HelperMethods.openProductList(requireContext(), "subCat", category.data.get(position).categoryId, "sub_cat_big_screen");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
            // Rebinding restores the tick from the stored flag, because a recycled holder may
            // carry another item's visibility. Values other than 0 and 1 leave the tick as it was.
            if (isForResult) {
                try {
                    switch (category.data.get(position).marked) {
                        case 0:
                            holder.marked.setVisibility(View.GONE);
                            break;
                        case 1:
                            if (!isSingleCategSell) {
                                holder.marked.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                } catch (Exception ignored) {

                }

            }

        }


        /**
         * A null category or data list counts as zero items.
         */
        @Override
        public int getItemCount() {
            int s;
            try {
                s = category.data.size();
            } catch (Exception e) {
                s = 0;
                e.printStackTrace();
            }

            return s;
        }

        /**
         * Holds the icon and the tick overlay shown for marked items.
         */
        class sub_cat_holder extends RecyclerView.ViewHolder {
            ImageView image;
            FrameLayout marked;

            public sub_cat_holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.image);
                marked = itemView.findViewById(R.id.sub_cat_marked);
            }
        }
    }
}
