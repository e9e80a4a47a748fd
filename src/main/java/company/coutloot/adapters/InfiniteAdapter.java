/*
 * Positions 0 to getCount()-1 belong to the subclass, and while shouldLoadMore is true, position
 * getCount() is the loading row. Two flags steer paging: shouldLoadMore decides whether the row
 * and further requests exist, and isLoading holds back a second request until moreDataLoaded
 * clears it. onCreateViewHolder, getItemCount and getItemViewType are final, so a subclass cannot
 * break this position mapping.
 */
package company.coutloot.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for a list that loads page after page. While more may come (setShouldLoadMore(true)),
 * a loading row follows the items. When a row within getVisibleThreshold() of the end is bound,
 * the OnLoadMoreListener is asked once for more; it is asked again only after moreDataLoaded
 * reports the new items. Subclasses give the items through getCount, getViewType (never 0, the
 * loading row's type), onCreateView and onBindViewHolder.
 */
public abstract class InfiniteAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns 0 only for the loading row at position getCount(), and
     * onCreateViewHolder sends that type to getLoadingViewHolder.
     */
    private static final int VIEW_TYPE_LOADING = 0;

    private boolean shouldLoadMore = true;
    private boolean isLoading = false;
    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == VIEW_TYPE_LOADING ? getLoadingViewHolder(parent) : onCreateView(parent, viewType);
    }

    /**
     * Every bind passes here first, so the threshold is checked whether or not a subclass's
     * onBindViewHolder calls super.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        checkLoadMore(position);
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // When reached through the payload overload the check has already run, and a second run
        // does nothing, because the first one either set isLoading or found nothing due.
        checkLoadMore(position);
    }

    private void checkLoadMore(int position) {
        // Example: with 20 items and the threshold of 5, binding position 15 or later asks for the
        // next page, and so does the loading row at position 20.
        if (shouldLoadMore && !isLoading && position >= getCount() - getVisibleThreshold()) {
            isLoading = true;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @Override
    public final int getItemCount() {
        int count = getCount();
        // An empty list gets no loading row, so 0 items give 0 rows, while 20 items with more to
        // come give 21.
        return count == 0 || !shouldLoadMore ? count : count + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (shouldLoadMore && position == getCount()) {
            return VIEW_TYPE_LOADING;
        }
        return getViewType(position);
    }

    public boolean getShouldLoadMore() {
        return shouldLoadMore;
    }

    /** False once the last page is in: the loading row goes and no more loads are asked for. */
    public void setShouldLoadMore(boolean shouldLoadMore) {
        if (this.shouldLoadMore == shouldLoadMore) return;
        this.shouldLoadMore = shouldLoadMore;
        // With no items, getItemCount leaves out the loading row either way, so there is no row to
        // insert or remove.
        if (getCount() == 0) return;
        // The loading row sits at position getCount(), right after the last item.
        if (shouldLoadMore) notifyItemInserted(getCount());
        else notifyItemRemoved(getCount());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** itemCount items were added at positionStart; the next load may be asked for. */
    public void moreDataLoaded(int positionStart, int itemCount) {
        // Call this only once getCount() already includes the new items, since the insert is
        // announced against the current data.
        isLoading = false;
        notifyItemRangeInserted(positionStart, itemCount);
    }

    /** How many rows before the end the next page is asked for. */
    public int getVisibleThreshold() {
        // Subclasses override this to ask earlier or later; a larger value asks for the next page
        // further from the end.
        return 5;
    }

    public abstract RecyclerView.ViewHolder getLoadingViewHolder(ViewGroup parent);

    /** The number of items, not counting the loading row. */
    public abstract int getCount();

    public abstract int getViewType(int position);

    public abstract VH onCreateView(ViewGroup parent, int viewType);
}
