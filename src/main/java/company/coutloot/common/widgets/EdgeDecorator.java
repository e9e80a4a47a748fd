/*
 * Computes item offsets per adapter position, using the list size from state to find the last
 * item.
 */
package company.coutloot.common.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps each item's own padding as its offset, but puts edgePadding before the first item and
 * after the last one of a horizontal list.
 */
public class EdgeDecorator extends RecyclerView.ItemDecoration {

    private final int edgePadding;

    public EdgeDecorator(int edgePadding) {
        this.edgePadding = edgePadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childPosition = parent.getChildAdapterPosition(view);

        if (childPosition == RecyclerView.NO_POSITION) {
            //if the view is not laid out, we must return with no offsets
            return;
        }
        // With 5 items and an edgePadding of 16, item 0 gets 16 on the left, item 4 gets 16 on the
        // right, and items 1 to 3 get their own left and right padding; a single item gets 16 on
        // both sides.
        int lastPosition = state.getItemCount() - 1;
        int left = childPosition == 0 ? edgePadding : view.getPaddingLeft();
        int right = childPosition == lastPosition ? edgePadding : view.getPaddingRight();
        // Top and bottom always mirror the view's own padding.
        outRect.set(left, view.getPaddingTop(), right, view.getPaddingBottom());
    }
}
