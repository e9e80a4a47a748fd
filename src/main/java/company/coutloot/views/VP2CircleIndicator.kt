/*
 * Gives CircleIndicator's dots to a ViewPager2, using its adapter's itemCount and a page-change
 * callback in place of ViewPager's listener.
 */
package company.coutloot.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * CircleIndicator for a ViewPager2, e.g. under a banner carousel.
 */
class VP2CircleIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CircleIndicator(context, attrs) {

    fun setViewPager(viewPager: ViewPager2) {
        // With no adapter yet, no dots are made and no callbacks are added.
        val adapter = viewPager.adapter ?: return
        createIndicators(adapter.itemCount, viewPager.currentItem)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectIndicator(position)
        })
        // Only onChanged, which notifyDataSetChanged triggers, rebuilds the dots; item-range
        // notifications leave the count unchanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = createIndicators(adapter.itemCount, viewPager.currentItem)
        })
    }
}
