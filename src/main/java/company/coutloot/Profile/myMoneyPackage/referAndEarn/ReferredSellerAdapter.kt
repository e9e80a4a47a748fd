/*
 * Binds referred-seller records into rows showing a name, an avatar and a referral status, and
 * routes reward claims either back to the hosting ReferActivity or into
 * ReferCongratulationActivity. Each bind first hides the claim button, spacer and overlay and
 * clears the tick, then turns on at most one state from isSuccessReferred and showClaim, so a
 * recycled row never keeps an earlier row's state.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.referral.DataX
import kotlinx.android.synthetic.main.seller_referred_item_layout.view.*

class ReferredSellerAdapter(private val context: Context, private val referredSellerData: List<DataX>) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.seller_referred_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val data = referredSellerData[position]
        holder.itemView.displayTitle.text = data.displayName
        holder.itemView.displayImageView.loadImage(data.displayImage, HelperMethods.getRandomDrawableColor())
        holder.itemView.claimRewardTextView.visibility = View.GONE
        holder.itemView.blankView.visibility = View.GONE
        holder.itemView.overLayImageView.visibility = View.GONE
        holder.itemView.greenTickImageView.setImageDrawable(null)
        // Cases: both "1" shows the claim button; isSuccessReferred "1" with any other showClaim
        // gets the green tick; "0" with safeText(showClaim, "0") equal to "0" gets the overlay;
        // any other combination leaves everything hidden.
        if (data.isSuccessReferred == "1" && data.showClaim == "1") {
            holder.itemView.claimRewardTextView.show()
            // The spacer appears only under the final row, and only when that row shows the claim
            // button.
            if (position == itemCount - 1)
                holder.itemView.blankView.show()
        } else if (data.isSuccessReferred == "1"){
            holder.itemView.greenTickImageView.setImageResource(R.drawable.green__tick)
        } else if (data.isSuccessReferred == "0" && HelperMethods.safeText(data.showClaim, "0") == "0"){
            holder.itemView.overLayImageView.show()
        }
        // The listener is attached on every bind but only fires from a visible button; it does
        // nothing unless the context is a ReferActivity, and reward types other than the two below
        // are ignored.
        holder.itemView.claimRewardTextView.setSafeOnClickListener {
            if (context is ReferActivity) {
                if (data.rewardType == "REF_5_SELLERS") {
                    context.onClaimButtonClicked(false, referredSellerData[position].rewardData)
                } else if (data.rewardType == "REF_10_SELLERS") {
                    // Request code 3 is what the activity's result handling will receive back.
                    context.startActivityForResult(Intent(context, ReferCongratulationActivity::class.java).apply {
                        putExtra("scratchCardData", data.rewardData)
                    }, 3)
                }
            }
        }
    }

    override fun getItemCount() = referredSellerData.size

}
