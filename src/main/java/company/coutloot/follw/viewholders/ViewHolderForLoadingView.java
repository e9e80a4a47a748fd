package company.coutloot.follw.viewholders;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes a null item view to the superclass, which RecyclerView rejects.
 */
public class ViewHolderForLoadingView extends RecyclerView.ViewHolder {
    protected ViewHolderForLoadingView() {
        super(null);
    }
}
