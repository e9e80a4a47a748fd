/*
 * Shows product cards on the product detail page, one for each Product in productList.
 * onCreateViewHolder inflates one card layout per holder, and onBindViewHolder hands the item at
 * that position to ViewHolder.bind. bind writes the title, prices, image and wishlist state from
 * the product's first variant. Taps on the heart and on the card go back through productListener,
 * the shared ProductDetailListeners, and carry this adapter, its list and the row position.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.PdProductItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newProductList.Product

/**
 * productList is a public var that getItemCount and onBindViewHolder read on every call, so
 * replacing or changing it needs a matching RecyclerView notify call before the rows show the
 * change.
 */
class PdInternalProductsAdapter(
    private val activity: Activity,
    var productList: ArrayList<Product>,
    val productListener: ProductDetailsAdapter.ProductDetailListeners,
    private val isGrid: Boolean
) : RecyclerView.Adapter<PdInternalProductsAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: PdProductItemBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Product) {
            // isGrid is fixed for the whole adapter, so every card of a grid adapter gets full
            // width, wrap height, a 20 px top margin and a 15 px right margin. Cards of a non-grid
            // adapter keep the layout params they got at inflation.
            if (isGrid) {
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(0, 20, 15, 0)
                binding.root.layoutParams = params
            }

            binding.apply {

                productName.text = data.details.title
                // Price, image, wishlist and click handlers are all set only when there is at
                // least one variant; otherwise they are cleared so a recycled view shows nothing
                // from its last item.
                if (data.details.variants != null && data.details.variants.isNotEmpty()) {
                    // Only variants[0] supplies the price, the discount and, in the wishlist call,
                    // the sku and variant name; a percentOff of 25, for example, shows "25% off".
                    val priceDetails = data.details.variants[0].priceDetails
                    productPrice.text =
                        HelperMethods.getAmountWithRupeeSymbol(priceDetails.listedPrice)
                    productOgPrice.text =
                        HelperMethods.getAmountWithRupeeSymbol(priceDetails.labelPrice)
                    // The label price is drawn struck through and shown beside listedPrice.
                    productOgPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    productDiscount.text = "${priceDetails.percentOff}% off"

                    productImage.loadImage(data.images.mainImages[0])

                    // A wishlistId of 0 picks the unselected heart, and any other value picks the
                    // selected one.
                    if (data.wishlistId == 0) addToWishList.setImageResource(R.drawable.ic_fav_unselected)
                    else addToWishList.setImageResource(R.drawable.ic_fav_selected)

                    addToWishList.setSafeOnClickListener {
                        // bindingAdapterPosition is read when the heart is tapped, not when the
                        // card is bound, so it gives the row's current position even after items
                        // above it move. It is RecyclerView.NO_POSITION (-1) if the holder no
                        // longer has an adapter position.
                        productListener.addToWishlist(
                            this@PdInternalProductsAdapter, productList, bindingAdapterPosition,
                            data.productId, data.details.variants[0].sku,
                            data.details.variants[0].variantName, "Product Detail"
                        )
                    }

                    // Open by token when present, otherwise by product id
                    root.setSafeOnClickListener {
                        // The second argument is true when a non-null productToken is passed as
                        // the first argument and false when productId is passed instead, because
                        // toString() on a null token gives "null".
                        productListener.openProductDetailPage(
                            data.productToken ?: data.productId,
                            data.productToken.toString() != "null"
                        )
                    }
                } else {
                    productPrice.text = ""
                    productOgPrice.text = ""
                    productDiscount.text = ""
                    productImage.setImageDrawable(null)
                    if (data.wishlistId == 0) addToWishList.setImageResource(R.drawable.ic_fav_unselected)
                    else addToWishList.setImageResource(R.drawable.ic_fav_selected)
                    // The listeners are removed so that tapping a recycled card with no variant
                    // does not act on the previous item's data.
                    addToWishList.setOnClickListener(null)
                    root.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PdProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = productList[position]
        holder.bind(data)
    }
}
