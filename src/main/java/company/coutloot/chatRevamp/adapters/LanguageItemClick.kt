/*
 * Forwards a row tap to the adapter's onClickListeners, read when the tap happens, using the
 * position fixed at bind time.
 */
package company.coutloot.chatRevamp.adapters

import android.view.View

class LanguageItemClick(
    private val adapter: LanguageChangeAdapter,
    private val position: Int,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        adapter.onClickListeners.onItemClick(position)
    }
}
