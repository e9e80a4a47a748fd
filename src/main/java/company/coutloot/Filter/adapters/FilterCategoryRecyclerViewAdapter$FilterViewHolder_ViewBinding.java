/*
 * Wires a category row holder's three views to their layout ids and later releases them. The
 * constructor looks up each view by id in the source row, checking its type, and stores it
 * directly in the holder's fields; a required view absent from the layout makes the lookup throw.
 * unbind drops its holder reference before nulling those fields.
 */
package company.coutloot.Filter.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class FilterCategoryRecyclerViewAdapter$FilterViewHolder_ViewBinding implements Unbinder {
  private FilterCategoryRecyclerViewAdapter.FilterViewHolder target;

  public FilterCategoryRecyclerViewAdapter$FilterViewHolder_ViewBinding(FilterCategoryRecyclerViewAdapter.FilterViewHolder target,
      View source) {
    this.target = target;

    target.filterCategoryName = Utils.findRequiredViewAsType(source, R.id.filter_category_name, "field 'filterCategoryName'", TextView.class);
    target.categorySelectedCount = Utils.findRequiredViewAsType(source, R.id.category_selected_count, "field 'categorySelectedCount'", TextView.class);
    target.filterCategoryRootLayout = Utils.findRequiredViewAsType(source, R.id.filter_category_root_layout, "field 'filterCategoryRootLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    FilterCategoryRecyclerViewAdapter.FilterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterCategoryName = null;
    target.categorySelectedCount = null;
    target.filterCategoryRootLayout = null;
  }
}
