/*
 * Binds each sold product of one order, identified by orderId, into a row of the sold-order item
 * layout and connects that row's taps to the screens that act on it. onBindViewHolder reads one
 * Product and fills in its size and quantity, colour, remark, image, a four-step tracking
 * timeline, a fulfilment tag, the delivery partner logo and an action label chosen from
 * statusName. The click listener on the action button repeats the statusName and productType
 * checks used for the label, so the label and the screen it opens match only while both chains
 * agree. The action flows cast context to UserProductActivity, so the adapter must be created with
 * that activity as its context.
 */
package company.coutloot.myStore.sold

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.LogUtil
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods.capitalizeFirstLetterOfString
import company.coutloot.utils.HelperMethods.formatDate
import company.coutloot.utils.HelperMethods.getGreyDrawable
import company.coutloot.utils.HelperMethods.getRandomDrawableColor
import company.coutloot.utils.HelperMethods.isSellerFulfill
import company.coutloot.utils.HelperMethods.openBrowser
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.webapi.response.newListings.sold.Product
import company.coutloot.webapi.response.newOrders.StatusTracking
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newConfirmation.multicheck.ActionOnSellerOrderBottomSheet
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.webapi.response.newHome.DataX
import company.coutloot.webapi.response.newHome.OrderReceivedDeliveredData
import kotlinx.android.synthetic.main.sold_order_product_item_layout.view.*

