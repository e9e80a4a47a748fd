/*
 * A DefaultZoomableController whose zoomToPoint animates. It first gets the final clamped and
 * edge-limited matrix from zoomed, then over 250 ms feeds blended matrices to setTransform.
 * Because setTransform notifies the listener, the view redraws on every frame.
 */
package company.coutloot.common.zoomable;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * Zoom controller whose zoomToPoint (e.g. on a double tap) glides to the new scale instead of
 * jumping there.
 */
public class AnimatedZoomableController extends DefaultZoomableController {

    private ValueAnimator animator;

    public static AnimatedZoomableController newInstance() {
        return new AnimatedZoomableController();
    }

    @Override
    public void zoomToPoint(float scale, PointF viewPoint) {
        // Cancelling a running animation first means a second double tap starts from wherever the
        // first one had reached, because from is read from the current transform.
        if (animator != null) animator.cancel();
        final float[] from = new float[9];
        final float[] to = new float[9];
        getTransform().getValues(from);
        zoomed(scale, viewPoint).getValues(to);
        final float[] step = new float[9];
        final Matrix frame = new Matrix();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(250);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            // Each of the nine matrix entries moves linearly. For example, at f = 0.5 a scale
            // entry going from 1 to 2 is 1.5. setTransform copies frame into the controller's own
            // matrix, which lets step and frame be reused on every frame.
            for (int i = 0; i < 9; i++) step[i] = from[i] + (to[i] - from[i]) * f;
            frame.setValues(step);
            setTransform(frame);
        });
        animator.start();
    }
}
