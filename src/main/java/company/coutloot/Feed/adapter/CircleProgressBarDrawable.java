/*
 * Replaces Fresco's bar-shaped progress with a ring. The drawee calls onLevelChange as the image
 * loads, and draw paints the current level.
 */
package company.coutloot.Feed.adapter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.facebook.drawee.drawable.ProgressBarDrawable;

/**
 * Fresco's image-loading progress drawn as a ring in the middle of the image: a grey track and
 * an arc that grows with the load level (0 to 10000).
 */
public class CircleProgressBarDrawable extends ProgressBarDrawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int level;

    public CircleProgressBarDrawable() {
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected boolean onLevelChange(int level) {
        this.level = level;
        invalidateSelf();
        // Returning true reports that the drawable's appearance changed.
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        // With hide-when-zero set, nothing is drawn before any progress arrives.
        if (getHideWhenZero() && level == 0) return;
        Rect bounds = getBounds();
        // For example, bounds of 400 by 300 give a radius of 30 and a stroke of 7.5.
        float radius = Math.min(bounds.width(), bounds.height()) / 10f;
        paint.setStrokeWidth(radius / 4f);
        RectF ring = new RectF(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        paint.setColor(getBackgroundColor());
        canvas.drawArc(ring, 0, 360, false, paint);
        paint.setColor(getColor());
        // The sweep starts at the top, at -90 degrees, and runs clockwise; level 5000 gives a
        // 180-degree half ring.
        canvas.drawArc(ring, -90, 360f * level / 10000, false, paint);
    }
}
