/*
 * Shows each wishlist product's image in a Fresco SimpleDraweeView; rows have no click handling.
 * Every bind builds a fresh controller for the product's image URI and sets it on the view,
 * replacing the controller left by the row's previous item.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.CartWishListProduct
import java.util.ArrayList

class ProductInWishListAdapter(
    private var context: Context,
    private var productList: ArrayList<CartWishListProduct>
) :
    RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.home_wishlist_product_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val product=productList[position]
        // Animated images play on their own once loaded, and tap-to-retry is off, so a failed load
        // stays on the failure image.
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse(product.image))
            .setAutoPlayAnimations(true)
            .setTapToRetryEnabled(false)
            .build()
        // The failure and placeholder drawables come from two separate getRandomDrawableColor
        // calls. They are set on the hierarchy before the controller is attached, so they apply to
        // this load.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.image).hierarchy.setFailureImage(HelperMethods.getRandomDrawableColor())
        holder.itemView.findViewById<SimpleDraweeView>(R.id.image).hierarchy.setPlaceholderImage(HelperMethods.getRandomDrawableColor())
        holder.itemView.findViewById<SimpleDraweeView>(R.id.image).controller = controller
    }

    override fun getItemCount(): Int {
        return productList.size
    }
}
