/*
 * Tests InfiniteAdapter's load-more behaviour with a subclass of fixed 100px rows shown in a
 * 1000px-tall list, so ten rows fit on screen. The list is scrolled to chosen positions and calls
 * to the load-more listener are counted. The test checks that the adapter asks for one page at a
 * time, asks again after a page arrives, and stops asking on the last page.
 */
package company.coutloot.adapters

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfiniteAdapterTest {

    /** Like most of the app's adapters: 100px rows, and onBindViewHolder does not call super. */
    private class Rows(var size: Int) : InfiniteAdapter<RecyclerView.ViewHolder>() {
        /**
         * The loading row gets the same 100px holder, so it counts toward scroll positions like
         * any other row.
         */
        override fun getLoadingViewHolder(parent: ViewGroup) = holder(parent)
        /**
         * getCount is the number of data rows; itemCount adds the loading row while more can load,
         * so 20 becomes 21.
         */
        override fun getCount() = size
        override fun getViewType(position: Int) = 1
        override fun onCreateView(parent: ViewGroup, viewType: Int) = holder(parent)
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        private fun holder(parent: ViewGroup) = object : RecyclerView.ViewHolder(
            View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 100) }
        ) {}
    }

    @Test
    fun asksForTheNextPageOnceTheLastRowsShowAndAgainAfterItArrives() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        val rows = Rows(20)
        var loads = 0
        rows.setOnLoadMoreListener { loads++ }
        list.adapter = rows
        // A height of 1000px with 100px rows shows rows 0 to 9, none of them near the threshold,
        // so nothing loads yet.
        activity.setContentView(list, FrameLayout.LayoutParams(1080, 1000))
        // Idling the main looper runs the pending layout and posted callbacks before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // Rows 0-9 show; the threshold (5) is rows 15 and on, and the loading row follows row 19.
        assertEquals(0, loads)
        assertEquals(21, rows.itemCount)

        // Reaching the loading row sends the first request. Going back to 12 and down to 20 again
        // must not send a second one while that page is pending.
        list.scrollToPosition(20)
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(12)
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("one request while a page is loading", 1, loads)

        // size is raised before moreDataLoaded, so getCount already returns 30 when the adapter
        // hears of the new page. The next scroll to 30 requests again, which shows the call also
        // ends the pending state.
        rows.size = 30
        rows.moreDataLoaded(20, 10)
        list.scrollToPosition(30)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, loads)

        // The last page: the loading row goes and nothing more is asked for.
        rows.setShouldLoadMore(false)
        // With loading switched off, itemCount equals getCount (30) and the loading row is gone.
        assertEquals(30, rows.itemCount)
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.scrollToPosition(29)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, loads)
    }
}
