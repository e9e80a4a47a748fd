package company.coutloot.common.custumViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class ConstraintLayoutWithDisableSupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var disabled: Boolean = false
        set(value) {
            field = value
            // A layout pass alone does not redraw a view whose size stays the same, so the view is
            // invalidated as well to show or drop the gray scale at once.
            requestLayout()
            invalidate()
        }

    private val paint = Paint()

    /**
     * Each output color channel is the equal-weight average of red, green and blue, e.g. (90, 150,
     * 240) becomes (159, 159, 159); alpha is kept unchanged.
     */
    init {
        // gray scale filter used while disabled
        paint.setColorFilter(
            ColorMatrixColorFilter(
                ColorMatrix().apply {
                    set(
                        floatArrayOf(
                            .33f, .33f, .33f, 0f, 0f,
                            .33f, .33f, .33f, 0f, 0f,
                            .33f, .33f, .33f, 0f, 0f,
                            0f, 0f, 0f, 1f, 0f
                        )
                    )
                }
            )
        )
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // saveLayer sends all drawing up to the matching restore through paint's filter; the save
        // and restore must stay paired around the super call.
        if (disabled) {
            // while disabled, children of this layout are drawn in gray scale
            canvas?.saveLayer(null, paint)
        }
        super.dispatchDraw(canvas)
        if (disabled) {
            canvas?.restore()
        }
    }

    override fun draw(canvas: Canvas?) {
        if (disabled) {
            // while disabled, this layout is drawn in gray scale
            canvas?.saveLayer(null, paint)
        }
        // The layout's own background is filtered here; when draw runs dispatchDraw as well, the
        // children pass through two nested gray layers, which leaves them unchanged since gray is
        // stable under the filter.
        super.draw(canvas)
        if (disabled) {
            canvas?.restore()
        }
    }
}
