/*
 * Shows paged search results in a RecyclerView, where each row's layout is chosen from a string
 * carried by the item. getItemViewType turns that string into an integer, onCreateViewHolder
 * inflates the matching binding and wraps it in NewSearchResultsViewHolder, and onBindViewHolder
 * calls that holder's matching bind method. Clicks go out through InteractionsListener. Wishlist
 * results come back through setIsInWishList, which either rebinds a whole row or sends a Bundle
 * payload for the payload overload of onBindViewHolder to apply. When new paging data is
 * submitted, the companion's diffCallback decides which rows are kept, moved or rebound.
 */
package company.coutloot.searchV2.adapters

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.HomeCategoryLayoutBinding
import company.coutloot.databinding.HomeFlashSaleViewLayoutBinding
import company.coutloot.databinding.HomeGridListItemLayoutBinding
import company.coutloot.databinding.HomeMultipleBannerViewBinding
import company.coutloot.databinding.HomeSingleBannerLayoutBinding
import company.coutloot.databinding.HomeStaticWidthBannerViewBinding
import company.coutloot.databinding.HomeTopSellersLayoutBinding
import company.coutloot.databinding.HomeTrendingUserLayoutBinding
import company.coutloot.databinding.HomeVerticalCollectionViewLayoutBinding
import company.coutloot.databinding.ItemRecommendedTagsBinding
import company.coutloot.databinding.LayoutPromotedProductsTrenchBinding
import company.coutloot.databinding.LayoutSimilarProfilesBinding
import company.coutloot.databinding.LayoutSuggestedCategoriesBinding
import company.coutloot.databinding.ListItemFactoryProductsBinding
import company.coutloot.databinding.ListItemSearchResultBinding
import company.coutloot.newHome.interfaces.OnClickInteraction
import company.coutloot.searchV2.viewholders.NewSearchResultsViewHolder
import company.coutloot.webapi.response.cart.AddtoWishListResp
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

/**
 * listener is given to every holder this adapter creates, while activity and homeListener reach
 * only the holders for view types 8 to 16.
 */
