/*
 * Reports the shared quantity to the holder's updateQuantity listener, always with 0 as the second
 * argument, but only when the quantity is above 1; taps at 1 or less do nothing.
 */
package company.coutloot.chatRevamp.adapters

import android.view.View
import kotlin.jvm.internal.Ref

class CartQuantityClick(
    private val qty: Ref.IntRef,
    private val holder: ChatMessageViewHolder
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        if (qty.element > 1) {
            holder.clickListeners.updateQuantity(qty.element, 0)
        }
    }
}
