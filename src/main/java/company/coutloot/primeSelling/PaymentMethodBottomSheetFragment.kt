/*
 * Bottom sheet that offers a fixed choice of Online or Paytm payment. onCreateView inflates the
 * layout. onViewCreated then wires the close button to dismiss, changes the heading when the host
 * is OrderConfirmationActivity, and builds two CashoutMode entries. It passes these entries and
 * the host activity to PaymentMethodAdapter, which reports the user's choice through the host's
 * OnTransctionSelected callback.
 */
package company.coutloot.primeSelling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.custumViews.RegularBlackTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.webapi.response.myMode.CashoutMode

class PaymentMethodBottomSheetFragment : BaseBottomSheetDialogFragment() {
    interface OnRetryTransaction

    /**
     * Each host activity holds an instance of this in a nullable property. A name ending in
     * "paytm" calls onPaytmSelected, and any other name calls onOnlinePaySelected.
     */
    interface OnTransctionSelected {
        fun onOnlinePaySelected()
        fun onPaytmSelected()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_method_bottom_sheet, group, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).setOnClickListener {
            dismiss()
        }
        // Other hosts keep the heading defined in the layout.
        if (activity is OrderConfirmationActivity) {
            requireView().findViewById<RegularBlackTextView>(R.id.txt).text =
                "Select payment method"
        }
        // Fixed list of payment options offered in this sheet
        val paymentMode = ArrayList<CashoutMode>()
        // "Online" does not end in "paytm", so it routes to onOnlinePaySelected, while the "Paytm"
        // entry added next routes to onPaytmSelected. Online is listed first.
        paymentMode.add(
            CashoutMode(
                "https://cdn.marketplace.example/profileImages/image_wd6kwg3mdd_1593518129888.jpeg",
                "Online", 100, 1, 1
            )
        )
        paymentMode.add(
            CashoutMode(
                "https://cdn.marketplace.example/profileImages/image_wd6kwg3mdd_1593518129888.jpeg",
                "Paytm", 100, 1, 1
            )
        )
        // The activity is passed because the adapter decides where to send a tap by checking the
        // type of this activity.
        requireView().findViewById<RecyclerView>(R.id.paymentMethodRecyclerView).adapter =
            PaymentMethodAdapter(requireActivity(), paymentMode)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
