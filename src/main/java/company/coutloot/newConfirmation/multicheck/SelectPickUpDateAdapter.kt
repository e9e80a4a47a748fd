/*
 * Lists pickup date strings as tappable chips and highlights at most one of them.
 * selectedAddressPosition holds the highlighted index. A tap sends the date to
 * NewSchedulePickUpActivity, so the context must be that activity, stores the tapped row's
 * position and redraws every row.
 */
package company.coutloot.newConfirmation.multicheck

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.ResourcesUtil

class SelectPickUpDateAdapter(
    private val context: Context,
    private val pickUpDateList: ArrayList<String>
) : RecyclerView.Adapter<SelectPickUpDateAdapter.ViewHolder>() {

    /**
     * Starts at -1, so no row is highlighted until the first tap.
     */
    private var selectedAddressPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.schedule_pickup_date_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val date = pickUpDateList[position]
        holder.scheduleDate.text = date
        // For example, after row 2 is tapped, row 2 gets the green background with white text, and
        // every other row gets the stroked white style.
        if (selectedAddressPosition == position) {
            holder.scheduleDate.setBackgroundResource(R.drawable.complete_green_round_background)
            holder.scheduleDate.setTextColor(ResourcesUtil.getColor(R.color.white))
        } else {
            holder.scheduleDate.setBackgroundResource(R.drawable.all_round_white_with_dark_stroke)
            holder.scheduleDate.setTextColor(Color.parseColor("#76848b"))
        }
        holder.itemView.setSafeOnClickListener {
            (context as NewSchedulePickUpActivity).onPickUpDateSelected(date)
            // Reads the holder's current adapter position when the tap happens, instead of the
            // position captured when the row was bound.
            selectedAddressPosition = holder.adapterPosition
            // Rebinds every row, so the row that was highlighted before goes back to the plain
            // style.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = pickUpDateList.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val scheduleDate: TextView = itemView.findViewById(R.id.scheduleDate)

    }

}
