/*
 * View holder type for sold-product rows, with one protected no-argument constructor.
 */
package company.coutloot.myStore.sold;

import androidx.recyclerview.widget.RecyclerView;

public class SoldProductViewHolder extends RecyclerView.ViewHolder {

  protected SoldProductViewHolder() {
    super(null);
  }
}
