/*
 * Binds each sold product of an order to a card that shows its size, quantity and colour, its
 * delivery or cancellation line, its SKU, status, image and listing-type tag, plus payment summary
 * rows. onBindViewHolder does all per-row work, calls setUpProductSummary to fill the summary
 * rows, and reads views the ViewHolder looked up once. Seller-fulfilled rows show the buyer's
 * address with call, copy and share actions; other rows show the pickup address and any applied
 * offers. showAddressOnce limits the address block to the last row, and shouldAttachView lets rows
 * with return data hand some of their views to the hosting SoldOrderDetailsActivity.
 */
package company.coutloot.myStore.sold

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.getRandomDrawableColor
import company.coutloot.utils.HelperMethods.isAppInstalled
import company.coutloot.utils.HelperMethods.isSellerFulfill
import company.coutloot.utils.HelperMethods.openBrowser
import company.coutloot.utils.HelperMethods.openDialerToMakeCall
import company.coutloot.utils.HelperMethods.openProduct
import company.coutloot.utils.HelperMethods.safeText
import company.coutloot.utils.HelperMethods.showToastbar
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.response.newOrders.orderDetai.NewPayment
import company.coutloot.webapi.response.sold.pojos.BuyerDetails
import company.coutloot.webapi.response.sold.pojos.ProductDetail

/**
 * The context is kept for inflating, launching actions and toasts, and at bind time it is checked
 * with is before it is cast to SoldOrderDetailsActivity; productList is read by both getItemCount
 * and onBindViewHolder, so positions map straight onto it.
 */
