/*
 * Binding for the single-selection holder whose constructor looks up the selection RelativeLayout
 * by id and then executes throw null, which raises a NullPointerException. Its unbind always
 * throws IllegalStateException, so no instance of this class ever binds or releases views.
 */
package company.coutloot.Filter.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class SingleSlectionFilterAdapter$SingleSelectionViewHolder_ViewBinding implements Unbinder {
  public SingleSlectionFilterAdapter$SingleSelectionViewHolder_ViewBinding(
      SingleSlectionFilterAdapter$SingleSelectionViewHolder target, View source) {
    RelativeLayout selectionLayout = Utils.findRequiredViewAsType(source, R.id.single_selection_RL, "field 'single_selection_RL'", RelativeLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
