/*
 * Shows a dialog that asks the user to mark one or more orders as delivered (mode 3) or received
 * (mode 4), using a mode number and a parcelable Data taken from the fragment arguments.
 * onViewCreated fills the header, then splits on the mode and on the order count. A single order
 * fills the detail panel through setOrderInfo, which also stores its transactionId. Several orders
 * go to an OrderReceivedDeliveredAdapter and set a flag, so the positive button opens another
 * screen instead of calling the API. markOrderDelivered and markOrderReceived send the request on
 * an IO thread, handle the reply on the main thread, and close the dialog on success when told it
 * was the last item.
 */
package company.coutloot.newConfirmation.multicheck.dialog

import android.content.Intent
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
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.home.popUp.Data
import company.coutloot.webapi.response.home.popUp.OrderData
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class OrderReceivedDeliveredDialogFragment : BaseDialogFragment() {
    /**
     * Stays -1 if the argument is absent; any value other than 3 or 4 takes the else branch, which
     * dismisses the dialog.
     */
    private var uiMode = -1
    private lateinit var actionData: Data
    /**
     * Set only by setOrderInfo in the single-order path; the positive button passes it to the mark
     * call.
     */
    private var transactionId = "NA"
    /**
     * True only when mode 4 holds more than one order; it sends the positive button to
     * NewOrdersActivity.
     */
    private var isMarkAllOrderReceived = false
    /**
     * Initialized only in the multi-order branch of mode 3, with the deliver flag set to true.
     */
    private lateinit var orderDeliveredAdapter: OrderReceivedDeliveredAdapter
    /**
     * Initialized only in the multi-order branch of mode 4, with the deliver flag set to false.
     */
    private lateinit var orderDReceivedAdapter: OrderReceivedDeliveredAdapter
    /**
     * True only when mode 3 holds more than one order; it sends the positive button to
     * OrderConfirmationActivity.
     */
    private var isMarkAllOrderDelivered = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The container is passed only for layout params; attachToRoot is false because the dialog
        // attaches the view itself.
        return inflater.inflate(R.layout.fragment_order_received_delivered_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callers must supply "DATA". If arguments are absent, actionData is never set and the
        // first read below throws.
        arguments?.let {
            uiMode = it.getInt("UI_MODE", -1)
            // The !! throws if the bundle has no "DATA" entry.
            actionData = it.getParcelable("DATA")!!
        }

        requireView().findViewById<BoldTextView>(R.id.displayTitle).text = actionData.displayTitle
        requireView().findViewById<RegularTextView>(R.id.displayText).text = actionData.displayText
        // The random drawable color serves as the placeholder while the image loads.
        requireView().findViewById<CircleImageView>(R.id.displayImage).loadImage(
            actionData.displayImage,
            HelperMethods.getRandomDrawableColor()
        )

        requireView().findViewById<BoldTextView>(R.id.positiveButton).text =
            HelperMethods.safeText(actionData.buttonText1)
        requireView().findViewById<BoldTextView>(R.id.negativeButton).text =
            HelperMethods.safeText(actionData.buttonText2)

        // uiMode 3: mark orders delivered, 4: mark orders received
        when (uiMode) {
            3 -> {
                // With exactly one order, the list is hidden and the detail panel and the dismiss
                // button are shown instead.
                if (actionData.orderList.size == 1) {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).gone()
                    requireView().findViewById<View>(R.id.singleOrderInfo).show()
                    requireView().findViewById<BoldTextView>(R.id.negativeButton).show()
                    val orderInfo = actionData.orderList[0]
                    setOrderInfo(true, orderInfo)
                } else {
                    // A list of more than one order lands here. An empty list also lands here, but
                    // it leaves the flag false.
                    isMarkAllOrderDelivered = actionData.orderList.size > 1
                    requireView().findViewById<BoldTextView>(R.id.negativeButton).gone()
                    requireView().findViewById<BoldTextView>(R.id.positiveButton)
                        .setBackgroundResource(R.drawable.small_rounded_red_background)
                    // The info line counts orders beyond the first two. For example, 5 orders
                    // gives "+3 order are pending to mark delivered". The adapter still receives
                    // the full list.
                    if (actionData.orderList.size > 2) {
                        requireView().findViewById<BoldTextView>(R.id.infoTextView).show()
                        requireView().findViewById<BoldTextView>(R.id.infoTextView).text =
                            "+${actionData.orderList.size - 2} order are pending to mark delivered"
                    }
                    // The fragment itself is handed to the adapter, together with the deliver flag
                    // and every order.
                    orderDeliveredAdapter =
                        OrderReceivedDeliveredAdapter(this, true, actionData.orderList)
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                        orderDeliveredAdapter
                }
            }
            4 -> {
                if (actionData.orderList.size == 1) {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).gone()
                    // Received mode also hides the buyer-name row, and setOrderInfo(false, …)
                    // leaves the buyer name unset.
                    requireView().findViewById<RelativeLayout>(R.id.buyerNameLayout).gone()
                    requireView().findViewById<View>(R.id.singleOrderInfo).show()
                    requireView().findViewById<BoldTextView>(R.id.negativeButton).show()
                    val orderInfo = actionData.orderList[0]
                    setOrderInfo(false, orderInfo)
                } else {
                    isMarkAllOrderReceived = actionData.orderList.size > 1
                    requireView().findViewById<BoldTextView>(R.id.negativeButton).gone()
                    requireView().findViewById<BoldTextView>(R.id.positiveButton)
                        .setBackgroundResource(R.drawable.small_rounded_red_background)

                    if (actionData.orderList.size > 2) {
                        requireView().findViewById<BoldTextView>(R.id.infoTextView).show()
                        requireView().findViewById<BoldTextView>(R.id.infoTextView).text =
                            "+${actionData.orderList.size - 2} order are pending to mark received"
                    }

                    orderDReceivedAdapter =
                        OrderReceivedDeliveredAdapter(this, false, actionData.orderList)
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
                        orderDReceivedAdapter
                }
            }

            else -> {
                // Execution does not return here, so the button listeners below are still attached
                // after dismissal.
                showDebugToast("Something went wrong")
                dismissAllowingStateLoss()
            }
        }



        requireView().findViewById<BoldTextView>(R.id.positiveButton).setSafeOnClickListener {
            // The mode and flags set above decide whether the tap leaves for a bulk screen or
            // marks the single stored transaction.
            when (uiMode) {
                3 -> {
                    if (isMarkAllOrderDelivered) {
                        // For several orders, the seller is sent to OrderConfirmationActivity with
                        // "isSellerFulFill" set to true, and the dialog closes right away.
                        startActivity(
                            Intent(
                                requireActivity(),
                                OrderConfirmationActivity::class.java
                            ).apply {
                                putExtra("isSellerFulFill", true)
                            })
                        dismissAllowingStateLoss()
                    } else {
                        // isLastItem is true, so the dialog closes once the server confirms
                        // success. On failure it stays open for a retry.
                        markOrderDelivered(transactionId, true)
                    }
                }
                4 -> {
                    if (isMarkAllOrderReceived) {
                        // For several received orders, the buyer is taken to NewOrdersActivity
                        // instead of marking them here.
                        requireActivity().startActivity(
                            Intent(
                                requireContext(),
                                NewOrdersActivity::class.java
                            )
                        )
                        dismissAllowingStateLoss()
                    } else {
                        // isLast is true, so a successful reply closes the dialog.
                        markOrderReceived(transactionId, true)
                    }
                }
            }
        }

        // The close icon only dismisses the dialog; no order is marked.
        requireView().findViewById<ImageButton>(R.id.closeBottomSheet)
            .setSafeOnClickListener {
                dismissAllowingStateLoss()
            }

        // The negative button is visible only in the single-order case, and it only dismisses the
        // dialog.
        requireView().findViewById<BoldTextView>(R.id.negativeButton)
            .setSafeOnClickListener {
                dismissAllowingStateLoss()
            }

    }

    /**
     * Stores the order's transactionId for the positive button, then fills the detail panel. The
     * buyer name is written only when isForDeliver is true.
     */
    private fun setOrderInfo(isForDeliver: Boolean, orderInfo: OrderData) {
        transactionId = orderInfo.transactionId
        if (isForDeliver) requireView().findViewById<RegularTextView>(R.id.buyerName).text =
            orderInfo.buyerName

        // Builds a "Order ID : " label followed by the id, which is colored black.
        requireView().findViewById<RegularTextView>(R.id.orderId).text =
            SimpleSpanBuilder().apply {
                addInitialText("Order ID : ")
                append(
                    orderInfo.orderId, ForegroundColorSpan(
                        Color.parseColor("#000000")
                    )
                )
            }.build()

        // Combines size and quantity with a " | " separator, and puts color on a new line only
        // when present.
        requireView().findViewById<RegularTextView>(R.id.productInfo).text =
            SimpleSpanBuilder().apply {
                appendWithChar(
                    "Size  :  ${orderInfo.size}", "  |  "
                )
                addInitialText("Qty  :  ${orderInfo.quantity}")
                // When safeText returns the "NA" fallback, the color line is left out.
                if (HelperMethods.safeText(orderInfo.color, "NA") != "NA")
                    append("\nColor : ${orderInfo.color}")
            }.build()

        requireView().findViewById<BoldTextView>(R.id.productTitle).text = orderInfo.displayTitle

        requireView().findViewById<BoldTextView>(R.id.earningAmount).text =
            orderInfo.earning

        requireView().findViewById<RoundedImageView>(R.id.productImageView).loadImage(
            orderInfo.productImage,
            HelperMethods.getRandomDrawableColor()
        )

    }

    /**
     * Public and takes isLast, so a caller can mark several transactions in turn and close the
     * dialog only after the final one. The progress dialog is shown before subscribing and is
     * hidden in both onNext and onError.
     */
    fun markOrderReceived(transactionId: String, isLast: Boolean) {
        showProgressDialog("Please Wait")
        // subscribeOn(io) runs the network call off the main thread. observeOn(mainThread) lets
        // the callbacks touch views and show toasts.
        CallApi.getInstance().markOrderReceived(transactionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(t: CommonResponse) {
                    dismissProgressDialog()
                    // Only success == 1 counts as success. Any other value shows the server
                    // message, or "Something went wrong!" when there is none.
                    if (t.success == 1) {
                        showToast("Product Marked as Received")
                        if (isLast) {
                            dismissAllowingStateLoss()
                        }
                    } else {
                        showToast(
                            HelperMethods.safeText(
                                t.message,
                                "Something went wrong!"
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    // The progress dialog is hidden here as well, so a failed request does not
                    // leave it on screen.
                    showToast(e.message)
                    dismissProgressDialog()
                }

                // Nothing happens on completion, because onNext has already hidden the progress
                // dialog.
                override fun onComplete() {
                }
            })
    }

    /**
     * Works like markOrderReceived, but calls the delivered endpoint and shows the delivered
     * success text.
     */
    fun markOrderDelivered(transactionId: String, isLastItem: Boolean) {
        showProgressDialog("Please Wait")
        CallApi.getInstance().markOrderDelivered(transactionId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableObserver<CommonResponse>() {
                override fun onNext(t: CommonResponse) {
                    dismissProgressDialog()
                    // A reply other than 1 keeps the dialog open and shows the server message or
                    // the fallback text.
                    if (t.success == 1) {
                        showToast("Product Marked as Delivered")
                        if (isLastItem) {
                            dismissAllowingStateLoss()
                        }
                    } else {
                        showToast(
                            HelperMethods.safeText(
                                t.message,
                                "Something went wrong!"
                            )
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    showToast(e.message)
                    dismissProgressDialog()
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Only calls super, so no extra cleanup runs when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
