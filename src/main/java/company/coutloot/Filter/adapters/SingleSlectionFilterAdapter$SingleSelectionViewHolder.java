/*
 * Holder type with no fields whose only constructor passes a null item view to
 * RecyclerView.ViewHolder.
 */
package company.coutloot.Filter.adapters;

import androidx.recyclerview.widget.RecyclerView;

public class SingleSlectionFilterAdapter$SingleSelectionViewHolder extends RecyclerView.ViewHolder {
  protected SingleSlectionFilterAdapter$SingleSelectionViewHolder() {
    super(null);
  }
}
