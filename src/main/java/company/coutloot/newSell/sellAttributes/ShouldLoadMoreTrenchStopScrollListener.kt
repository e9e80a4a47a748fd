/*
 * A RecyclerView scroll listener that only code in this module can create. Its onScrolled body is
 * empty, so scrolling triggers nothing.
 */
package company.coutloot.newSell.sellAttributes

import androidx.recyclerview.widget.RecyclerView

class ShouldLoadMoreTrenchStopScrollListener internal constructor(): RecyclerView.OnScrollListener() {

  override fun onScrolled(
    recyclerView: RecyclerView,
    dx: Int,
    dy: Int
  ) {
  }
}
