/*
 * Renders each submitted product as a card with its title, service type, first image and a block
 * of per-variant rows built in code. Binding a card empties its productsLayout, then inflates and
 * appends one ListingProductsRowBinding for each variant. Each row is filled with the quantity,
 * listed price, cost of selling, earnings and the optional variant and sub-variant names and
 * icons. The row inflater is taken from the context, which must be a
 * ProductPlacedSuccessfullyActivity. The product list is fixed at construction, and nothing in the
 * adapter replaces it.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ListingProductsRowBinding
import company.coutloot.databinding.ProductSubmittedItemBinding
import company.coutloot.sell_revamp.activity.ProductPlacedSuccessfullyActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import company.coutloot.webapi.response.sellRevamp.ProductDetails
import company.coutloot.webapi.response.sellRevamp.ProductsItem
import company.coutloot.webapi.response.sellRevamp.VarientsItem

class ProductSubmittedAdapter(
        val context: Context,
        private val productList: List<ProductsItem?>?
) : RecyclerView.Adapter<ProductSubmittedAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(private val binding: ProductSubmittedItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bind(productsItem: ProductsItem?) {
            binding.productName.setText(productsItem?.productDetails?.title)
            binding.serviceType.setText(productsItem?.defaultData?.serviceType)

            //************ SET IMAGES *******************
            val images: List<String?>? = productsItem?.images
            // A null or empty image list still calls loadImage, with an empty path, rather than
            // leaving the recycled view untouched.
            if (images.isNullOrEmpty()) {
                binding.productImage.loadImage("", HelperMethods.getRandomDrawableColor())
            } else {
                // Only the first image is shown.
                binding.productImage.loadImage(images[0].toString(), HelperMethods.getRandomDrawableColor())
            }

            // ****************** SET VARIANTS ****************
            binding.productsLayout.removeAllViews()
            // Variant rows are rebuilt on every bind. The layout was emptied just above, so a
            // recycled card keeps no rows from an earlier product.
            val productDetails: ProductDetails? = productsItem?.productDetails
            // Missing product details or a null variant list leave the card with no variant rows.
            if (productDetails != null) {
                val varients: MutableList<VarientsItem?>? = productDetails.varients
                if (varients != null) {
                    for (index in varients.indices) {
                        val createdRow = (context as ProductPlacedSuccessfullyActivity).getLayoutInflater()
                        val productRowBinding = ListingProductsRowBinding.inflate(createdRow)
                        productRowBinding.quantity.setText(varients[index]?.quantity.toString())
                        productRowBinding.sellingPrice.setText("₹ " + varients[index]?.listedPrice)
                        // Cost of selling is commission plus pickup charges. For example, a
                        // commission of 40 and pickup charges of 60 show as "₹ 100".
                        val costofsellingTotal: Int? = varients[index]?.commission?.plus(varients[index]?.pickupCharges as Int)
                        productRowBinding.costOfSelling.setText("₹ $costofsellingTotal")
                        productRowBinding.earnings.setTextColor("#11af42")
                        productRowBinding.earnings.setText("₹ " + varients[index]?.earnings)

                        // **************** SUB VARIANT NAME ****************
                        if (varients[index]?.subvarient?.let { HelperMethodsKotlin.blankForNA(it) }.isNullOrBlank()) {
                            productRowBinding.subVariantValue.gone()
                        } else {
                            productRowBinding.subVariantValue.setText(varients[index]?.subvarient)
                            productRowBinding.subVariantValue.show()
                        }

                        // **************** VARIANT NAME ****************
                        if (varients[index]?.varient?.let { HelperMethodsKotlin.blankForNA(it) }.isNullOrBlank()) {
                            productRowBinding.variantValue.gone()
                        } else {
                            productRowBinding.variantValue.setText(varients[index]?.varient)
                            productRowBinding.variantValue.show()
                        }

                        // **************** SUB VARIANT ICON ****************
                        if (varients[index]?.subVarientIcon?.let { HelperMethodsKotlin.blankForNA(it) }.isNullOrBlank()) {
                            productRowBinding.subVariantImg.gone()
                        } else {
                            // The double-bang assertions hold because the check above already
                            // found the icon to be non-null.
                            productRowBinding.subVariantImg.loadImage(varients[index]!!.subVarientIcon!!)
                            productRowBinding.subVariantImg.show()
                        }

                        // **************** VARIANT ICON ****************
                        if (varients[index]?.varientIcon?.let { HelperMethodsKotlin.blankForNA(it) }.isNullOrBlank()) {
                            productRowBinding.variantImg.gone()
                        } else {
                            productRowBinding.variantImg.loadImage(varients[index]!!.varientIcon!!)
                            productRowBinding.variantImg.show()
                        }

                        // **************** DIVIDER VIEW ****************
                        if (index < varients.size - 1) {
                            productRowBinding.divider1.show()
                        } else {
                            productRowBinding.divider1.gone()
                        }
                        // Rows are appended in list order, so they appear in the same order as
                        // varients.
                        binding.productsLayout.addView(productRowBinding.getRoot())
                    }
                }
            }
        }

    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = ProductSubmittedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(@NonNull holder: OptionViewHolder, position: Int) {
        // Here the item is picked by the position argument and passed into bind.
        holder.bind(productList?.get(position))
    }

    override fun getItemCount(): Int {
        return productList?.size!!
    }
}
