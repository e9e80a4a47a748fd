/*
 * A StaggeredGridLayoutManager that passes its constructors straight to the superclass and changes
 * one behaviour: predictive item animations are switched off.
 */
package company.coutloot.ProductDetails.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class LayoutManagerWrapper extends StaggeredGridLayoutManager {
    public LayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public LayoutManagerWrapper(int spanCount, int orientation) {
        super(spanCount, orientation);
    }


    /**
     * Returning false makes RecyclerView skip the pre-layout pass it needs for predictive add,
     * move and remove animations.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
