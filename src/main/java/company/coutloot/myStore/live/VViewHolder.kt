/*
 * Fills one variant row with the variant's name, quantity and price details, each text prefixed
 * with ": ", and the money fields also with the rupee symbol string. The caller passes the Variant
 * and a Context on each bind, and setItem looks up every TextView again on each call instead of
 * caching them.
 */
package company.coutloot.myStore.live

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.custumViews.RegularBlackTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newProductList.Variant

class VViewHolder(view: View): RecyclerView.ViewHolder(view) {


    fun setItem(variant: Variant, context: Context?) {
        // Earnings and listed price read the rupee symbol through the passed context, which is
        // nullable.
        itemView.findViewById<RegularTextView>(R.id.detail_EarningTv).text = ": "+ResourcesUtil.getString(R.string.string_rupee_symbol,context)+variant.priceDetails.userEarnings
        itemView.findViewById<RegularBlackTextView>(R.id.detail_ModelTv).text = ": "+variant.variantName
        itemView.findViewById<RegularBlackTextView>(R.id.detail_MarketPriceTv).text = ": "+ResourcesUtil.getString(R.string.string_rupee_symbol,context)+variant.priceDetails.listedPrice
        itemView.findViewById<RegularTextView>(R.id.detail_QuantityTv).text = ": "+variant.quantity
        itemView.findViewById<RegularBlackTextView>(R.id.detail_PickChargesTv).text = ": " + ResourcesUtil.getString(R.string.string_rupee_symbol)  + variant.priceDetails.pickupCharges
    }

}