class SoldOrderDetailsProductAdapter(
    var context: Context,
    private val productList: List<ProductDetail>,
    private val showAddressOnce: Boolean,
    private val shouldAttachView: Boolean
) : RecyclerView.Adapter<SoldOrderDetailsProductAdapter.ViewHolder>() {
    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false applies the parent's layout params while leaving
        // RecyclerView to add the view itself.
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.sold_order_details_product_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val productDetail: ProductDetail = productList[position]
        val builder = SimpleSpanBuilder()
        // The first line reads Size then Qty. Colour goes on a new line only when safeText with an
        // "NA" default gives something other than "NA", so a colour whose literal value is "NA" is
        // also left out.
        builder.appendWithChar("Size  :  " + productDetail.details.size, "  |  ")
        builder.addInitialText("Qty  :  " + productDetail.details.quantity)
        if (safeText(productDetail.details.color, "NA") != "NA") {
            builder.addInitialText("\nColor :  " + productDetail.details.color)
        }
        // Any status except CANCELLED gets a date line, labelled "Delivered Date" only for
        // DELIVERED. In both cases the value comes from estimatedDeliveryDate.
        if (productDetail.statusName != "CANCELLED") {
            val keyText: String
            keyText = if (productDetail.statusName == "DELIVERED") {
                "Delivered Date :"
            } else {
                "Estimated Delivery Date :"
            }
            val valueBuilder = SimpleSpanBuilder()
            valueBuilder.addInitialText(keyText)

            // The leading newline puts the date under its label. formatDate is given "dd/MM/yyyy"
            // as the input pattern and "E, dd MMM yyyy" as the output pattern, and the date is
            // drawn green and bold.
            valueBuilder.appendWithSpace(
                "\n" + HelperMethods.formatDate(
                    productDetail.estimatedDeliveryDate,
                    "dd/MM/yyyy",
                    "E, dd MMM yyyy"
                ),
                ForegroundColorSpan(ResourcesUtil.getColor(R.color.c2_light_green)),
                StyleSpan(Typeface.BOLD)
            )
            holder.itemView.findViewById<RegularTextView>(R.id.estimatedDeliveryDate)
                .setText(valueBuilder.build())
        } else {
            // Cancelled rows reuse the same date text view to show a red CANCELLED status instead
            // of a date.
            val statusBuilder = SimpleSpanBuilder()
            statusBuilder.addInitialText("Order Status : ")
            statusBuilder.appendWithSpace(
                "CANCELLED",
                ForegroundColorSpan(ResourcesUtil.getColor(R.color.red500))
            )
            holder.itemView.findViewById<RegularTextView>(R.id.estimatedDeliveryDate)
                .setText(statusBuilder.build())
        }


        // The SKU value is drawn orange after a plain "SKU : " prefix.
        val skuBuilder = SimpleSpanBuilder()
        skuBuilder.addInitialText("SKU : ")
        skuBuilder.appendWithSpace(safeText(productDetail.details.sku), ForegroundColorSpan(ResourcesUtil.getColor("#ff981f")))

        holder.productSku.setText(skuBuilder.build())
        holder.productInfo.setText(builder.build())
        // The raw remark is set first. When the remark is non-empty it is replaced below by the
        // same text in parentheses, so the order of these two writes matters.
        holder.orderComment.setText(productDetail.remark)
        holder.orderStatus.setText(productDetail.statusName)
        // When safeText gives no colour code, the status text falls back to the blue default
        // passed here.
        holder.orderStatus.setTextColor(safeText(productDetail.statusColorCode, "#068aeb"))
        holder.productTitle.setText(safeText(productDetail.details.title))
        // A random drawable colour is passed to loadImage along with the product image.
        holder.productImageView.loadImage(productDetail.image, getRandomDrawableColor())

        if (productDetail.remark != null && productDetail.remark.length > 0) {
            holder.itemView.findViewById<RegularTextView>(R.id.orderComment).setText("(" + safeText(productDetail.remark) + ")")
        }

        // Only the first matching branch sets the tag. Seller-fulfilled is checked first, then
        // crossBorder equal to "1", then both spellings of the ship-via listing type, then
        // SELFSHIP. If none match, the tag is hidden and blankView is shown in its place.
        if (isSellerFulfill(productDetail.listingType)) {
            holder.productTypeTag.setImageResource(R.drawable.new_seller_fullfilled_tag)
        } else if (safeText(productDetail.crossBorder, "0") == "1") {
            holder.productTypeTag.setImageResource(R.drawable.supplier_new)
        } else if (productDetail.listingType == "SHIPVIACOUTLOOT") {
            holder.productTypeTag.setImageResource(R.drawable.new_svc_tag)
        } else if (productDetail.listingType == "SHIP_VIA_COUTLOOT") {
            holder.productTypeTag.setImageResource(R.drawable.new_svc_tag)
        } else if (productDetail.listingType == "SELFSHIP") {
            holder.productTypeTag.setImageResource(R.drawable.self_ship_tag)
        } else {
            holder.productTypeTag.gone()
            holder.itemView.findViewById<View>(R.id.blankView).show()
        }

        // Rows without a summary list have their summary layout emptied, so rows from an earlier
        // bind do not stay visible.
        if (productDetail.productSummary != null) {
            setUpProductSummary(holder.productSummaryLayout, productDetail.productSummary)
        } else {
            holder.productSummaryLayout.removeAllViews()
        }


        // Seller-fulfilled listings hide the offer list and divider, title the block "Buyer
        // Details", and show the phone, copy and share controls.
        if (isSellerFulfill(productDetail.listingType)) {
            holder.dividerView.gone()
            holder.appliedOfferRecyclerView.gone()
            holder.addressTitle.setText("Buyer Details")
            holder.buyerPhoneNumber.show()
            holder.copyTextImage.show()
            holder.shareOnWhatsapp.show()

            val buyerAddress: BuyerDetails = productDetail.buyerAddress
            // The address is built as address, area, city and state joined by single spaces, with
            // a hyphen before the pincode. The copy and share actions below reuse this same
            // builder.
            val address = StringBuilder()
            address.append(safeText(buyerAddress.address))
            address.append(" ")
            address.append(safeText(buyerAddress.area))
            address.append(" ")
            address.append(safeText(buyerAddress.city))
            address.append(" ")
            address.append(safeText(buyerAddress.state))
            address.append("-")
            address.append(safeText(buyerAddress.pincode))

            holder.buyerAddressInfo.setText(address)
            holder.buyerName.setText(safeText(buyerAddress.name, "NA"))

            // The number is read once here, and both the underlined label and the dialer click use
            // this same value.
            val phoneNumber = safeText(productDetail.buyerAddress.number)
            val numberSpanBuilder = SimpleSpanBuilder()
            numberSpanBuilder.addInitialText("Phone Number : ")
            numberSpanBuilder.appendWithSpace(
                phoneNumber,
                ForegroundColorSpan(ResourcesUtil.getColor("#76848b")),
                StyleSpan(Typeface.BOLD),
                UnderlineSpan()
            )
            holder.buyerPhoneNumber.setText(numberSpanBuilder.build())


            holder.buyerPhoneNumber.setSafeOnClickListener { openDialerToMakeCall(context, phoneNumber) }

            // The copied text is the buyer name on its first line and the built address on the
            // next. The name is used directly rather than passed through safeText.
            holder.copyTextImage.setSafeOnClickListener {
                val copyText = buyerAddress.name + "\n" + address.toString()

                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("address", copyText)
                clipboard.setPrimaryClip(clip)

                showToastbar(context, "Buyer Name & Address Copied")
            }

            // The standard WhatsApp package is tried first, then the business package. shareOnApp
            // keeps the "NA" marker only when neither is installed, and in that case a toast is
            // shown instead of sharing.
            holder.shareOnWhatsapp.setSafeOnClickListener {
                var shareOnApp = "NA"
                var packageName = "com.whatsapp"

                if (isAppInstalled(packageName, context)) {
                    shareOnApp = packageName
                } else {
                    packageName = "com.whatsapp.w4b"
                    if (isAppInstalled(packageName, context)) {
                        shareOnApp = packageName
                    }
                }

                if (shareOnApp != "NA") {
                    // The shared message holds the name, the address and the phone number on three
                    // labelled lines. The number is run through safeText again here.
                    val shareText = "Name : " + buyerAddress.name +
                            "\nAddress : " + address.toString() +
                            "\nPhone Number : " + safeText(buyerAddress.number)
                    ShareUtil.share(shareText, context, shareOnApp)
                } else {
                    showToastbar(context, "WhatsApp not installed")
                }
            }
        } else {
            // For other listing types, the applied-offer list gets its adapter only when extraData
            // is non-empty. Otherwise the list and its divider are hidden.
            if (productDetail.extraData != null && !productDetail.extraData.isEmpty()) {
                holder.appliedOfferRecyclerView.setAdapter(AppliedOfferOnProductAdapter(context, productDetail.extraData))
            } else {
                holder.dividerView.gone()
                holder.appliedOfferRecyclerView.gone()
            }

            // The buyer-only controls are hidden and the block is titled "PickUp Details". The
            // seller address below uses the same layout as the buyer address.
            holder.buyerPhoneNumber.gone()
            holder.copyTextImage.gone()
            holder.shareOnWhatsapp.gone()
            holder.addressTitle.setText("PickUp Details")
            holder.buyerName.setText(productDetail.sellerAddress.name)

            val sellerAddress = productDetail.sellerAddress
            val address = StringBuilder()
            address.append(safeText(sellerAddress.address))
            address.append(" ")
            address.append(safeText(sellerAddress.area))
            address.append(" ")
            address.append(safeText(sellerAddress.city))
            address.append(" ")
            address.append(safeText(sellerAddress.state))
            address.append("-")
            address.append(safeText(sellerAddress.pincode))

            holder.buyerAddressInfo.setText(address)
        }

        // When showAddressOnce is set, only the last row shows the address block. For example,
        // with three products only position 2 shows it. When the flag is off, this code leaves the
        // block's visibility as it is.
        if (showAddressOnce) {
            if (position == productList.size - 1) {
                holder.buyerAddressLayout.show()
            } else {
                holder.buyerAddressLayout.gone()
            }
        }

        // The four views are handed to the activity only when the product has return data,
        // shouldAttachView is true and the context really is SoldOrderDetailsActivity. This
        // happens every time such a row is bound.
        if (productDetail.returnObj != null && shouldAttachView && (context is SoldOrderDetailsActivity)) {
            val views: ArrayList<View> =
                ArrayList()
            views.add(holder.itemView.findViewById<RoundedImageView>(R.id.productImageView))
            views.add(holder.itemView.findViewById<ImageView>(R.id.productTypeTag))
            views.add(holder.itemView.findViewById<BoldTextView>(R.id.productTitle))
            views.add(holder.itemView.findViewById<RegularTextView>(R.id.productInfo))

            (context as SoldOrderDetailsActivity).attachView(views)
        }

        // Tapping the tracking area opens trackingLink in a browser titled "Product Tracking".
        // Tapping the image opens the product by its id, with "Sold Order Details" passed as the
        // label.
        holder.trackProductLayout.setSafeOnClickListener { openBrowser(context, productDetail.trackingLink, "Product Tracking") }

        holder.productImageView.setSafeOnClickListener { openProduct(context, productDetail.productId, "Sold Order Details") }
    }

    /**
     * Clears any earlier rows, then inflates one key/value row per payment entry and appends them
     * in list order. Both texts on a row take that entry's textColor.
     */
    private fun setUpProductSummary(layout: LinearLayout, summaryList: ArrayList<NewPayment>) {
        if (layout.getChildCount() > 0) layout.removeAllViews()

        for (position in 0..<summaryList.size) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.order_summery_item_layout, null, false)
            val tvKey = view.findViewById<TextView>(R.id.summaryKeyTextView)
            val tvValue = view.findViewById<TextView>(R.id.summaryValueTextView)
            val dividerView = view.findViewById<View>(R.id.dividerView)

            tvKey.setText(summaryList.get(position).displayTitle)
            tvValue.setText(summaryList.get(position).displayValue)
            tvKey.setTextColor(ResourcesUtil.getColor(summaryList.get(position).textColor))
            tvValue.setTextColor(ResourcesUtil.getColor(summaryList.get(position).textColor))

            // The divider is shown only under the last row, and only when the list has more than
            // two entries. With three entries it appears under the third row; with two entries no
            // divider is shown.
            if (summaryList.size > 2 && position == summaryList.size - 1) {
                dividerView.setBackgroundResource(R.color.shimmerColor)
                dividerView.show()
            }

            layout.addView(view)
        }
    }

    /**
     * The row count is the size of the same list that onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Looks up every child view once when the holder is created, so binds reuse these references
     * instead of searching again. A few binds still call findViewById directly.
     */
    class ViewHolder(@NonNull itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImageView: ImageView
        val productTypeTag: ImageView

        val productSku: TextView
        val productTitle: TextView
        val productInfo: TextView

        val addressTitle: TextView
        val buyerName: TextView
        val buyerAddressInfo: TextView
        val buyerPhoneNumber: TextView

        val orderStatus: TextView
        val orderComment: TextView
        val shareOnWhatsapp: ImageView
        val copyTextImage: ImageView

        val dividerView: View
        val productSummaryLayout: LinearLayout
        val buyerAddressLayout: LinearLayout
        val trackProductLayout: RelativeLayout
        val appliedOfferRecyclerView: RecyclerView

        init {
            productSku = itemView.findViewById<BoldTextView>(R.id.productSku)
            productInfo = itemView.findViewById<RegularTextView>(R.id.productInfo)
            orderStatus = itemView.findViewById<BoldTextView>(R.id.orderStatus)
            addressTitle = itemView.findViewById<BoldTextView>(R.id.addressTitle)
            productTitle = itemView.findViewById<BoldTextView>(R.id.productTitle)
            orderComment = itemView.findViewById<RegularTextView>(R.id.orderComment)
            buyerName = itemView.findViewById<BoldTextView>(R.id.buyerName)
            buyerAddressInfo = itemView.findViewById<RegularTextView>(R.id.buyerAddressInfo)
            buyerPhoneNumber = itemView.findViewById<BoldTextView>(R.id.buyerPhoneNumber)

            productSummaryLayout = itemView.findViewById<LinearLayout>(R.id.orderSummaryLayout)
            buyerAddressLayout = itemView.findViewById<LinearLayout>(R.id.buyerAddressLayout)
            trackProductLayout = itemView.findViewById<RelativeLayout>(R.id.trackProductLayout)
            appliedOfferRecyclerView = itemView.findViewById<RecyclerView>(R.id.appliedOfferRecyclerView)
            productImageView = itemView.findViewById<RoundedImageView>(R.id.productImageView)

            productTypeTag = itemView.findViewById<ImageView>(R.id.productTypeTag)
            copyTextImage = itemView.findViewById<ImageView>(R.id.copyTextImage)
            shareOnWhatsapp = itemView.findViewById<ImageView>(R.id.shareOnWhatsapp)

            // The card's divider uses the id dividerView1, which is separate from the dividerView
            // id inside each inflated summary row.
            dividerView = itemView.findViewById(R.id.dividerView1)
        }
    }
}
