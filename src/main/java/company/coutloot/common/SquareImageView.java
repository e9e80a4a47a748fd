/*
 * Image view that always lays out as a square, whose side is the width the superclass measured, so
 * its height follows its width.
 */
package company.coutloot.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends androidx.appcompat.widget.AppCompatImageView{
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Once super.onMeasure has run, the width is known and the height it chose is overwritten;
        // for example, 300 px wide gives 300 × 300.
        final int width = getMeasuredWidth();
        setMeasuredDimension(width, width); // SQUARING
    }
}
