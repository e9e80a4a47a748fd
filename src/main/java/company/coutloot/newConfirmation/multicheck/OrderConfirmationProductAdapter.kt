/*
 * Shows a seller's ordered products as cards, each with its title, a size/quantity/colour summary,
 * earnings, an image, a primary action that depends on status, a cancel action, help and an
 * order-details link. onCreateViewHolder inflates the card and onBindViewHolder fills it from the
 * Product at that position, attaching click listeners that capture that product. Placed and
 * seller-confirmation orders open ShipSellerOrderActivity for a result, while shipped orders open
 * a delivery-confirmation bottom sheet. Every action that shows a bottom sheet or starts an
 * activity for a result casts the context to OrderConfirmationActivity, so the adapter must be
 * built with that activity as its context.
 */
package company.coutloot.newConfirmation.multicheck

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.AutoScrollingTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.myStore.sold.SoldOrderDetailsActivity
import company.coutloot.newOrders.myOrders.HelpBottomSheetFragment
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newConfirmation.pojo.CancelOrderData
import company.coutloot.webapi.response.newConfirmation.pojo.DeliveryServices
import company.coutloot.webapi.response.newConfirmation.pojo.Product
import company.coutloot.webapi.response.newConfirmation.pojo.ProductInfo
import company.coutloot.webapi.response.newHome.DataX
import company.coutloot.webapi.response.newHome.OrderReceivedDeliveredData
import company.coutloot.webapi.response.newOrders.ReturnReason
import company.coutloot.webapi.response.sold.pojos.BuyerDetails

/**
 * services goes to the ship screen, cancelReasonsList to the cancel sheet, and buyerDetails.number
 * to the help sheet, all unchanged for every row.
 */
