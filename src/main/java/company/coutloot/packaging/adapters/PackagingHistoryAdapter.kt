/*
 * Shows a read-only list of packaging history entries, one row per HistoryData. onCreateViewHolder
 * inflates a PackagingHistoryItemBinding row, onBindViewHolder picks the entry at that position,
 * and the holder's bind writes the order label, date, quantity and status into the row.
 */
package company.coutloot.packaging.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.databinding.PackagingHistoryItemBinding
import company.coutloot.webapi.response.packaging_new.HistoryData

class PackagingHistoryAdapter(
    private val activity: Activity,
    private val historyList: List<HistoryData>
) :
    RecyclerView.Adapter<PackagingHistoryAdapter.ViewHolder>() {
    inner class ViewHolder(
        private val binding: PackagingHistoryItemBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: HistoryData) {
            binding.apply {
                // The order token wins; the row falls back to the order ID only when the token is
                // null, e.g. a null token and ID 42 shows "Order 42".
                orderId.text = "Order ${data.orderToken ?: data.orderId}"
                // toString on a null value prints the text "null" rather than leaving the view
                // blank; the same holds for status below.
                dateTime.text = data.orderDate.toString()
                qty.text = "Qty - ${data.quantity}"
                status.text = data.status.toString()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            PackagingHistoryItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), activity
        )
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(historyList[position])
    }
}