class NewSoldOrderProductAdapter(val context: Context, val orderId: String, private val productsList: ArrayList<Product>) :
    RecyclerView.Adapter<CommonViewHolder>() {


    // One row per entry in productsList, with no header or footer rows.
    override fun getItemCount(): Int {
        return productsList.size
    }


    // Inflates without attaching to the parent so the RecyclerView can add the row itself. All
    // data binding happens in onBindViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.sold_order_product_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    // Rebuilds the whole row for productsList[position] on each bind. The click listeners created
    // here capture currentItem, so a tap always acts on the product that was last bound to this
    // holder.
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val currentItem = productsList[position]
        // The info line combines the size text, with "  |  " passed as its separator, and the
        // quantity text. For example, size M and quantity 2 produce a "Size  :  M" part and a "Qty
        // :  2" part.
        val spanBuilder = SimpleSpanBuilder()
        spanBuilder.appendWithChar("Size  :  " + currentItem.details.size, "  |  ")
        spanBuilder.addInitialText("Qty  :  " + currentItem.quantity)
        holder.itemView.productInfo.text = spanBuilder.build()

        // The colour row is shown only when safeText, given "NA" as its fallback, returns
        // something other than "NA". A colour that is literally "NA" is therefore hidden as well.
        if (safeText(currentItem.details.colour, "NA") != "NA") {
            holder.itemView.productColor.show()
            holder.itemView.productColor.text = "Color : " + currentItem.details.colour
        } else {
            holder.itemView.productColor.gone()
        }
        holder.itemView.productTitle.text = currentItem.details.title
        holder.itemView.orderStatus.text = currentItem.statusName
        holder.itemView.orderStatus.setTextColor(currentItem.statusColorCode)
        // A remark is shown capitalised and wrapped in parentheses. With no remark, the text view
        // is cleared.
        if (!currentItem.remark.isNullOrEmpty())
            holder.itemView.orderComment.text = "(" + capitalizeFirstLetterOfString(currentItem.remark) + ")"
        else
            holder.itemView.orderComment.text = ""

        holder.itemView.productImage.loadImage(
            safeText(currentItem.image, "NA"),
            getRandomDrawableColor()
        )
        if (!currentItem.statusTracking.isNullOrEmpty()) {
            holder.itemView.trackingRelativeLayout.show()
            holder.itemView.hzLine1.show()
            val list = ArrayList<StatusTracking>()
            for ((i, statusList) in currentItem.statusTracking.withIndex()) {
                if (statusList.active == "1") {
                    list.add(statusList)
                }
            }
            // Logs how many steps are active for this order under the Status_Tracking tag.
            LogUtil.info("Status_Tracking", "Order Id $orderId - ${list.size}")
            // Cancelled order: only the first and the last step are shown
            if (list.size == 2 && list[1].status == "CANCELLED") {
                // In this case the first active step fills the first slot and the cancellation
                // fills the fourth. The fourth ring is red, all three connecting lines are green,
                // and the two middle rings and labels are hidden.
                val firstText_Spanbuilder = SimpleSpanBuilder()
                // Dates arrive as dd/MM/yyyy and are shown as dd MMM, so the year is dropped from
                // every timeline label.
                val firstDate =
                    formatDate(list[0].date, "dd/MM/yyyy", "dd MMM")
                // The step name is added in bold and the date is added as plain text through
                // SimpleSpanBuilder. The fourth slot below is built the same way.
                firstText_Spanbuilder.appendWithSpace(
                    list[0].displayText,
                    StyleSpan(Typeface.BOLD)
                )
                firstText_Spanbuilder.addInitialText(firstDate)
                holder.itemView.firstOrderStatus.text = firstText_Spanbuilder.build()
                val forthDate =
                    formatDate(list[1].date, "dd/MM/yyyy", "dd MMM")
                val forthText_SpanBuilder = SimpleSpanBuilder()
                forthText_SpanBuilder.appendWithSpace(
                    list[1].displayText,
                    StyleSpan(Typeface.BOLD)
                )
                forthText_SpanBuilder.addInitialText(forthDate)
                holder.itemView.fourthOrderStatus.text = forthText_SpanBuilder.build()
                holder.itemView.ring1.setBackgroundResource(R.drawable.circle_green)
                holder.itemView.ring4.setBackgroundResource(R.drawable.circle_red)

                holder.itemView.horizontalLine1.setBackgroundResource(R.color.green)
                holder.itemView.horizontalLine2.setBackgroundResource(R.color.green)
                holder.itemView.horizontalLine3.setBackgroundResource(R.color.green)
                // The non-cancelled branch shows these middle views again, so a recycled row that
                // once showed a cancellation gets them back.
                holder.itemView.ring2.gone()
                holder.itemView.ring3.gone()
                holder.itemView.secondOrderStatus.gone()
                holder.itemView.thirdOrderStatus.gone()
            } else {
                // Every other shape of data walks the full statusTracking list, not the active
                // subset, and places step i in slot i. Steps beyond index 3 are ignored. Slots
                // with no matching step keep whatever text and colours the holder already had.
                holder.itemView.ring2.show()
                holder.itemView.ring3.show()
                holder.itemView.secondOrderStatus.show()
                holder.itemView.thirdOrderStatus.show()
                for ((i, statusList) in currentItem.statusTracking.withIndex()) {
                    when (i) {
                        0 -> {
                            val date =
                                formatDate(statusList.date, "dd/MM/yyyy", "dd MMM")
                            val firstText_Spanbuilder = SimpleSpanBuilder()
                            firstText_Spanbuilder.appendWithSpace(
                                statusList.displayText,
                                StyleSpan(Typeface.BOLD)
                            )
                            firstText_Spanbuilder.addInitialText(date)
                            holder.itemView.firstOrderStatus.text = firstText_Spanbuilder.build()
                            // The first ring is green whatever the first step's active flag says.
                            holder.itemView.ring1.setBackgroundResource(R.drawable.circle_green)
                        }
                        1 -> {
                            val date =
                                formatDate(statusList.date, "dd/MM/yyyy", "dd MMM")
                            // The middle slots use plain concatenation, so their step names are
                            // not bold, unlike the first and fourth slots.
                            holder.itemView.secondOrderStatus.text =
                                statusList.displayText + " " + date
                            // horizontalLine1 follows ring2's state: green when the step is
                            // active, shimmerColor otherwise. The third and fourth slots pair
                            // ring3 with horizontalLine2 and ring4 with horizontalLine3 in the
                            // same way.
                            if (statusList.active == "1") {
                                holder.itemView.ring2.setBackgroundResource(R.drawable.circle_green)
                                holder.itemView.horizontalLine1.setBackgroundResource(R.color.green)
                            } else {
                                holder.itemView.ring2.setBackgroundResource(R.drawable.placeholder_grey_circle)
                                holder.itemView.horizontalLine1.setBackgroundResource(R.color.shimmerColor)
                            }
                        }
                        2 -> {
                            val date =
                                formatDate(statusList.date, "dd/MM/yyyy", "dd MMM")
                            holder.itemView.thirdOrderStatus.text =
                                statusList.displayText + " " + date
                            if (statusList.active == "1") {
                                holder.itemView.ring3.setBackgroundResource(R.drawable.circle_green)
                                holder.itemView.horizontalLine2.setBackgroundResource(R.color.green)
                            } else {
                                holder.itemView.ring3.setBackgroundResource(R.drawable.placeholder_grey_circle)
                                holder.itemView.horizontalLine2.setBackgroundResource(R.color.shimmerColor)
                            }
                        }
                        3 -> {
                            val date =
                                formatDate(statusList.date, "dd/MM/yyyy", "dd MMM")
                            val forthText_SpanBuilder = SimpleSpanBuilder()
                            forthText_SpanBuilder.appendWithSpace(
                                statusList.displayText,
                                StyleSpan(Typeface.BOLD)
                            )
                            forthText_SpanBuilder.addInitialText(date)
                            holder.itemView.fourthOrderStatus.text = forthText_SpanBuilder.build()
                            if (statusList.active == "1") {
                                holder.itemView.ring4.setBackgroundResource(R.drawable.circle_green)
                                holder.itemView.horizontalLine3.setBackgroundResource(R.color.green)
                            } else {
                                holder.itemView.ring4.setBackgroundResource(R.drawable.placeholder_grey_circle)
                                holder.itemView.horizontalLine3.setBackgroundResource(R.color.shimmerColor)
                            }
                        }
                    }
                }
            }
        } else {
            // Without tracking data, the timeline and the divider above it are hidden.
            holder.itemView.trackingRelativeLayout.gone()
            holder.itemView.hzLine1.gone()
        }
        // The tag is chosen in this order: seller-fulfilled, then crossBorder equal to 1, then
        // ship-via types, then self-ship types. Both spellings of each type name are accepted. For
        // example, productType SELFSHIP with crossBorder 0 gets the self-ship tag.
        if (isSellerFulfill(currentItem.productType)) {
            holder.itemView.productTypeTag.setImageResource(R.drawable.new_seller_fullfilled_tag)
        } else {
            currentItem.crossBorder
            if (currentItem.crossBorder == 1) {
                holder.itemView.productTypeTag.setImageResource(R.drawable.supplier_new)
            } else if (currentItem.productType != null && (currentItem.productType == "SHIP_VIA_COUTLOOT" || currentItem.productType == "SHIPVIACOUTLOOT")) {
                holder.itemView.productTypeTag.setImageResource(R.drawable.new_svc_tag)
            } else if (currentItem.productType != null && (currentItem.productType == "SELF_SHIPPING" || currentItem.productType == "SELFSHIP")) {
                holder.itemView.productTypeTag.setImageResource(R.drawable.self_ship_tag)
            } else {
                // With no recognised type, the tag, the action divider and the action layout are
                // hidden and blankView is shown. The statusName block further down can show
                // hzLine2 and orderStatusLayout again.
                holder.itemView.productTypeTag.gone()
                holder.itemView.blankView.show()
                holder.itemView.hzLine2.gone()
                holder.itemView.orderStatusLayout.gone()
            }
        }


        // A logo is loaded only for a partner image that is non-empty and not "NA", with a grey
        // drawable as the second loadImage argument. Otherwise the partner layout is made
        // invisible, so it still keeps its space in the row.
        if (!currentItem.patnerImage.isNullOrEmpty() && currentItem.patnerImage != "NA") {
            holder.itemView.deliveryPartnerImage.loadImage(
                currentItem.patnerImage,
                getGreyDrawable(context)
            )
        } else {
            holder.itemView.deliveryPartnerLayout.invisible()
        }






        // Opens ReadyForPickupActivity only when statusName is PICKUP_SCHEDULED, ignoring case,
        // and productType is exactly SELFSHIP. The spelling SELF_SHIPPING does not match here.
        // Product details, identifiers and parcel images are passed as extras, with quantity and
        // productId converted to strings.
        holder.itemView.parcelLayout.setSafeOnClickListener {
            if (currentItem.statusName.equals(
                    "PICKUP_SCHEDULED",
                    true
                ) && currentItem.productType != null
            ) {
                if (currentItem.productType == "SELFSHIP") {
                    val intent = Intent(context, ReadyForPickupActivity::class.java)
                    intent.putExtra("productName", currentItem.details.title)
                    intent.putExtra("productImage", currentItem.image)
                    intent.putExtra("size", currentItem.details.size)
                    intent.putExtra("qty", currentItem.quantity.toString())
                    intent.putExtra("color", currentItem.details.colour)
                    intent.putExtra("productId", currentItem.productId.toString())
                    intent.putExtra("transactionId", currentItem.transactionId)
                    intent.putExtra("orderId", orderId)
                    intent.putStringArrayListExtra("parcelImages", currentItem.parcelImages)
                    context.startActivity(intent)
                }
            }
        }

        // The action label depends on statusName, ignoring case, and for some statuses also on
        // productType or returnType. For example, SHIPPED for a seller-fulfilled product shows
        // "Shipped order", while SHIPPED for any other product type hides the action. A status
        // with no matching branch hides the label and its divider.
        if (!currentItem.statusName.isNullOrEmpty()) {
            holder.itemView.hzLine2.show()
            holder.itemView.orderStatusLayout.show()
            if (currentItem.statusName.equals("ORDER_PLACED", true)) {
                holder.itemView.orderStatusTextView.text = "CONFIRM ORDER"
            } else if (currentItem.statusName.equals("PICKUP_SCHEDULED", true)) {
                // For ship-via pickups the action is hidden and the parcel area gets a dark grey
                // background. Other pickups show PRINT WAYBILL on a green parcel area.
                if (currentItem.productType != null && (currentItem.productType == "SHIP_VIA_COUTLOOT" || currentItem.productType == "SHIPVIACOUTLOOT")) {
                    holder.itemView.orderStatusLayout.gone()
                    holder.itemView.parcelLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.complete_darkgrey_round_background
                        )
                } else {
                    holder.itemView.orderStatusTextView.text = "PRINT WAYBILL"
                    holder.itemView.parcelLayout.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.complete_green_round_background
                        )
                }
            } else if (currentItem.statusName.equals("RETURN_RECEIVED_AT_HUB", true)
                && currentItem.returnType.equals("RETURN", true)
            ) {
                holder.itemView.orderStatusTextView.text = "RETURN ITEM TO ME"
            } else if (currentItem.statusName.equals("SHIPPED", true) && isSellerFulfill(
                    currentItem.productType
                )
            ) {
                holder.itemView.orderStatusTextView.text = "Shipped order"
            } else if (currentItem.statusName.equals("BUYER_RETURN_REQUESTED", true)
                && isSellerFulfill(currentItem.productType)
            ) {
                holder.itemView.orderStatusTextView.text = "MARK RETURN RECEIVED"

            } else {
                holder.itemView.orderStatusLayout.gone()
                holder.itemView.hzLine2.gone()
            }
        } else {
            holder.itemView.orderStatusLayout.gone()
            holder.itemView.hzLine2.gone()
        }


        // A tap elsewhere on the row opens SoldOrderDetailsActivity, keyed by this order and this
        // product's transactionId.
        holder.itemView.setSafeOnClickListener {

            val intent = Intent(context, SoldOrderDetailsActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("transactionId", currentItem.transactionId)
            context.startActivity(intent)
        }

        // The tracking area passes currentItem.trackingLink to openBrowser together with the label
        // "Product Tracking".
        holder.itemView.trackingRelativeLayout.setSafeOnClickListener {
            openBrowser(context, currentItem.trackingLink, "Product Tracking")
        }

        // Help opens the ticket list with only the orderId as an extra.
        holder.itemView.helpLayout.setSafeOnClickListener {
            val intent = Intent(context, allTickets::class.java)
            intent.putExtra("orderId", orderId)
            context.startActivity(intent)
        }

        // The status label forwards its tap to actionButtonLayout, so both views run the same
        // listener below.
        holder.itemView.orderStatusLayout.setSafeOnClickListener {
            holder.itemView.actionButtonLayout.performClick()
        }

        // The branches mirror the label chain above. ORDER_PLACED starts OrderConfirmationActivity
        // for a result with request code 101 and passes only the isSellerFulFill flag.
        // PICKUP_SCHEDULED opens WaybillActivity with no extras, whatever the productType.
        // RETURN_RECEIVED_AT_HUB with return type RETURN uses request code 103, and results arrive
        // in UserProductActivity. A status with no branch does nothing on tap.
        holder.itemView.actionButtonLayout.setSafeOnClickListener {
            if (currentItem.statusName.equals("ORDER_PLACED", true)) {
                val intent = Intent(context, OrderConfirmationActivity::class.java)
                intent.putExtra("isSellerFulFill", isSellerFulfill(currentItem.productType))
                (context as UserProductActivity).startActivityForResult(intent, 101)
            } else if (currentItem.statusName.equals("PICKUP_SCHEDULED", true)
            ) {
                val intent = Intent(context, WaybillActivity::class.java)
                (context as UserProductActivity).startActivity(intent)
            } else if (currentItem.statusName.equals("RETURN_RECEIVED_AT_HUB", true)
                && currentItem.returnType.equals("RETURN", true)
            ) {
                val intent = Intent(context, SelectAddressForReturnActivity::class.java)
                intent.putExtra("transactionId", currentItem.transactionId)
                intent.putExtra("orderId", orderId)
                (context as UserProductActivity).startActivityForResult(intent, 103)
            } else if (currentItem.statusName.equals("SHIPPED", true) && isSellerFulfill(
                    currentItem.productType
                )
            ) {
                // The delivery sheet receives UI_MODE 2 and the order wrapped in
                // OrderReceivedDeliveredData under the DATA key. Fields with no known value are
                // filled with "NA" or 0, and userEarnings is taken from priceDetails as a string.
                val orderDeliveredBottomSheet = ActionOnSellerOrderBottomSheet()
                val dataObject = OrderReceivedDeliveredData(
                    buttonText1 = "Yes, I Have Delivered",
                    buttonText2 = "No, I Haven't",
                    data = DataX(
                        brandName = "NA",
                        color = currentItem.details.colour,
                        comparePrice = 0,
                        image = currentItem.image,
                        mrp = 0,
                        orderId = orderId,
                        productId = currentItem.productId.toString(),
                        quantity = currentItem.quantity.toString(),
                        serialNo = currentItem.transactionId,
                        size = currentItem.details.size,
                        status = "NA",
                        title = currentItem.details.title,
                        userEarnings = currentItem.details.priceDetails.userEarnings.toString()
                    ),
                    displayImage = "NA",
                    displayText = "Please share with us if you delivered the order or not for better experience",
                    displayTitle = "Mark Order Delivered"
                )
                val bundle = Bundle()
                bundle.putInt("UI_MODE", 2)
                bundle.putParcelable("DATA", dataObject)
                orderDeliveredBottomSheet.arguments = bundle
                orderDeliveredBottomSheet.show(
                    (context as UserProductActivity).supportFragmentManager,
                    orderDeliveredBottomSheet.tag
                )
            } else if (currentItem.statusName.equals("BUYER_RETURN_REQUESTED", true)
                && isSellerFulfill(currentItem.productType)
            ) {
                // The return sheet is built the same way, with these differences: UI_MODE is 5,
                // the orderId is also placed in the bundle, unknown fields are empty strings, and
                // the colour goes through safeText with "NA" as its fallback.
                val dataObject = OrderReceivedDeliveredData(
                    buttonText1 = "Yes, I Have Received",
                    buttonText2 = "No, I Haven't",
                    data = DataX(
                        brandName = "",
                        color = safeText(currentItem.details.colour, "NA"),
                        comparePrice = 0,
                        image = currentItem.image,
                        mrp = 0,
                        orderId = orderId,
                        productId = currentItem.productId.toString(),
                        quantity = currentItem.quantity.toString(),
                        serialNo = currentItem.transactionId,
                        size = currentItem.details.size,
                        status = "",
                        title = currentItem.details.title,
                        userEarnings = ""
                    ),
                    displayImage = "",
                    displayText = "Please share with us that you have received the Product from the buyer",
                    displayTitle = "Mark Return Received"
                )
                val markReturnReceivedBottomSheet = ActionOnSellerOrderBottomSheet()
                val bundle = Bundle()
                bundle.putInt("UI_MODE", 5)
                bundle.putString("orderId", orderId)
                bundle.putParcelable("DATA", dataObject)
                markReturnReceivedBottomSheet.arguments = bundle
                markReturnReceivedBottomSheet.show(
                    (context as UserProductActivity).supportFragmentManager,
                    markReturnReceivedBottomSheet.tag
                )
            }
        }

        // The divider below the row is hidden for the last position only.
        if (position == itemCount - 1) {
            holder.itemView.dividerView.gone()
        }
    }


}
