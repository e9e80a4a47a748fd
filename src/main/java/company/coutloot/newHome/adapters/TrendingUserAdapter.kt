/*
 * Shows trending users from a list of ViewData, each row with a name, an image and an optional
 * offer badge. Tapping a row opens that user's profile through HelperMethods.openProfile, so no
 * OnClickInteraction is involved here.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.ViewData
import kotlinx.android.synthetic.main.trending_user_item_layout.view.*

class TrendingUserAdapter(
    private val context: Context,
    val userList: ArrayList<ViewData>
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.trending_user_item_layout, parent, false))

    }


    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val itemData = userList[position]

        holder.itemView.findViewById<BoldTextView>(R.id.displayName).text = itemData.displayName
        holder.itemView.findViewById<ImageView>(R.id.displayImageView).loadImage(itemData.displayImage, HelperMethods.getRandomDrawableColor())
        // The badge is shown only when displayOffer differs from the "NA" fallback. Its background
        // is tinted with displayOfferColor, or with "#F3D14F" when safeText falls back. The else
        // branch hides the badge so a recycled row does not keep it.
        if (HelperMethods.safeText(itemData.displayOffer, "NA") != "NA") {
            holder.itemView.bloggerOfferLayout.show()
            HelperMethods.changeDrawableBgColor(
                holder.itemView.bloggerOfferLayout,
                HelperMethods.safeText(itemData.displayOfferColor, "#F3D14F")
            )
            // The offer value is joined directly to the str_percent_sale string, so an offer of
            // "20" becomes "20" followed by that resource text.
            holder.itemView.bloggerOfferText.text = itemData.displayOffer + context.getString(R.string.str_percent_sale)
        } else {
            holder.itemView.bloggerOfferLayout.gone()
        }
        holder.itemView.setSafeOnClickListener {
            // The position is read at click time rather than bind time, so the profile opened
            // belongs to the item the row shows now. A click on a row with no position is ignored.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
            val requestedUserProfile = userList[clickedPosition].clickDetails.requestedUserProfile
            HelperMethods.openProfile(context, requestedUserProfile, "Tending User Screen")
        }

    }

    override fun getItemCount(): Int {
        return userList.size
    }
}
