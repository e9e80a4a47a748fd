/*
 * RecyclerView item decoration. For each child being measured, getItemOffsets looks up the child's
 * adapter position and fills outRect from the view's own padding, replacing only the top value for
 * the first position.
 */
package company.coutloot.common.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps each item's own padding as its offset and gives only the first item edgePadding above
 * it.
 */
public class TopSpaceDecorator extends RecyclerView.ItemDecoration {

    private final int edgePadding;

    public TopSpaceDecorator(int edgePadding) {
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
        // Example: with edgePadding 24 and item padding 8, item 0 gets a top offset of 24 and
        // every later item gets 8. Left, right and bottom stay 8 for all items.
        int top = childPosition == 0 ? edgePadding : view.getPaddingTop();
        outRect.set(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }
}
