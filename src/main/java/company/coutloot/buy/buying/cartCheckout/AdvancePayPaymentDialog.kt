/*
 * Shows a payment choice popup at checkout with up to three options, each hidden when its flag is
 * set. Tapping a visible option first checks for an internet connection. If connected, it closes
 * the popup and calls makeOrderCall on the activity with a flag pair that identifies the option.
 * Otherwise it shows a no-internet message and leaves the popup open so the user can try again.
 */
package company.coutloot.buy.buying.cartCheckout

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil

import java.util.Objects

class AdvancePayPaymentDialog {

    companion object {
        /**
         * Rupee sign followed by a space, placed before both amounts shown below.
         */
        val rupees = "\u20B9 "

        fun openPaymentDialog(activity: NewCheckoutActivity, onlinePayAmount: String, laterPayAmount: String, isOnlineHidden: Boolean, isAmazonHidden: Boolean, isCodHidden: Boolean) {
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            Objects.requireNonNull<Window>(dialog.window)
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val dialogView: View = activity.layoutInflater.inflate(R.layout.advence_pay_dialog_layout, null, false)
            dialog.setContentView(dialogView)
            dialog.setCancelable(true)
            dialog.show()

            val firstOptionLayout = dialogView.findViewById<RelativeLayout>(R.id.firstOptionLayout)
            val secondOptionLayout = dialogView.findViewById<ConstraintLayout>(R.id.secondOptionLayout)
            val thirdOptionLayout = dialogView.findViewById<ConstraintLayout>(R.id.thirdOptionLayout)
            val firstOption = dialogView.findViewById<TextView>(R.id.firstOption)
            val secondOption = dialogView.findViewById<TextView>(R.id.secondOption)

            // Amounts are shown as passed, with no formatting. For example, "499" becomes "Pay Now
            // : " plus the rupee sign and "499" on the first option, while the second option shows
            // only the sign and its amount.
            firstOption.text = "Pay Now : $rupees$onlinePayAmount"
            secondOption.text = "$rupees$laterPayAmount"

            // Hiding only removes a row from view. Its click listener is still attached below, but
            // a gone view cannot be tapped.
            if (isOnlineHidden) {
                firstOptionLayout.gone()
            }
            if (isAmazonHidden) {
                secondOptionLayout.gone()
            }
            if (isCodHidden) {
                thirdOptionLayout.gone()
            }
            // The first option calls makeOrderCall(true, false), and the second and third pass
            // (false, false) and (false, true), so each option maps to one distinct flag pair.
            firstOptionLayout.setOnClickListener {
                if (HelperMethods.isConnectedToInternet(activity)) {
                    // The popup is dismissed before the order call starts, so it is not left
                    // showing over the activity.
                    dialog.dismiss()
                    activity.makeOrderCall(true, false)
                } else {
                    // The popup stays open on this path, so the user can tap again once the
                    // connection returns.
                    HelperMethods.showToastbar(activity, ResourcesUtil.getString(R.string.string_no_internet))
                }
            }
            secondOptionLayout.setOnClickListener {
                if (HelperMethods.isConnectedToInternet(activity)) {
                    dialog.dismiss()
                    activity.makeOrderCall(false, false)
                } else {
                    HelperMethods.showToastbar(activity, ResourcesUtil.getString(R.string.string_no_internet))
                }
            }
            thirdOptionLayout.setOnClickListener {
                if (HelperMethods.isConnectedToInternet(activity)) {
                    dialog.dismiss()
                    activity.makeOrderCall(false, true)
                } else {
                    HelperMethods.showToastbar(activity, ResourcesUtil.getString(R.string.string_no_internet))
                }
            }
        }
    }
}
