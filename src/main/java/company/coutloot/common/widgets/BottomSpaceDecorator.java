package company.coutloot.common.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps each item's own padding as its offset and gives only the last adapter item edgePadding
 * below it.
 */
public class BottomSpaceDecorator extends RecyclerView.ItemDecoration {

    private final int edgePadding;

    public BottomSpaceDecorator(int edgePadding){
        this.edgePadding = edgePadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int totalItemCount = state.getItemCount();
        int childPosition = parent.getChildAdapterPosition(view);

        if (childPosition == RecyclerView.NO_POSITION) {
            //if the view is not laid out, we must return with no offsets
            return;
        }
        // Predecrement turns the count into the last index; with 3 items only position 2 gets
        // edgePadding.
        if (childPosition == --totalItemCount) {
            //View is last irrespective of grid or list, space below will be edgePadding.
            outRect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), edgePadding);

        } else {
            outRect.set(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