class NewSearchResultsListAdapter(private val activity: Activity,
    private val listener: InteractionsListener,
    private val homeListener: OnClickInteraction
) : PagingDataAdapter<SearchResultDataItem, NewSearchResultsViewHolder>(diffCallback) {

    // View type ids are assigned in getItemViewType
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewSearchResultsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val binding = LayoutSuggestedCategoriesBinding.inflate(layoutInflater, parent, false)
                NewSearchResultsViewHolder(binding, listener)
            }
            2 -> {
                val binding = LayoutSimilarProfilesBinding.inflate(layoutInflater, parent, false)
                NewSearchResultsViewHolder(binding, listener)
            }
            3 -> {
                // Unlike the other branches, this binding is built from the inflater alone,
                // without the parent ViewGroup.
                val binding = NewSearchResultsViewHolder.RecyclerViewBinding(layoutInflater)
                NewSearchResultsViewHolder(binding, listener)
            }
            4 -> {
                val binding = ItemRecommendedTagsBinding.inflate(layoutInflater, parent, false)
                NewSearchResultsViewHolder(binding, listener)
            }
            5 -> {
                val binding = ListItemSearchResultBinding.inflate(layoutInflater, parent, false)
                NewSearchResultsViewHolder(binding, listener)
            }
            6 -> {
                val binding =
                    LayoutPromotedProductsTrenchBinding.inflate(layoutInflater, parent, false)
                NewSearchResultsViewHolder(binding, listener)
            }
            7 -> {
                val binding = ListItemFactoryProductsBinding.inflate(layoutInflater, parent, false)
                NewSearchResultsViewHolder(binding, listener)
            }

            8 -> {
                val binding = HomeCategoryLayoutBinding.inflate(layoutInflater, parent, false)

                // Types 8 to 16 use the holder constructor that also takes the context,
                // homeListener and activity. Types 1 to 7 and the fallback use the two-argument
                // one.
                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener, activity
                )
            }
            9 -> {
                val binding = HomeSingleBannerLayoutBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener, activity
                )
            }
            10 -> {
                val binding = HomeMultipleBannerViewBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener, activity
                )
            }
            11 -> {
                val binding = HomeVerticalCollectionViewLayoutBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener,
                    activity
                )
            }
            12 -> {
                val binding = HomeGridListItemLayoutBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener, activity
                )
            } 13 -> {
                val binding = HomeStaticWidthBannerViewBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener, activity
                )
            }
            14 -> {
                val binding = HomeTrendingUserLayoutBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener, activity
                )
            }
            15 -> {
                val binding = HomeTopSellersLayoutBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener,activity
                )
            }
            16 -> {
                val binding = HomeFlashSaleViewLayoutBinding.inflate(layoutInflater, parent, false)

                NewSearchResultsViewHolder(
                    parent.context,
                    binding,
                    listener,
                    homeListener, activity
                )
            }
            else -> {
                // Reached for -1 and also for 17 to 23, which getItemViewType can return but no
                // branch here builds, so all of those rows get this empty view.
                val binding = EmptyViewBinding.inflate(layoutInflater, parent, false)
                NewSearchResultsViewHolder(binding, listener)
            }
        }
    }




    override fun onBindViewHolder(holder: NewSearchResultsViewHolder, position: Int) {
        // getItem gives null for a placeholder that has not loaded yet, and such a row is left
        // untouched.
        val item = getItem(position) ?: return
        // Runs for every loaded item before the type switch, passing an empty string when
        // displayId is null.
        holder.setHanselIndex(item.displayId.orEmpty())

        // There is no branch for types 17 to 23 or -1, so rows on the empty view get nothing
        // beyond setHanselIndex.
        when (holder.itemViewType) {
            1 -> holder.bindSuggestedCategories(item)
            2 -> holder.bindSimilarProfiles(item)
            3 -> holder.bindProductsList(item)
            4 -> holder.bindRecommendedTags(item)
            5 -> holder.bindSearchResultItem(item)
            6 -> holder.bindPromotedProductsTrench(item)
            7 -> holder.bindFactoryProductsItem(item)
            8 -> holder.bindHomeCategoryViews(item)
            9 -> holder.bindSingleBannerViewItems(item)
            10 -> holder.bindMultipleBannerViewItems(item)
            11 -> holder.bindVerticalCollectionViewItems(item)
            12 -> holder.bindBanners_4_Views(item)
            13 -> holder.bindBanners_5_Views(item)
            14 -> holder.bindUsers1_View(item)
            15 -> holder.bindHomeTopSellerViews(item)
            16 -> holder.bindProduct_1_View(item)

        }
    }

    override fun onBindViewHolder(
        holder: NewSearchResultsViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is checked. Anything that is not a Bundle, including an empty
        // payload list, goes to super, which ends in the full bind above.
        val payload = payloads.firstOrNull() as? Bundle
        if (payload == null) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val item = getItem(position) ?: return
            // A Bundle payload is applied only to type 6 rows. On any other type this call does
            // nothing, so the row keeps its previous content.
            when (holder.itemViewType) {
                6 -> holder.bindPromotedProductsTrench(item, payload)
            }
        }

}

    override fun getItemViewType(position: Int): Int {
        // viewTypeId is used only when viewType is null. An item whose viewType is a string
        // missing from this list maps to -1, even if its viewTypeId would match. A placeholder
        // position with no item also yields -1.
        val viewTypeStr = getItem(position)?.viewType ?: getItem(position)?.viewTypeId
        return when (viewTypeStr) {
            "SUGGESTED_CATEGORIES_VIEW" -> 1
            "SIMILAR_PROFILES_VIEW" -> 2
            "PRODUCT_LIST" -> 3
            "RECOMMENDED_TAGS_VIEW" -> 4
            "SEARCH_RESULT_PRODUCT_VIEW" -> 5
            "PROMOTED_PRODUCTS_TRENCH_VIEW" -> 6
            "FACTORY_PRODUCTS_VIEW" -> 7
            "CATEGORY_1" -> 8
            "BANNERS_1" -> 9
            "BANNERS_2" -> 10
            "BANNERS_3" -> 11
            "BANNERS_4" -> 12
            "BANNERS_5" -> 13
            "USERS_1" -> 14
            "USERS_2" -> 15
            "PRODUCTS_1" -> 16
            "PRODUCTS_2" -> 17
            "PRODUCTS_3" -> 18
            "PRODUCTS_4" -> 19
            "PRODUCTS_5" -> 20
            "CART" -> 21
            "WISHLIST" -> 22
            "SELLER_STORIES" -> 23

            else -> -1
        }
    }

    override fun onViewAttachedToWindow(holder: NewSearchResultsViewHolder) {
        super.onViewAttachedToWindow(holder)

    }

    /**
     * These callbacks reach the holders through the listener field, so each click hands back the
     * SearchResultDataItem bound to that row.
     */
    interface InteractionsListener {
        fun onSuggestedTagClick(item: SearchResultDataItem)
        fun onSeeAllProfilesClick()
        fun onSellerProfileClick(item: SearchResultDataItem)
        fun onRecommendedHashTagClick(item: SearchResultDataItem)
        fun onProductClick(item: SearchResultDataItem)
        fun onPromotedProductClick(item: SearchResultDataItem)
        fun onPromotedProductsSeeAllClick(item: SearchResultDataItem)
        /**
         * viewHolderPosition and itemPosition match the first two parameters of setIsInWishList,
         * which writes the result back to the same row.
         */
        fun onProductAddToWishList(
            viewHolderPosition: Int,
            itemPosition: Int,
            item: SearchResultDataItem
        )

        fun onProductShare(item: SearchResultDataItem)
        fun buyNowButtonClick(item: SearchResultDataItem)
        fun makeOfferButton(item: SearchResultDataItem)
    }

    /**
     * Positions outside 0 until itemCount are ignored. A negative itemPosition updates the row's
     * own item, while a zero or positive one addresses an entry inside the row through a payload.
     */
    fun setIsInWishList(
        viewHolderPosition: Int,
        itemPosition: Int,
        resp: AddtoWishListResp?,
        isRemoved: Boolean
    ) {
        if (viewHolderPosition in 0 until itemCount) {
            if (itemPosition < 0) {
                // Mutates the loaded item in place, then notifies without a payload so the full
                // onBindViewHolder redraws it from these fields. For example, isRemoved false with
                // a wishlistId of 42 gives isInWishList 1 and wishListId 42, and a null resp gives
                // wishListId 0.
                getItem(viewHolderPosition)?.apply {
                    isInWishList = if (isRemoved) 0 else 1
                }

                getItem(viewHolderPosition)?.apply {
                    wishListId = resp?.wishlistId ?: 0
                }
                notifyItemChanged(viewHolderPosition)
            } else {
                // This Bundle reaches holder.bindPromotedProductsTrench(item, payload), which only
                // runs for type 6 rows. For example, itemPosition 2 with isRemoved true and a null
                // resp gives itemPosition 2, isInWishList 0 and wishListId 0.
                val bundle = Bundle().apply {
                    putInt("itemPosition", itemPosition)
                    putInt(
                        "isInWishList",
                        if (isRemoved) 0 else 1
                    )
                    putInt(
                        "wishListId",
                        resp?.wishlistId ?: 0
                    )
                }
                // The item itself is not changed here, so a later full rebind of this row draws
                // from its unchanged fields.
                notifyItemChanged(viewHolderPosition, bundle)
            }
        }
    }

    companion object {
        /**
         * Two items count as the same row when both viewType and displayId are equal, so two items
         * with null in both fields also match.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SearchResultDataItem>() {
            override fun areItemsTheSame(
                oldItem: SearchResultDataItem,
                newItem: SearchResultDataItem
            ): Boolean =
                oldItem.viewType == newItem.viewType && oldItem.displayId == newItem.displayId

            // Contents are compared with SearchResultDataItem's equals. A false result makes the
            // adapter rebind that row.
            override fun areContentsTheSame(
                oldItem: SearchResultDataItem,
                newItem: SearchResultDataItem
            ): Boolean =
                oldItem == newItem
        }
    }
}
