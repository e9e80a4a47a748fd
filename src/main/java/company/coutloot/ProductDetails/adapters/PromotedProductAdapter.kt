/*
 * Binds a list of Product items into promoted product cards and opens NewProductDetailActivity
 * when a card is tapped. The adapter also serves as a CommonContract.View: each view holder
 * creates a CommonPresenter that points back at the adapter. Of those callbacks, only
 * showToast(bean) does any work, marking an item as wishlisted and redrawing it. A card tap first
 * runs a pan animation and starts the detail screen in its end callback. The extras sent differ
 * depending on whether the context is NewHomeActivity.
 */
package company.coutloot.ProductDetails.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.view.SimpleDraweeView
import company.coutloot.R
import company.coutloot.common.CommonCallBackBean
import company.coutloot.common.CommonContract
import company.coutloot.common.CommonPresenter
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.custumViews.StrikethroughTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.show
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newProductList.Product
import company.coutloot.webapi.response.newProductList.Variant

/**
 * items may be null, which counts as an empty list; isProductList decides whether binding hides
 * the wishlist placeholder.
 */
class PromotedProductAdapter(
        private val items: ArrayList<Product>?,
        val context: Context,
        private val isProductList: Boolean
) : RecyclerView.Adapter<PromotedProductAdapter.PromotedViewHolder>(), CommonContract.View {
    override fun showProgressDialog() {

    }

    override fun dismissProgressDialog() {

    }

    override fun showToast(message: String?, duration: Int) {

    }

    override fun showToast(bean: CommonCallBackBean?) {
        if (bean != null) {
            if (bean.isSuccess && items != null) {
                // requestCode is used as the item's position, so the presenter call must have been
                // made with that index. A success sets inWishlist to 1 and rebinds only that row;
                // a failure only shows the message.
                items[bean.requestCode].loggedInUser.inWishlist = 1
                notifyItemChanged(bean.requestCode)
                HelperMethods.materialToast(context, bean.msg, 1)
            } else
                HelperMethods.materialToast(context, bean.msg)
        }
    }

    override fun onAddToCartError(message: String?, detail: String?) {

    }

    override fun addWislistId(id: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotedViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.promoted_product_item, parent, false)
        return PromotedViewHolder(view)
    }

    override fun onBindViewHolder(holder: PromotedViewHolder, position: Int) {
        // items is non-null here, because getItemCount returns 0 for a null list and so no bind is
        // requested.
        holder.set(items!![position])
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    /**
     * commonPresenter and showWishlist take their defaults when only the view is passed, as in
     * onCreateViewHolder, so each holder gets its own presenter bound to this adapter.
     */
    inner class PromotedViewHolder(itemView: View, private val commonPresenter: CommonPresenter = CommonPresenter(this@PromotedProductAdapter), private val showWishlist: Boolean = false
    ) : RecyclerView.ViewHolder(itemView) {
        fun set(item: Product) {
            if (itemView != null) {
                try {
                    // An empty thumb list makes the index throw, which lands in the catch and sets
                    // a light grey placeholder instead of an image.
                    if (item.images.thumbImages[0].isNotEmpty()) {
                        LogUtil.printObject("image url...." + item.images.thumbImages[0])
                        itemView.findViewById<SimpleDraweeView>(R.id.productImage).loadImage(item.images.thumbImages[0], false, true)
                    }
                } catch (e: Exception) {
                    itemView.findViewById<SimpleDraweeView>(R.id.productImage).hierarchy.setPlaceholderImage(ColorDrawable(context.resources.getColor(R.color.c2_light2_grey)))
                }
                if (isProductList) {
                    itemView.findViewById<ImageView>(R.id.wishlist_placeholder).gone()
                } else {
                    itemView.findViewById<ImageView>(R.id.wishlist_placeholder).show()
                }
                itemView.findViewById<TextView>(R.id.brand_name).text = item.details.brand
                itemView.findViewById<TextView>(R.id.product_name).text = item.details.title
                try {
                    // Prices come from the first variant only. With no variants the exception is
                    // printed and the three price views keep their old text, which on a recycled
                    // view is the previous product's.
                    itemView.findViewById<StrikethroughTextView>(R.id.cost_price).text = "\u20B9 " + item.details.variants[0].priceDetails.labelPrice
                    itemView.findViewById<BoldTextView>(R.id.selling_price).text = "\u20B9 " + item.details.variants[0].priceDetails.listedPrice
                    itemView.findViewById<RegularTextView>(R.id.discount_percent).text = item.details.variants[0].priceDetails.percentOff.toString() + ResourcesUtil.getString(R.string.string_off_with_percent_symbol)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This visibility is overwritten by the offer check at the end of set. With offer
                // 2, the tag is shown here and then hidden there, because that check requires
                // offer to equal exactly 1.
                if (item.offer > 0) {
                    itemView.findViewById<BoldTextView>(R.id.tv_sale_offer).show()
                } else {
                    itemView.findViewById<BoldTextView>(R.id.tv_sale_offer).gone()
                }
                }
            // Default click path for hosts other than NewHomeActivity: after the card pans, the
            // detail screen opens with the Feed tracking and screen_name extras.
            itemView.findViewById<ConstraintLayout>(R.id.rootLay).setOnClickListener {
                itemView.findViewById<ConstraintLayout>(R.id.rootLay).panWithCallback(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation?) {
                        val intent = Intent(context, NewProductDetailActivity::class.java)
                        // The token is preferred, and a null token falls back to productId.
                        // is_product_token is false in that case, because a null token's
                        // toString() is "null".
                        intent.putExtra("product_id", item.productToken ?: item.productId)
                        intent.putExtra("is_product_token", item.productToken.toString() != "null")
                        intent.putExtra("TRACK_PRODUCT", "Feed_Promoted_Slider")
                        if (item.images != null && item.images.mainImages != null) {
                            intent.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", item.images.mainImages as java.util.ArrayList<String>)
                        }
                        intent.putExtra("screen_name", "Feed")
                        try {
                            // If the first start throws, it is retried once with
                            // FLAG_ACTIVITY_TASK_ON_HOME; an exception from the retry is not
                            // caught.
                            context.startActivity(intent)
                        } catch (e: Exception) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                            context.startActivity(intent)
                        }
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                    override fun onAnimationStart(animation: Animation?) {

                    }
                })
            }
            // On NewHomeActivity this second listener replaces the one set above. The whole item
            // view pans, and the intent carries a different tracking tag with no screen_name extra
            // and no retry. The tag stores the adapter position at bind time.
            if (context is NewHomeActivity) {
                itemView.tag = adapterPosition
                itemView.findViewById<ConstraintLayout>(R.id.rootLay).setOnClickListener {
                    itemView.panWithCallback(object : Animation.AnimationListener {
                        override fun onAnimationEnd(animation: Animation?) {
                            val intent = Intent(context, NewProductDetailActivity::class.java)
                            intent.putExtra("TRACK_PRODUCT", "Feeds_Promoted_slider")
                            /**
                             *Value can be either productId or product token
                             */
                            intent.putExtra("product_id", item.productToken ?: item.productId)
                            intent.putExtra("is_product_token", item.productToken.toString() != "null")
                            if (item.images != null && item.images.mainImages != null) {
                                intent.putStringArrayListExtra("PRODUCT_DETAIL_IMAGES", item.images.mainImages as ArrayList<String>)
                            }
                            context.startActivity(intent)
                        }

                        override fun onAnimationRepeat(animation: Animation?) {

                        }

                        override fun onAnimationStart(animation: Animation?) {

                        }
                    })
                }
            } else {
                // Outside NewHomeActivity the wishlist placeholder and the Lottie button are
                // always hidden, overriding the isProductList choice made earlier.
                itemView.findViewById<ImageView>(R.id.wishlist_placeholder).gone()
                itemView.findViewById<LottieAnimationView>(R.id.wishListBtn).gone()

            }
            // The sale tag and the assured tag never show together: offer 1 shows only the sale
            // tag, and otherwise the assured tag shows only when details.assured equals 1.
            if (item.offer == 1) {
                itemView.findViewById<BoldTextView>(R.id.tv_sale_offer).show()
                itemView.findViewById<ImageView>(R.id.assuredTag).gone()
            } else {
                itemView.findViewById<BoldTextView>(R.id.tv_sale_offer).gone()
                if (item.details.assured == 1) {
                    itemView.findViewById<ImageView>(R.id.assuredTag).show()
                } else {
                    itemView.findViewById<ImageView>(R.id.assuredTag).gone()
                }
            }
        }
    }


}
