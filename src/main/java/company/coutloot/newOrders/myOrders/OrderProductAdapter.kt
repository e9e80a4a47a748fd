/*
 * Binds each product of one order to an item_orders_product card. Each card gets a size and
 * quantity line, a status text with its colour, a four-point tracking bar, a fulfilment tag, a
 * delivery-partner logo and one action button whose label depends on the product's status.
 * Order-level values given to the constructor (ids, token, return reasons, address, cashback text)
 * are shared by every card, while per-product data is read from orderProductList by position. Most
 * clicks start other screens through the hosting BaseActivity with startActivityForResult and
 * request codes 1 to 4, so the host can tell the results apart. Cancel and instruction requests go
 * to markdeliveredListener, and marking delivered goes to the onmarkDelivered callback. The status
 * branches in the action-button click handler follow the same order as the label chosen during
 * binding, so the two chains must be changed together.
 */
package company.coutloot.newOrders.myOrders

import android.content.Intent
import android.graphics.Typeface
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.chatRevamp.NewChatWindowActivity
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.LogUtil
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.newOrders.orderDetails.OrdersDetailsActivity
import company.coutloot.newOrders.returnProduct.ReturnProductActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.capitalizeFirstLetterOfString
import company.coutloot.utils.HelperMethods.getRandomDrawableColor
import company.coutloot.utils.HelperMethods.isSellerFulfill
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.webapi.request.chat_revamp.StartChatRequest
import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newOrders.Product
import company.coutloot.webapi.response.newOrders.ReturnProductData
import company.coutloot.webapi.response.newOrders.ReturnReason
import company.coutloot.webapi.response.newOrders.StatusTracking
import company.coutloot.webapi.response.newOrders.myOrders.ReAttemptDeliveryData

/**
 * Adapter for the product rows of a single order. Views are looked up by id on every bind instead
 * of being kept in the holder. myKiranaOrderId replaces orderId only on the help screen for
 * seller-fulfilled grocery products. returnReasons is passed unchanged into the return screen's
 * data.
 */
