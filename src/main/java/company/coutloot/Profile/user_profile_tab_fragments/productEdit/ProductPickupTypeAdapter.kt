/*
 * Shows pickup services as a single-choice list and reports the choice to
 * PickupTypeBottomSheetFragment. The selected row is kept in the top-level selectedPosition, which
 * is shared by every adapter instance and outlives each one; -1 means no row is selected. Tapping
 * a row stores its position, passes the service typeId as a string to the fragment and redraws the
 * whole list so that only the selected row's checkbox is checked. A separate info view on each row
 * opens the fragment's split-up dialog for that service.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newsell.Service

import kotlinx.android.synthetic.main.product_pickup_type_item_layout.view.*

// Position of the selected pickup service, shared across adapter instances
var selectedPosition = -1

class ProductPickupTypeAdapter(private val list: ArrayList<Service>, private val context: Context?, val pickupTypeBottomSheetFragment: PickupTypeBottomSheetFragment) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.product_pickup_type_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, i: Int) {
        val service = list[i]

        // The checkbox does not take taps itself, so a tap anywhere on the row goes to the row's
        // click listener.
        holder.itemView.checkBox.isClickable = false
        if (i == selectedPosition) {
            holder.itemView.checkBox.setChecked(true, true)
        } else {
            holder.itemView.checkBox.setChecked(false, false)
        }

        // Turns the pipe-separated detail into bullet lines; for example, "Free|Fast" becomes "●
        // Free", then a newline, then "●  Fast".
        holder.itemView.detail.text = "●  " + service.detail.replace("|", "\n●  ")
        holder.itemView.serviceName.text = service.type
        holder.itemView.sellServiceAmount.text = HelperMethods.getAmountWithRupeeSymbol(service.pickupCharge)
        holder.itemView.sellComission.text = HelperMethods.getAmountWithRupeeSymbol(service.coutlootEarning)
        holder.itemView.myEarningSellAmount.text = HelperMethods.getAmountWithRupeeSymbol(service.userEarning)
        holder.itemView.shippingImage.loadImage(service.imageUrl,HelperMethods.getRandomDrawableColor())
        // A service whose typeId is 4 shows the new tag and hides the split-up info; every other
        // type shows the info and hides the tag.
        if (service.typeId != 4) {
            holder.itemView.infoSerivceSplit.show()
            holder.itemView.newTag.gone()
        } else {
            holder.itemView.newTag.show()
            holder.itemView.infoSerivceSplit.gone()
        }

        holder.itemView.setSafeOnClickListener {
            // Tapping the row that is already selected returns early, so the fragment is not
            // notified again and no redraw happens.
            if (selectedPosition == holder.adapterPosition)
                return@setSafeOnClickListener
            // The position is read at click time through adapterPosition, not from the bound index
            // i, so it stays correct if rows have moved since binding.
            selectedPosition = holder.adapterPosition
            pickupTypeBottomSheetFragment.onPickupTypeServiceSelected(service.typeId.toString())
            // Rebinding every row is what clears the previously checked box, because each bind
            // checks only the row matching selectedPosition.
            notifyDataSetChanged()
        }

        holder.itemView.infoSerivceSplit.setSafeOnClickListener {
            pickupTypeBottomSheetFragment.showSplitUpdialog(service)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
