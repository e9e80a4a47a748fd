/*
 * Binds each cart item into a layout_cart_product row, filling prices, tags, the payment banner,
 * the remark and the coupon message from the item's fields. Tapping the image opens the product
 * detail screen. Remove, wishlist, quantity and change-payment taps each play a pan animation and
 * act only once it ends, by calling back into the hosting NewCartActivity through the adapter's
 * context. Remove and wishlist taps first copy the product's title, category and price into that
 * activity and log an analytics event, whose offer prices come from getOnlinePrice and
 * getCODPrice.
 */
package company.coutloot.buy.buying.Cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newProductDetails.activity.NewProductDetailActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newCart.XProduct
import company.coutloot.webapi.response.productDetail.AvailableOffer

import kotlinx.android.synthetic.main.layout_cart_product.view.*

import timber.log.Timber

/**
 * Rows are read from products by position, and every action that changes the cart goes through
 * context, so the buttons do nothing unless context is a NewCartActivity.
 */
class CartProductAdapter(val context: Context, private val products: List<XProduct>) : RecyclerView.Adapter<CommonViewHolder>() {

    /**
     * Implemented by the context to decide whether a row shows couponMsg; the adapter passes the
     * item's cartId as the argument.
     */
    interface ProductDetails {
        fun isCouponAppliedForProduct(productId: Int): Boolean
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_cart_product, parent, false))
    }

    override fun getItemCount(): Int {
        return products.size
    }

    /**
     * Most views here are set in both branches of a condition, because a recycled row otherwise
     * keeps what the previous item showed.
     */
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val itemView = holder.itemView

        val product = products[position]

        val cartId = product.cartId
        // maxCount is the ceiling the plus button compares the current quantity against.
        val itemCount = product.product.maxCount
        // freeShipping is an integer flag, and only the value 1 shows the tag.
        if (product.freeShipping == 1) {
            itemView.freeShipTag.show()
        } else {
            itemView.freeShipTag.gone()
        }
        itemView.title.text = product.product.title

        itemView.product_quantity_count.text = product.product.quantity.toString()

        itemView.comparable_price.text = "\u20B9 ${product.product.labelPrice}"
        itemView.listedPrice.text = "\u20B9 ${product.product.cartPrice}"

        // SUPPLIER products show percentOff as a margin, e.g. 20 gives "20% Margin"; all other
        // types append the off string resource to the number.
        if (product.product.productType == "SUPPLIER") {
            itemView.price_off.text = "${product.product.percentOff}% Margin"
        } else {
            itemView.price_off.text = "${product.product.percentOff}" + ResourcesUtil.getString(R.string.string_off_with_percent_symbol)
        }

        itemView.size.text = "${ResourcesUtil.getString(R.string.string_size_colan)} ${product.product.variantName}"

        val productImage = itemView.image
        productImage.loadImage(product.product.image)

        // Factory outlet products show factoryTag and factoryPaymentLayout and hide the comparable
        // price and percent off. They can also show changePayment when more than one offer exists.
        val isFactoryProduct = product.product.productType == "FACTORY_OUTLET"

        itemView.factoryTag.visibility = if (isFactoryProduct) View.VISIBLE else View.GONE

        itemView.factoryPaymentLayout.visibility = if (isFactoryProduct) View.VISIBLE else View.GONE

        if (product.discountFromSeller != null) {
            // The payment banner is hidden only when the seller discount is COD and it is the
            // single available offer. A null availableOffers list is treated as not having a
            // single offer.
            if (product.product.availableOffers?.size == 1 && product.discountFromSeller?.offerType == "COD") {
                itemView.paymentLayout.visibility = View.GONE
            } else {
                itemView.paymentLayout.visibility = View.VISIBLE
                itemView.paymentDesc.text = product.discountFromSeller?.displayText
                itemView.paymentIcon.loadImage(product.discountFromSeller!!.displayIcon)
            }
        } else {
            itemView.paymentLayout.visibility = View.GONE
        }


        // couponMsg is only updated when context implements ProductDetails.
        if (context is ProductDetails) {
            itemView.couponMsg.visibility = if ((context as ProductDetails).isCouponAppliedForProduct(product.cartId)) View.VISIBLE else View.GONE
        }

        itemView.comparable_price.visibility = if (isFactoryProduct) View.GONE else View.VISIBLE

        itemView.price_off.visibility = if (isFactoryProduct) View.GONE else View.VISIBLE

        // sellerFullFillTag is hidden for a product that is not seller fulfilled, so a recycled
        // row does not keep showing it.
        if (HelperMethods.isSellerFulfill(product.product.transactionType)) {
            itemView.sellerFullFillTag.show()
        } else {
            itemView.sellerFullFillTag.gone()
        }
        // The remark is shown only when safeText, given "NA" as its fallback, returns something
        // other than "NA".
        if (HelperMethods.safeText(product.product.productRemark, "NA") != "NA") {
            itemView.productInfoMessage.show()
            itemView.productInfoMessage.text = product.product.productRemark
        } else {
            itemView.productInfoMessage.gone()
        }

        // A null offer list counts as zero offers. For example, a factory product with a COD offer
        // and an ONLINE_PAYMENT offer shows the button, and one with a single offer hides it.
        itemView.changePayment.visibility = if (isFactoryProduct && (product.product.availableOffers?.size ?: 0) > 1) View.VISIBLE else View.GONE

        productImage.setSafeOnClickListener {
            val productDescIntent = Intent(context, NewProductDetailActivity::class.java)
            // The token is preferred and productId is the fallback. is_product_token is false when
            // the token is null, because a null's toString() is "null".
            productDescIntent.putExtra("product_id", product.product.productToken ?: product.product.productId.toString())
            productDescIntent.putExtra("is_product_token", product.product.productToken.toString() != "null")
            productDescIntent.putExtra("TRACK_PRODUCT", "Cart")
            context.startActivity(productDescIntent)
        }

        itemView.removeFromCart.setSafeOnClickListener {
            // Each row action runs in onAnimationEnd, so the pan finishes before the cart is
            // changed.
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (context is NewCartActivity) {
                        // These activity fields are set before the removal call, so they describe
                        // the product being removed.
                        context.productTitle = product.product.title
                        context.categoryTitle = product.product.categoryId.toString()
                        context.price = product.product.productPrice.toString()

                        val productHashMap = HashMap<String, Any>()
                        // Because logging sits in finally, Remove_Cart is still sent if building
                        // the map throws, carrying only the fields added before the failure.
                        try {
                            productHashMap["product_id"] = product.product.productId.toString()
                            productHashMap["product_type"] = product.product.productType
                            productHashMap["category_id"] = product.product.categoryId.toString()
                            productHashMap["label_price"] = product.product.labelPrice.toString()
                            productHashMap["listed_price"] = product.product.cartPrice.toString()
                            if (product.product.productType == "FACTORY_OUTLET"){
                                // An empty string from the helper means no matching offer, so the
                                // key is left out of the event. For example, offers with only COD
                                // give cod_price but no online_price.
                                val online_price = getOnlinePrice(product.product.availableOffers)
                                if (product.product.productType == "FACTORY_OUTLET" && online_price.isNotEmpty()){
                                    productHashMap["online_price"] = online_price
                                }

                                val cod_price = getCODPrice(product.product.availableOffers)
                                if (product.product.productType == "FACTORY_OUTLET" && cod_price.isNotEmpty()){
                                    productHashMap["cod_price"] = cod_price
                                }
                            }
                        } catch (e: Exception) {
                            Timber.e(e)
                        } finally {
                            EventLogAnalysis.logCustomSmartechEvent(context, "Remove_Cart", productHashMap)
                        }

                        // cartId was captured when the row was bound, and the activity identifies
                        // the item by it.
                        context.removeCartProductItem(cartId.toString())
                    }
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        }

        itemView.addToWishlist.setSafeOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (context is NewCartActivity) {
                        context.productTitle = product.product.title
                        context.categoryTitle = product.product.categoryId.toString()
                        context.price = product.product.productPrice.toString()
                        // The wishlist event is logged before the item is moved.
                        registerSmartechAddToWishlistEvent(product)
                        context.moveCartProductToWishList(cartId.toString())
                    }
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        }
        itemView.doPlusQuantity.setSafeOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // The event is logged on every tap, including when the maximum is already
                    // reached.
                    EventLogAnalysis.logCustomNewEvent("CART_ADD_QTY", Bundle())
                    // quantity comes from the item as bound, so it changes only after the row is
                    // bound again with new data. For example, with quantity 2 and maxCount 3, a
                    // tap requests 3; at quantity 3 only the toast shows.
                    if (product.product.quantity < itemCount) {
                        if (context is NewCartActivity) {
                            context.updateCartProductQuantity(cartId.toString(), (product.product.quantity + 1).toString())
                        }
                    } else {
                        HelperMethods.showToastbar(context, "Max quantity reached")
                    }
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        }
        itemView.doMinusQuantity.setSafeOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    // This event is also logged before the check, so a tap at quantity 1 still
                    // records it.
                    EventLogAnalysis.logCustomNewEvent("CART_MINUS_QTY", Bundle())
                    // Any quantity other than 1 asks for one less; at 1 nothing is sent and no
                    // message is shown.
                    if (product.product.quantity != 1) {
                        if (context is NewCartActivity) {
                            context.updateCartProductQuantity(cartId.toString(), (product.product.quantity - 1).toString())
                        }
                    }
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        }
        itemView.changePayment.setSafeOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    if (context is NewCartActivity) {
                        // The whole XProduct is handed over, not just its cartId.
                        context.changeBuyingOption(product)
                    }
                }

                override fun onAnimationStart(animation: Animation?) {}
            })
        }
    }


    /**
     * Builds and logs the Add_to_wishlist event. listed_price is taken from productPrice here,
     * whereas the Remove_Cart event uses cartPrice. Only online_price is added for factory
     * products, never cod_price. As in removal, logging sits in finally, so a partial map is still
     * sent.
     */
    internal fun registerSmartechAddToWishlistEvent(xProduct: XProduct) {
        val productHashMap = HashMap<String, Any>()
        try {
            // The id and title go through safeText with "NA" as the fallback, while the prices are
            // converted with toString directly.
            val f_productId = HelperMethods.safeText(xProduct.product.productId.toString(), "NA")
            productHashMap["product_id"] = f_productId
            val f_productName = HelperMethods.safeText(xProduct.product.title, "NA")
            productHashMap["product_name"] = f_productName
            productHashMap["label_price"] = xProduct.product.labelPrice.toString()
            productHashMap["listed_price"] = xProduct.product.productPrice.toString()
            productHashMap["product_type"] = xProduct.product.productType
            if (xProduct.product.productType == "FACTORY_OUTLET"){
                val online_price = getOnlinePrice(xProduct.product.availableOffers)
                if (xProduct.product.productType == "FACTORY_OUTLET" && online_price.isNotEmpty()){
                    productHashMap["online_price"] = online_price
                }
            }
            productHashMap["screen_name"] = "Cart"
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            EventLogAnalysis.logCustomSmartechEvent(context, "Add_to_wishlist", productHashMap)
        }
    }

    /**
     * Scans every offer and keeps the offerPrice of the last ONLINE_PAYMENT one as a string. It
     * returns an empty string for a null list or when no such offer exists. For example, offers
     * COD 499 and ONLINE_PAYMENT 479 give "479".
     */
    internal fun getOnlinePrice(onlineDiscount: List<AvailableOffer>?): String{
        var online_price = ""
        onlineDiscount?.forEach {
            if (it.offerType == "ONLINE_PAYMENT"){
                online_price = it.offerPrice.toString()
            }
        }
        return  online_price
    }

    /**
     * Works like getOnlinePrice but matches COD offers. With the same two offers it gives "499",
     * and it returns an empty string when no COD offer exists.
     */
    internal fun getCODPrice(discountFromSeller: List<AvailableOffer>?): String{
        var cod_price = ""
        discountFromSeller?.forEach {
            if (it.offerType == "COD"){
                cod_price = it.offerPrice.toString()
            }
        }
        return  cod_price
    }
}
