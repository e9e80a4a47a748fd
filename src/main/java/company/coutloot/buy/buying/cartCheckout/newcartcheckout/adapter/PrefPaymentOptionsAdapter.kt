/*
 * Lists preferred payment options in a RecyclerView and keeps at most one of them chosen. The
 * chosen item is held in selectedPayment and its adapter position in lastSelectedItem. Each bind
 * ticks the checkbox whose displayId matches the chosen item. A row tap stores the new choice,
 * reports it to the listener, and rebinds the previously chosen row so its tick is redrawn.
 * clearSelection resets both values, and isSelectionEnabled can freeze the current choice.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.OrderPaymentItemNewBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCheckOut.ExtraData
import company.coutloot.webapi.response.newCheckOut.PreferredPaymentOptionsItem

class PrefPaymentOptionsAdapter(
    private val paymentOptions: List<PreferredPaymentOptionsItem>,
    private val listener: OnOptionClickListener
) : RecyclerView.Adapter<PrefPaymentOptionsAdapter.OptionViewHolder>() {
    /**
     * Adapter position of the current choice, -1 when nothing is chosen; a tap on this same
     * position is ignored.
     */
    private var lastSelectedItem: Int =-1
    private var isSelected: Boolean = false
    private var selectedPayment: PreferredPaymentOptionsItem=PreferredPaymentOptionsItem()
    /**
     * When false, row taps change nothing and the listener is not called.
     */
    var isSelectionEnabled=true

    inner class OptionViewHolder(private val binding: OrderPaymentItemNewBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(payment: PreferredPaymentOptionsItem) {
            binding.paymentOptionTitle.text = HelperMethods.safeText(payment.displayText, "")
            // Ticks by displayId rather than by position, so the mark follows the item the user
            // picked.
            binding.paymentOptionCheckbox.isChecked = payment.displayId==selectedPayment.displayId
            // Disabled so the box is never toggled directly; its state changes only through the
            // row tap below or a rebind.
            binding.paymentOptionCheckbox.isEnabled=false
            binding.paymentOptionImageView.loadImage(payment.displayImage, HelperMethods.getRandomDrawableColor())
            binding.infoTextView.gone()
            binding.rootLayout.setSafeOnClickListener {
                if (layoutPosition!=lastSelectedItem){

                    if (isSelectionEnabled){
                        isSelected=true
                        binding.paymentOptionCheckbox.isChecked=!binding.paymentOptionCheckbox.isChecked
                        selectedPayment=payment

                        listener.onOptionClick(selectedPayment)
                        // Redraws the old row so its tick clears; lastSelectedItem is updated only
                        // afterwards, because this call needs the previous position.
                        notifyItemChanged(lastSelectedItem)
                        lastSelectedItem=layoutPosition
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = OrderPaymentItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(paymentOptions[position])
    }

    override fun getItemCount(): Int {
        return paymentOptions.size
    }

    interface OnOptionClickListener {
        fun onOptionClick(selectedPaymentOption: PreferredPaymentOptionsItem)
    }

   /**
    * Afterwards lastSelectedItem is -1, so a tap on any row, including the one chosen before,
    * counts as a new choice.
    */
   fun clearSelection(){
        isSelected=false
        lastSelectedItem=-1
        selectedPayment= PreferredPaymentOptionsItem("","","","","","", ExtraData())

        notifyDataSetChanged()
    }

    fun getSelectedPaymentOption():PreferredPaymentOptionsItem=selectedPayment
}
