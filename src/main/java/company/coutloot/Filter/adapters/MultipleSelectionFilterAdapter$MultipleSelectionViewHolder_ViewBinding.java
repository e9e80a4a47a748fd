/*
 * Binding for the multiple-selection holder whose constructor looks up the quantity text view by
 * id and then executes throw null, which raises a NullPointerException. Its unbind always throws
 * IllegalStateException, so no instance of this class ever binds or releases views.
 */
package company.coutloot.Filter.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class MultipleSelectionFilterAdapter$MultipleSelectionViewHolder_ViewBinding implements Unbinder {
  public MultipleSelectionFilterAdapter$MultipleSelectionViewHolder_ViewBinding(
      MultipleSelectionFilterAdapter$MultipleSelectionViewHolder target, View source) {
    TextView quantityView = Utils.findRequiredViewAsType(source, R.id.multiple_selection_item_quantity, "field 'multiple_selection_item_quantity'", TextView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
