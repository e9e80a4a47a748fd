/*
 * Shows order-summary lines, each a label and a rupee-formatted amount drawn in the item's own
 * color. The list is held as given and read on every bind, and rows map one-to-one to its entries.
 */
package company.coutloot.chatRevamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.ChatSummaryInnerItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.chat_revamp.OrderSummaryItem

class OrderSummaryAdapter(private var ordersummary: ArrayList<OrderSummaryItem>) :
    RecyclerView.Adapter<OrderSummaryAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ChatSummaryInnerItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null item or field becomes the text "null" through Kotlin's nullable toString, which
         * is then shown, formatted as an amount or used as the color string.
         */
        fun bind(item: OrderSummaryItem?) {
            binding.apply {
                summaryItem.text = item?.displayText.toString()
                value.text = HelperMethods.getAmountWithRupeeSymbol(item?.displayValue.toString())
                // The same color string goes to both label and value, so each line reads in a
                // single color.
                summaryItem.setTextColor(item?.displayColor.toString())
                value.setTextColor(item?.displayColor.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = ChatSummaryInnerItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ordersummary[position])
    }

    override fun getItemCount() = ordersummary.size
}
