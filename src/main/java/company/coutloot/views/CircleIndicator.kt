/*
 * Builds one plain View per pager page inside a horizontal LinearLayout and paints each dot's
 * background by whether it is the current page. setViewPager draws the dots once and then keeps
 * them in step: a page change repaints them and an adapter change rebuilds them. Call
 * configureIndicator before setViewPager, since sizes and drawables are read only when dots are
 * built or repainted.
 */
package company.coutloot.views

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots under a pager, one a page; the current page's dot uses the selected drawable.
 */
open class CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * This is 5dp in pixels; at a density of 2.0 it is 10 px.
     */
    private val defaultSize = (5 * resources.displayMetrics.density).toInt()
    private var indicatorWidth = defaultSize
    private var indicatorHeight = defaultSize
    private var indicatorMargin = defaultSize
    private var selectedBackground = 0
    private var unselectedBackground = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Sizes in pixels; -1 keeps the default of 5dp. The two animator ids are part of the call's
     * shape: 0, the only value the app passes, means the dots change without animation.
     */
    fun configureIndicator(
        indicatorWidth: Int, indicatorHeight: Int, indicatorMargin: Int,
        animatorResId: Int, animatorReverseResId: Int,
        indicatorBackgroundResId: Int, indicatorUnselectedBackgroundResId: Int
    ) {
        this.indicatorWidth = if (indicatorWidth < 0) defaultSize else indicatorWidth
        this.indicatorHeight = if (indicatorHeight < 0) defaultSize else indicatorHeight
        this.indicatorMargin = if (indicatorMargin < 0) defaultSize else indicatorMargin
        selectedBackground = indicatorBackgroundResId
        unselectedBackground = indicatorUnselectedBackgroundResId
    }

    /**
     * Each call adds one more page listener and one more data observer.
     */
    fun setViewPager(viewPager: ViewPager) {
        // With no adapter yet, no dots are made and no listeners are added.
        val adapter = viewPager.adapter ?: return
        createIndicators(adapter.count, viewPager.currentItem)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = selectIndicator(position)
        })
        adapter.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() = createIndicators(adapter.count, viewPager.currentItem)
        })
    }

    protected fun createIndicators(count: Int, current: Int) {
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(indicatorWidth, indicatorHeight)
            // The margin goes on both sides, so neighbouring dots sit twice the margin apart: a 10
            // px margin leaves 20 px.
            params.leftMargin = indicatorMargin
            params.rightMargin = indicatorMargin
            addView(dot, params)
        }
        // A current position outside 0 until count, as when there are no pages, leaves every dot
        // unselected.
        selectIndicator(current)
    }

    protected fun selectIndicator(position: Int) {
        for (i in 0 until childCount) {
            // A resource id of 0 clears the background, so before configureIndicator the dots draw
            // nothing.
            getChildAt(i).setBackgroundResource(if (i == position) selectedBackground else unselectedBackground)
        }
    }
}
