/*
 * Shows search results as cards in a RecyclerView and picks one of two layouts per item from its
 * displayType: factory-outlet items get a price-range card, and all others get a single-price
 * card. Each ViewHolder holds three nullable bindings, but only the one passed to its constructor
 * is set, so a bind call touches only the layout inflated for that view type. Taps are passed to
 * the onClick callback as the current adapter position, a ClickType and the item. setIsInWishList
 * writes wishlist state back into the list items and redraws that row.
 */
package company.coutloot.searchV2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.ListItemFactoryProductsBinding
import company.coutloot.databinding.ListItemPromotedProductBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

class NewSearchPromotedProductsAdapter(
    private var promotedProductList: List<SearchResultDataItem>,
    private val onClick: (Int, ClickType,SearchResultDataItem) -> Unit
) : RecyclerView.Adapter<NewSearchPromotedProductsAdapter.ViewHolder>() {

    /**
     * Compared against SearchResultDataItem.displayType to choose the layout and to change
     * controls inside the single-price card.
     */
    companion object {
        private const val FACTORY_OUTLET = "FACTORY_OUTLET"
        private const val SUPPLIER = "SUPPLIER"
    }

    /**
     * Tells the callback which control was tapped. The single-price card can raise all five
     * values; the factory card raises only AddToWishList, ProductClick and Share.
     */
    enum class ClickType {
        AddToWishList,
        MakeOffer,
        BuyNow,
        ProductClick,
        Share
    }

    /**
     * The viewType comes from getItemViewType: 1 is the single-price card and 2 is the factory
     * card. Any other value inflates the empty view, which no bind method fills.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> ViewHolder(
                ListItemPromotedProductBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
            2 -> ViewHolder(ListItemFactoryProductsBinding.inflate(inflater, parent, false))
            else -> ViewHolder(EmptyViewBinding.inflate(inflater,parent,false))
        }
    }

    /**
     * The holder's itemViewType decides which bind method runs, and it always matches the binding
     * set when the holder was created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = promotedProductList[position]
        when (holder.itemViewType) {
            1 -> {
                holder.bind(item)
            }
            2 -> {
                holder.bindFactoryProductsItem(item)
            }
        }
    }

    override fun getItemCount() = promotedProductList.size

    /**
     * Changes the item objects in place, because the list reference itself is read-only. A
     * position outside the list makes getOrNull return null, so nothing is written.
     * notifyItemChanged then rebinds the row, and its heart icon shows the new state.
     */
    fun setIsInWishList(position: Int,inWishList: Int, wishListId: Int) {
        promotedProductList.getOrNull(position)?.isInWishList = inWishList
        promotedProductList.getOrNull(position)?.wishListId = wishListId
        notifyItemChanged(position)
    }

    /**
     * For example, "FACTORY_OUTLET" gives 2, while "SUPPLIER", any other value or null gives 1.
     * Supplier items therefore share the single-price layout and are told apart inside bind.
     */
    override fun getItemViewType(position: Int): Int {
        return when (promotedProductList[position].displayType) {
            FACTORY_OUTLET -> 2
            else -> 1
        }
    }

    /**
     * Each public constructor passes its binding's root to the private View constructor and then
     * keeps only that binding.
     */
    inner class ViewHolder : RecyclerView.ViewHolder {

        private var listItemPromotedProductBinding: ListItemPromotedProductBinding? = null
        private var listItemFactoryProductsBinding: ListItemFactoryProductsBinding? = null
        private var emptyViewBinding: EmptyViewBinding? = null
        private constructor(view: View) : super(view)

        constructor(promotedProductBinding: ListItemPromotedProductBinding) : this(promotedProductBinding.root) {
            this.listItemPromotedProductBinding = promotedProductBinding
        }
        constructor(binding: ListItemFactoryProductsBinding) : this(binding.root) {
            this.listItemFactoryProductsBinding = binding
        }
        constructor(binding: EmptyViewBinding):this(binding.root){
            this.emptyViewBinding = binding
        }

        fun bind(data: SearchResultDataItem) {
            listItemPromotedProductBinding?.run {
                // Suppliers get the supplier image instead of the bargain (MakeOffer) button.
                // Every other type shows the button.
                if (data.displayType == SUPPLIER) {
                    gone(bargainBtn)
                    show(supplierImageView)
                } else {
                    show(bargainBtn)
                    gone(supplierImageView)
                }
                productName.text = data.displayText.toString()
                // A store on sale shows the first variant's negotiated price; otherwise the card
                // shows listedPrice.
                if(data.isStoreOnSale == 1){
                    productPrice.text = HelperMethods.getAmountWithRupeeSymbol(data.variants?.firstOrNull()?.negotiated?.price.toString()).toString()
                }else{
                    productPrice.text = HelperMethods.getAmountWithRupeeSymbol(data.listedPrice.toString()).toString()
                }
                productOgPrice.text = HelperMethods.getAmountWithRupeeSymbol(data.labelPrice.toString()).toString()
                productDiscount.text = data.discountPercent.toString()
                gone(discountLayout)
                // For example, isStoreOnSale 1 with storeOnSalePer 10 on a non-supplier item shows
                // "10% EXTRA off". Suppliers never show this badge.
                extraOffView.isVisible = data.isStoreOnSale == 1 && data.displayType != SUPPLIER
                extraOffView.text = "${data.storeOnSalePer}% EXTRA off"

                productImage.loadImage(
                    data.displayImage.toString(),
                    HelperMethods.getRandomDrawableColor()
                )

                // Only the value 1 gives a filled heart; any other value gives an empty heart.
                if(data.isInWishList == 1){
                    addToWishList.setImageResource(R.drawable.ic_filled_heart)
                }else{
                    addToWishList.setImageResource(R.drawable.ic_empty_heart)
                }

                // The listener reads bindingAdapterPosition when tapped, not when bound, so the
                // reported position stays current if rows shift. Each rebind replaces the
                // listeners and the captured item.
                addToWishList.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.AddToWishList,data)
                }
                bargainBtn.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.MakeOffer,data)
                }
                buyNowBtn.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.BuyNow,data)
                }
                productImage.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.ProductClick,data)
                }
                shareBtn.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.Share,data)
                }
            }
        }

        fun bindFactoryProductsItem(product: SearchResultDataItem) {
            listItemFactoryProductsBinding?.run {
                if (product.isInWishList == 1) {
                    addToWishList.setImageResource(R.drawable.ic_filled_heart)
                } else {
                    addToWishList.setImageResource(R.drawable.ic_empty_heart)
                }

                productImage.loadImage(
                    imageUrl = product.displayImage ?: "",
                    placeholder = HelperMethods.getRandomDrawableColor()
                )
                productName.text = product.displayText
                // Shows the first and last entries of priceRange, each formatted by
                // getAmountWithRupeeSymbol and joined with " - ". For example, [199, 499] formats
                // "199" and "499".
                productPrice.text = "${HelperMethods.getAmountWithRupeeSymbol(product.priceRange?.firstOrNull().toString())} - ${HelperMethods.getAmountWithRupeeSymbol(product.priceRange?.lastOrNull().toString())}"

                addToWishList.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.AddToWishList, product)
                }
                viewProductBtn.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.ProductClick, product)
                }
                shareBtn.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.Share, product)
                }
                // A tap on the whole card reports ProductClick, the same as viewProductBtn.
                root.setSafeOnClickListener {
                    onClick.invoke(bindingAdapterPosition, ClickType.ProductClick, product)
                }
            }
        }

    }
}
