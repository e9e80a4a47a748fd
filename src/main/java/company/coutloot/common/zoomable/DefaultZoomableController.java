/*
 * Holds one Matrix that maps the image into the view and changes it through scaleBy, translateBy
 * and zoomToPoint. Each change copies the current matrix, applies the step, passes the result
 * through limited to fix the edges, and stores it with setTransform, which tells the listener.
 * limited measures against whatever view and image bounds were last set. The scale is read from
 * the matrix's x scale entry.
 */
package company.coutloot.common.zoomable;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

/**
 * Keeps the zoom-and-pan transform of an image shown in a view. The scale stays between the min
 * and max factors (1 is the image as fitted), and the image never leaves a gap at an edge it
 * covers; a zoomed-out side is centred instead.
 */
public class DefaultZoomableController {

    public interface Listener {
        void onTransformChanged(Matrix transform);
    }

    /**
     * The live matrix; getTransform returns this object itself. Changes a caller makes to it
     * directly bypass limited and the listener.
     */
    private final Matrix transform = new Matrix();
    private final RectF viewBounds = new RectF();
    private final RectF imageBounds = new RectF();
    private float minScaleFactor = 1f;
    private float maxScaleFactor = 2f;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMinScaleFactor(float minScaleFactor) {
        this.minScaleFactor = minScaleFactor;
    }

    public void setMaxScaleFactor(float maxScaleFactor) {
        this.maxScaleFactor = maxScaleFactor;
    }

    public float getMinScaleFactor() {
        return minScaleFactor;
    }

    public float getMaxScaleFactor() {
        return maxScaleFactor;
    }

    public void setViewBounds(RectF bounds) {
        viewBounds.set(bounds);
    }

    public void setImageBounds(RectF bounds) {
        imageBounds.set(bounds);
    }

    public Matrix getTransform() {
        return transform;
    }

    public float getScaleFactor() {
        return scaleOf(transform);
    }

    /** Scales about a point of the view, e.g. the centre of a pinch. */
    public void scaleBy(float factor, float focusX, float focusY) {
        Matrix next = new Matrix(transform);
        // The clamp acts on the total scale, not on the pinch factor. Example: at scale 1.8 with
        // max 2, a factor of 1.5 asks for 2.7, is cut to 2, and the factor actually applied
        // becomes 2 / 1.8 ≈ 1.11.
        float target = Math.max(minScaleFactor, Math.min(maxScaleFactor, scaleOf(next) * factor));
        float applied = target / scaleOf(next);
        next.postScale(applied, applied, focusX, focusY);
        setTransform(limited(next));
    }

    public void translateBy(float dx, float dy) {
        Matrix next = new Matrix(transform);
        // Panning also goes through limited, so a drag past an edge is cut back until that image
        // edge meets the view edge.
        next.postTranslate(dx, dy);
        setTransform(limited(next));
    }

    /** Zooms to the given scale, keeping the point of the view under the finger where it is. */
    public void zoomToPoint(float scale, PointF viewPoint) {
        // Subclasses can override this method and still use zoomed to get the target matrix.
        setTransform(zoomed(scale, viewPoint));
    }

    /**
     * Unlike in scaleBy, scale here is absolute. It is clamped to the range and divided by the
     * current scale to get the step applied about viewPoint.
     */
    protected Matrix zoomed(float scale, PointF viewPoint) {
        Matrix next = new Matrix(transform);
        float target = Math.max(minScaleFactor, Math.min(maxScaleFactor, scale));
        float applied = target / scaleOf(next);
        next.postScale(applied, applied, viewPoint.x, viewPoint.y);
        return limited(next);
    }

    protected void setTransform(Matrix next) {
        transform.set(next);
        // The listener receives the controller's own matrix, not the argument, so it always sees
        // the stored state.
        if (listener != null) listener.onTransformChanged(transform);
    }

    /**
     * Shifts the matrix it was given, and returns that same object, so the mapped image bounds
     * obey the edge rules on both axes.
     */
    private Matrix limited(Matrix next) {
        RectF mapped = new RectF();
        next.mapRect(mapped, imageBounds);
        next.postTranslate(correction(mapped.left, mapped.right, viewBounds.left, viewBounds.right),
                correction(mapped.top, mapped.bottom, viewBounds.top, viewBounds.bottom));
        return next;
    }

    /**
     * Returns the shift for one axis. Example: with the view at 0..1000, an image mapped to
     * 100..700 is smaller, so the shift is 0 + 200 - 100 = 100, centring it at 200..800. An image
     * mapped to 50..1250 leaves a gap at the start, so the shift is -50.
     */
    private static float correction(float imageStart, float imageEnd, float viewStart, float viewEnd) {
        float imageSize = imageEnd - imageStart;
        float viewSize = viewEnd - viewStart;
        if (imageSize < viewSize) return viewStart + (viewSize - imageSize) / 2 - imageStart;
        if (imageStart > viewStart) return viewStart - imageStart;
        if (imageEnd < viewEnd) return viewEnd - imageEnd;
        return 0;
    }

    private static float scaleOf(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Only the x scale entry is read. Every scale step in this class uses the same factor for
        // x and y.
        return values[Matrix.MSCALE_X];
    }
}
