/*
 * Sets the sale-history row holder's six view fields from ids under the row view, and nulls them
 * on unbind(). Every lookup is required and type-checked, so a row layout lacking one of these ids
 * throws during construction. After unbind() the holder's fields are null and the binding cannot
 * be unbound again.
 */
package company.coutloot.closetOnSale.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;
import company.coutloot.common.custumViews.RegularTextView;

public class SaleHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaleHistoryAdapter.ViewHolder target;

  /**
   * Runs once per inflated history row. btn_end_sale is bound as a text view, not as a Button.
   */
  public SaleHistoryAdapter$ViewHolder_ViewBinding(SaleHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image_indicator = Utils.findRequiredViewAsType(source, R.id.image_indicator, "field 'image_indicator'", ImageView.class);
    target.tv_saleDuration = Utils.findRequiredViewAsType(source, R.id.tv_saleDuration, "field 'tv_saleDuration'", RegularTextView.class);
    target.tv_status_text = Utils.findRequiredViewAsType(source, R.id.tv_status_text, "field 'tv_status_text'", RegularTextView.class);
    target.btn_end_sale = Utils.findRequiredViewAsType(source, R.id.btn_end_sale, "field 'btn_end_sale'", RegularTextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.discount_percent = Utils.findRequiredViewAsType(source, R.id.discount_percent, "field 'discount_percent'", RegularTextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the target field be nulled first, so a repeated call throws instead of
    // clearing twice.
    SaleHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_indicator = null;
    target.tv_saleDuration = null;
    target.tv_status_text = null;
    target.btn_end_sale = null;
    target.progress = null;
    target.discount_percent = null;
  }
}
