/*
 * Shows a read-only summary of one product (image, titles, size, quantity, colour and a styled
 * status) from a parcel stored under "DATA" in the fragment arguments. The done button always
 * dismisses the sheet. When the host is one of the two activity types checked there, it then calls
 * that activity's onDoneButtonClicked.
 */
package company.coutloot.newOrders.myOrders

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newOrders.returnProduct.ReturnProductActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newOrders.ProductInfoData

class ProductInfoBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set in onViewCreated from the arguments; stays null if the caller stored nothing under
     * "DATA".
     */
    private var productInfoData: ProductInfoData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_product_info_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        productInfoData = arguments?.getParcelable("DATA")

        // If the layout has no productInfo text view, the sheet closes itself instead of binding;
        // otherwise every view is filled from the parcel.
        if (requireView().findViewById<RegularTextView?>(R.id.productInfo) == null) {
            dismiss()
        } else {
            setProductData(productInfoData!!)
        }

        val doneButton = requireView().findViewById<BoldTextView>(R.id.doneButton)
        doneButton.setSafeOnClickListener {
            // Every branch dismisses the sheet first; only the two activity types listed here get
            // the follow-up callback.
            when (activity) {
                is ReAttemptDeliveryActivity -> {
                    dismiss()
                    (activity as ReAttemptDeliveryActivity).onDoneButtonClicked()
                }
                is ReturnProductActivity -> {
                    dismiss()
                    (activity as ReturnProductActivity).onDoneButtonClicked()
                }
                else -> dismiss()
            }
        }
    }

    private fun setProductData(data: ProductInfoData) {
        // The size entry is passed with "  |  " as its separator text, and the colour goes on its
        // own line because of its leading newline.
        val productInfoText = SimpleSpanBuilder().apply {
            appendWithChar("Size  :  ${data.size}", "  |  ")
            addInitialText("Qty  :  ${data.quantity}")
            addInitialText("\nColor :  ${data.color}")
        }

        // Only the status value gets the fixed hex colour, bold style and 0.9 relative size; the
        // "Status : " label is added without spans.
        val productStatusText = SimpleSpanBuilder().apply {
            addInitialText("Status : ")
            append(
                data.status, ForegroundColorSpan(
                    Color.parseColor("#f28422")
                ),
                StyleSpan(Typeface.BOLD),
                RelativeSizeSpan(0.9f)
            )
        }

        // A random colour from HelperMethods is passed to loadImage together with the image
        // source.
        requireView().findViewById<RoundedImageView?>(R.id.productImageView)
            .loadImage(data.productImage, HelperMethods.getRandomDrawableColor())

        requireView().findViewById<BoldBlackTextView>(R.id.dialogTitle).text = data.dialogTitle
        requireView().findViewById<BoldTextView>(R.id.productTitle).text = data.productTitle
        requireView().findViewById<RegularTextView>(R.id.productInfo).text = productInfoText.build()
        requireView().findViewById<RegularTextView>(R.id.productStatus).text = productStatusText.build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
