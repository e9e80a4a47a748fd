/*
 * Lists the cart's pre-payment options as checkable rows and reports each selection change, with
 * the row's position, to a PaymentMethodSelection listener. Binding both draws a row and can
 * trigger a selection by itself. An item flagged with autoExhaust is checked and reported during
 * bind, and the flag is then cleared so later rebinds do not repeat it. Items are changed in
 * place, so their checked state survives rebinding from the same list.
 */
package company.coutloot.buy.buying.Cart

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.CartPrePaymentsRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCart.CartPrePaymentData

class CartPaymentsOptionAdapter(
        private var paymentMethods: ArrayList<CartPrePaymentData>,
        val listener: PaymentMethodSelection
) : RecyclerView.Adapter<CartPaymentsOptionAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val paymentData = paymentMethods[position]
        holder.bind(paymentData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: CartPrePaymentsRowBinding = CartPrePaymentsRowBinding.inflate(layoutInflater, parent,
                false)
        return ViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return paymentMethods.size;
    }


    inner class ViewHolder(private val binding: CartPrePaymentsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CartPrePaymentData) = with(binding) {
            with(item) {
                // autoExhaust equal to 1 marks an option for automatic selection. Resetting it to
                // 0 makes this a one-time action, even though bind runs on every rebind.
                if (item.autoExhaust != null && item.autoExhaust == 1) {
                    item.checked = true
                    item.autoExhaust = 0
                    listener.paymentSelected(item, bindingAdapterPosition)
                }
                // The used-amount label shows only for positive values; 50 displays as (Used:50).
                if (usedAmount > 0) {
                    remainingAmount.show()
                    remainingAmount.text = "(Used:$usedAmount)"
                } else {
                    remainingAmount.gone()
                }
                // Both branches set alpha, colours and tint because recycled holders would
                // otherwise keep the greyed or active look of a previous item.
                root.isEnabled = item.isClickable
                checkBox.isEnabled = item.isClickable
                if (!item.isClickable) {
                    root.alpha = .6f
                    amount.setTextColor("#707070")
                    desc.setTextColor("#707070")
                    checkBox.buttonTintList = ColorStateList.valueOf(Color.GRAY)

                } else {
                    root.alpha = 1f
                    amount.setTextColor("#EE3157")
                    desc.setTextColor("#000000")
                    checkBox.buttonTintList = ColorStateList.valueOf(Color.RED)
                }
                paymentIcon.loadImage("$displayIcon")
                amount.text = HelperMethods.getAmountWithRupeeSymbol("$displayAmount")
                desc.text = "$displayText"
                checkBox.isChecked = checked
                // A tap on the checkbox is forwarded to the root, so both targets toggle through
                // the same single handler.
                checkBox.setOnClickListener {
                    root.performClick()
                }
                root.setSafeOnClickListener {
                    // Flips the stored flag instead of reading the checkbox state, then passes the
                    // item and its current adapter position to the listener.
                    item.checked = !item.checked
                    listener.paymentSelected(item, bindingAdapterPosition)
                }
            }
        }
    }

    interface PaymentMethodSelection {
        fun paymentSelected(paymentMethod: CartPrePaymentData, position: Int)
    }

}
