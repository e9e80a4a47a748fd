/*
 * Grid form of the top-space decoration. getItemOffsets asks the layout manager for its span count
 * and treats every adapter position below that count as part of the first row. All other offsets
 * come from the item's own padding.
 */
package company.coutloot.common.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Like TopSpaceDecorator for a grid: every item of the first row gets edgePadding above it.
 */
public class TopSpaceDecoratorForGrid extends RecyclerView.ItemDecoration {

    private final int edgePadding;

    public TopSpaceDecoratorForGrid(int edgePadding) {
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
        // Any layout manager that is not a GridLayoutManager counts as one column, so only
        // position 0 gets edgePadding, just as in TopSpaceDecorator.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Example: with 3 spans, positions 0, 1 and 2 get edgePadding on top, and position 3
        // onward gets its own top padding.
        int top = childPosition < spanCount ? edgePadding : view.getPaddingTop();
        outRect.set(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }
}
