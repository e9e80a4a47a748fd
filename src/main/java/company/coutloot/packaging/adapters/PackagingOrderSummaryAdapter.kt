/*
 * Lists billing detail lines as label and amount rows. Each BillingDetailsItem becomes one row,
 * with its key as the label and its value passed through HelperMethods.getAmountWithRupeeSymbol
 * for display. The row count follows the size of the ordersummary list.
 */
package company.coutloot.packaging.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.databinding.PackagingSummaryItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.packaging_new.BillingDetailsItem

class PackagingOrderSummaryAdapter(
    private var ordersummary:ArrayList<BillingDetailsItem>)
    :RecyclerView.Adapter<PackagingOrderSummaryAdapter.ViewHolder>(){
    inner class ViewHolder(private val binding:PackagingSummaryItemBinding)
        :RecyclerView.ViewHolder(binding.root){
        fun bind(data: BillingDetailsItem){
            binding.apply {
                summaryItem.text = data.key.toString()
                // The value is turned into a string before formatting, so a null value reaches the
                // formatter as the text "null".
                value.text = HelperMethods.getAmountWithRupeeSymbol(data.value.toString())
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PackagingSummaryItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ordersummary[position])
    }

    override fun getItemCount(): Int {
        return ordersummary.size
    }


}
