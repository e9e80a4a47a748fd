/*
 * Turns a fixed list of search result items into RecyclerView rows, choosing a layout for each
 * item from its string view-type name. getItemViewType maps that name to one of the integer codes
 * in the companion object. onCreateViewHolder inflates a layout for that code, and
 * onBindViewHolder dispatches to the holder by the same code. Only the search-result-product and
 * promoted-products-trench codes get their own layouts. Every other code, including -1 for a
 * missing or unknown name, gets the empty view.
 */
package company.coutloot.searchV2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.LayoutPromotedProductsTrenchBinding
import company.coutloot.databinding.ListItemSearchResultBinding
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

/**
 * The adapter keeps itemList as passed and reads it by position in getItemViewType and
 * getItemCount; nothing here tells RecyclerView when the list changes.
 */
class NewSearchProductListAdapter(private val itemList: List<SearchResultDataItem>,
                                  private val listener: NewSearchResultsListAdapter.InteractionsListener
) : RecyclerView.Adapter<NewSearchProductListAdapter.ViewHolder>() {

    /**
     * One holder class serves all three layouts; the public constructor that is called decides
     * which single binding field is set, and the other two stay null.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        private var listItemSearchResultBinding: ListItemSearchResultBinding? = null
        private var layoutPromotedProductsTrenchBinding: LayoutPromotedProductsTrenchBinding? = null
        private var emptyViewBinding: EmptyViewBinding? = null
        private val listener: NewSearchResultsListAdapter.InteractionsListener
        constructor(binding: ListItemSearchResultBinding, listener: NewSearchResultsListAdapter.InteractionsListener) : this(listener,binding.root) {
            listItemSearchResultBinding = binding
        }
        /**
         * Every public constructor delegates here, so itemView is always the inflated binding's
         * root and the listener is stored in one place.
         */
        private constructor(listener: NewSearchResultsListAdapter.InteractionsListener, itemView: View) : super(itemView) {
            this.listener = listener
        }

        constructor(binding: LayoutPromotedProductsTrenchBinding, listener: NewSearchResultsListAdapter.InteractionsListener) : this(listener,binding.root){
            layoutPromotedProductsTrenchBinding = binding
        }

        constructor(binding: EmptyViewBinding, listener: NewSearchResultsListAdapter.InteractionsListener) : this(listener, binding.root) {
            emptyViewBinding = binding
        }

        fun bindSearchResultItem() {}

        fun bindPromotedProductsTrench() {}

    }
     override fun getItemViewType(position: Int): Int {
         // The item's viewType takes precedence and viewTypeId is used only when viewType is null;
         // for example, viewType null and viewTypeId "CART" gives 21.
         val viewType = itemList[position].viewType ?: itemList[position].viewTypeId
         // If both fields are null, or the name matches none of the branches below, the result is
         // -1, and onCreateViewHolder sends that to the empty view.
         return if(viewType != null){
             when (viewType) {
                 "SUGGESTED_CATEGORIES_VIEW" -> {
                     SUGGESTED_CATEGORIES_VIEW
                 }
                 "SIMILAR_PROFILES_VIEW" -> {
                     SIMILAR_PROFILES_VIEW
                 }

                 "PRODUCT_LIST" -> {
                     PRODUCT_LIST
                 }

                 "RECOMMENDED_TAGS_VIEW" -> {
                     RECOMMENDED_TAGS_VIEW
                 }
                 "SEARCH_RESULT_PRODUCT_VIEW" -> {
                     SEARCH_RESULT_PRODUCT_VIEW
                 }
                 "PROMOTED_PRODUCTS_TRENCH_VIEW" -> {
                     PROMOTED_PRODUCTS_TRENCH_VIEW
                 }
                 "FACTORY_PRODUCTS_VIEW" -> {
                     FACTORY_PRODUCTS_VIEW
                 }
                 "CATEGORY_1" -> {
                     CATEGORY_1
                 }
                 "BANNERS_1" -> {
                     BANNERS_1
                 }
                 "BANNERS_2" -> {
                     BANNERS_2
                 }
                 "BANNERS_3" -> {
                     BANNERS_3
                 }
                 "BANNERS_4" -> {
                     BANNERS_4
                 }
                 "BANNERS_5" -> {
                     BANNERS_5
                 }
                 "USERS_1" -> {
                     USERS_1
                 }
                 "USERS_2" -> {
                     USERS_2
                 }
                 "PRODUCTS_1" -> {
                     PRODUCTS_1
                 }
                 "PRODUCTS_2" -> {
                     PRODUCTS_2
                 }
                 "PRODUCTS_3" -> {
                     PRODUCTS_3
                 }
                 "PRODUCTS_4" -> {
                     PRODUCTS_4
                 }
                 "PRODUCTS_5" -> {
                     PRODUCTS_5
                 }
                 "CART" -> {
                     CART
                 }
                 "WISHLIST" -> {
                     WISHLIST
                 }
                 "SELLER_STORIES" -> {
                     SELLER_STORIES
                 }
                 else -> -1
             }
         }else{
             -1
         }

     }


     /**
      * The layout is chosen by the code from getItemViewType; for example, "BANNERS_1" maps to 9,
      * which has no branch here and so gets EmptyViewBinding.
      */
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
         val inflater = LayoutInflater.from(parent.context)
         return when (viewType) {
             SEARCH_RESULT_PRODUCT_VIEW -> {
                 // attachToParent is false because RecyclerView attaches the returned view itself.
                 val binding = ListItemSearchResultBinding.inflate(inflater, parent, false)
                 ViewHolder(binding, listener)
             }
             PROMOTED_PRODUCTS_TRENCH_VIEW -> {
                 val binding = LayoutPromotedProductsTrenchBinding.inflate(inflater, parent, false)
                 ViewHolder(binding, listener)
             }
             else -> {
                 // All other view types get an empty placeholder view
                 val binding = EmptyViewBinding.inflate(inflater, parent, false)
                 ViewHolder(binding, listener)
             }
         }
     }

     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         // The holder's itemViewType is the code it was created with, so it matches its layout;
         // holders for any other code get no bind call.
         when (holder.itemViewType) {
             SEARCH_RESULT_PRODUCT_VIEW -> holder.bindSearchResultItem()
             PROMOTED_PRODUCTS_TRENCH_VIEW -> holder.bindPromotedProductsTrench()
         }
     }

     override fun getItemCount(): Int {
         return itemList.size
     }

    /**
     * View-type codes run from 1 to 23 and are all distinct, so the -1 from getItemViewType can
     * never collide with a named type.
     */
    companion object{
        const val SUGGESTED_CATEGORIES_VIEW = 1
        const val SIMILAR_PROFILES_VIEW = 2
        const val PRODUCT_LIST = 3
        const val RECOMMENDED_TAGS_VIEW = 4
        const val SEARCH_RESULT_PRODUCT_VIEW = 5
        const val PROMOTED_PRODUCTS_TRENCH_VIEW = 6
        const val FACTORY_PRODUCTS_VIEW = 7
        const val CATEGORY_1 = 8
        const val BANNERS_1 = 9
        const val BANNERS_2 = 10
        const val BANNERS_3 = 11
        const val BANNERS_4 = 12
        const val BANNERS_5 = 13
        const val USERS_1 = 14
        const val USERS_2 = 15
        const val PRODUCTS_1 = 16
        const val PRODUCTS_2 = 17
        const val PRODUCTS_3 = 18
        const val PRODUCTS_4 = 19
        const val PRODUCTS_5 = 20
        const val CART = 21
        const val WISHLIST = 22
        const val SELLER_STORIES = 23
    }

}
