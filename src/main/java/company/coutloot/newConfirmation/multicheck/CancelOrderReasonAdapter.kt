/*
 * Single-choice list of cancel reasons for CancelOrderBottomSheetFragment. The adapter remembers
 * the selected position. Tapping a different row stores the new position, passes that row's reason
 * text to the fragment, and rebinds every row so only the selected row shows as checked. The last
 * row hides its divider.
 */
package company.coutloot.newConfirmation.multicheck

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newOrders.ReturnReason

class CancelOrderReasonAdapter(
    private val fragment: CancelOrderBottomSheetFragment,
    private val reasonList: ArrayList<ReturnReason>,
) :
    RecyclerView.Adapter<CommonViewHolder>() {
    /**
     * -11 matches no adapter position, so no row starts checked.
     */
    private var selectedPosition = -11

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.cancel_order_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = reasonList[position]

        // The checkbox ignores touches so the row's click listener handles selection and is its
        // only source.
        holder.itemView.findViewById<SmoothCheckBox>(R.id.smoothCheckBox).isClickable = false
        holder.itemView.findViewById<BoldTextView>(R.id.reasonTextView).text = HelperMethods.safeText(data.reasonText)

        // The state is set on every bind because recycled views keep the checkbox state of the row
        // they last showed.
        if (position == selectedPosition) {
            holder.itemView.findViewById<SmoothCheckBox>(R.id.smoothCheckBox).setChecked(true, true)
        } else {
            holder.itemView.findViewById<SmoothCheckBox>(R.id.smoothCheckBox).setChecked(false, false)
        }


        holder.itemView.setSafeOnClickListener {
            // Tapping the row that is already selected does nothing, so the fragment is not
            // notified again.
            if (selectedPosition == holder.adapterPosition)
                return@setSafeOnClickListener

            // adapterPosition is read at click time, not taken from the bind-time position, so the
            // current row is used.
            selectedPosition = holder.adapterPosition
            fragment.onCancelOrderReasonSelected(reasonList[holder.adapterPosition].reasonText)
            notifyDataSetChanged()
        }

        // For example, with 4 reasons size is 3, so only row 3 hides its divider.
        val size = reasonList.size - 1
        if (position == size) {
            holder.itemView.findViewById<View>(R.id.divider).gone()
        } else {
            holder.itemView.findViewById<View>(R.id.divider).show()
        }
    }

    override fun getItemCount(): Int {
        return reasonList.size
    }
}
