/*
 * Confirms one order action: the sheet fills its texts, product image and order details from the
 * parcelled data, then sends one of two seller order-status requests when the positive button is
 * tapped. submit runs the request off the main thread, keeps a progress dialog up until the reply,
 * and on success asks whichever host activity shows it to refresh before closing. The negative
 * button and the close icon only dismiss.
 */
package company.coutloot.newConfirmation.multicheck

import android.graphics.Color
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.myStore.UserProductActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newHome.OrderReceivedDeliveredData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

/**
 * Asks the seller about one seller-fulfilled order: UI_MODE 2 marks it delivered to the buyer,
 * UI_MODE 5 marks a returned item received back (with the "orderId" argument). "DATA" carries the
 * texts and the product; on success the host screen reloads its list.
 */
class ActionOnSellerOrderBottomSheet : BaseBottomSheetDialogFragment() {
    /**
     * Stays -1 when the argument is absent; any value other than 2 or 5 makes the positive button
     * just close the sheet.
     */
    private var uiMode = -1
    /**
     * Shown as the order id when non-empty and sent with the return-received request; when empty,
     * the product's serial number is displayed instead.
     */
    private var orderId = ""
    private lateinit var actionData: OrderReceivedDeliveredData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_order_received_delivered_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            uiMode = it.getInt("UI_MODE", -1)
            orderId = it.getString("orderId", "")
            // Arguments with a DATA parcelable are a precondition: without DATA the !! throws, and
            // without any arguments actionData stays unset and the next line throws.
            actionData = it.getParcelable("DATA")!!
        }
        val product = actionData.data
        view.findViewById<BoldTextView>(R.id.displayTitle).text = actionData.displayTitle
        view.findViewById<RegularTextView>(R.id.displayText).text = actionData.displayText
        view.findViewById<BoldTextView>(R.id.positiveButton).text = actionData.buttonText1
        view.findViewById<BoldTextView>(R.id.negativeButton).text = actionData.buttonText2
        // The list, info text, buyer row and earning amount are hidden and the single-order block
        // is shown, so the sheet always presents exactly one product.
        view.findViewById<RecyclerView>(R.id.recyclerView).gone()
        view.findViewById<BoldTextView>(R.id.infoTextView).gone()
        view.findViewById<RelativeLayout>(R.id.buyerNameLayout).gone()
        view.findViewById<BoldTextView>(R.id.earningAmount).gone()
        view.findViewById<View>(R.id.singleOrderInfo).show()
        view.findViewById<BoldTextView>(R.id.productTitle).text = product.title
        // A random placeholder colour fills the image slot while the product image loads.
        view.findViewById<RoundedImageView>(R.id.productImageView).loadImage(product.image, HelperMethods.getRandomDrawableColor())
        view.findViewById<RegularTextView>(R.id.orderId).text = SimpleSpanBuilder().apply {
            addInitialText("Order ID : ")
            // Only the id part is black; for example orderId A1 reads Order ID : A1, and with no
            // orderId the product's serial number appears after the label.
            append(orderId.ifEmpty { product.serialNo }, ForegroundColorSpan(Color.parseColor("#000000")))
        }.build()
        view.findViewById<RegularTextView>(R.id.productInfo).text = SimpleSpanBuilder().apply {
            appendWithChar("Size  :  ${product.size}", "  |  ")
            addInitialText("Qty  :  ${product.quantity}")
            // The colour line is added only when safeText does not give back NA, so a colour whose
            // text is NA itself is also left out.
            if (HelperMethods.safeText(product.color, "NA") != "NA") append("\nColor : ${product.color}")
        }.build()

        view.findViewById<BoldTextView>(R.id.positiveButton).setSafeOnClickListener {
            when (uiMode) {
                // Delivery is marked by serial number alone, while the return-received call also
                // sends orderId from the arguments.
                2 -> submit(CallApi.getInstance().markOrderDelivered(product.serialNo), "Product Marked as Delivered")
                5 -> submit(CallApi.getInstance().markReturnOrderReceived(orderId, product.serialNo), "Product Marked as Received")
                else -> dismissAllowingStateLoss()
            }
        }
        view.findViewById<BoldTextView>(R.id.negativeButton).setSafeOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<ImageButton>(R.id.closeBottomSheet).setSafeOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Accepts any Observable whose item is a CommonResponse subtype, so both endpoints share one
     * progress, success and error path.
     */
    private fun submit(call: io.reactivex.Observable<out CommonResponse>, doneMessage: String) {
        showProgressDialog("Please Wait")
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(t: CommonResponse) {
                    dismissProgressDialog()
                    // Only success 1 counts; any other value keeps the sheet open and shows the
                    // server message or a fallback text.
                    if (t.success == 1) {
                        showToast(doneMessage)
                        (activity as? OrderConfirmationActivity)?.onOrderMarkedAsDelivered()
                        (activity as? UserProductActivity)?.refreshSoldOrdersList()
                        // dismissAllowingStateLoss lets the sheet close even when the reply
                        // arrives after the host saved its state.
                        dismissAllowingStateLoss()
                    } else {
                        showToast(HelperMethods.safeText(t.message, "Something went wrong!"))
                    }
                }

                override fun onError(e: Throwable) {
                    // The progress dialog goes first, then the throwable's message is toasted; the
                    // sheet stays open so the seller can try again.
                    dismissProgressDialog()
                    showToast(e.message)
                }

                override fun onComplete() {}
            })
    }
}
