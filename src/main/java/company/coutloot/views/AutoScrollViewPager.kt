/*
 * Auto-turning is a single Runnable, next, posted on a main-thread Handler. startAutoScroll
 * schedules it, each run turns one page and schedules the next, and stopAutoScroll, a touch or
 * detaching removes it. setSlideDuration swaps ViewPager's private Scroller by reflection, so
 * every page turn, by hand or automatic, takes a fixed time.
 */
package company.coutloot.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import timber.log.Timber

/**
 * ViewPager that turns to the next page by itself every interval once startAutoScroll is called.
 * With cycle on, the last page is followed by the first; otherwise scrolling stops there. With
 * stopWhenTouch on, a touch ends the auto-scroll.
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private val turnHandler = Handler(Looper.getMainLooper())
    private var interval = 5000L
    private var cycle = false
    private var stopWhenTouch = false
    private var slideDuration = 0

    /**
     * With 3 pages, a 5000 ms interval and cycle on, the pager shows page 1 at 5 s, page 2 at 10 s
     * and page 0 at 15 s, then repeats.
     */
    private val next = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            // With no pages or one page, nothing turns and nothing is rescheduled, so pages added
            // later need another startAutoScroll call.
            if (count <= 1) return
            val nextItem = currentItem + 1
            if (nextItem >= count) {
                // Without cycle, reaching the last page ends the loop until startAutoScroll is
                // called again.
                if (!cycle) return
                setCurrentItem(0, true)
            } else {
                setCurrentItem(nextItem, true)
            }
            // interval is read at each reschedule, so a later setSlideInterval applies from the
            // next turn.
            turnHandler.postDelayed(this, interval)
        }
    }

    fun setSlideInterval(interval: Long) {
        this.interval = interval
    }

    fun setCycle(cycle: Boolean) {
        this.cycle = cycle
    }

    fun setStopWhenTouch(stopWhenTouch: Boolean) {
        this.stopWhenTouch = stopWhenTouch
    }

    /** How long one page turn takes, in milliseconds. */
    fun setSlideDuration(duration: Int) {
        slideDuration = duration
        // ViewPager keeps its Scroller private; one whose turns last slideDuration is put in its
        // place.
        try {
            val field = ViewPager::class.java.getDeclaredField("mScroller")
            field.isAccessible = true
            // The duration ViewPager asks for is ignored, and slideDuration is read when each turn
            // starts.
            field.set(this, object : Scroller(context, DecelerateInterpolator()) {
                override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
                    super.startScroll(startX, startY, dx, dy, slideDuration)
                }
            })
        } catch (e: ReflectiveOperationException) {
            // If the field cannot be reached, ViewPager keeps its own Scroller and turn times.
            Timber.e(e)
        }
    }

    /** Turns a page every interval milliseconds, the first time after one interval. */
    fun startAutoScroll(interval: Int) {
        this.interval = interval.toLong()
        // Removing first stops repeated calls from running two loops at once.
        turnHandler.removeCallbacks(next)
        turnHandler.postDelayed(next, this.interval)
    }

    private fun stopAutoScroll() {
        turnHandler.removeCallbacks(next)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only a first finger down stops the loop, and the event still reaches the pager, so the
        // swipe still works.
        if (stopWhenTouch && ev.actionMasked == MotionEvent.ACTION_DOWN) stopAutoScroll()
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Without this, the Handler would keep turning pages and holding on to a detached view.
        stopAutoScroll()
        super.onDetachedFromWindow()
    }
}
