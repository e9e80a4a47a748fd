/*
 * Shows the return reasons as a single-choice list whose chosen row is tracked by index in
 * selectedPosition. A row tap stores the new index, passes that reason's text to the hosting
 * ReturnProductActivity and rebinds every row so that only the chosen checkbox shows checked. The
 * context must be a ReturnProductActivity, because the click handler casts it to reach
 * onReturnReasonSelected.
 */
package company.coutloot.newOrders.returnProduct

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newOrders.ReturnReason
import kotlinx.android.synthetic.main.item_return_reason.view.*

class ReasonAdapter(private val context: Context, internal var list: ArrayList<ReturnReason>) :
    RecyclerView.Adapter<CommonViewHolder>() {

    // Index of the chosen row, where -1 means nothing is chosen yet, so no checkbox is checked on
    // the first bind.
    private var selectedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_return_reason, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val item = list[position]

        // The checkbox ignores taps, so only the row click below changes the selection and the
        // checked state always comes from selectedPosition.
        holder.itemView.chkReason.isClickable = false

        // Checked state is set on every bind in both branches because recycled views keep the
        // previous row's state.
        if (position == selectedPosition)
            holder.itemView.chkReason.setChecked(true, true)
        else
            holder.itemView.chkReason.setChecked(false, false)

        holder.itemView.tv_reason.text = item.reasonText
        HelperMethods.downloadImage(
            HelperMethods.safeText(item.returnIcon, "NA"),
            context,
            holder.itemView.iv_reason,
            HelperMethods.getRandomDrawableColor()
        )
        holder.itemView.rlReason.setSafeOnClickListener {
            // Uses the holder's current adapterPosition rather than the bound position, and a tap
            // on the already chosen row returns early so the activity is not told twice.
            if (selectedPosition == holder.adapterPosition) return@setSafeOnClickListener
            selectedPosition = holder.adapterPosition
            (context as ReturnProductActivity).onReturnReasonSelected(list[holder.adapterPosition].reasonText)
            // Rebinds every row so the previously checked row gets unchecked.
            notifyDataSetChanged()
        }
        // The last row hides its divider.
        if (position == list.size - 1) {
            holder.itemView.divider.gone()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
