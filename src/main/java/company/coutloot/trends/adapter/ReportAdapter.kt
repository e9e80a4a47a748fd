/*
 * Shows one expandable card per month, each holding a nested list of weekly rows built by
 * WeeklyRowAdapter. Expansion state lives in each item's showChilds flag, so it is kept in the
 * list itself and not in the view holders. Binding reads that flag to show or hide the inner card
 * and to pick the up or down arrow. A tap rewrites the flags and redraws the whole list.
 */
package company.coutloot.trends.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.TrendsReportItemBinding
import company.coutloot.webapi.response.trends.ReportsItem
import timber.log.Timber

class ReportAdapter(
    private val activity: Activity,
    var reportsList: ArrayList<ReportsItem>
) : RecyclerView.Adapter<ReportAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            TrendsReportItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding, activity)
    }

    override fun getItemCount() = reportsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(reportsList[position])
    }

    inner class ViewHolder(private val binding: TrendsReportItemBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ReportsItem) {

            binding.monthName.text = "${data.displayName}"

            // A new nested adapter is built on every bind, so each redraw after a tap rebuilds the
            // weekly rows of every visible month.
            binding.weeklyReportRecyclerView.adapter =
                WeeklyRowAdapter(
                    activity,
                    data.weeklyReport
                )

            if (data.showChilds) {
                binding.internalCardView.show()
                binding.arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.up_arrow
                    )
                )
            } else {
                binding.internalCardView.gone()
                binding.arrow.setImageDrawable(
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.down_arrow
                    )
                )
            }

            // Expand only the tapped month, collapsing all others
            binding.cardView.setSafeOnClickListener {

                for (childs in reportsList)
                    childs.showChilds = false
                Timber.d("bindingAdapterPosition....$bindingAdapterPosition")
                // bindingAdapterPosition is read when the tap happens, not captured at bind time,
                // so it refers to this holder's current row. Example: tapping the third month
                // clears every flag, sets index 2 to true, and after the redraw only that month
                // shows its weekly card.
                reportsList[bindingAdapterPosition].showChilds = true

                // A full refresh redraws both the row that collapses and the row that expands;
                // tapping a month that is already open leaves it open.
                notifyDataSetChanged()
            }
        }
    }
}
