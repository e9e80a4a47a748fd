/*
 * Tap listener for ZoomableDraweeView. On a double tap it reads the view's current zoomable
 * controller and asks it to zoom to one end of its scale range about the tapped point.
 */
package company.coutloot.common.zoomable;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Double tap zooms in to the largest scale at the tapped point, or back out to the smallest when
 * the image is already more than halfway zoomed in.
 */
public class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final ZoomableDraweeView draweeView;

    public DoubleTapGestureListener(ZoomableDraweeView draweeView) {
        this.draweeView = draweeView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        DefaultZoomableController controller = draweeView.getZoomableController();
        float min = controller.getMinScaleFactor();
        float max = controller.getMaxScaleFactor();
        // Example: with min 1 and max 2 the midpoint is 1.5. At scale 1.2 the image zooms to 2; at
        // 1.5 or above it goes back to 1.
        float target = controller.getScaleFactor() < (min + max) / 2 ? max : min;
        controller.zoomToPoint(target, new PointF(e.getX(), e.getY()));
        // Returning true reports the double tap as handled.
        return true;
    }
}
