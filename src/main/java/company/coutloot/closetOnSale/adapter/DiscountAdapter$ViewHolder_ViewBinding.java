/*
 * Sets the discount row holder's two view fields from ids under the row view, and nulls them on
 * unbind(). A missing id or a wrong view type throws during construction.
 */
package company.coutloot.closetOnSale.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.BoldTextView;

public class DiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.ViewHolder target;

  /**
   * Runs once for each inflated discount row, from the holder's own constructor. Both lookups are
   * required.
   */
  public DiscountAdapter$ViewHolder_ViewBinding(DiscountAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLay = Utils.findRequiredViewAsType(source, R.id.rootLay, "field 'rootLay'", ConstraintLayout.class);
    target.discount_percent_Text = Utils.findRequiredViewAsType(source, R.id.discount_percent_Text, "field 'discount_percent_Text'", BoldTextView.class);
  }

  @Override
  public void unbind() {
    DiscountAdapter.ViewHolder target = this.target;
    // A second unbind() on the same binding throws because the target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLay = null;
    target.discount_percent_Text = null;
  }
}
