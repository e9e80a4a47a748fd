/*
 * Subclasses LinearLayoutManager and changes nothing but onLayoutChildren.
 */
package company.coutloot.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * A vertical LinearLayoutManager that survives the "inconsistency detected" crash RecyclerView
 * throws when a list changes under a layout pass: that pass is skipped and the next one lays out
 * the current data.
 */
open class WrapperLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only IndexOutOfBoundsException is caught, and it is logged through Timber; any other
            // error still propagates.
            Timber.e(e)
        }
    }
}
