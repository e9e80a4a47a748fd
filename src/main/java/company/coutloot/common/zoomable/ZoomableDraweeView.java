/*
 * A Fresco SimpleDraweeView that draws its content through a zoom matrix. Each touch first
 * refreshes the controller's view and image bounds. It then goes to a ScaleGestureDetector, where
 * a pinch calls scaleBy, and a GestureDetector, where a drag calls translateBy and taps are
 * forwarded to the optional tap listener. Every transform change invalidates the view, and onDraw
 * concatenates the matrix before the normal drawing.
 */
package company.coutloot.common.zoomable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Drawee that the user can pinch to zoom and drag to pan, within the limits of its zoomable
 * controller. Taps go to the tap listener (e.g. a DoubleTapGestureListener). While zoomed in, the
 * parent (e.g. a pager) may still take the touch unless interception is disallowed.
 */
public class ZoomableDraweeView extends SimpleDraweeView {

    /**
     * Starts as a plain controller. Replace it only through setZoomableController so the redraw
     * listener moves with it.
     */
    private DefaultZoomableController zoomableController = new DefaultZoomableController();
    private GestureDetector.SimpleOnGestureListener tapListener;
    /**
     * True by default, so parents keep intercepting touches even while the image is zoomed.
     */
    private boolean allowTouchInterceptionWhileZoomed = true;
    /**
     * Scratch rectangle reused on every touch for both the view and image bounds. setViewBounds
     * and setImageBounds copy its values, so one object can serve both.
     */
    private final RectF bounds = new RectF();
    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;

    public ZoomableDraweeView(Context context) {
        super(context);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Redraws on every transform change; without this, onDraw would keep drawing with the old
        // matrix.
        zoomableController.setListener(transform -> invalidate());
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector reports distance as the old position minus the new one, so the
                // values are negated to move the image with the finger.
                zoomableController.translateBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // With no tap listener set, taps are reported as unhandled.
                return tapListener != null && tapListener.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return tapListener != null && tapListener.onDoubleTap(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (tapListener != null) tapListener.onLongPress(e);
            }
        });
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's scale factor is the change since the last scale event, so scaleBy
                // multiplies it onto the current scale.
                zoomableController.scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setZoomableController(DefaultZoomableController zoomableController) {
        // Detaching the old controller stops it from invalidating this view after the swap.
        this.zoomableController.setListener(null);
        this.zoomableController = zoomableController;
        // The new controller keeps its own transform, but its bounds are set only at the next
        // touch event.
        zoomableController.setListener(transform -> invalidate());
        invalidate();
    }

    public DefaultZoomableController getZoomableController() {
        return zoomableController;
    }

    public void setTapListener(GestureDetector.SimpleOnGestureListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setIsLongpressEnabled(boolean enabled) {
        // With long press off, onLongPress never reaches the tap listener either.
        gestureDetector.setIsLongpressEnabled(enabled);
    }

    public void setAllowTouchInterceptionWhileZoomed(boolean allow) {
        allowTouchInterceptionWhileZoomed = allow;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save and restore pair confines the zoom matrix to this view's own drawing.
        int saved = canvas.save();
        canvas.concat(zoomableController.getTransform());
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The image's place in the view is known only once it has loaded, so it is read afresh.
        bounds.set(0, 0, getWidth(), getHeight());
        zoomableController.setViewBounds(bounds);
        // getActualImageBounds writes the drawn image's rectangle into the same object. The view
        // bounds have already been copied by the controller, so overwriting them here is harmless.
        getHierarchy().getActualImageBounds(bounds);
        zoomableController.setImageBounds(bounds);

        // The scale detector runs first, so a pinch's scale is applied before any scroll from the
        // same event moves the image.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Zoomed means above the minimum scale. At or below it, the parent can always take the
        // touch.
        boolean zoomed = zoomableController.getScaleFactor() > zoomableController.getMinScaleFactor();
        if (zoomed && !allowTouchInterceptionWhileZoomed && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Always returns true, so this view receives the whole gesture even when no detector
        // handled the event. Because super is never called, click listeners set on the view do not
        // run.
        return true;
    }
}
