/*
 * Overrides only onMeasure, deriving the height from the offered width and the drawable's
 * intrinsic size.
 */
package company.coutloot.common.custumViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that takes the width it is given and a height that keeps its image's proportions.
 * Without an image (or one with no size) it measures as a plain image view.
 */
public class ProportionalImageView extends AppCompatImageView {

    public ProportionalImageView(Context context) {
        super(context);
    }

    public ProportionalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionalImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Colour drawables and other images with no intrinsic size report −1, so they fall back to
        // the default measure.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // The width comes from the spec's size whatever its mode, and the height scales by
            // integer division: width 1080 with a 400 × 300 image gives 1080 × 300 / 400 = 810.
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = width * d.getIntrinsicHeight() / d.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
