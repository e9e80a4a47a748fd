/*
 * Shows cancellation reasons as a single-choice list of radio rows and reports the tapped reason
 * to a ReasonSelectionListener. The adapter tracks one selected position; a tap stores it, redraws
 * every row so only that row's radio is checked, then passes the reason string to the listener.
 */
package company.coutloot.newOrders.myOrders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.CancelReasonsRowBinding

class CancelReasonsAdapter(
    private val cancelReasons: ArrayList<String>,
    private val listener: ReasonSelectionListener
) : RecyclerView.Adapter<CancelReasonsAdapter.ViewHolder>() {

    /**
     * Index of the chosen reason, or -1 while nothing has been picked, so no radio starts checked.
     */
    var lastSelectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            CancelReasonsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cancelReasons[position])
    }

    override fun getItemCount(): Int {
        return cancelReasons.size
    }

    inner class ViewHolder(private val binding: CancelReasonsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: String) {
            binding.run {
                textView.text = data
                // Checked state comes only from lastSelectedPosition, so a recycled row never
                // keeps a stale check.
                radioButton.isChecked = lastSelectedPosition == bindingAdapterPosition
                root.setSafeOnClickListener {
                    lastSelectedPosition = bindingAdapterPosition
                    // Redrawing every row clears the previously checked radio, keeping at most one
                    // selected.
                    notifyDataSetChanged()
                    // The listener gets the reason text, not its index.
                    listener.reasonSelected(cancelReasons[lastSelectedPosition])
                }
            }
        }
    }

    interface ReasonSelectionListener {
        fun reasonSelected(reason: String)
    }
}
