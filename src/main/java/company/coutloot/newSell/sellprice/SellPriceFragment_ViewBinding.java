/*
 * Connects SellPriceFragment's four @BindView fields to views in its inflated layout and later
 * releases them. The constructor looks up each id in source, casts it to the field's type and
 * fails when a required view is missing. unbind nulls those fields and clears its own target.
 */
package company.coutloot.newSell.sellprice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.R;

public class SellPriceFragment_ViewBinding implements Unbinder {
  private SellPriceFragment target;

  public SellPriceFragment_ViewBinding(SellPriceFragment target, View source) {
    this.target = target;

    target.sellingPriceEditText = Utils.findRequiredViewAsType(source, R.id.selling_price_edit_text, "field 'sellingPriceEditText'", AppCompatEditText.class);
    target.buyingPriceEditText = Utils.findRequiredViewAsType(source, R.id.buying_price_edit_text, "field 'buyingPriceEditText'", AppCompatEditText.class);
    target.allSetBtn = Utils.findRequiredViewAsType(source, R.id.all_set_button, "field 'allSetBtn'", TextView.class);
    target.priceRoot = Utils.findRequiredViewAsType(source, R.id.price_root, "field 'priceRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellPriceFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellingPriceEditText = null;
    target.buyingPriceEditText = null;
    target.allSetBtn = null;
    target.priceRoot = null;
  }
}
