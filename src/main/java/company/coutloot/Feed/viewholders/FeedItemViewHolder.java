/*
 * RecyclerView holder type with one protected constructor that passes no view.
 */
package company.coutloot.Feed.viewholders;

import androidx.recyclerview.widget.RecyclerView;

public class FeedItemViewHolder extends RecyclerView.ViewHolder {
    protected FeedItemViewHolder() {
        super(null);
    }
}
