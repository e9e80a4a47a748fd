/*
 * Declares a RecyclerView holder whose only, protected constructor hands a null item view to the
 * superclass.
 */
package company.coutloot.search.productsrch;

import androidx.recyclerview.widget.RecyclerView;

public class SearchInitialProductAdapter$ViewHolder extends RecyclerView.ViewHolder {

    protected SearchInitialProductAdapter$ViewHolder() {
        super(null);
    }
}
