/*
 * Renders the filter categories as rows, highlighting the applied one and showing how many items
 * are picked under each. Binding a row reads the category's name and applied flag, and asks
 * FilterActivity for that category's selected count. Tapping a row runs applyFilter, which makes
 * that category the only applied one, reports its name to the activity and redraws every row. The
 * category list is shared with the caller and its applied flags are changed in place, so the
 * caller sees the same state.
 */
package company.coutloot.Filter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.Filter.activity.FilterActivity;
import company.coutloot.Filter.pojos.CategoryModel;
import company.coutloot.R;
import company.coutloot.utils.ResourcesUtil;

import java.util.ArrayList;

public class FilterCategoryRecyclerViewAdapter extends RecyclerView.Adapter<FilterCategoryRecyclerViewAdapter.FilterViewHolder> {

    private ArrayList<CategoryModel.FiltersCategory> _categoryDataList;
    private Context context;
    private FilterActivity _mFilterActivity;

    public FilterCategoryRecyclerViewAdapter(Context context, ArrayList<CategoryModel.FiltersCategory> categoryDataList, FilterActivity activity) {
        this.context = context;
        _categoryDataList = categoryDataList;
        _mFilterActivity = activity;
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.filter_category_item_layout, parent, false);
        ButterKnife.bind(this, view);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder holder, int position) {
        CategoryModel.FiltersCategory categoryData = _categoryDataList.get(position);
        // The position is kept as the row's tag so the click listener reads it back at tap time
        // instead of capturing it.
        holder.filterCategoryRootLayout.setTag(position);
        String filterCategoryName = categoryData.get_mFilter_category_name();
        // Capitalises only the first letter, e.g. "brand" becomes "Brand"; the name must be
        // non-empty, since substring(0, 1) throws on an empty string.
        holder.filterCategoryName.setText(filterCategoryName.substring(0, 1).toUpperCase() + filterCategoryName.substring(1));
        // Flag value 1 marks the applied category and gives it a white background; any other value
        // shows light grey.
        if (_categoryDataList.get(position).get_mFilter_applied() == 1) {
            holder.filterCategoryRootLayout.setBackgroundColor(ResourcesUtil.getColor(R.color.white));
        } else {
            holder.filterCategoryRootLayout.setBackgroundColor(ResourcesUtil.getColor(R.color.light_grey));
        }
        int selectedItemCount = _mFilterActivity.getSelectedCategoryItemCount(categoryData.get_mFilter_category_name());
        // The count badge shows only for a positive count; zero hides it with GONE, so it also
        // takes no space.
        if (selectedItemCount > 0) {
            holder.categorySelectedCount.setVisibility(View.VISIBLE);
            holder.categorySelectedCount.setText("" + selectedItemCount);
        } else {
            holder.categorySelectedCount.setVisibility(View.GONE);
        }
        holder.filterCategoryRootLayout.setOnClickListener((View view) -> {
            applyFilter(Integer.parseInt(view.getTag().toString()));
        });
    }

    /**
     * Clears the flag on every category and then sets it on filterPosition alone, so at most one
     * category is applied; an out-of-range position throws from get.
     */
    public void applyFilter(int filterPosition) {
        for (int i = 0; i < _categoryDataList.size(); i++) {
            _categoryDataList.get(i).set_mFilter_applied(0);
        }
        _categoryDataList.get(filterPosition).set_mFilter_applied(1);
        _mFilterActivity.onFilterCategorySelected(_categoryDataList.get(filterPosition).get_mFilter_category_name());
        // Every row is redrawn because the previously applied row must also lose its highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return _categoryDataList.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_category_name)
        TextView filterCategoryName;

        @BindView(R.id.category_selected_count)
        TextView categorySelectedCount;

        @BindView(R.id.filter_category_root_layout)
        ConstraintLayout filterCategoryRootLayout;

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
