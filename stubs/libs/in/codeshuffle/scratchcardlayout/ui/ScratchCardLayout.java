// Stand-in for in.codeshuffle.scratchcardlayout.ui.ScratchCardLayout of ScratchCardLayout (not served): a
// card whose content is covered by the scratch drawable (grey without one) until a finger scratches it
// away. The scratched share is counted on a 20 x 20 grid of the card; the listener hears when scratching
// starts, the share in percent as it grows, and completion at 100 %, when the cover is taken off.
package in.codeshuffle.scratchcardlayout.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

import in.codeshuffle.scratchcardlayout.listener.ScratchListener;

public class ScratchCardLayout extends CardView {
    private static final int GRID = 20;
    private final boolean[] scratched = new boolean[GRID * GRID];
    private final Path path = new Path();
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float brush;
    private Drawable cover;
    private ScratchListener listener;
    private int scratchedCells;
    private boolean revealed;

    public ScratchCardLayout(Context context) {
        this(context, null);
    }

    public ScratchCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The brush is fixed at 30 dp and no XML attributes of this layout are read, whereas the
        // library takes its scratch width, drawable and reveal-at percentage from the layout's
        // attributes.
        brush = 30 * context.getResources().getDisplayMetrics().density;
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeWidth(brush);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setScratchDrawable(Drawable drawable) {
        cover = drawable;
        invalidate();
    }

    public void setScratchListener(ScratchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !revealed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed) return super.onTouchEvent(event);
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                if (listener != null) listener.onScratchStarted();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                break;
            default:
                return true;
        }
        markScratched(x, y);
        invalidate();
        int percent = scratchedCells * 100 / scratched.length;
        if (percent >= 100) {
            revealed = true;
            if (listener != null) listener.onScratchComplete();
        } else if (listener != null && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            listener.onScratchProgress(this, percent);
        }
        return true;
    }

    private void markScratched(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) return;
        float cellW = (float) getWidth() / GRID, cellH = (float) getHeight() / GRID, r = brush / 2;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                float cx = (col + 0.5f) * cellW, cy = (row + 0.5f) * cellH;
                if (!scratched[row * GRID + col] && (cx - x) * (cx - x) + (cy - y) * (cy - y) <= r * r) {
                    scratched[row * GRID + col] = true;
                    scratchedCells++;
                }
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (revealed) return;
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        if (cover != null) {
            cover.setBounds(0, 0, getWidth(), getHeight());
            cover.draw(canvas);
        } else {
            canvas.drawColor(Color.rgb(0xC0, 0xC0, 0xC0));
        }
        canvas.drawPath(path, eraser);
        canvas.restoreToCount(layer);
    }
}
