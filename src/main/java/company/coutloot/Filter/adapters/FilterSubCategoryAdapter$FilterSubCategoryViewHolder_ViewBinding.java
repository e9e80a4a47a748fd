/*
 * Wires an option row holder's checkbox, name text and icon to their layout ids and later releases
 * them. The constructor looks up each view by id in the source row, checking its type, and stores
 * it in the holder's fields; a required view absent from the layout makes the lookup throw. unbind
 * clears its holder reference, then nulls the fields.
 */
package company.coutloot.Filter.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class FilterSubCategoryAdapter$FilterSubCategoryViewHolder_ViewBinding implements Unbinder {
  private FilterSubCategoryAdapter.FilterSubCategoryViewHolder target;

  public FilterSubCategoryAdapter$FilterSubCategoryViewHolder_ViewBinding(
      FilterSubCategoryAdapter.FilterSubCategoryViewHolder target, View source) {
    this.target = target;

    target.subCategoryCheckbox = Utils.findRequiredViewAsType(source, R.id.filter_item_checkbox, "field 'subCategoryCheckbox'", CheckBox.class);
    target.subCategoryNameTV = Utils.findRequiredViewAsType(source, R.id.sub_category_name, "field 'subCategoryNameTV'", TextView.class);
    target.filterItemImage = Utils.findRequiredViewAsType(source, R.id.filter_item_image, "field 'filterItemImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    FilterSubCategoryAdapter.FilterSubCategoryViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subCategoryCheckbox = null;
    target.subCategoryNameTV = null;
    target.filterItemImage = null;
  }
}
