/*
 * Lists plan history rows, each with an icon, heading, start text and end text, plus a renew
 * button only on plans marked for renewal. onBindViewHolder passes each PlanHistoryItem to
 * ViewHolder.bind, which fills the row and sends renew taps to the host's onRenewal with that
 * plan's amount. The adapter only reads planHistoryList and never changes it.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.PlanHistoryRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.videoInfluencer.PlanHistoryItem
import java.util.ArrayList

class PlanHistoryAdapter(
    private val activity: Activity,
    private var planHistoryList: ArrayList<PlanHistoryItem>,
    val listener: ClickListeners
) :
    RecyclerView.Adapter<PlanHistoryAdapter.ViewHolder>() {
    interface ClickListeners {
        /**
         * Receives the amount of the tapped plan, or 0 when the item has none.
         */
        fun onRenewal(amount: Int)
    }

    inner class ViewHolder(
        private val binding: PlanHistoryRowBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PlanHistoryItem) {
            binding.apply {
                planIcon.loadImage(item.image.toString(), HelperMethods.getRandomDrawableColor())
                title.text = item.heading.toString()
                planValidity.text = item.planStart.toString()
                planEndDate.text = item.planEnd.toString()
                // Comparing with true treats a null renewal like false, so the button is hidden.
                // Both branches run, so a recycled row never keeps the button from a previous
                // item.
                if (item.renewal == true){
                    renewButton.show()
                }else{
                    renewButton.gone()
                }

                renewButton.setSafeOnClickListener {
                    // Each bind replaces the earlier listener, so a tap reports the amount of the
                    // item bound most recently.
                    listener.onRenewal(item.amount?: 0)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PlanHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return planHistoryList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData = planHistoryList[position]
        holder.bind(mData)
    }
}
