/*
 * Shows the sell summary: one numbered card per SellProduct with its first image, title, service
 * type, tag chips and a nested ListingProductAdapter listing its variants. Every user action goes
 * to the InteractionListener given at construction. Variant info taps are forwarded with their
 * owning product through showInfo. The three-dot menu opens a ListPopupWindow whose Edit, Change
 * Service Type and Remove entries log an analytics event and then call editProduct,
 * changeServiceType or removeProduct. Data comes in only through updateProductList, which replaces
 * the adapter's own list and rebinds every row.
 */
package company.coutloot.sell_revamp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.customPopup.ItemPopup
import company.coutloot.common.customPopup.PopupAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ListingSummaryItemBinding
import company.coutloot.sell_revamp.model.SellProduct
import company.coutloot.sell_revamp.model.VariantsItem
import company.coutloot.utils.EventLogAnalysis

class ListingSummaryAdapter(
    private val context: Context,
    val interactionListener: InteractionListener
) : RecyclerView.Adapter<ListingSummaryAdapter.OptionViewHolder>() {

    /**
     * Owned by the adapter and changed only by updateProductList, so the caller's list is never
     * held.
     */
    private val productList: ArrayList<SellProduct> = arrayListOf()

    inner class OptionViewHolder(
        private val binding: ListingSummaryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(product: SellProduct) {
            binding.apply {
                // The displayed index is one-based, so adapter position 0 shows "1".
                indexNumber.text = (bindingAdapterPosition+1).toString()

                // Uses the first image's cropped URI as a string, or an empty string when the
                // product has no images.
                productImage.loadImage(product.productInfo.images.firstOrNull()?.uriCropped?.toString() ?: "")
                productTitle.text = product.productInfo.title
                // For combo units the unitText is appended straight after the title with no
                // separator.
                if (product.productInfo.unitType=="combo"){
                    productTitle.text = product.productInfo.title+product.productInfo.unitText
                }

                serviceType.text = product.sellingInfo.savedAddServiceData.savedData.serviceType.serviceType
                // A blank icon hides the service image, and otherwise it is loaded and shown again
                // for a recycled row.
                if(product.sellingInfo.savedAddServiceData.savedData.serviceType.dipalyIcon.isBlank()){
                    serviceImage.gone()
                }else{
                    serviceImage.loadImage(product.sellingInfo.savedAddServiceData.savedData.serviceType.dipalyIcon)
                    serviceImage.show()
                }
                // A new nested adapter is made on every bind. Its callback pairs the tapped
                // variant with this product before calling showInfo.
                listingProductRecyclerView.adapter = ListingProductAdapter(context,product.variants,product){variantsItem ->
                    interactionListener.showInfo(product,variantsItem)
                }
                addTagViews(product.productInfo.tags)
                dotMenu.setSafeOnClickListener {
                    binding.dotMenu.pan()
                    showPopupMenu(it,product)
                }

            }

        }
        private fun addTagViews(tags: List<String>) {
            binding.apply {
                // Recycled holders still hold the previous product's chips, so they are cleared
                // before adding this product's tags.
                tagLayouts.removeAllViews()

                for (tag in tags) {
                    val taggingView = TextView(tagLayouts.context).apply {
                        id = View.generateViewId()
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // These margins are raw pixels, 8 px on the right, and so is the 6 px
                            // padding below. The text size of 10 is in sp.
                            setMargins(0, 0, 8, 0)
                        }
                        setPadding(6,6,6,6)
                        background = AppCompatResources.getDrawable(context,R.drawable.light_grey_filled_rounded_border)
                        textSize = 10F
                        // A tag "summer" shows as "#summer".
                        text = "#$tag"
                    }

                    tagLayouts.addView(taggingView)
                }
            }

        }
    }

    /**
     * Builds a new popup on each call, anchored to the tapped menu view, with its three actions
     * bound to the given product.
     */
    fun showPopupMenu(view: View, product: SellProduct) {
        val listPopupWindow = ListPopupWindow(context)
        var popupItems = ArrayList<ItemPopup>()
        popupItems.add(ItemPopup("Edit", R.drawable.ic_edit))
        popupItems.add(ItemPopup("Change Service Type", R.drawable.ic_change))
        popupItems.add(ItemPopup("Remove", R.drawable.ic_remove))
        val adapter = PopupAdapter(context, popupItems)

        // set the adapter and anchor
        listPopupWindow.anchorView = view
        // The width is two thirds of the anchor's parent. A 900 px parent gives 900 / 1.5 = 600
        // px.
        listPopupWindow.width = ((view.parent as View).width / 1.5).toInt()
        listPopupWindow.verticalOffset = 40
        // The offset shifts the popup left by 85% of its width. A width of 600 gives (600 - 90) *
        // -1 = -510.
        listPopupWindow.horizontalOffset = ((listPopupWindow.width - listPopupWindow.width * 0.15).toInt()) * -1
        listPopupWindow.setAdapter(adapter)

        listPopupWindow.setBackgroundDrawable(context.resources.getDrawable(R.drawable.grey_rounded_border))
        // set item click listener
        listPopupWindow.setOnItemClickListener { _, _, position, _ ->
            listPopupWindow.dismiss()
            // The branch positions follow the order in which popupItems were added, so reordering
            // the items requires reordering these branches.
            when (position) {
                0 -> {
                    smartechActionEvents("Edit")
                    interactionListener.editProduct(product)
                    listPopupWindow.dismiss()
                }
                1 -> {
                    smartechActionEvents("ServiceType")
                    interactionListener.changeServiceType(product)
                    listPopupWindow.dismiss()
                }
                2 -> {
                    smartechActionEvents("Remove")
                    interactionListener.removeProduct(product)
                    listPopupWindow.dismiss()
                }
            }
        }
        listPopupWindow.show()
    }

    /**
     * Logs a "Sell_Summary_click" event whose single "action" attribute names the chosen menu
     * entry.
     */
    private fun smartechActionEvents(action: String) {
        val attributes = HashMap<String, Any>()
        attributes["action"] = action
        EventLogAnalysis.logCustomSmartechEvent(
            context,
            "Sell_Summary_click",
            attributes
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val itemBinding = ListingSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    /**
     * Clears the list and copies in the new one, then redraws all rows. An empty input leaves the
     * summary with no rows.
     */
    fun updateProductList(
        productList: List<SellProduct>
    ){
        this.productList.clear()
        this.productList.addAll(productList)
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen hosting the summary; each callback receives the SellProduct the
     * user acted on.
     */
    interface InteractionListener {
        fun editProduct(product: SellProduct)
        fun removeProduct(product: SellProduct)
        fun changeServiceType(product: SellProduct)
        fun showInfo(product: SellProduct,variant: VariantsItem)
    }
}
