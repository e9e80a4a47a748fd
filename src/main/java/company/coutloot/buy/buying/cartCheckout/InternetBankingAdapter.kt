/*
 * Lists banks for net banking, each row showing a name and an image. The tapped bank is handed to
 * a callback given by the caller. The adapter keeps no selection state, and what happens on a tap
 * is left entirely to onClick.
 */
package company.coutloot.buy.buying.cartCheckout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCheckOut.SubOptionsItem

import de.hdodenhof.circleimageview.CircleImageView

class InternetBankingAdapter(
    private val context: Context,
    private val bankList: List<SubOptionsItem>,
    private val onClick: (SubOptionsItem) -> Unit
) : RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        // Inflates with the constructor's context instead of the parent's, so rows take that
        // context's theme.
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.internet_banking_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val subOptionsItem = bankList[position]
        holder.itemView.findViewById<RegularTextView>(R.id.displayName).text = subOptionsItem.displayName
        holder.itemView.findViewById<CircleImageView>(R.id.displayImageView).loadImage(subOptionsItem.displayImage, HelperMethods.getRandomDrawableColor())
        // The listener is set again on every bind, so a recycled row reports the item now bound to
        // it and not the one it showed before.
        holder.itemView.setSafeOnClickListener { onClick(subOptionsItem) }
    }

    override fun getItemCount(): Int {
        return bankList.size
    }
}
