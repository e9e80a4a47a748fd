/*
 * Binds promoted products into rows showing title, rupee price, impressions, clicks, relevance and
 * image. The adapter reads straight from the list it is given, so appending through
 * addMoreProducts changes what it shows, but the caller must notify the inserted range.
 */
package company.coutloot.promotion.analytic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.promotion.analytic.Product
import kotlinx.android.synthetic.main.promotion_product_analaytics_item.view.*

class PromotedProductAdapter constructor(
    private val context: Context,
    private val promotedProductList: ArrayList<Product>
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.promotion_product_analaytics_item, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // Position indexes the backing list directly, and getItemCount reports that list's size,
        // so every bound position is in range.
        val product = promotedProductList[position]

        holder.itemView.apply {
            productTitleTextView.text = product.productTitle

            productPriceTextView.text = HelperMethods.getAmountWithRupeeSymbol(product.productPrice)

            impressionTextView.text = product.promotionDetails.impressions

            clickTextView.text = product.promotionDetails.clicks

            relevanceTextView.text = product.promotionDetails.relevance

            productImageView.loadImage(
                HelperMethods.safeText(product.productImage, "NA"),
                HelperMethods.getRandomDrawableColor()
            )

            productImageView.setSafeOnClickListener {
                // Status goes through safeText with NA as the fallback, so only the exact text
                // APPROVED opens the product; the id is read by the holder's adapter position at
                // tap time.
                if (HelperMethods.safeText(product.status, "NA") == "APPROVED")
                    HelperMethods.openProduct(
                        context,
                        promotedProductList[holder.adapterPosition].productId,
                        "Promotion Analytic"
                    )
            }

            // Each long-press returns true so the event counts as handled.
            clickLayout.setOnLongClickListener {
                HelperMethods.showToastbar(context, "Product Click");
                true
            }
            relevanceLayout.setOnLongClickListener {
                HelperMethods.showToastbar(context, "Product Relevance");
                true
            }
            impressionLayout.setOnLongClickListener {
                HelperMethods.showToastbar(context, "Product No. times Visible");
                true
            }
        }


    }

    override fun getItemCount(): Int {
        return promotedProductList.size
    }

    // Appends to the same list the rows read from and returns the result of addAll. It sends no
    // change notification itself.
    fun addMoreProducts(products: List<Product>): Boolean {
        return promotedProductList.addAll(products)
    }

    // Returns the backing list itself, so its size already includes products just appended.
    fun getAllProducts(): ArrayList<Product> {
        return promotedProductList
    }

}
