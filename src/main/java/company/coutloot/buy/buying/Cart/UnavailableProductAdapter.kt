/*
 * Shows cart items that can no longer be bought as rows in a list, each with a title, a remark and
 * an image taken from the item's product. The list is passed in once and read by position, and the
 * adapter never changes it.
 */
package company.coutloot.buy.buying.Cart

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCart.XProduct

import java.util.ArrayList

/**
 * Keeps the caller's list as given, so if the caller edits it later the adapter must be notified
 * before the rows match again.
 */
class UnavailableProductAdapter(private val unAvailableProductList: ArrayList<XProduct>) :
    RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.unavailable_product_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val unavailableProduct = unAvailableProductList[position]
        // The title goes through HelperMethods.safeText while the remark on the next line is set
        // exactly as received.
        holder.itemView.findViewById<RegularTextView>(R.id.productTitle).text = HelperMethods.safeText(unavailableProduct.product.title)
        holder.itemView.findViewById<BoldTextView>(R.id.productRemarkTextView).text = unavailableProduct.product.productRemark
        holder.itemView.findViewById<RoundedImageView>(R.id.productImageView).loadImage(unavailableProduct.product.image, HelperMethods.getRandomDrawableColor())
    }

    /**
     * Row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return unAvailableProductList.size
    }
}
