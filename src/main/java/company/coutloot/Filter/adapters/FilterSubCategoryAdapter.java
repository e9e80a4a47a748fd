/*
 * Lists the options of one filter category as checkable rows. The category is chosen by
 * requestedParameter, which may be brand, color, size, material, gender, price, subcat or
 * condition. On binding, a row is checked when its id matches an entry in FilterActivity's
 * selected list for that category; otherwise it falls back to the item's own selected flag.
 * Toggling the checkbox or tapping the row sets that flag on the shared list and calls
 * makeSelectedBrandList or removeDataFromList on the activity with the parameter, item and
 * position. Either path then redraws the whole list.
 */
package company.coutloot.Filter.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import company.coutloot.Filter.activity.FilterActivity;
import company.coutloot.Filter.pojos.SubCategoryModel;
import company.coutloot.R;
import company.coutloot.utils.HelperMethods;

import java.util.ArrayList;

public class FilterSubCategoryAdapter extends RecyclerView.Adapter<FilterSubCategoryAdapter.FilterSubCategoryViewHolder> {

    private ArrayList<SubCategoryModel.SubCategoryData> subCategoryDataList;
    private FilterActivity filterActivity;
    /**
     * Category key compared without case against fixed names such as "brand" or "color" to pick
     * which selected list the rows are matched against.
     */
    private String requestedParameter;

    public FilterSubCategoryAdapter(ArrayList<SubCategoryModel.SubCategoryData> subCategoryDataList, FilterActivity filterActivity, String requestedParameter) {
        this.filterActivity = filterActivity;
        this.requestedParameter = requestedParameter;
        this.subCategoryDataList = subCategoryDataList;
    }

