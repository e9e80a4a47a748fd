/*
 * Scroll listener that only logs the last grid position on screen through Timber; it changes no
 * list or paging state. It must be given the same GridLayoutManager as the RecyclerView it
 * watches, or the logged position belongs to another list.
 */
package company.coutloot.searchV2.fragments

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class RecyclerScrollListener(private val gridLayoutManager: GridLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Runs on every scroll event, including horizontal-only ones, and logs the last visible
        // position.
        Timber.d("first visible item is..... ${gridLayoutManager.findLastVisibleItemPosition()}")
    }
}
