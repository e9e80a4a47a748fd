/*
 * Lets a seller cancel one product of an order. It reads a CancelOrderData under "data" and a
 * reason list under "reasonList" from its arguments, fills two copies of the product views, and
 * lists the reasons through CancelOrderReasonAdapter, which reports taps back through
 * onCancelOrderReasonSelected. Choosing "other" sets a LiveData that shows a free-text field. The
 * submit button has two roles, chosen by which layout is visible. In the main layout it checks the
 * input and sends the cancel request. After a successful response swaps in the thank-you layout,
 * the same button reports to OrderConfirmationActivity and dismisses the sheet.
 */
package company.coutloot.newConfirmation.multicheck

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CancelOrderData
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newConfirmation.pojo.ProductInfo
import company.coutloot.webapi.response.newOrders.ReturnReason

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class CancelOrderBottomSheetFragment : BaseBottomSheetDialogFragment() {

    private var cancelOrderData: CancelOrderData? = null
    /**
     * "NA" marks that no reason has been picked yet, and isAllDataOk blocks submission while it
     * still holds that value. It is overwritten by the typed text when the free-text field is
     * visible at submit time.
     */
    private var selectedCancelReason = "NA"
    /**
     * Read from the product info when the view is created and sent with the cancel request.
     */
    private var transactionId = "NA"
    /**
     * Kept so that onDestroyView can dispose a request still in flight. Its callbacks call
     * requireView, which would fail once the view is gone.
     */
    private var cancelObserver: DisposableObserver<CommonResponse?>? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cancel_order_bottom_sheet, container, false)
    }


    /**
     * Starts as false so the free-text views stay hidden until "other" is chosen. The observer in
     * onViewCreated turns each value into a show or hide call.
     */
    private val showOtherReasonView = MutableLiveData<Boolean>().apply {
        value = false
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cancelOrderData = arguments?.getParcelable("data")
        if (cancelOrderData != null) {
            // The !! throws if the data is present but productInfo or transactionId is null.
            transactionId = cancelOrderData?.productInfo?.transactionId!!
            setProductInfo(cancelOrderData?.productInfo!!)
            val reasonList: ArrayList<ReturnReason>? = arguments?.getParcelableArrayList("reasonList")
            // A missing or empty reason list dismisses the sheet, since there would be nothing to
            // select.
            if (reasonList.isNullOrEmpty()) {
                showToast("something went wrong")
                dismiss()
            } else {
                requireView().findViewById<RecyclerView>(R.id.cancelReasonRecyclerView).adapter =
                    CancelOrderReasonAdapter(this, reasonList)
            }
        } else {
            showToast("Something went wrong")
            // dismiss() does not end this method, so the listeners below are still attached.
            dismiss()
        }

        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).setSafeOnClickListener { dismiss() }

        requireView().findViewById<BoldTextView>(R.id.submitButton).setSafeOnClickListener {
            // The visible layout decides the click's meaning: main layout means submit, thank-you
            // layout means done.
            if (requireView().findViewById<ConstraintLayout>(R.id.mainLayout).visibility == View.VISIBLE) {
                if (isAllDataOk())
                    cancelSellerOrder()
            } else if (requireView().findViewById<ConstraintLayout>(R.id.thankYouLayout).visibility == View.VISIBLE) {
                // Only an OrderConfirmationActivity host is notified and the sheet dismissed.
                // Under any other host, the Done tap does nothing.
                if (activity is OrderConfirmationActivity) {
                    (activity as OrderConfirmationActivity).onOrderCancelledSuccessfully()
                    dismiss()
                }
            }
        }

        // Tied to viewLifecycleOwner so updates stop when the view is destroyed.
        showOtherReasonView.observe(viewLifecycleOwner) { manageOtherReasonView(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun setProductInfo(productInfo: ProductInfo) {
        // Both image views get the same product image, each with its own random placeholder
        // colour.
        HelperMethods.downloadImage(
            productInfo.productImage,
            context,
            requireView().findViewById<RoundedImageView>(R.id.productImageView),
            HelperMethods.getRandomDrawableColor()
        )
        HelperMethods.downloadImage(
            productInfo.productImage,
            context,
            requireView().findViewById<RoundedImageView>(R.id.productImageView1),
            HelperMethods.getRandomDrawableColor()
        )
        requireView().findViewById<BoldTextView>(R.id.productTitle).text = productInfo.productTitle
        requireView().findViewById<BoldTextView>(R.id.productTitle1).text = productInfo.productTitle
        // Colour gets "NA" as its fallback text, while size and quantity are concatenated as they
        // are.
        val spanBuilder = SimpleSpanBuilder().apply {
            appendWithChar("Size  :  " + productInfo.productSize, "  |  ")
            addInitialText("Qty  :  " + productInfo.productQuantity)
            addInitialText("\nColor  :  " + HelperMethods.safeText(productInfo.productColor, "NA"))
        }
        // build() is called once for each of the two copies of the product info text.
        requireView().findViewById<RegularTextView>(R.id.productInfo).text = spanBuilder.build()
        requireView().findViewById<RegularTextView>(R.id.productInfo1).text = spanBuilder.build()
    }

    private fun cancelSellerOrder() {
        // Disabling submit and blocking back or outside-tap dismissal prevents a second request,
        // or closing the sheet, while the call is running.
        requireView().findViewById<BoldTextView>(R.id.submitButton).isEnabled = false
        isCancelable = false
        requireView().findViewById<LinearLayout>(R.id.progressBar).show()
        // A visible free-text field means "other" was chosen, so its trimmed text becomes the
        // reason sent.
        if (requireView().findViewById<EditText>(R.id.reasonEditTextView).visibility == View.VISIBLE) {
            selectedCancelReason = requireView().findViewById<EditText>(R.id.reasonEditTextView).text.trim().toString()
        }

        // The order id falls back to "NA" when the argument is absent. The work runs on the IO
        // scheduler and results arrive on the main thread.
        cancelObserver = CallApi.getInstance().cancelSellerOrderProduct(
            arguments?.getString("orderId", "NA"),
            transactionId,
            selectedCancelReason
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableObserver<CommonResponse?>() {
                override fun onNext(response: CommonResponse) {
                    requireView().findViewById<BoldTextView>(R.id.submitButton)!!.isEnabled = true
                    // Only success == 1 counts. A null or any other value hides the progress bar
                    // and shows the server message, or the fallback text.
                    if (response.success != null && response.success == 1) {
                        onProductCancelledSuccessfully()
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.progressBar).gone()
                        showToast(HelperMethods.safeText(response.message, "Something went wrong"))
                    }
                }

                override fun onError(e: Throwable) {
                    requireView().findViewById<BoldTextView>(R.id.submitButton).isEnabled = true
                    requireView().findViewById<LinearLayout>(R.id.progressBar).gone()
                    showToast(e.message)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Relabelling the button "Done" and showing thankYouLayout makes the next submit tap take the
     * thank-you branch in onViewCreated.
     */
    private fun onProductCancelledSuccessfully() {
        requireView().findViewById<BoldTextView>(R.id.submitButton).isEnabled = true
        requireView().findViewById<LinearLayout>(R.id.progressBar).gone()
        requireView().findViewById<BoldTextView>(R.id.submitButton).text = "Done"
        requireView().findViewById<ConstraintLayout>(R.id.mainLayout).gone()
        requireView().findViewById<ConstraintLayout>(R.id.thankYouLayout).show()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onCancelOrderReasonSelected(reasonText: String) {
        HelperMethods.makeFullScrollToBottom(requireView().findViewById<ScrollView>(R.id.scrollView))
        selectedCancelReason = reasonText
        // Matches "Other" and "OTHER" too, because case is ignored.
        if (reasonText.equals("other", ignoreCase = true)) {
            showOtherReasonView.value = true
            return
        }
        showOtherReasonView.value = false
    }

    private fun manageOtherReasonView(show: Boolean) {
        if (show) {
            requireView().findViewById<RegularTextView>(R.id.otherReasonTextView).show()
            requireView().findViewById<EditText>(R.id.reasonEditTextView).show()
        } else {
            requireView().findViewById<RegularTextView>(R.id.otherReasonTextView).gone()
            requireView().findViewById<EditText>(R.id.reasonEditTextView).gone()
        }
    }

    /**
     * Checks run in order and stop at the first failure. For example, if "Other" is chosen with an
     * empty field, the first check passes and the second shakes otherReasonTextView.
     */
    private fun isAllDataOk(): Boolean {
        if (selectedCancelReason == "NA") {
            AnimUtils.shake(requireView().findViewById(R.id.selectReasonTextView))
            showToast("Select Order Cancel Reason")
            return false
        }
        if (requireView().findViewById<EditText>(R.id.reasonEditTextView).visibility == View.VISIBLE && requireView().findViewById<EditText>(
                R.id.reasonEditTextView
            ).text.toString().isEmpty()
        ) {
            AnimUtils.shake(requireView().findViewById(R.id.otherReasonTextView))
            showToast("Enter Order Cancellation Reason")
            return false
        }
        return true
    }


    override fun onDestroyView() {
        // The request is disposed before super so no callback reaches a destroyed view.
        cancelObserver?.dispose()
        cancelObserver = null
        super.onDestroyView()
    }
}
