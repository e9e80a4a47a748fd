/*
 * Looks up the cardLay view of a search product row as a ConstraintLayout for
 * SearchInitialProductAdapter$ViewHolder; unbind throws IllegalStateException on every call.
 */
package company.coutloot.search.productsrch;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class SearchInitialProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchInitialProductAdapter$ViewHolder_ViewBinding(SearchInitialProductAdapter$ViewHolder target,
      View source) {
    // The lookup fails if cardLay is not in the row or is not a ConstraintLayout.
    ConstraintLayout rootLay = Utils.findRequiredViewAsType(source, R.id.cardLay, "field 'rootLay'", ConstraintLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
