/*
 * Lists cart products as rows with title, price, struck-through compare price and image, and opens
 * the product detail screen when a row is tapped. onBindViewHolder reads productList by position
 * and writes straight into views found by id. The list is therefore the only state, and
 * getItemCount must stay in step with it.
 */
package company.coutloot.newHome.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.StrikethroughTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.home.CartWishListProduct
import java.util.ArrayList

class ProductInCartAdapter(
    private val context: Context,
    private val productList: ArrayList<CartWishListProduct>
) :
    RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.product_in_cart_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val product = productList[position]
        holder.itemView.findViewById<BoldTextView>(R.id.productTitle).text = product.title
        // Prices read as the rupee symbol string, a space and the raw value, and the compare price
        // is wrapped in brackets. For example, productPrice 499 and comparePrice 999 give
        // "<symbol> 499" and "(<symbol> 999)".
        holder.itemView.findViewById<BoldTextView>(R.id.productPrice).text = "${ResourcesUtil.getString(R.string.string_rupee_symbol)} ${product.productPrice}"
        holder.itemView.findViewById<StrikethroughTextView>(R.id.productComparePrice).text = "(${ResourcesUtil.getString(R.string.string_rupee_symbol)} ${product.comparePrice})"
        // safeText is given "NA" as its fallback argument, and the drawable from
        // getRandomDrawableColor is passed along with the target image view.
        HelperMethods.downloadImage(
            HelperMethods.safeText(product.image, "NA"), context,
            holder.itemView.findViewById<RoundedImageView>(R.id.productImageView),
            HelperMethods.getRandomDrawableColor()
        )
        holder.itemView.setSafeOnClickListener { view ->
            Intent(context, NewProductDetailActivity::class.java).also {
                // The token is sent in preference to productId whenever it is non-null.
                // is_product_token tells the detail screen which one it received: it is false when
                // productToken is null, because toString on null yields "null".
                it.putExtra("product_id", product.productToken ?: product.productId)
                it.putExtra("is_product_token", product.productToken.toString() != "null")
                context.startActivity(it)
            }
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }
}
