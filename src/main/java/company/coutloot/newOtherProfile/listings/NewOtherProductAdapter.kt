/*
 * Shows another user's product listings as a grid in a RecyclerView and lets the user narrow them
 * by a title search. The adapter binds each Product from the active list into a
 * ViewHolderProductGrid, loads its thumbnail through Fresco, and opens the product detail screen
 * after a pan animation unless the product is sold. The adapter keeps two lists: the active list
 * it displays, and backupProductList, which the filter searches. Both point to the same list until
 * the first filter result is published. addMoreProduct keeps the two lists in step for paging.
 */
package company.coutloot.newOtherProfile.listings

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Filter
import android.widget.Filterable

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newProductList.Product

import java.util.ArrayList
import java.util.Locale

class NewOtherProductAdapter(context: AppCompatActivity, productsArrayList: ArrayList<Product>, private val resizeOptions: ResizeOptions) :
    RecyclerView.Adapter<ViewHolderProductGrid>(), Filterable {
    /**
     * Used to inflate rows, show toasts and start the detail activity.
     */
    val context: AppCompatActivity
    /**
     * The list currently displayed; getItemCount treats null as empty, so onBindViewHolder is only
     * reached when it is non-null.
     */
    var _mActiveProductsArrayList: ArrayList<Product>?
    var backupProductList = ArrayList<Product>()
        private set
    private var filteredProductList = ArrayList<Product>()
    private var viewHolderForProductViewItem: ViewHolderProductGrid? = null
    /**
     * Inflates one row without attaching it to the parent, which RecyclerView does itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderProductGrid {
        val rootView = LayoutInflater.from(context).inflate(R.layout.item_new_otherprof_product_adapter, parent, false)
        val holderProductGrid = ViewHolderProductGrid(rootView)
        viewHolderForProductViewItem = holderProductGrid
        return holderProductGrid
    }

    override fun onBindViewHolder(viewHolder: ViewHolderProductGrid, position: Int) {
        val product = _mActiveProductsArrayList!![position]
        // Runs on every bind, so a row scrolled back into view is tracked again.
        HelperMethods.track("" + product.productId, "OtherProfile")
        viewHolder.product_image?.setSafeOnClickListener {
            // A sold product does not open; the image pans, the sold label shakes and a toast
            // explains why.
            if (product.status != null && product.status.contentEquals("SOLD")) {
                AnimUtils.pan(viewHolder.product_image)
                AnimUtils.shake(viewHolder.tv_sale_offer)
                HelperMethods.showToastbar(context, context.getString(R.string.product_is_soldout))
            } else {
                it.panWithCallback(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        // The product is the one captured when the item was tapped, so filtering
                        // or insertion during the animation does not change which item opens.
                        HelperMethods.debugToast(context, "" + product.productId)
                        val intent = Intent(context, NewProductDetailActivity::class.java)
                        intent.putExtra("TRACK_PRODUCT", "3rdPerson")
                        // The token is preferred over the numeric id, and the boolean extra below
                        // tells the detail screen which one it received.
                        intent.putExtra("product_id", product.productToken ?: product.productId)
                        // A null token turns into the string "null" here, so the flag is false
                        // exactly when there is no token.
                        intent.putExtra("is_product_token", product.productToken.toString() != "null")
                        intent.putExtra("screen_name", "Profile")
                        if (product.images != null && product.images.mainImages != null) {
                            val mainImages =
                                product.images.mainImages
                            intent.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", mainImages as java.util.ArrayList<String>)
                        }
                        context.startActivity(intent)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }
        // Only the first thumbnail is loaded, decoded at the size given by the shared
        // resizeOptions; both branches set a random-colour placeholder.
        if (product.images.thumbImages != null && !product.images.thumbImages.isEmpty()) {
            val imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(product.images.thumbImages[0]))
                .setResizeOptions(resizeOptions)
                .build()
            viewHolder.product_image?.setImageRequest(imageRequest)
            viewHolder.product_image?.hierarchy?.setPlaceholderImage(HelperMethods.getRandomDrawableColor())
        } else {
            viewHolder.product_image?.hierarchy?.setPlaceholderImage(HelperMethods.getRandomDrawableColor())
        }

        // Every visibility is set in both branches because holders are reused, and a value left
        // over from another product would otherwise show.
        if (product.status!=null && product.status.contentEquals("SOLD")) {
            viewHolder.tv_sale_offer?.visibility = View.VISIBLE
        }
        else{
            viewHolder.tv_sale_offer?.visibility = View.GONE
        }
        if(product.isStoreOnSale == 1){
            viewHolder.extraOffView.show()
            // For example, storeOnSalePer 10 gives "10% EXTRA OFF".
            viewHolder.extraOffView?.text = "${product.storeOnSalePer}% EXTRA OFF"
        }
        else{
            viewHolder.extraOffView.gone()
        }
        viewHolder.product_title?.text = HelperMethods.safeText(product.details.title, "")
        // This replaces all of the view's paint flags with strike-through, so product_price is
        // drawn as crossed-out text.
        viewHolder.product_price?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // Factory outlet items hide the single price and the discount, and show the factory tag
        // and the price range instead.
        if(product.productType!=null && product.productType == "FACTORY_OUTLET"){
            viewHolder.factoryTag.show()
            viewHolder.priceRange.show()
            viewHolder.product_price.gone()
            viewHolder.product_off_price.gone()

            // Every price path reads only the first variant, so a product with an empty variants
            // list cannot be bound.
            val availableOffers = product.details.variants[0].availableOffers

           if (availableOffers != null && availableOffers.isNotEmpty()){
               if(product.details.variants[0].priceDetails.priceRange.isNotEmpty()){
                   // For a priceRange of [299, 499] this gives "₹299 - ₹499", taking the first and
                   // last entries as they are stored.
                   viewHolder.product_mrp_price?.text="₹"+product.details.variants[0].priceDetails.priceRange.firstOrNull()+ " - ₹"+product.details.variants[0].priceDetails.priceRange.lastOrNull()
               }
           }else {
               viewHolder.priceRange.gone()
               viewHolder.priceRange.gone()
               viewHolder.product_price.show()
               viewHolder.product_off_price.show()
               viewHolder.product_mrp_price?.text =
                   "₹" + "" + product.details.variants[0].priceDetails.listedPrice
               viewHolder.product_price?.text = ResourcesUtil.getString(R.string.currency_symbol) + " " + "" + product.details.variants[0].priceDetails.labelPrice
               viewHolder.product_off_price?.text =
                   "" + product.details.variants[0].priceDetails.percentOff + ResourcesUtil.getString(R.string.string_off_with_percent_symbol)
           }
        }
        else{
            viewHolder.factoryTag.gone()
            viewHolder.priceRange.gone()
            viewHolder.product_price.show()
            viewHolder.product_off_price.show()
            viewHolder.product_price?.text = ResourcesUtil.getString(R.string.currency_symbol) + " " + "" + product.details.variants[0].priceDetails.labelPrice
            viewHolder.product_mrp_price?.text = ResourcesUtil.getString(R.string.currency_symbol) + " " + "" + product.details.variants[0].priceDetails.listedPrice
            // Supplier products show their percentOff as a margin, for example 20 gives "20%
            // Margin", and not as a discount.
            if(product.productType == "SUPPLIER"){
                viewHolder.product_off_price?.text = "" + product.details.variants[0].priceDetails.percentOff + "% Margin"
            }
            else
                viewHolder.product_off_price?.text = "" + product.details.variants[0].priceDetails.percentOff + ResourcesUtil.getString(R.string.string_off_with_percent_symbol)
        }
        // Runs after the branches above, so for a store on sale the negotiated price overwrites
        // whatever MRP text they set, and it falls back to 0 when no negotiated price exists.
        if(product.isStoreOnSale == 1){
            viewHolder.product_mrp_price?.text =  ResourcesUtil.getString(R.string.currency_symbol) +" "+(product.details.variants[0].negotiated?.price ?: 0)
        }

        viewHolder.productBrandOthProf?.text = ""+product.details.brand

    }

    /**
     * Appends a page of products for display and search.
     */
    fun addMoreProduct(productList: List<Product>) {
        if (_mActiveProductsArrayList != null && _mActiveProductsArrayList != null)
            _mActiveProductsArrayList!!.addAll(productList)
        // Before any filter the two lists are one object, so a second addAll would add each
        // product twice. After filtering, the new page goes into both the filtered list and the
        // backup list.
        if (_mActiveProductsArrayList !== backupProductList)
            backupProductList.addAll(productList)
    }

    init {

        this.context = context
        this._mActiveProductsArrayList = productsArrayList
        // Aliases the backup to the same list, so additions through either reference are seen by
        // both until a filter replaces the active list.
        backupProductList = productsArrayList
    }

    override fun getItemCount(): Int {
        return if (_mActiveProductsArrayList != null) if (_mActiveProductsArrayList!!.size > 0) _mActiveProductsArrayList!!.size else 0 else 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android runs this on a worker thread. The constraint is lowercased with the default
             * locale and matched as a substring of each lowercased title, so "Shirt" matches "Blue
             * SHIRT". An empty constraint copies every backup product.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                var constraint = charSequence
                constraint = constraint.toString().lowercase(Locale.getDefault())
                val tempArrayList = ArrayList<Product>()
                if (constraint.isEmpty()) {
                    tempArrayList.addAll(backupProductList)
                } else {
                    for (i in backupProductList.indices) {
                        val title = backupProductList[i].details.title.lowercase(Locale.getDefault())
                        if (title.contains(constraint)) {
                            tempArrayList.add(backupProductList[i])
                        }
                    }
                }
                // Each filter publishes a new list, so the list being displayed is never cleared
                // or refilled here.
                filteredProductList = tempArrayList
                val filterResults = FilterResults()
                filterResults.values = filteredProductList
                return filterResults
            }

            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // From here on addMoreProduct appends to the filtered list and also to
                // backupProductList.
                _mActiveProductsArrayList = results.values as ArrayList<Product>
                notifyDataSetChanged()
            }
        }
    }
}