class OrderConfirmationProductAdapter(
    val context: Context,
    private val orderProductList: List<Product>,
    val services: ArrayList<DeliveryServices>,
    private val cancelReasonsList: ArrayList<ReturnReason>,
    val buyerDetails: BuyerDetails
) : RecyclerView.Adapter<OrderConfirmationProductAdapter.ViewHolder>() {

    /**
     * Caches the views each bind uses; the negative button and both button layouts are instead
     * looked up with findViewById on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImageView: ImageView = itemView.findViewById<RoundedImageView>(R.id.productImageView)
        val positiveButton: TextView = itemView.findViewById<AutoScrollingTextView>(R.id.positiveButton)
        val productTitle: TextView = itemView.findViewById<BoldTextView>(R.id.productTitle)
        val productInfo: TextView = itemView.findViewById<RegularTextView>(R.id.productInfo)
        val productEarning: TextView = itemView.findViewById<RegularTextView>(R.id.productEarning)
        val helpLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.helpLayout)
        val viewOrderDetails: LinearLayout = itemView.findViewById<LinearLayout>(R.id.orderDetailsLayout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmationProductAdapter.ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.prime_seller_oder_item_layout, parent, false)
        )
    }

    /**
     * Listeners are set again on every bind, so a recycled card's actions always act on the
     * product now at this position.
     */
    override fun onBindViewHolder(holder: OrderConfirmationProductAdapter.ViewHolder, position: Int) {
        val product = orderProductList.get(position)
        val ssb = SimpleSpanBuilder()
        // The info text holds size and quantity, then colour after a line break, assembled by
        // SimpleSpanBuilder.
        ssb.appendWithChar("Size  :  " + product.size, "  |  ")
        ssb.addInitialText("Qty  :  " + product.quantity)
        ssb.addInitialText("\nColor :  " + product.color)
        holder.productInfo.text = ssb.build()
        holder.productTitle.text = HelperMethods.safeText(product.title, "")
        // The earnings amount is formatted with a rupee symbol by HelperMethods.
        holder.productEarning.text = "Earning : " + HelperMethods.getAmountWithRupeeSymbol(product.userEarnings)
        holder.productImageView.loadImage(product.image, HelperMethods.getRandomDrawableColor())

        // Matches exact status strings; any other status matches no branch, so this bind does not
        // set the positive button text or the negative button styling.
        when (product.status) {
            "ORDER_PLACED" -> {
                (holder.itemView.findViewById<AutoScrollingTextView>(R.id.negativeButton).background as GradientDrawable).setColor(
                    ResourcesUtil.getColor("#FFEBE7")
                )
                holder.positiveButton.text = "Confirm Order"
            }

            "SELLER_CONFIRMATION" -> {
                (holder.itemView.findViewById<AutoScrollingTextView>(R.id.negativeButton).background as GradientDrawable).setColor(
                    ResourcesUtil.getColor("#FFEBE7")
                )
                holder.positiveButton.text = "Ship Order"
            }

            "SHIPPED" -> {
                // Shipped orders get grey negative button text and background, in line with the
                // cancel handler below, which only allows cancelling before shipping.
                holder.itemView.findViewById<AutoScrollingTextView>(R.id.negativeButton).setTextColor(
                    ResourcesUtil.getColor(R.color.c2_dark3_grey)
                )
                (holder.itemView.findViewById<AutoScrollingTextView>(R.id.negativeButton).background as GradientDrawable).setColor(
                    ResourcesUtil.getColor(R.color.c2_light3_grey)
                )
                holder.positiveButton.text = "Mark Order Delivered"
            }
        }

        // Status decides the action: "ORDER_PLACED" and "SELLER_CONFIRMATION" both open
        // ShipSellerOrderActivity, differing only in isConfirmOrderFlow, while "SHIPPED" opens the
        // delivered sheet. These checks ignore case.
        holder.itemView.findViewById<FrameLayout>(R.id.positiveButtonLayout).setSafeOnClickListener {
            if (product.status.equals("ORDER_PLACED", true)) {
                // Throws ClassCastException if the context is not an OrderConfirmationActivity;
                // the result comes back to that activity's onActivityResult with request code 100.
                val intent = Intent(context as OrderConfirmationActivity, ShipSellerOrderActivity::class.java)
                intent.putExtra("transactionId", product.serialNo)
                // true marks the confirm step; the seller-confirmation branch below sends false
                // for the shipping step.
                intent.putExtra("isConfirmOrderFlow", true)
                intent.putExtra("deliveryServices", services)
                context.startActivityForResult(intent, 100)

            } else if (product.status.equals("SELLER_CONFIRMATION", true)) {
                val intent = Intent(context as OrderConfirmationActivity, ShipSellerOrderActivity::class.java)
                intent.putExtra("transactionId", product.serialNo)
                intent.putExtra("isConfirmOrderFlow", false)
                intent.putExtra("deliveryServices", services)
                context.startActivityForResult(intent, 100)
            } else if (product.status.equals("SHIPPED", true)) {
                val deliveredSheet = ActionOnSellerOrderBottomSheet()
                // Passes the sheet its yes/no labels, prompt and title, plus a DataX built from
                // the product's colour, image, order and product ids, quantity, serial number,
                // size, title and earnings; the remaining DataX slots get fixed "NA" or 0 values.
                val orderReceivedDeliveredData = OrderReceivedDeliveredData(
                    "Yes, I Have Delivered",
                    "No, I Have'nt",
                    DataX("NA", product.color, 0, product.image, 0, product.orderId, product.productId, product.quantity, product.serialNo, product.size, "NA", product.title, product.userEarnings), "NA", "Please share with us if you delivered the order or not for better experience", "Mark Order Delivered")

                deliveredSheet.arguments = Bundle().apply {
                    putInt("UI_MODE", 2) // delivered
                    putParcelable("DATA", orderReceivedDeliveredData)

                }
                deliveredSheet.show((context as OrderConfirmationActivity).supportFragmentManager, deliveredSheet.tag)
            }
        }

        holder.itemView.findViewById<FrameLayout>(R.id.negativeButtonLayout).setSafeOnClickListener {
            // Unlike the positive handler, this check is case-sensitive; only these two exact
            // statuses open the cancel sheet, and every other status, shipped included, shows a
            // toast.
            if (product.status == "ORDER_PLACED" || product.status == "SELLER_CONFIRMATION") {
                val cancelOrderBottomSheet = CancelOrderBottomSheetFragment()
                cancelOrderBottomSheet.arguments = Bundle().apply {
                    // The order id travels alongside a CancelOrderData wrapping the product's
                    // image, title, size, quantity, colour and serial number, with the cancel
                    // reasons the adapter received.
                    putString("orderId", product.orderId)
                    putParcelable(
                        "data",
                        CancelOrderData(
                            ProductInfo(
                                product.image,
                                product.title,
                                product.size,
                                product.quantity,
                                product.color,
                                product.serialNo,
                            )
                        )
                    )
                    putParcelableArrayList(
                        "reasonList",
                        cancelReasonsList
                    )
                }
                cancelOrderBottomSheet.show(
                    (context as OrderConfirmationActivity).supportFragmentManager,
                    cancelOrderBottomSheet.tag
                )
            } else {
                HelperMethods.showToastbar(context,"product is in shipping stage, now you can't cancel the order")
            }
        }
        // Opens the help sheet flagged as seller-fulfilled, with the product id, and with the sku
        // and serial number passed through safeText using "NA" and "0" as its second arguments.
        holder.helpLayout.setSafeOnClickListener {
            val fragment = HelpBottomSheetFragment()
            val data = Bundle()
            data.putBoolean("isSellerFulFill", true)
            data.putString("product_id", product.productId)
            data.putString("sku", HelperMethods.safeText(product.sku, "NA"))
            data.putString("transactionId", HelperMethods.safeText(product.serialNo, "0"))
            if (buyerDetails != null){
                data.putString("extraParam", HelperMethods.safeText(buyerDetails.number, "0"))
            }else{
                HelperMethods.debugToast(context, "Buyer Details Null")
                data.putBoolean("isSellerFulFill", false)
            }
            fragment.arguments = data
            fragment.show((context as OrderConfirmationActivity).supportFragmentManager, fragment.tag)
        }
        // Uses a plain startActivity on the context, so this action needs no cast and no result;
        // the details screen gets the order id and the serial number as transactionId.
        holder.viewOrderDetails.setSafeOnClickListener {
            val intent = Intent(context, SoldOrderDetailsActivity::class.java)
            intent.putExtra("orderId", product.orderId)
            intent.putExtra("transactionId", product.serialNo)
            context.startActivity(intent)
        }

    }

    /**
     * One card per product; the list is never changed here, so the count is fixed for this
     * adapter's lifetime.
     */
    override fun getItemCount(): Int {
        return orderProductList.size
    }
}
