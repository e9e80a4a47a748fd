/*
 * Only forwards the three standard view constructors to NestedScrollView, adding no behaviour of
 * its own.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The home page's scrolling root; it scrolls as a NestedScrollView does.
 */
public class CustomNestedScrollView extends NestedScrollView {

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    /**
     * Used when inflating from XML; the attributes go straight to NestedScrollView.
     */
    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
