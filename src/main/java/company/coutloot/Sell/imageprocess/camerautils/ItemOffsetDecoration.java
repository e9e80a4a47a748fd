/*
 * Adds the same pixel gap on all four sides of every RecyclerView item.
 */
package company.coutloot.Sell.imageprocess.camerautils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

    private int mItemOffset;

    public ItemOffsetDecoration(int itemOffset) {
        mItemOffset = itemOffset;
    }

    /**
     * getDimensionPixelSize turns the dimension resource into whole pixels for the int
     * constructor.
     */
    public ItemOffsetDecoration(@NonNull Context context, @DimenRes int itemOffsetId) {
        this(context.getResources().getDimensionPixelSize(itemOffsetId));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets the offset on every side, so neighbours end up twice the offset apart:
        // with 8 px, there are 16 px between items and 8 px at the list edges.
        outRect.set(mItemOffset, mItemOffset, mItemOffset, mItemOffset);
    }
}
