/*
 * Holds the views of one product row, looking each one up by id once when the holder is created so
 * that binding does not repeat the lookups. The adapter writes into these fields on every bind.
 */
package company.coutloot.newOtherProfile.listings

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView

import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView

class ViewHolderProductGrid(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var product_image: SimpleDraweeView? = itemView.findViewById(R.id.product_image)
    var product_title: TextView? = itemView.findViewById(R.id.product_title)
    var product_price: TextView? = itemView.findViewById(R.id.product_price)
    var product_mrp_price: TextView? = itemView.findViewById(R.id.product_mrp_price)
    var product_off_price: TextView? = itemView.findViewById(R.id.product_off_price)
    var extraOffView: TextView? = itemView.findViewById(R.id.extra_off)
    var wishlist_placeholder: ImageView? = itemView.findViewById(R.id.clickTransparent)
    var wishListBtn: LottieAnimationView? = itemView.findViewById(R.id.animation_view_wishlist)
    /**
     * These three fields have no declared type, so they take the platform type from findViewById,
     * and the adapter calls show and gone on them without null checks.
     */
    var productBrandOthProf = itemView.findViewById<TextView>(R.id.tv_brand)
    var tv_sale_offer: TextView? = itemView.findViewById(R.id.tv_sale_offer)
    var priceRange= itemView.findViewById<BoldTextView>(R.id.price_range)
    var factoryTag = itemView.findViewById<ImageView>(R.id.ikv_fo)

}