    @NonNull
    @Override
    public FilterSubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_category_sub_item_layout, parent, false);
        ButterKnife.bind(this, view);
        return new FilterSubCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterSubCategoryViewHolder holder, int position) {
        SubCategoryModel.SubCategoryData displayData = subCategoryDataList.get(position);
        // Marks the holder as not recyclable, so it is not handed to another position while still
        // carrying this row's checked state and listeners.
        holder.setIsRecyclable(false);
        // Both the checkbox and the row store the position as a tag; the listeners below parse it
        // back to index the list.
        holder.subCategoryCheckbox.setTag(position);
        holder.itemView.setTag(position);
        // Display names may contain HTML markup, which getSubCatText reduces to plain text.
        holder.subCategoryNameTV.setText(getSubCatText(displayData.get_mSubcategory_display_name()));
        HelperMethods.handleImageVisibility(holder.filterItemImage, displayData.getDisplayIcon());

        // Only the first branch whose selected list is non-null and non-empty and whose name
        // equals requestedParameter runs. Its loop only ever checks the box and never unchecks it.
        // For example, with requestedParameter "color" and a selected colour whose id equals this
        // row's display id, the colour branch checks the box.
        if (filterActivity.getSelectedBrand() != null && filterActivity.getSelectedBrand().size() > 0 && requestedParameter.equalsIgnoreCase("brand")) {
            for (int i = 0; i < filterActivity.getSelectedBrand().size(); i++) {
                // Brand ids use case-sensitive equals, while every other category below compares
                // ignoring case.
                if (filterActivity.getSelectedBrand().get(i).get_mItem_id().equals(displayData.get_mDisplay_id())) {
                    holder.subCategoryCheckbox.setChecked(true);
                }
            }
        } else if (filterActivity.get_selected_color() != null && filterActivity.get_selected_color().size() > 0 && requestedParameter.equalsIgnoreCase("color")) {
            for (int i = 0; i < filterActivity.get_selected_color().size(); i++) {
                // Colour ids pass through safeText on both sides before comparing; the other
                // categories compare the raw ids.
                if (HelperMethods.safeText(filterActivity.get_selected_color().get(i).get_mItem_id(),"").equalsIgnoreCase(HelperMethods.safeText(displayData.get_mDisplay_id())))
                    holder.subCategoryCheckbox.setChecked(true);
            }
        } else if (filterActivity.getSelectedSize() != null && filterActivity.getSelectedSize().size() > 0 && requestedParameter.equalsIgnoreCase("size")) {
            for (int i = 0; i < filterActivity.getSelectedSize().size(); i++) {
                if (HelperMethods.safeText(filterActivity.getSelectedSize().get(i).get_mItem_id(),"").equalsIgnoreCase(displayData.get_mDisplay_id()))
                    holder.subCategoryCheckbox.setChecked(true);
            }
        } else if (filterActivity.getSelectedMaterial() != null && filterActivity.getSelectedMaterial().size() > 0 && requestedParameter.equalsIgnoreCase("material")) {
            for (int i = 0; i < filterActivity.getSelectedMaterial().size(); i++) {
                if (filterActivity.getSelectedMaterial().get(i).get_mItem_id().equalsIgnoreCase(displayData.get_mDisplay_id()))
                    holder.subCategoryCheckbox.setChecked(true);
            }
        } else if (filterActivity.getSelectedGender() != null && filterActivity.getSelectedGender().size() > 0 && requestedParameter.equalsIgnoreCase("gender")) {
            for (int i = 0; i < filterActivity.getSelectedGender().size(); i++) {
                if (filterActivity.getSelectedGender().get(i).get_mItem_id().equalsIgnoreCase(displayData.get_mDisplay_id()))
                    holder.subCategoryCheckbox.setChecked(true);
            }
        } else if (filterActivity.getSelectedPrice() != null && filterActivity.getSelectedPrice().size() > 0 && requestedParameter.equalsIgnoreCase("price")) {
            for (int i = 0; i < filterActivity.getSelectedPrice().size(); i++) {
                if (filterActivity.getSelectedPrice().get(i).get_mItem_id().equalsIgnoreCase(displayData.get_mDisplay_id()))
                    holder.subCategoryCheckbox.setChecked(true);
            }
        } else if (filterActivity.getSelectedSubCat() != null && filterActivity.getSelectedSubCat().size() > 0 && requestedParameter.equalsIgnoreCase("subcat")) {
            for (int i = 0; i < filterActivity.getSelectedSubCat().size(); i++) {
                if (filterActivity.getSelectedSubCat().get(i).get_mItem_id().equalsIgnoreCase(displayData.get_mDisplay_id()))
                    holder.subCategoryCheckbox.setChecked(true);
            }
        } else if (filterActivity.getSelectedCondition() != null && filterActivity.getSelectedCondition().size() > 0 && requestedParameter.equalsIgnoreCase("condition")) {
            for (int i = 0; i < filterActivity.getSelectedCondition().size(); i++) {
                if (filterActivity.getSelectedCondition().get(i).get_mItem_id().equalsIgnoreCase(displayData.get_mDisplay_id()))
                    holder.subCategoryCheckbox.setChecked(true);
            }
        } else if (displayData.is_mIsSelected()) {
            // Reached when no selected list applies, for example when the activity holds no
            // selections for this category.
            holder.subCategoryCheckbox.setChecked(true);
        } else {
            holder.subCategoryCheckbox.setChecked(false);
        }

        holder.subCategoryCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The index comes from the tag set at bind time, while displayData handed to the
            // activity is the item captured when this row was bound.
            int pos = Integer.parseInt(holder.subCategoryCheckbox.getTag().toString());
            if (isChecked) {
                subCategoryDataList.get(pos).set_mIsSelected(true);
                // Passes requestedParameter, the item and its index to the activity;
                // removeDataFromList below takes the same arguments when the box is unchecked.
                filterActivity.makeSelectedBrandList(requestedParameter, displayData, pos);
                // Redraws every row, so each checkbox is rebound from the updated flags and
                // activity lists.
                notifyDataSetChanged();
            } else {
                subCategoryDataList.get(pos).set_mIsSelected(false);
                filterActivity.removeDataFromList(requestedParameter, displayData, pos);
                notifyDataSetChanged();
            }
        });

        // A row tap acts as a toggle: it reads the checkbox's current state and takes the opposite
        // action without touching the checkbox, leaving the visible check to the redraw.
        holder.itemView.setOnClickListener(v -> {
            int pos = Integer.parseInt(v.getTag().toString());
            if (!holder.subCategoryCheckbox.isChecked()) {
                subCategoryDataList.get(pos).set_mIsSelected(true);
                filterActivity.makeSelectedBrandList(requestedParameter, displayData, pos);
                notifyDataSetChanged();
            } else {
                subCategoryDataList.get(pos).set_mIsSelected(false);
                filterActivity.removeDataFromList(requestedParameter, displayData, pos);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so a null list shows no rows instead of throwing.
        return subCategoryDataList != null && subCategoryDataList.size() > 0 ? subCategoryDataList.size() : 0;
    }

    /**
     * Parses the text as HTML and returns the plain result, e.g. "Men &amp; Women" becomes "Men &
     * Women"; if parsing throws, the raw text is returned unchanged.
     */
    private String getSubCatText(String original_text) {
        try {
            return "" + Html.fromHtml(original_text).toString();
        } catch (Exception e) {
            return "" + original_text;
        }
    }

    /**
     * Holds one option row's name, checkbox and icon, bound by id when the holder is constructed.
     */
    static class FilterSubCategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sub_category_name)
        TextView subCategoryNameTV;

        @BindView(R.id.filter_item_checkbox)
        CheckBox subCategoryCheckbox;

        @BindView(R.id.filter_item_image)
        ImageView filterItemImage;

        FilterSubCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
