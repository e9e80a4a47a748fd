/*
 * onDraw chooses between a rounded bar filling the padded area and normal text drawing, based only
 * on whether the text is empty.
 */
package company.coutloot.views.widgets.loadertextview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that shows a grey placeholder bar while it has no text, e.g. a row whose data is
 * still loading, and its text once it has some.
 */
class LoaderTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The Paint is made once, because onDraw runs on every redraw.
     */
    private val placeholder = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E6E6E6") }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is skipped here, so neither the hint nor compound drawables show while the
        // text is empty; View still draws the background.
        if (text.isNullOrEmpty()) {
            // A 40 px tall view gets 10 px corner radii.
            val radius = height / 4f
            canvas.drawRoundRect(
                paddingLeft.toFloat(), paddingTop.toFloat(),
                (width - paddingRight).toFloat(), (height - paddingBottom).toFloat(),
                radius, radius, placeholder
            )
        } else {
            super.onDraw(canvas)
        }
    }
}
