/*
 * Shows search-result products in a RecyclerView through InfiniteAdapter, filling each row with
 * brand, title, thumbnail, prices, sale or assured badges and a sold-out overlay. getCount reports
 * the size of the caller's product list. onCreateView builds item rows and getLoadingViewHolder
 * builds the loading row. onBindViewHolder looks up each child view by id on every bind, sets it
 * from the product at the holder's adapter position, and then hands the holder to the base class.
 */
package company.coutloot.search.productsrch

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import company.coutloot.ProductDetails.adapters.viewholder.ProductListLoadingViewHolder
import company.coutloot.R
import company.coutloot.adapters.InfiniteAdapter
import company.coutloot.common.AnimUtils
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.search.SearchActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.views.progessbar.CircleProgressBar
import company.coutloot.views.widgets.TextViewWhitneyBas
import company.coutloot.webapi.response.newProductList.Product
import timber.log.Timber

/**
 * The product list is kept by reference, so items the caller adds to it are read on later binds
 * and counts.
 */
class SearchResultsListAdapter(private val _mContext: SearchActivity,
                               private val _mProductsLists: ArrayList<Product>) : InfiniteAdapter<RecyclerView.ViewHolder>() {

    /**
     * Every item row reports view type 1, and onCreateView ignores the type it is given, so all
     * product rows share one layout.
     */
    override fun getViewType(i: Int): Int {
        return 1
    }

    /**
     * Holds only the root view, so binding has to find each child view by id every time.
     */
    class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view)

    /**
     * Set again on each getLoadingViewHolder call, so it points to the most recently created
     * loading holder.
     */
    private var viewHolderForLoadingView: ProductListLoadingViewHolder? = null
    private var _mLoadingLayoutInfilator: LayoutInflater
    private var _mItemLayoutInfilator: LayoutInflater
    /**
     * Computed in init with a column argument of 2 and only logged in this file.
     */
    private var width: Float = 0.toFloat()

    init {
        _mLoadingLayoutInfilator = LayoutInflater.from(_mContext)
        _mItemLayoutInfilator = LayoutInflater.from(_mContext)
        if (_mContext != null) {
            _mLoadingLayoutInfilator = LayoutInflater.from(_mContext as Context)
        }
        if (_mContext != null) {
            _mItemLayoutInfilator = LayoutInflater.from(_mContext as Context)
        }
        this.width = HelperMethods.getDynamicWidthOfItem(_mContext, 2)
        LogUtil.logD("SearchResultsListAdapter", "width", "" + this.width)
    }

    /**
     * The loading row is inflated hidden (GONE), and the stored holder is the one returned.
     */
    override fun getLoadingViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = _mLoadingLayoutInfilator.inflate(R.layout.infinite_loading_view, parent, false)
        ButterKnife.bind(this, view)
        viewHolderForLoadingView = ProductListLoadingViewHolder(view)
        view.visibility = View.GONE

        return viewHolderForLoadingView!!
    }

    /**
     * An empty list gives 0, and a count of 0 is returned before anything is logged.
     */
    override fun getCount(): Int {
        if (_mProductsLists != null && _mProductsLists.size > 0) {
            Timber.d("Product lis Size " + _mProductsLists.size)
            return _mProductsLists.size
        }
        return 0
    }

    /**
     * A position of -1 returns at once and skips the base-class bind as well.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (i == -1) {
            return
        }
        // Loading rows skip product binding and go straight to the base-class call at the end.
        if (holder !is ProductListLoadingViewHolder) {
            val currentProduct = _mProductsLists[holder.getAdapterPosition()]
            // Tracking runs on every bind, so a row scrolled back into view is tracked again.
            HelperMethods.track(currentProduct.productId, "ProductList")
            if (holder is ViewHolder) {

                // Badge rules: the assured tag shows when assured is 1, but a positive offer hides
                // it and shows the sale label. For example, assured 1 with offer 5 shows "on sale"
                // only, and assured 1 with offer 0 shows the assured tag only.
                if (currentProduct.details.assured == 1) {
                    val assuredTag = holder.itemView.findViewById<ImageView>(R.id.assuredTag)
                    assuredTag?.visibility = View.VISIBLE
                } else {
                    val assuredTag = holder.itemView.findViewById<ImageView>(R.id.assuredTag)
                    assuredTag?.visibility = View.GONE
                }

                if (currentProduct.offer > 0) {

                    val saleOffer = holder.itemView.findViewById<BoldTextView>(R.id.tv_sale_offer)
                    if (saleOffer != null) {
                        saleOffer.text = _mContext.getText(R.string.string_on_sale)
                    }

                    val assuredTag = holder.itemView.findViewById<ImageView>(R.id.assuredTag)
                    assuredTag?.visibility = View.GONE

                    val saleOfferVisiblity = holder.itemView.findViewById<BoldTextView>(R.id.tv_sale_offer)
                    saleOfferVisiblity?.visibility = View.VISIBLE
                } else {

                    val saleOffer = holder.itemView.findViewById<BoldTextView>(R.id.tv_sale_offer)
                    saleOffer?.visibility = View.GONE

                    if (currentProduct.details.assured == 1) {
                        val assuredTag = holder.itemView.findViewById<ImageView>(R.id.assuredTag)
                        assuredTag?.visibility = View.VISIBLE
                    } else {
                        val assuredTag = holder.itemView.findViewById<ImageView>(R.id.assuredTag)
                        assuredTag?.visibility = View.GONE
                    }
                }


                // Keep the sold-out badge drawn on top
                val soldoutIv = holder.itemView.findViewById<ImageView>(R.id.soldout_or_negotiate)
                soldoutIv?.bringToFront()


                val productBrandView = holder.itemView.findViewById<TextViewWhitneyBas>(R.id.product_brand)
                productBrandView?.text = currentProduct.details.brand
                // Any status other than "APPROVED", compared without case, shows the sold-out
                // drawable. So "approved" hides the overlay and "12" shows it.
                if (!currentProduct.status.equals("APPROVED", ignoreCase = true)) {
                    val soldout = holder.itemView.findViewById<ImageView>(R.id.soldout_or_negotiate)
                    soldout?.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.ic_sold_out_long))

                    val soldoutVisibility = holder.itemView.findViewById<ImageView>(R.id.soldout_or_negotiate)
                    soldoutVisibility?.visibility = View.VISIBLE
                } else {
                    val viewById = holder.itemView.findViewById<ImageView>(R.id.soldout_or_negotiate)
                    viewById?.visibility = View.GONE
                }

                val simpleDraweeView = holder.itemView.findViewById<SimpleDraweeView>(R.id.product_image)
                // The listener is replaced on each bind and captures this bind's product, so a
                // recycled row opens the product it now shows.
                simpleDraweeView?.setOnClickListener {
                    AnimUtils.pan(holder.itemView.findViewById(R.id.product_image))
                    // Status "12" shows a sold-out snackbar instead of opening the detail screen.
                    if (currentProduct.status == "12") {
                        _mContext.show_snack_with_layout(ResourcesUtil.getString(R.string.product_is_soldout))
                    } else {
                        val intent = Intent(_mContext, NewProductDetailActivity::class.java)
                        intent.putExtra("TRACK_PRODUCT", "ProductList")
                        // The image extra is added only when both images and mainImages are
                        // non-null, and mainImages is cast to ArrayList for the extra.
                        if (currentProduct.images != null && currentProduct.images.mainImages != null)
                            intent.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", currentProduct.images.mainImages as ArrayList<String>)

                        intent.putExtra("isMeetBuy", currentProduct.details.meetAndBuy)

                        intent.putExtra("product_id", currentProduct.productId)
                        _mContext.startActivity(intent)

                    }

                }


                val productTitleView = holder.itemView.findViewById<TextViewWhitneyBas>(R.id.product_title)
                // An empty title is shown as "Unknown".
                productTitleView?.text = if (currentProduct.details.title.length == 0) "Unknown" else currentProduct.details.title
                // An image loads only when the thumbnail list is non-empty and its first entry is
                // non-null. Otherwise the else branch shows the progress bar.
                if (currentProduct.images != null && !currentProduct.images.thumbImages.isEmpty() && currentProduct.images.thumbImages[0] != null) {
                    // The row's previous controller is passed in so Fresco can reuse it on a
                    // recycled row. Tap-to-retry is off and animated images play on their own.
                    val controller = Fresco.newDraweeControllerBuilder()
                            .setUri(Uri.parse(currentProduct.images.thumbImages[0]))
                            .setTapToRetryEnabled(false)
                            .setAutoPlayAnimations(true)
                            .setOldController(holder.itemView.findViewById<SimpleDraweeView>(R.id.product_image)?.controller)
                            .build()
                    val hierarchy = holder.itemView.findViewById<SimpleDraweeView>(R.id.product_image)?.hierarchy
                    // A grey colour is drawn as the placeholder while the thumbnail loads.
                    hierarchy?.setPlaceholderImage(R.color.c2_light2_grey)

                    val productImageID = holder.itemView.findViewById<SimpleDraweeView>(R.id.product_image)
                    productImageID?.controller = controller
                    productImageID?.visibility = View.VISIBLE
                    // The progress bar is hidden once an image controller is set, which undoes the
                    // else branch on a recycled row.
                    holder.itemView.findViewById<CircleProgressBar>(R.id.progress_bar_without_white)?.visibility = View.GONE


                } else {
                    // With no thumbnail the progress bar is shown and the image hidden; the branch
                    // that loads an image sets these back for a recycled row.
                    holder.itemView.findViewById<CircleProgressBar>(R.id.progress_bar_without_white)?.visibility = View.VISIBLE
                    holder.itemView.findViewById<SimpleDraweeView>(R.id.product_image)?.visibility = View.GONE
                }
                val actual = holder.itemView.findViewById<TextViewWhitneyBas>(R.id.product_price)

                // product_price is struck through and shows the label price, while
                // product_mrp_price shows the listed price as plain text.
                actual?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                // Prices come from the first variant only. An empty variants list or a null
                // priceDetails renders as "null" in the text.
                actual?.text = ResourcesUtil.getString(R.string.currency_symbol) + " " + currentProduct.details.variants.firstOrNull()?.priceDetails?.labelPrice
                holder.itemView.findViewById<TextViewWhitneyBas>(R.id.product_mrp_price)?.text = ResourcesUtil.getString(R.string.currency_symbol) + " " + currentProduct.details.variants.firstOrNull()?.priceDetails?.listedPrice
                // The percent is joined to the "off" string. For example, percentOff 40 shows "40"
                // followed by that string.
                holder.itemView.findViewById<TextViewWhitneyBas>(R.id.product_off_price)?.text = currentProduct.details.variants.firstOrNull()?.priceDetails?.percentOff.toString() +
                        ResourcesUtil.getString(R.string.string_off_with_percent_symbol)

                val assuredTag = holder.itemView.findViewById<ImageView>(R.id.assuredTag)
                // The listener is set even when the tag is hidden. A tap opens the assured-product
                // page in a browser, titled with the assured string.
                assuredTag?.setOnClickListener {
                    HelperMethods.openBrowser(_mContext,
                            "http://server1.shop.example/app/assure.html",
                            ResourcesUtil.getString(R.string.string_assured_product))

                }


            }
        }
        // Item rows reach this call only after all their views are set.
        super.onBindViewHolder(holder, i)
    }

    /**
     * Every product row is built from new_search_product_item.
     */
    override fun onCreateView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = _mItemLayoutInfilator.inflate(R.layout.new_search_product_item, parent, false)
        ButterKnife.bind(this, view)
        return ViewHolder(view)
    }

    companion object {

    }
}
