/*
 * A RecyclerView view holder whose only constructor passes null to its superclass.
 */
package company.coutloot.Feed.adapter;

import androidx.recyclerview.widget.RecyclerView;

public class FeedUserAdapter$ViewHolder extends RecyclerView.ViewHolder {
    protected FeedUserAdapter$ViewHolder() {
        super(null);
    }
}
