/*
 * Draws a stroked circle whose SweepGradient shader is rebuilt whenever the size changes. A
 * ValueAnimator feeds an angle to onDraw, which rotates the canvas rather than the shader.
 */
package company.coutloot.common.custumViews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * A ring drawn with a colour sweep that turns slowly, e.g. round the picture of a user who has a
 * story. It turns only while it is on screen.
 */
class GradientRotatingRing @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var angle = 0f
    /**
     * One turn every 3000 ms, repeated forever; each frame stores the angle and invalidates, which
     * triggers onDraw.
     */
    private val spin = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 3000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The stroke is 6% of the shorter side, e.g. 6 px on a 100 px view; the gradient is
        // centred on the view, and its last colour repeats the first, so the sweep closes without
        // a seam.
        paint.strokeWidth = Math.min(w, h) * 0.06f
        paint.shader = SweepGradient(
            w / 2f, h / 2f,
            intArrayOf(Color.parseColor("#E33A3A"), Color.parseColor("#FF981F"), Color.parseColor("#E33A3A")),
            null
        )
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the path, so subtracting one stroke width keeps the ring inside
        // the view: (100 − 6) / 2 = 47 px.
        val radius = (Math.min(width, height) - paint.strokeWidth) / 2f
        canvas.save()
        canvas.rotate(angle, width / 2f, height / 2f)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        canvas.restore()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        spin.start()
    }

    /**
     * Cancelling before detach stops frames and invalidation for a view no longer shown; a later
     * attach starts again from 0°.
     */
    override fun onDetachedFromWindow() {
        spin.cancel()
        super.onDetachedFromWindow()
    }
}
