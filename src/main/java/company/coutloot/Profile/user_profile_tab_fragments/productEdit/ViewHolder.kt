/*
 * Holds one variant row of item_details_variants_edit, and setItem fills its five labels from a
 * Variant.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newProductList.Variant

import kotlinx.android.synthetic.main.item_details_variants_edit.view.*

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    // Each label starts with ": ", and the price fields also add the rupee-symbol string resource.
    // For example, a listedPrice of 499 gives ": " followed by the symbol and then "499".
    fun setItem(variant: Variant) {
        itemView.detail_EarningTv.text = ": " + ResourcesUtil.getString(R.string.string_rupee_symbol) + variant.priceDetails.userEarnings
        itemView.detail_ModelTv.text = ": " + variant.variantName
        itemView.detail_MarketPriceTv.text = ": " + ResourcesUtil.getString(R.string.string_rupee_symbol) + variant.priceDetails.listedPrice
        itemView.detail_QuantityTv.text = ": " + variant.quantity
        itemView.detail_PickChargesTv.text = ": " + ResourcesUtil.getString(R.string.string_rupee_symbol) + variant.priceDetails.pickupCharges
    }
}
