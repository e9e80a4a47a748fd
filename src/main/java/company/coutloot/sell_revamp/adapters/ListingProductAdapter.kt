/*
 * Renders one row per variant of a single product, showing the variant and sub-variant names, the
 * quantity, a selling figure, the cost of selling, the earnings and the optional variant images.
 * The selling figure adds the product's freeShippingAmount to the variant's listingPrice when free
 * shipping is set and the saved service type's displayId is not "SSF". A tap on the earnings area
 * hands the row's variant to the onShowInfo callback from the creator. ListingSummaryAdapter
 * builds one of these for each product row.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ListingProductsRowBinding
import company.coutloot.sell_revamp.model.SellProduct
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin

class ListingProductAdapter(
    private val context: Context,
    private val variantsList: List<VariantsItem>,
    private val currentProduct: SellProduct,
    val onShowInfo: (VariantsItem) -> Unit
) : RecyclerView.Adapter<ListingProductAdapter.OptionViewHolder>() {

    inner class OptionViewHolder(
        private val binding: ListingProductsRowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(variantsItem: VariantsItem) {
            binding.apply {
                variantValue.setText(variantsItem.variant)
                subVariantValue.setText(variantsItem.subVariant)
                quantity.setText(variantsItem.quantity.toString())
                // With freeShipping 1, a listingPrice of 499, a freeShippingAmount of 50 and a
                // displayId other than "SSF", this gives 549. With freeShipping 0 or a displayId
                // of "SSF" it stays 499.
                val freeShipAmount =
                    if (currentProduct.freeShipping != 0 && currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.displayId != "SSF"){
                        variantsItem.listingPrice + currentProduct.freeShippingAmount
                    }else{
                        variantsItem.listingPrice
                    }
                // prependIndent puts "₹ " before the single-line number, so "549" becomes "₹ 549".
                sellingPrice.setText(freeShipAmount.toString().prependIndent("₹ "))

                // The label mentions shipping only when freeShipping is exactly 1 and the same
                // service-type test passes.
                if (currentProduct.freeShipping == 1 && currentProduct.sellingInfo.savedAddServiceData.savedData.serviceType.displayId != "SSF") {
                    sellingPriceLabel.text = "Selling Price +\nShipping Price"
                } else {
                    sellingPriceLabel.text = "Selling Price"
                }

                costOfSelling.setText(variantsItem.costOfSelling.toString().prependIndent("₹ "))
                earnings.setText(variantsItem.earning.toString().prependIndent("₹ "))
                // The value is run through HelperMethodsKotlin.blankForNA first, and a null or
                // blank result hides the image. Otherwise the URL is loaded along with a colour
                // from HelperMethods.getRandomDrawableColor.
                if(HelperMethodsKotlin.blankForNA(variantsItem.variantImg).isNullOrBlank()){
                    variantImg.gone()
                }else{
                    variantImg.loadImage(variantsItem.variantImg,HelperMethods.getRandomDrawableColor())
                    variantImg.show()
                }
                if(HelperMethodsKotlin.blankForNA(variantsItem.subVariantImg).isNullOrBlank()){
                    subVariantImg.gone()
                }else{
                    subVariantImg.loadImage(variantsItem.subVariantImg,HelperMethods.getRandomDrawableColor())
                    subVariantImg.show()
                }

                // The final variant gets no divider below it. For a list of 3, only position 2
                // hides divider1.
                if(bindingAdapterPosition == variantsList.size-1){
                    binding.divider1.gone()
                }

                // Each bind sets a fresh listener that captures this row's variant.
                earningsLayout.setSafeOnClickListener{
                    onShowInfo(variantsItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingProductAdapter.OptionViewHolder {
        val itemBinding = ListingProductsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ListingProductAdapter.OptionViewHolder, position: Int) {
        holder.bind(variantsList[position])
    }

    override fun getItemCount(): Int {
        return variantsList.size
    }
}
