/*
 * Shows each Product of an order as one row of the order-details list: title, size and quantity,
 * price, image, a date or cancelled line, an optional return/refund note, a product-type tag and
 * an optional balance-due section. Rows are inflated once in onCreateViewHolder and refilled in
 * onBindViewHolder for whichever product they are recycled to, so views toggled there are set
 * explicitly for each case. A tap on Pay Now hands the product's balanceAmount to the
 * ClickListener, while taps on the image and the tracking button open a profile or a browser
 * directly.
 */
package company.coutloot.newOrders.orderDetails

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.content.Context
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods.formatDate
import company.coutloot.utils.HelperMethods.getAmountWithRupeeSymbol
import company.coutloot.utils.HelperMethods.getRandomDrawableColor
import company.coutloot.utils.HelperMethods.isSellerFulfill
import company.coutloot.utils.HelperMethods.openBrowser
import company.coutloot.utils.HelperMethods.openProfile
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newOrders.orderDetai.Product
import kotlinx.android.synthetic.main.order_details_product_item_layout.view.*

class OrderDetailsProductAdapter(private var context: Context,
                                 private var productList: ArrayList<Product>,
                                 private val listener: ClickListener):
        RecyclerView.Adapter<CommonViewHolder>(){

    // Callback to the hosting screen; the adapter calls it only from the Pay Now button of a row
    // that has a balanceAmount.
    interface ClickListener{
        fun payNowClicked(amount: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params are resolved against it.
        val listItem = LayoutInflater.from(context).inflate(R.layout.order_details_product_item_layout,
                parent, false)
        return CommonViewHolder(listItem)
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    // Lint check is suppressed because labels and notes are hard-coded English strings joined by
    // concatenation and templates.
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        //region declaration
        val product = productList[position]
        // Holds the spanned text built by whichever status branch below runs, before it is set on
        // estimatedDeliveryDate.
        var finalEstimatedDate: CharSequence
        val spanBuilder = SimpleSpanBuilder()
        // Builds the Size and Qty text for productInfo, joined with a "  |  " separator, and set
        // further down.
        spanBuilder.appendWithChar("Size  :  ${product.productDetails.size}", "  |  ")
        spanBuilder.addInitialText("Qty  :  ${product.quantity}")
        //endregion

        //region estimated Delivery Date
        if (product.status != "CANCELLED") {
            // Any status other than CANCELLED gets a date line; only DELIVERED uses the delivered
            // label, and every other status, returns included, shows the estimated label over the
            // same estimatedDeliveryDate field.
            val dateLabelText = if (product.status == "DELIVERED") {
                "Delivered Date :"
            } else {
                "Estimated Delivery Date :"
            }
            val estimatedDeliveryDateBuilder = SimpleSpanBuilder()
            estimatedDeliveryDateBuilder.addInitialText("$dateLabelText")
            // formatDate is given the dd/MM/yyyy pattern and the E, dd MMM yyyy pattern to produce
            // the shown date; the leading newline puts it under the label, in bold green.
            estimatedDeliveryDateBuilder.appendWithSpace("\n${formatDate(product.estimatedDeliveryDate,
                    "dd/MM/yyyy", "E, dd MMM yyyy")}", ForegroundColorSpan(ResourcesUtil
                    .getColor(R.color.c2_light_green)), StyleSpan(Typeface.BOLD))
            finalEstimatedDate = estimatedDeliveryDateBuilder.build()
            holder.itemView.estimatedDeliveryDate.text = finalEstimatedDate
            // Shown here and hidden in the cancelled branch, because a recycled row may still
            // carry the other state.
            holder.itemView.deliveryStatus.show()
        } else {
            val estimatedDeliveryDateBuilder = SimpleSpanBuilder()
            estimatedDeliveryDateBuilder.addInitialText("Order Status : ")
            // For cancelled products the red part is the word CANCELLED instead of a date.
            estimatedDeliveryDateBuilder.appendWithSpace("CANCELLED", ForegroundColorSpan(ResourcesUtil
                    .getColor(R.color.red500)))
            finalEstimatedDate = estimatedDeliveryDateBuilder.build()
            holder.itemView.estimatedDeliveryDate.text = finalEstimatedDate
            holder.itemView.deliveryStatus.gone()
        }
        //endregion

        //region info for returns/refund
        if (product.status == "BUYER_RETURN_REQUESTED" && safeText(product.returnStatus, "0") == "1") {
            // The note appears only for a return status with returnStatus "1"; "0" is passed as
            // safeText's fallback for both returnStatus and refundAmountIssued.
            holder.itemView.infoLayout.show()
            // refundAmountIssued of "0" selects the pending-refund note; any other value selects
            // the credited note.
            if (safeText(product.refundAmountIssued, "0") == "0")
                holder.itemView.infoTextView.text = "Note : You will receive money in your Marketly wallet when " +
                        "product delivered to seller & marked as received incase of prepaid order"
            else
                holder.itemView.infoTextView.text = "Note : Money added in your Marketly wallet"
        } else if (product.status == "RETURN_COMPLETED" && safeText(product.returnStatus, "0") == "1") {
            // Completed returns get the same two notes, chosen the same way.
            holder.itemView.infoLayout.show()
            if (safeText(product.refundAmountIssued, "0") == "0")
                holder.itemView.infoTextView.text = "Note : You will receive money in your Marketly wallet when " +
                        "product delivered to seller & marked as received incase of prepaid order"
            else
                holder.itemView.infoTextView.text = "Note : Money added in your Marketly wallet"
        } else {
            // Hidden for every other status so a recycled row doesn't keep the previous product's
            // note.
            holder.itemView.infoLayout.gone()
        }
        //endregion

        //region setting data
        holder.itemView.productTitle.text = safeText(product.productDetails.title)
        // Uses the Size/Qty spans built at the top of this method.
        holder.itemView.productInfo.text = spanBuilder.build()
        holder.itemView.deliveryStatus.text = safeText(product.status)
        holder.itemView.deliveryStatus.setTextColor(product.statusColorCode)
        holder.itemView.productPrice.text = getAmountWithRupeeSymbol(product.productDetails.sellingPrice)
        holder.itemView.productImageView.loadImage(product.productDetails.image, getRandomDrawableColor())

        // Branch order sets precedence: a seller-fulfilled grocery product gets the grocery tag
        // even though it also matches the next seller-fulfilled case, and crossBorder "1" wins
        // over the SELFSHIP and SHIPVIACOUTLOOT type names, which are matched ignoring case; when
        // nothing matches the tag is hidden.
        when {
            isSellerFulfill(product.productType) && safeText(product.groceryOrder, "0") == "1" ->
                holder.itemView.productTypeTag.setImageResource(R.drawable.mykirana)
            isSellerFulfill(product.productType) ->
                holder.itemView.productTypeTag.setImageResource(R.drawable.new_seller_fullfilled_tag)
            safeText(product.crossBorder, "0") == "1" ->
                holder.itemView.productTypeTag.setImageResource(R.drawable.supplier_new)
            safeText(product.productType).equals("SELFSHIP", true) ->
                holder.itemView.productTypeTag.setImageResource(R.drawable.self_ship_tag)
            safeText(product.productType).equals("SHIPVIACOUTLOOT", true) ->
                holder.itemView.productTypeTag.setImageResource(R.drawable.new_svc_tag)
            else -> holder.itemView.productTypeTag.gone()
        }

        // A non-null balanceAmount turns on the remaining-amount section with its Pay Now button;
        // a null one hides the section for this row.
        if (product.balanceAmount != null) {
            holder.itemView.remainingAmountLayout.show()
            holder.itemView.remainingAmount.text = " ₹${safeText(product.balanceAmount, "0")}"
            holder.itemView.payNow.setOnClickListener {
                listener.payNowClicked(product.balanceAmount)
            }
        } else {
            holder.itemView.remainingAmountLayout.gone()
        }
        //endregion

        //region click listeners
        holder.itemView.productImageView.setOnClickListener {
            // grocery orders have no seller profile to open
            if(safeText(product.groceryOrder, "0") != "1"){
                // Opens the seller's profile by sellerDetails.userId, passing "Order Details
                // Screen" as the source label.
                openProfile(context, product.sellerDetails.userId, "Order Details Screen")
            }
        }

        holder.itemView.trackProductButton.setOnClickListener {
            // Opens the product's trackingLink, with "Product Tracking" passed as the title.
            openBrowser(context, product.trackingLink, "Product Tracking")
        }

        holder.itemView.productInfoLayout.setOnClickListener { }
        //endregion
    }
}
