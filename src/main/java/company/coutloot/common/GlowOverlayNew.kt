/*
 * View that fills its whole canvas with a translucent grey whose brightness pulses. Each onDraw
 * moves all three colour channels together: up by 1.2 per frame until they pass 50, then down by
 * 1.6 until they drop below 10. Calling invalidate inside onDraw keeps the animation redrawing
 * continuously.
 */
package company.coutloot.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class GlowOverlayNew : View {
    private var glow = true
    private var g = 10f
    private var b = 10f
    private var r = 10f
    private lateinit var paint: Paint

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init()
    }

    private fun init() {
        g = 10f
        r = 10f
        b = 10f
        paint = Paint()
        // Alpha 100 out of 255 keeps the overlay partly see-through. r, g and b stay equal, so the
        // colour is always a grey.
        paint.color = Color.argb(100, r.toInt(), g.toInt(), b.toInt())
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true // for edge smoothing
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (glow) {
            g += 1.2f
            r += 1.2f
            b += 1.2f
            // Starting from 10, it takes 34 steps to reach 50.8 and flip. From there, 26 steps
            // bring it down to 9.2 and flip it back.
            if (g > 50f)
                glow = false
        } else {
            g -= 1.6f
            r -= 1.6f
            b -= 1.6f
            if (g < 10f)
                glow = true
        }
        paint.color = Color.argb(100, r.toInt(), g.toInt(), b.toInt())
        canvas.drawRect(
                0f,
                0f,
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                paint
        ) //rectangle covers the whole canvas
        invalidate()
    }
}
