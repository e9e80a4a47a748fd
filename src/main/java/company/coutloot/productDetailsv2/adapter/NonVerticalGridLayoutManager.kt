package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager

// Two-column grid that leaves vertical scrolling to the enclosing list.
class NonVerticalGridLayoutManager(activity: Activity) : GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false) {
    /**
     * Returning false means the grid never scrolls vertically on its own, so it relies on the
     * outer list for movement.
     */
    override fun canScrollVertically(): Boolean {
        return false
    }
}