class OrderProductAdapter(
    val activity: BaseActivity,
    private val orderProductList: ArrayList<Product>,
    val orderId: String,
    val orderToken: String,
    val myKiranaOrderId: String,
    val returnReasons: ArrayList<ReturnReason>,
    private val deliveryAddress: AddressModel?,
    private val markdeliveredListener: NewOrdersAdapter.markDeliveredListener,
    private val cashBackMessage: String,
    private val onmarkDelivered: (product: Product) -> Unit
) :
    RecyclerView.Adapter<CommonViewHolder>() {


    /**
     * Inflates with attachToRoot false so that RecyclerView adds the card itself while the card
     * still takes its layout params from the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val orderProductCard =
            LayoutInflater.from(activity).inflate(R.layout.item_orders_product, parent, false)
        return CommonViewHolder(orderProductCard)
    }

    /**
     * Rebuilds every part of the card for the product at position. A recycled holder can still
     * show an earlier product's state, so most sections set visibility in both branches.
     */
    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {

        val product = orderProductList[position]

        // Size and quantity are joined into the one productInfo line through SimpleSpanBuilder,
        // with the separator passed alongside the size text.
        val sizeDetail = SimpleSpanBuilder()
        sizeDetail.appendWithChar("Size  :  ${product.productDetails.size}", "  |  ")
        sizeDetail.addInitialText("Qty  :  ${product.productDetails.quantity}")
        holder.itemView.findViewById<RegularTextView>(R.id.productInfo).text =
            sizeDetail.build()

        // A customInstructions value of exactly 1 shows the add-instructions link; any other value
        // hides it again on a recycled card.
        if (product.customInstructions == 1) {
            holder.itemView.findViewById<BoldTextView>(R.id.addInstructions).show()
        }else{
            holder.itemView.findViewById<BoldTextView>(R.id.addInstructions).gone()
        }

        // The same cashback message appears on every card of the order. It is hidden when the text
        // reduces to empty.
        val cashBackText = safeText(cashBackMessage,"")
        if (cashBackText.isNotEmpty()) {
            holder.itemView.findViewById<BoldTextView>(R.id.cashbackMsg).show()
            holder.itemView.findViewById<BoldTextView>(R.id.cashbackMsg).text = cashBackMessage
        } else {
            holder.itemView.findViewById<BoldTextView>(R.id.cashbackMsg).gone()
        }

        // Opens the instruction dialog for this product; the dialog reports the entered text
        // through markdeliveredListener.
        holder.itemView.findViewById<BoldTextView>(R.id.addInstructions).setOnClickListener {
            openInstructionDialog(product.productId.toString())
        }

        holder.itemView.findViewById<BoldTextView>(R.id.productTitle).text =
            product.productDetails.title

        holder.itemView.findViewById<BoldTextView>(R.id.orderStatus).text = product.status
        // status colour is sent by the backend
        holder.itemView.findViewById<BoldTextView>(R.id.orderStatus).setTextColor(product.statusColorCode.toString())


        // A non-empty remark is shown in parentheses. Otherwise the text is cleared so a recycled
        // card does not keep the previous product's remark.
        if (product.remark != null && product.remark!!.isNotEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.orderComment).text =
                "(" + capitalizeFirstLetterOfString(product.remark) + ")"
        } else {
            holder.itemView.findViewById<TextView>(R.id.orderComment).text = ""
        }

        // A missing image falls back to "NA", and a random colour is passed as the placeholder
        // while loading.
        holder.itemView.findViewById<RoundedImageView>(R.id.productImage).loadImage(
            safeText(product.productDetails.image, "NA"),
            getRandomDrawableColor()
        )

        // The colour row appears only for a value that is non-empty and not "NA". Because of this
        // check, the "NA" fallback inside the label is never displayed.
        if (safeText(product.productDetails.colour).isNotEmpty() && safeText(product.productDetails.colour) != "NA") {
            holder.itemView.findViewById<RegularTextView>(R.id.productColor).show()
            holder.itemView.findViewById<RegularTextView>(R.id.productColor).text =
                "Color : " + safeText(
                    product.productDetails.colour,
                    "NA"
                )
        } else holder.itemView.findViewById<RegularTextView>(R.id.productColor).gone()

        // The whole tracking block and its divider are shown only when the product has at least
        // one tracking entry.
        val statusTracking = product.statusTracking
        if (!statusTracking.isNullOrEmpty()) {
            holder.itemView.findViewById<RelativeLayout>(R.id.trackingRelativeLayout).show()
            holder.itemView.findViewById<View>(R.id.hzLine1).show()

            // Collects the entries whose active flag is "1". This list is used only to detect the
            // two-step cancelled case; the normal path walks the unfiltered list.
            val uniqueStatusTrackingList = ArrayList<StatusTracking>()
            statusTracking.forEach {
                if (it.active == "1") uniqueStatusTrackingList.add(it)
            }

            LogUtil.info(
                "Status_Tracking",
                "Order Id ${orderId} - ${uniqueStatusTrackingList.size}"
            )

//            ================ CANCELLED CASE 2 STEP =======================
            if (uniqueStatusTrackingList.size == 2 && uniqueStatusTrackingList[1].status == "CANCELLED") {

                // Cancelled layout, used when exactly two steps are active and the second is
                // CANCELLED. The bar collapses to its end points: active entry 0 goes to the first
                // bold label with a green ring, and active entry 1 goes to the fourth label with a
                // red ring. Each label is the bold display text followed by the date, converted
                // from dd/MM/yyyy to day plus short month.
                val firstOrderStatusBuilder = SimpleSpanBuilder().apply {
                    this.appendWithSpace(
                        uniqueStatusTrackingList[0].displayText,
                        StyleSpan(Typeface.BOLD)
                    )
                    this.addInitialText(
                        HelperMethods.formatDate(
                            uniqueStatusTrackingList[0].date,
                            "dd/MM/yyyy",
                            "dd MMM"
                        )
                    )
                }
                holder.itemView.findViewById<RegularTextView>(R.id.firstOrderStatus).text =
                    firstOrderStatusBuilder.build()

                val fourthOrderStatusBuilder = SimpleSpanBuilder().apply {
                    this.appendWithSpace(
                        uniqueStatusTrackingList[1].displayText,
                        StyleSpan(Typeface.BOLD)
                    )
                    this.addInitialText(
                        HelperMethods.formatDate(
                            uniqueStatusTrackingList[1].date,
                            "dd/MM/yyyy",
                            "dd MMM"
                        )
                    )
                }
                holder.itemView.findViewById<RegularTextView>(R.id.fourthOrderStatus).text =
                    fourthOrderStatusBuilder.build()


                // All three connecting lines turn green in the cancelled layout, so the bar reads
                // as one finished run ending at the red ring.
                holder.itemView.findViewById<View>(R.id.ring1)
                    .setBackgroundResource(R.drawable.circle_green)
                holder.itemView.findViewById<View>(R.id.ring4)
                    .setBackgroundResource(R.drawable.circle_red)
                holder.itemView.findViewById<View>(R.id.horizontalLine1)
                    .setBackgroundResource(R.color.green)
                holder.itemView.findViewById<View>(R.id.horizontalLine2)
                    .setBackgroundResource(R.color.green)
                holder.itemView.findViewById<View>(R.id.horizontalLine3)
                    .setBackgroundResource(R.color.green)

                // The middle rings and labels are hidden here, which is why the other branch has
                // to show them again.
                holder.itemView.findViewById<View>(R.id.ring2).gone()
                holder.itemView.findViewById<View>(R.id.ring3).gone()
                holder.itemView.findViewById<RegularTextView>(R.id.secondOrderStatus).gone()
                holder.itemView.findViewById<RegularTextView>(R.id.thirdOrderStatus).gone()
            } else {

                // Restores the middle points that the cancelled layout may have hidden on this
                // recycled holder.
                holder.itemView.findViewById<View>(R.id.ring2).show()
                holder.itemView.findViewById<View>(R.id.ring3).show()
                holder.itemView.findViewById<RegularTextView>(R.id.secondOrderStatus).show()
                holder.itemView.findViewById<RegularTextView>(R.id.thirdOrderStatus).show()

                // Maps the full tracking list by index onto four points: 0 → ring1, 1 → ring2, 2 →
                // ring3, 3 → ring4. Entries past index 3 are ignored. Line n joins point n to
                // point n+1, and it is coloured from the later point's active flag.
                for ((i, values) in statusTracking.withIndex()) {
                    when (i) {
                        // The first point is coloured green whatever its active flag says. It has
                        // no line before it.
                        0 -> {
                            val date = HelperMethods.formatDate(
                                values.date,
                                "dd/MM/yyyy",
                                "dd MMM"
                            )
                            val firstOrderStatusBuilder = SimpleSpanBuilder().apply {
                                this.appendWithSpace(
                                    values.displayText,
                                    StyleSpan(Typeface.BOLD)
                                )
                                this.addInitialText(date)
                            }
                            holder.itemView.findViewById<RegularTextView>(R.id.firstOrderStatus).text =
                                firstOrderStatusBuilder.build()

                            holder.itemView.findViewById<View>(R.id.ring1)
                                .setBackgroundResource(R.drawable.circle_green)
                        }

                        // The second point shows its display text and date as plain text. An
                        // active flag of "1" turns ring2 and horizontalLine1 green; any other
                        // value turns them grey and shimmerColor.
                        1 -> {
                            val date = HelperMethods.formatDate(
                                values.date,
                                "dd/MM/yyyy",
                                "dd MMM"
                            )
                            holder.itemView.findViewById<RegularTextView>(R.id.secondOrderStatus).text =
                                values.displayText.plus(" ").plus(date)

                            if (values.active == "1") {
                                holder.itemView.findViewById<View>(R.id.ring2)
                                    .setBackgroundResource(R.drawable.circle_green)
                                holder.itemView.findViewById<View>(R.id.horizontalLine1)
                                    .setBackgroundResource(R.color.green)
                            } else {
                                holder.itemView.findViewById<View>(R.id.ring2)
                                    .setBackgroundResource(R.drawable.placeholder_grey_circle)
                                holder.itemView.findViewById<View>(R.id.horizontalLine1)
                                    .setBackgroundResource(R.color.shimmerColor)
                            }
                        }

                        // The third point works the same way as the second, using ring3 and
                        // horizontalLine2.
                        2 -> {
                            val date = HelperMethods.formatDate(
                                values.date,
                                "dd/MM/yyyy",
                                "dd MMM"
                            )
                            holder.itemView.findViewById<RegularTextView>(R.id.thirdOrderStatus).text =
                                values.displayText.plus(" ").plus(date)
                            if (values.active == "1") {
                                holder.itemView.findViewById<View>(R.id.ring3)
                                    .setBackgroundResource(R.drawable.circle_green)
                                holder.itemView.findViewById<View>(R.id.horizontalLine2)
                                    .setBackgroundResource(R.color.green)
                            } else {
                                holder.itemView.findViewById<View>(R.id.ring3)
                                    .setBackgroundResource(R.drawable.placeholder_grey_circle)
                                holder.itemView.findViewById<View>(R.id.horizontalLine2)
                                    .setBackgroundResource(R.color.shimmerColor)
                            }
                        }

                        // The last point is bold like the first. Its active flag colours ring4 and
                        // horizontalLine3.
                        3 -> {
                            val date = HelperMethods.formatDate(
                                values.date,
                                "dd/MM/yyyy",
                                "dd MMM"
                            )
                            val fourthOrderStatusBuilder = SimpleSpanBuilder().apply {
                                this.appendWithSpace(
                                    values.displayText,
                                    StyleSpan(Typeface.BOLD)
                                )
                                this.addInitialText(date)
                            }
                            holder.itemView.findViewById<RegularTextView>(R.id.fourthOrderStatus).text =
                                fourthOrderStatusBuilder.build()

                            if (values.active == "1") {
                                holder.itemView.findViewById<View>(R.id.ring4)
                                    .setBackgroundResource(R.drawable.circle_green)
                                holder.itemView.findViewById<View>(R.id.horizontalLine3)
                                    .setBackgroundResource(R.color.green)
                            } else {
                                holder.itemView.findViewById<View>(R.id.ring4)
                                    .setBackgroundResource(R.drawable.placeholder_grey_circle)
                                holder.itemView.findViewById<View>(R.id.horizontalLine3)
                                    .setBackgroundResource(R.color.shimmerColor)
                            }
                        }
                    }
                }
            }
        } else {
            // Without tracking entries, the bar and the divider above it are hidden.
            holder.itemView.findViewById<RelativeLayout>(R.id.trackingRelativeLayout).gone()
            holder.itemView.findViewById<View>(R.id.hzLine1).gone()
        }

        // Resets the tag image and the spacer view before the chain below picks one. Order
        // matters: a seller-fulfilled grocery product gets the kirana tag, then any other
        // seller-fulfilled product, then crossBorder 1, then the two shipping types.
        holder.itemView.findViewById<ImageView>(R.id.productTypeTag).show()
        holder.itemView.findViewById<View>(R.id.view).gone()
        if (isSellerFulfill(product.productType) && safeText(product.groceryOrder,"0") == "1") {
            holder.itemView.findViewById<ImageView>(R.id.productTypeTag).setImageResource(R.drawable.mykirana)
        } else if (isSellerFulfill(product.productType)) {
            holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                .setImageResource(R.drawable.new_seller_fullfilled_tag)
        } else if (product.crossBorder == 1) {
            holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                .setImageResource(R.drawable.supplier_new)
        } else if (product.productType != null && (product.productType == "SHIP_VIA_COUTLOOT" || product.productType == "SHIPVIACOUTLOOT")) {
            holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                .setImageResource(R.drawable.new_svc_tag)
        } else if (product.productType != null && (product.productType == "SELF_SHIPPING" || product.productType == "SELFSHIP")) {
            holder.itemView.findViewById<ImageView>(R.id.productTypeTag)
                .setImageResource(R.drawable.self_ship_tag)
        } else {
            // With no known type, the tag is replaced by the spacer and the status row is hidden.
            // The status section below runs afterwards and can show orderStatusLayout and hzLine2
            // again.
            holder.itemView.findViewById<ImageView>(R.id.productTypeTag).gone()
            holder.itemView.findViewById<View>(R.id.view).show()
            holder.itemView.findViewById<View>(R.id.hzLine2).gone()
            holder.itemView.findViewById<LinearLayout>(R.id.orderStatusLayout).gone()
        }

        // The partner logo is shown when patnerImage is anything other than "NA" after safeText,
        // with a grey drawable as the placeholder.
        if (safeText(product.patnerImage, "NA") != "NA") {
            holder.itemView.findViewById<LinearLayout>(R.id.deliveryPartnerLayout).show()
            holder.itemView.findViewById<RoundedImageView>(R.id.deliveryPartnerImage)
                .loadImage(product.patnerImage.toString(), HelperMethods.getGreyDrawable(activity))
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.deliveryPartnerLayout).gone()
        }

        // optionLayout is shown in both branches. The chat entry appears only for seller-fulfilled
        // products whose isChatAvailable is "1".
        if (isSellerFulfill(product.productType)) {
            holder.itemView.findViewById<LinearLayout>(R.id.optionLayout).show()
            if (safeText(product.isChatAvailable,"0") == "1")
                holder.itemView.findViewById<LinearLayout>(R.id.chatLayout).show()
            else holder.itemView.findViewById<LinearLayout>(R.id.chatLayout).gone()
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.chatLayout).gone()
            holder.itemView.findViewById<LinearLayout>(R.id.optionLayout).show()
        }

        // Chooses the action label; the first matching status wins. Statuses with no action hide
        // both the action row and its divider.
        if (product.status != null && product.status!!.isNotEmpty()) {
            holder.itemView.findViewById<View>(R.id.hzLine2).show()
            holder.itemView.findViewById<LinearLayout>(R.id.orderStatusLayout).show()


            // For ORDER_PLACED, VERIFY ADDRESS appears only when an address exists and its
            // isBuyerVerified resolves to "0". A null address or a verified one hides the action.
            if (product.status == "ORDER_PLACED") {
                if (deliveryAddress != null && safeText(deliveryAddress.isBuyerVerified,"0") == "0")
                    holder.itemView.findViewById<RegularTextView>(R.id.orderStatusTextView).text =
                        "VERIFY ADDRESS"
                else {
                    holder.itemView.findViewById<LinearLayout>(R.id.orderStatusLayout).gone()
                    holder.itemView.findViewById<View>(R.id.hzLine2).gone()
                }
            } else if (product.status == "RETURN_RECEIVED_AT_HUB" && safeText(product.reattempt,"0") != "1") {
                // A return received at the hub offers a reattempt unless reattempt is already "1".
                holder.itemView.findViewById<RegularTextView>(R.id.orderStatusTextView).text =
                    "REATTEMPT"
            } else if (product.status == "DELIVERED" && product.markDeliveredStatus == 1 && isSellerFulfill(
                    product.productType
                )
            ) {
                // Seller-fulfilled deliveries that still need marking get the mark-delivered
                // action. INVISIBLE keeps the partner layout's space, whereas gone on the option
                // row removes it.
                holder.itemView.findViewById<LinearLayout>(R.id.deliveryPartnerLayout).visibility =
                    View.INVISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.optionLayout).gone()
                holder.itemView.findViewById<RegularTextView>(R.id.orderStatusTextView).text =
                    "Mark delivered"
            } else if (product.status == "DELIVERED" && product.allowReturn == 1 && product.returnStatus == 1 && isSellerFulfill(
                    product.productType
                )
            ) {
                // Seller-fulfilled returns also need returnStatus 1 and hide the partner and
                // option rows. A seller-fulfilled DELIVERED product with allowReturn 1 but
                // returnStatus 0 skips this branch and matches the next one. It still shows RETURN
                // ITEM, but its partner and option rows stay visible.
                holder.itemView.findViewById<LinearLayout>(R.id.deliveryPartnerLayout).visibility =
                    View.INVISIBLE
                holder.itemView.findViewById<LinearLayout>(R.id.optionLayout).gone()
                holder.itemView.findViewById<RegularTextView>(R.id.orderStatusTextView).text =
                    "RETURN ITEM"
            } else if (product.status.equals("DELIVERED", true) && product.allowReturn == 1) {
                // This check ignores case, unlike the exact comparisons above it.
                holder.itemView.findViewById<RegularTextView>(R.id.orderStatusTextView).text =
                    "RETURN ITEM"
            } else {
                // Any other status, or a DELIVERED product without returns, has no action.
                holder.itemView.findViewById<LinearLayout>(R.id.orderStatusLayout).gone()
                holder.itemView.findViewById<View>(R.id.hzLine2).gone()
            }
        } else {
            holder.itemView.findViewById<LinearLayout>(R.id.orderStatusLayout).gone()
            holder.itemView.findViewById<View>(R.id.hzLine2).gone()
        }

        // Passes the order id, the product and the order token to the listener, which decides how
        // to cancel.
        holder.itemView.findViewById<BoldTextView>(R.id.cancelButton).setSafeOnClickListener {
            markdeliveredListener.cancelOrder(
                orderId,
                product,
                orderToken
            )
        }

        // Tapping anywhere else on the card opens the order details for this product's transaction
        // under request code 4.
        holder.itemView.setSafeOnClickListener {
            val i =
                    OrdersDetailsActivity().starter(
                    activity,
                    product.transactionId.toString(),
                    orderId,
                    product.showCancelButton,
                    product
                )
            activity.startActivityForResult(i, 4)
        }

        // Forwards taps on the status row to actionButton so both areas run the same handler.
        holder.itemView.findViewById<LinearLayout>(R.id.orderStatusLayout).setSafeOnClickListener {
            holder.itemView.findViewById<FrameLayout>(R.id.actionButton).performClick()
        }
        // Checks the status again at click time, in the same order as the binding chain, and
        // starts the screen that matches the label shown. Its status comparisons ignore case.
        holder.itemView.findViewById<FrameLayout>(R.id.actionButton).setSafeOnClickListener {
            //<< =========================== verify address
            if (product.status.equals("ORDER_PLACED", true)) {
                if (deliveryAddress != null && safeText(deliveryAddress.isBuyerVerified,"0") == "0")
                    // Address verification opens with the order id, the product id and the
                    // address, under request code 1.
                    Intent(
                        activity,
                        VerifyUserAddressActivity::class.java
                    ).apply {
                        this.putExtra("orderId", orderId)
                        this.putExtra("product_id", product.productId)
                        if (deliveryAddress!= null)
                            putExtra("ADDRESS_DATA", deliveryAddress)
                        activity.startActivityForResult(
                            this,
                            1
                        )
                    }
            }
            //<< =========================== re attempt
            else if (product.status.equals("RETURN_RECEIVED_AT_HUB", true) && safeText(product.reattempt,"0") != "1") {
                // The reattempt screen receives one ReAttemptDeliveryData built from the product
                // details plus the product, order and transaction ids, under request code 2.
                Intent(
                    activity,
                    ReAttemptDeliveryActivity::class.java
                ).apply {
                    this.putExtra(
                        "DATA",
                        ReAttemptDeliveryData(
                            product.productDetails.image,
                            product.productDetails.title,
                            product.productDetails.size,
                            product.productDetails.quantity,
                            product.productDetails.colour,
                            product.productId.toString(),
                            orderId,
                            product.transactionId.toString()
                        )
                    )
                    activity.startActivityForResult(this, 2)
                }
            }
            //<< =========================== return / mark delivered item order
            else if (product.status.equals("DELIVERED", true) && product.markDeliveredStatus == 1 && isSellerFulfill(
                    product.productType
                )
            ) {
                // Marking delivered starts no screen here; the callback given to the constructor
                // handles it.
                onmarkDelivered(product)
            } else if (product.status.equals("DELIVERED", true) && product.allowReturn == 1) {
                Intent(
                    activity,
                    ReturnProductActivity::class.java
                ).apply {
                    // The shared-element transition pairs the title and image views with the names
                    // "productTitle" and "productImage". The target screen's views must carry the
                    // same transition names for the animation to match them.
                    val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        activity,
                        androidx.core.util.Pair.create(
                            holder.itemView.findViewById<BoldTextView>(
                                R.id.productTitle
                            ) as View, "productTitle"
                        ),
                        androidx.core.util.Pair.create(
                            holder.itemView.findViewById<RoundedImageView>(
                                R.id.productImage
                            ) as View, "productImage"
                        )
                    )

                    // The return screen gets the order's return reasons, the transaction id, the
                    // product details and the product type as a string, under request code 3.
                    this.putExtra(
                        "DATA",
                        ReturnProductData(
                            returnReasons,
                            product.transactionId.toString(),
                            product.productDetails,
                            product.productType.toString()
                        )
                    )
                    activity.startActivityForResult(
                        this,
                        3,
                        options.toBundle()
                    )
                }
            }
        }

        // Tapping the tracking bar opens the product's tracking link in a browser titled "Product
        // Tracking".
        holder.itemView.findViewById<RelativeLayout>(R.id.trackingRelativeLayout)
            .setSafeOnClickListener {
                HelperMethods.openBrowser(
                    activity,
                    product.trackingLink,
                    "Product Tracking"
                )
            }

        // The ticket list opens with myKiranaOrderId for seller-fulfilled grocery products, using
        // the same test as the kirana tag, and with orderId for everything else.
        holder.itemView.findViewById<LinearLayout>(R.id.helpLayout).setSafeOnClickListener {
            Intent(activity, allTickets::class.java).apply {
                if (isSellerFulfill(product.productType) && safeText(product.groceryOrder,"0") == "1")
                    this.putExtra("orderId", myKiranaOrderId)
                else
                    this.putExtra("orderId", orderId)
                activity.startActivity(this)
            }
        }

        // Opens the seller's profile from the product's seller details, tagged with "BoughtOrders"
        // as the source.
        holder.itemView.findViewById<LinearLayout>(R.id.visitStoreLayout).setSafeOnClickListener {
            HelperMethods.openProfile(
                activity,
                product.sellerDetails.userId,
                "BoughtOrders"
            )
        }


        // Availability is checked again on click, so a stale tap shows a toast instead of opening
        // chat. The request carries the product id, SKU, a fixed source and the chat target
        // language.
        holder.itemView.findViewById<LinearLayout>(R.id.chatLayout).setSafeOnClickListener {
            if (product.isChatAvailable != null && product.isChatAvailable == "1") {
                val intent = Intent(activity, NewChatWindowActivity::class.java)
                val startChatRequest = StartChatRequest()
                startChatRequest.apply {
                    productId = product.productId.toString()
                    sku = product.productDetails.sku
                    source = "Order List"
                    targetLanguage = HelperMethods.getChatTargetLang()
                }
                intent.putExtra("data", startChatRequest)
                intent.putExtra("fromScreen", "Feeds")
                activity.startActivity(intent)
            } else
                activity.showToast("Chat not available on this product")
        }
        // The last card hides its divider so the list does not end with a separator line.
        if (position == itemCount - 1) holder.itemView.findViewById<View>(R.id.dividerView).gone()
    }


    /**
     * Shows a dialog that cannot be cancelled by tapping outside or pressing back, so it closes
     * only through the close icon or a successful send.
     */
    private fun openInstructionDialog(productId: String) {
        val builder =
            AlertDialog.Builder(activity, R.style.CustomDialog)
        val dialogView = activity.layoutInflater.inflate(R.layout.add_instruction_dialog, null)
        builder.setCancelable(false).setView(dialogView)
        val dialog = builder.create()
        dialog.show()

        val enter_instructions = dialogView.findViewById<EditText>(R.id.enter_instruction)
        val tv_sent = dialogView.findViewById<TextView>(R.id.tv_sent)
        val tv_cancel = dialogView.findViewById<ImageView>(R.id.tv_cancel)

        tv_cancel.setSafeOnClickListener {
            dialog.dismiss()
        }

        tv_sent.setSafeOnClickListener {
            // Text that is blank after trimming is rejected with a toast and the dialog stays
            // open. Accepted text is passed to the listener untrimmed, together with the order and
            // product ids.
            if (enter_instructions.text.toString().trim().isNotEmpty()) {
                markdeliveredListener.addInstructions(
                    enter_instructions.text.toString(),
                    orderId,
                    productId
                )
                dialog.dismiss()
            } else
                Toast.makeText(activity, "Please enter instructions", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The card count follows orderProductList directly; the last index here is what the divider
     * check in onBindViewHolder compares against.
     */
    override fun getItemCount(): Int {
        return orderProductList.size
    }
}
