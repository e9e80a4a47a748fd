/*
 * Builds and shows the payment-outcome dialogs for promotion and premium purchases. Each one
 * inflates a layout into an AlertDialog with the CustomDialog style, shows it, and then wires the
 * buttons found in the inflated view. Each click handler closes over both the dialog and the
 * calling activity. The success dialogs are overloaded by activity type, so each caller gets its
 * own follow-up. The retry dialog instead hands control back through the OnRetryTransaction
 * callback. None of the dialogs can be cancelled, so their buttons are the only way out.
 */
package company.coutloot.promotion.dialog

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newSell.sell2.NewSellActivity2
import company.coutloot.promotion.history.a.PromotionHistoryActivity
import company.coutloot.promotion.livelisting.SelectListingsActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil

class PromotionPaymentsDialog {


    /**
     * Callback for the retry dialog. It receives the payMode given to showRetryCheckoutDialog, and
     * only after the connectivity check passes.
     */
    interface OnRetryTransaction {
        fun onRetryTransaction(paymode: String?)
    }

    companion object {

        @JvmStatic
        fun openPremiumPaymentSuccessDialog(activity: NewHomeActivity) {

            val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
            val inflater = activity.layoutInflater
            val view = inflater.inflate(R.layout.dialog_premium_payment_success, null)
            // With setCancelable(false), the back press and outside taps do not close the dialog,
            // so the Done button is the only exit.
            builder.setCancelable(false).setView(view)
            val dialog = builder.create()
            dialog.show()
            val doneBtn = view.findViewById<TextView>(R.id.tv_goToHomeBtn)
            doneBtn.text = "Done"
            doneBtn.setSafeOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * Success dialog with two exits. Continue always goes home, while the listings button acts
         * according to the concrete activity type.
         */
        fun openPaymentSuccessDialog(activity: BaseActivity) {
            val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
            val inflater = activity.layoutInflater
            val view = inflater.inflate(R.layout.dialog_promotion_payment_success, null)
            builder.setCancelable(false).setView(view)
            val dialog = builder.create()
            // show() runs before the buttons are looked up. That works because the view was
            // already inflated above.
            dialog.show()
            val continueBtn = view.findViewById<TextView>(R.id.tv_goToHomeBtn)
            val listingsBtn = view.findViewById<TextView>(R.id.tv_your_listings)
            continueBtn.setSafeOnClickListener {
                dialog.dismiss()
                HelperMethods.openHome(activity)
            }
            listingsBtn.setSafeOnClickListener {
                // The two promotion screens handle success themselves. Any other BaseActivity
                // opens promotion history and finishes itself, so back does not return to it.
                when (activity) {
                    is SelectListingsActivity -> {
                        activity.onProductPromotedSuccessfully()
                    }
                    is SelectPromotionPackageActivity -> {
                        activity.onProductPromotedSuccessfully()
                    }
                    else -> {
                        activity.startActivity(Intent(activity, PromotionHistoryActivity::class.java))
                        activity.finish()
                    }
                }
                // Dismissal runs after the branch, even when the activity is already finishing in
                // the else case.
                dialog.dismiss()
            }

        }


        /**
         * Behaves the same as the NewHomeActivity overload: the button is labelled Done and only
         * dismisses.
         */
        fun openPremiumPaymentSuccessDialog(activity: OrderConfirmationActivity) {

            val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
            val inflater = activity.layoutInflater
            val view = inflater.inflate(R.layout.dialog_premium_payment_success, null)
            builder.setCancelable(false).setView(view)
            val dialog = builder.create()
            dialog.show()
            val doneBtn = view.findViewById<TextView>(R.id.tv_goToHomeBtn)
            doneBtn.text = "Done"
            doneBtn.setSafeOnClickListener {
                dialog.dismiss()
            }
        }

        fun openPremiumPaymentSuccessDialog(activity: UserProductActivity) {

            val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
            val inflater = activity.layoutInflater
            val view = inflater.inflate(R.layout.dialog_premium_payment_success, null)
            builder.setCancelable(false).setView(view)
            val dialog = builder.create()
            dialog.show()
            val doneBtn = view.findViewById<TextView>(R.id.tv_goToHomeBtn)
            doneBtn.text = "Done"
            doneBtn.setSafeOnClickListener {
                dialog.dismiss()
            }
        }

        /**
         * Unlike the other premium overloads, the button keeps its layout text and, after
         * dismissing, forwards the click to the sell shipping fragment.
         */
        fun openPremiumPaymentSuccessDialog(activity: NewSellActivity2) {

            val builder = AlertDialog.Builder(activity, R.style.CustomDialog)
            val inflater = activity.layoutInflater
            val view = inflater.inflate(R.layout.dialog_premium_payment_success, null)
            builder.setCancelable(false).setView(view)
            val dialog = builder.create()
            dialog.show()
            val doneBtn = view.findViewById<TextView>(R.id.tv_goToHomeBtn)
            doneBtn.setSafeOnClickListener {
                dialog.dismiss()
                val fragment = activity.sellShippingFragment
                // Requires sellShippingFragment to be set when the button is clicked; if it is
                // null, the !! throws.
                fragment!!.onPaySuccessOkClicked()
            }
        }

        /**
         * Retry only proceeds while connected. Otherwise the dialog stays open and shows a toast,
         * so the user can tap again.
         */
        fun showRetryCheckoutDialog(activity: Activity, listener: OnRetryTransaction, payMode: String) {
            val builder = AlertDialog.Builder(
                    activity, R.style.CustomDialog)
            val inflater = activity.layoutInflater
            val view = inflater.inflate(R.layout.dialog_retry_prmotion_payment, null)
            val retry_btn = view.findViewById<Button>(R.id.tryAgainButton)
            val dismiss_btn = view.findViewById<Button>(R.id.goBack)
            // The builder's cancelable flag is true here, but the dialog's own
            // setCancelable(false) below overrides it.
            builder.setCancelable(true).setView(view)
            val dialog = builder.create()
            retry_btn.setSafeOnClickListener {
                if (HelperMethods.isConnectedToInternet(activity)) {
                    dialog.dismiss()
                    listener.onRetryTransaction(payMode)
                } else {
                    HelperMethods.materialToast(activity, ResourcesUtil.getString(R.string.string_no_internet))
                }
            }

            // On SelectListingsActivity the second button reads Go Back and closes the whole
            // screen. Elsewhere it shows the dismiss string and only closes the dialog.
            if (activity is SelectListingsActivity) dismiss_btn.text = "Go Back" else dismiss_btn.text = activity.getString(R.string.dismiss)

            dismiss_btn.setSafeOnClickListener {
                if (activity is SelectListingsActivity)
                    activity.finish()
                else dialog.dismiss()
            }

            // These calls come after create(), so they act on the dialog itself and win over the
            // builder setting.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }


    }
}
