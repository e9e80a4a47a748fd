/*
 * Shows a list of ActiveDevice entries as rows with an icon, a title and an action button, and
 * works in one of two modes fixed by isLinkedAccount for the adapter's lifetime. In linked-account
 * mode the subtitle is hidden and a click reports the row's displayName. Otherwise the subtitle
 * shows deviceType, the button reads "Logout" and a click reports deviceType. Clicks go to the
 * hosting ProfileSettingActivity.
 */
package company.coutloot.newProfile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newProfile.ActiveDevice

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * The context must be a ProfileSettingActivity. The click handler casts it, so any other context
 * fails with a ClassCastException only when a button is tapped.
 */
class LinkedAccountAdapter(private val context: Context, private val activeDeviceList: ArrayList<ActiveDevice>, private val isLinkedAccount : Boolean): RecyclerView.Adapter<LinkedAccountAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.linked_account_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = activeDeviceList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val activeDevice = activeDeviceList[position]

        // safeText is given a fallback as its second argument: an empty title here, and a default
        // image address for the icon below.
        holder.displayTitle.text = HelperMethods.safeText(activeDevice.displayName, "")
        holder.displayIcon.loadImage(HelperMethods.safeText(activeDevice.displayIcon,"https://www.marketplace.example/assets/images/brand-logo.png"), HelperMethods.getGreyDrawable(context))

        // The subtitle is hidden only in linked-account mode. It is never made visible again,
        // which is consistent only because the mode never changes per adapter.
        if(isLinkedAccount)
            holder.displaySubtitle.gone()
        else{
            holder.displaySubtitle.text = HelperMethods.safeText(activeDevice.deviceType, "")
            // In linked-account mode the button keeps whatever text the layout gives it.
            holder.actionButton.text = "Logout"
        }

        holder.actionButton.setSafeOnClickListener {
            // The row's value is captured when the row is bound, so a click reports that row's
            // data even if the list changes later.
            if(isLinkedAccount)
                (context as ProfileSettingActivity).onActionButtonClicked(isLinkedAccount, activeDevice.displayName)
            else
                (context as ProfileSettingActivity).onActionButtonClicked(isLinkedAccount, activeDevice.deviceType)

        }

    }

    /**
     * Views are looked up as the layout's custom text and image classes but exposed as their base
     * types.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val actionButton: TextView = itemView.findViewById<BoldTextView>(R.id.actionButton)
        val displayTitle: TextView = itemView.findViewById<BoldTextView>(R.id.displayTitle)
        val displayIcon: ImageView = itemView.findViewById<CircleImageView>(R.id.displayIcon)
        val displaySubtitle: TextView = itemView.findViewById<RegularTextView>(R.id.displaySubtitle)
    }

}
