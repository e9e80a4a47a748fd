/*
 * Shows a list of recommended products as cards, each with its title, first main image, the prices
 * from its first variant and a promoted tag. Clicking a card opens NewProductDetailActivity for
 * that product. The adapter reads straight from the productList passed in, so rows reflect
 * whatever that list holds when they are bound.
 */
package company.coutloot.chatRevamp.adapters

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.RecommendedItemBinding
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newProductList.Product

class RecommendedProductAdapter(
    val activity: Activity, private val productList: ArrayList<Product>
) : RecyclerView.Adapter<RecommendedProductAdapter.ViewHolder>() {

    /**
     * Builds one card from the product at this holder's position and wires its click to open the
     * product detail screen.
     */
    inner class ViewHolder(
        private val binding: RecommendedItemBinding, activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // The product is looked up by absoluteAdapterPosition rather than by a position passed
            // in, so onBindViewHolder only has to call bind().
            val product = productList[absoluteAdapterPosition]

            binding.apply {
                productName.text = product.details.title
                // Expects the product to have at least one main image; the first one is always
                // shown.
                productImage.loadImage(product.images.mainImages[0])

                // All three price fields come from the first variant only, so each product needs
                // at least one variant.
                productMrpPrice.text = "₹ " + product.details.variants[0].priceDetails.listedPrice

                productPrice.text = product.details.variants[0].priceDetails.labelPrice

                productOffPrice.text =
                    product.details.variants[0].priceDetails.percentOff + ResourcesUtil.getString(
                        R.string.string_off_with_percent_symbol
                    )

                // The tag shows only for a positive promoted value: 1 shows it, while 0 or a
                // negative value hides it.
                if (product.details.promoted.compareTo(0) > 0) {
                    promotedTag.show()
                } else {
                    // gone() is needed as well as show() because recycled views may still show the
                    // tag from an earlier product.
                    promotedTag.gone()
                }

                binding.root.setSafeOnClickListener {
                    val intent = Intent(activity, NewProductDetailActivity::class.java)
                    // Sends productToken when it is non-null and otherwise falls back to
                    // productId.
                    intent.putExtra(
                        "product_id", product.productToken ?: product.productId
                    )
                    // The flag is true when productToken is non-null, because a null token turns
                    // into the text "null" here.
                    intent.putExtra(
                        "is_product_token",
                        product.productToken.toString() != "null"
                    )
                    intent.putExtra("screen_name", "ChatScreen")
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendedProductAdapter.ViewHolder {
        return ViewHolder(
            RecommendedItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), activity
        )
    }

    override fun onBindViewHolder(holder: RecommendedProductAdapter.ViewHolder, position: Int) {
        holder.bind()
    }

    override fun getItemCount(): Int {
        return productList.size
    }
}
