/*
 * Reserves a strip below each row in getItemOffsets and paints it in onDraw. Both steps skip rows
 * with no adapter position and the last row, found by comparing against state.itemCount.
 */
package company.coutloot.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R

/**
 * A thin grey line under every row of a vertical list except the last.
 */
class SimpleItemDivider : RecyclerView.ItemDecoration() {

    private val paint = Paint()

    /**
     * Density truncated to whole pixels, at least 1: a density of 2.75 gives 2 px, and 0.75 gives
     * 1 px.
     */
    private fun lineHeight(view: View) = Math.max(1, view.resources.displayMetrics.density.toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.set(0, 0, 0, lineHeight(view))
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The colour is read from the list's context on every draw rather than once.
        paint.color = ContextCompat.getColor(parent.context, R.color.c2_light2_grey)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // Adding translationY keeps the line under its row while item animations move the row.
            val top = child.bottom.toFloat() + child.translationY
            canvas.drawRect(
                parent.paddingLeft.toFloat(), top,
                (parent.width - parent.paddingRight).toFloat(), top + lineHeight(child), paint
            )
        }
    }
}
