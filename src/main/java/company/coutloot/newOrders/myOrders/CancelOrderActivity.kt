/*
 * Shows a cancellation screen for one order, filled from string extras in the "bundle" Intent
 * bundle, and lets the user pick a reason and add a comment before asking the server to cancel.
 * Control runs from the reason list, which stores the picked reason in selectedReasons, through
 * validate and a Yes/No confirmation dialog, to CancelOrderViewModel.cancelOrder. After that the
 * activity reacts only through the view model's LiveData: the progress flag shows or hides a
 * progress dialog, errors become toasts, and a true cancel result returns RESULT_OK to the caller
 * and closes the screen.
 */
package company.coutloot.newOrders.myOrders

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.activity.viewModels
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ActivityCancelOrderBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.logCustomSmartechEvent

class CancelOrderActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any view is touched; as a lateinit property, reading it earlier
     * throws.
     */
    lateinit var binding: ActivityCancelOrderBinding

    private var orderId: String = ""
    private var orderToken: String = ""
    private var transactionId: String = ""
    private var productImage: String = ""
    private var productName: String = ""
    private var size: String = ""
    private var qty: String = ""
    private var color: String = ""
    private var price: String = ""
    private var status: String = ""
    private var remark: String = ""
    var cancellationPolicyUrl: String = ""
    private var reasons: ArrayList<String> = arrayListOf()
    /**
     * Holds only the reason last chosen in the adapter; it starts empty, so validate blocks the
     * request until a row is picked, and picking again replaces it.
     */
    var selectedReasons: String = ""

    val viewModel by viewModels<CancelOrderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColor(Color.parseColor("#EE3157"))

        // Every value is read from a nested Bundle under the key "bundle", not from the Intent's
        // own extras; a missing reasons list falls back to an empty list, which gives an empty
        // reason picker.
        val extras = intent.getBundleExtra("bundle")
        orderId = extras?.getString("orderId", "").toString()
        orderToken = extras?.getString("orderToken", "").toString()
        transactionId = extras?.getString("transactionId", "").toString()
        productImage = extras?.getString("productImage", "").toString()
        productName = extras?.getString("productName", "").toString()
        size = extras?.getString("size", "").toString()
        qty = extras?.getString("qty", "").toString()
        color = extras?.getString("color", "").toString()
        price = extras?.getString("price", "").toString()
        status = extras?.getString("status", "").toString()
        remark = extras?.getString("remark", "").toString()
        cancellationPolicyUrl = extras?.getString("cancellationPolicyUrl", "").toString()
        reasons = extras?.getStringArrayList("reasons") ?: arrayListOf()

        binding.viewPolicy.setSafeOnClickListener {
            logCustomSmartechEvent("View_Cancellation_Policy")
            HelperMethods.openBrowser(this, cancellationPolicyUrl, "Cancellation Policy", true)
        }

        binding.backBtn.setSafeOnClickListener {
            finish()
        }

        val ss = SimpleSpanBuilder()
        ss.addInitialText("Order ID : ")
        // The label shows safeText of orderToken with orderId as the second argument, while the
        // cancel request itself always sends orderId.
        val text = HelperMethods.safeText(orderToken, orderId)
        ss.append(text, ForegroundColorSpan(Color.parseColor("#362828")))
        binding.orderId.text = ss.build()

        binding.productImage.loadImage(HelperMethods.safeText(productImage, "NA"), HelperMethods.getRandomDrawableColor())
        binding.productTitle.text = productName
        binding.orderStatus.text = status

        val ss2 = SimpleSpanBuilder()
        ss2.appendWithChar("Size  :  $size", "  |  ")
        ss2.addInitialText("Qty  :  $qty")
        binding.productInfo.text = ss2.build()

        // The color line appears only when the safe text of color is non-empty and not "NA";
        // otherwise the view is hidden.
        if (HelperMethods.safeText(color).isNotEmpty() && HelperMethods.safeText(color) != "NA") {
            binding.productColor.text = "Color : ${HelperMethods.safeText(color, "NA")}"
        } else {
            binding.productColor.gone()
        }

        binding.productPrice.text = HelperMethods.getAmountWithRupeeSymbol(price)

        val adapter = CancelReasonsAdapter(reasons, object : CancelReasonsAdapter.ReasonSelectionListener {
            override fun reasonSelected(reason: String) {
                selectedReasons = reason
            }
        })
        binding.reasonsRecyclerView.adapter = adapter

        // With an empty remark the comment view keeps its layout text.
        if (remark.isNotEmpty()) {
            binding.orderComment.text = "(${HelperMethods.capitalizeFirstLetterOfString(remark)})"
        }

        binding.requestCancellationButton.setSafeOnClickListener {
            if (validate()) {
                logCustomSmartechEvent("Request_Cancellation")
                showCancelOrderDialog()
            }
        }

        // These observers use the activity as lifecycle owner, so values posted from the view
        // model's coroutine reach the views only while the screen is active.
        viewModel.showProgressLiveData.observe(this) {
            if (it) {
                showProgressDialog()
            } else {
                dismissProgressDialog()
            }
        }

        viewModel.errorLiveData.observe(this) {
            showErrorToast(it.toString())
        }

        viewModel.orderCancelResponse.observe(this) {
            // A false result, posted on failure, leaves the screen open; the failure message
            // arrives separately through errorLiveData.
            if (it) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun validate(): Boolean {
        if (selectedReasons.isEmpty()) {
            showErrorToast("Please select a reason")
            return false
        }
        return true
    }

    private fun showCancelOrderDialog() {
        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.cancel_confirmation_dialog, null)

        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val yesButton = view.findViewById<TextView>(R.id.yes_btn)
        val noButton = view.findViewById<TextView>(R.id.no_boton)

        yesButton.setSafeOnClickListener {
            logCustomSmartechEvent("Cancel_Order_Yes")
            // The confirmation is closed before the request starts, so only the view model's
            // progress dialog is shown while the call runs.
            dialog.dismiss()
            submitCancelRequest()
        }
        noButton.setSafeOnClickListener {
            logCustomSmartechEvent("Cancel_Order_No")
            dialog.dismiss()
        }

        // Touches outside the dialog do not dismiss it, so the user has to answer Yes or No.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        dialog.show()
    }

    private fun submitCancelRequest() {
        // The comment text is read at the moment Yes is pressed and may be empty.
        viewModel.cancelOrder(orderId, selectedReasons, binding.additionComment.text.toString())
    }
}
