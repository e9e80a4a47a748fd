/*
 * RecyclerView adapter that lists past subscription purchases. Each row shows the plan type, a
 * validity range and the amount paid, bound directly from the fields of one HistoryItem. The list
 * is set once in the constructor, and rows are inflated per view type and bound by position.
 */
package company.coutloot.accountmanager.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.PlanHistoryItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.accountManager.HistoryItem
import java.util.ArrayList

class PlanHistoryAdapter(
    private val activity: Activity,
    private var historyList: ArrayList<HistoryItem>
) : RecyclerView.Adapter<PlanHistoryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PlanHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return historyList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subscription = historyList[position]
        holder.bind(subscription)
    }

    inner class ViewHolder(
        private val binding: PlanHistoryItemBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: HistoryItem) {

            binding.planName.text = data.subscriptionDetails?.subscriptionType.toString()

            // The validity text is the start and end times joined by " to ", with both used as the
            // strings that subscriptionDetails already holds.
            binding.validityDate.text = data.subscriptionDetails?.startTime + " to " + data.subscriptionDetails?.endTime

            // finalAmount from paymentSummary is turned into a string, and HelperMethods adds the
            // rupee symbol to it.
            binding.planAmount.text = HelperMethods.getAmountWithRupeeSymbol(data.paymentSummary?.finalAmount.toString())
        }
    }

}
