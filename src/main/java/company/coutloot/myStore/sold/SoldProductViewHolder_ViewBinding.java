/*
 * ButterKnife binding class for SoldProductViewHolder. Its constructor requires a view with id
 * product_image of type RoundedImageView in the source view, and reports it under the field name
 * productImage when it is missing.
 */
package company.coutloot.myStore.sold;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import company.coutloot.R;

public class SoldProductViewHolder_ViewBinding implements Unbinder {

  public SoldProductViewHolder_ViewBinding(SoldProductViewHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", RoundedImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
