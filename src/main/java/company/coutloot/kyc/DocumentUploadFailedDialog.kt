/*
 * Builds and shows a title-less, transparent-backed dialog that reports a failed document upload
 * and offers two ways on: entering the number by hand or retrying. The calling activity is passed
 * in, and both buttons look at its concrete type to decide which of its methods to call. With the
 * PAN flag set, the button and message texts are swapped for PAN-specific wording.
 */
package company.coutloot.kyc

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.TextView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.setSafeOnClickListener

class DocumentUploadFailedDialog {
    companion object{
        fun openDocumentUploadFailedDialog(activity:BaseActivity, isPanCardNotDetected:Boolean, isCancelable :Boolean){
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background leaves only the inflated layout's own drawing
            // visible. The window is non-null for a freshly built Dialog.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val view = activity.layoutInflater.inflate(R.layout.document_upload_failed_dialog_layout, null, false)
            dialog.setContentView(view)
            dialog.setCancelable(isCancelable)
            dialog.show()
            val enterManuallyButton: TextView = view.findViewById(R.id.enterManuallyTextView)
            val retryButton: TextView = view.findViewById(R.id.retryButton)
            val messageText : TextView = view.findViewById(R.id.messageText)

            // When the flag is false, the texts defined in the layout stay as they are.
            if(isPanCardNotDetected){
                enterManuallyButton.text = "Enter Pan Card Manually"
                messageText.text = "Opps ! We are unable to detect your Pan Card Number"
            }

            // With an UploadKycDocumentActivity this opens PAN entry, and with a
            // SelectKycDocumentActivity it opens GST entry. For any other activity, the click does
            // nothing and the dialog stays open.
            enterManuallyButton.setSafeOnClickListener {
                if(activity is UploadKycDocumentActivity){
                    activity.showEnterPanNumberUI()
                    dialog.dismiss()
                }else if(activity is SelectKycDocumentActivity){
                    activity.showEnterGstNumberUI()
                    dialog.dismiss()
                }
            }

            // Retry is routed to the host activity's own retry handler. The dialog is dismissed
            // only when one of the two known activity types matched.
            retryButton.setSafeOnClickListener {
                if(activity is UploadKycDocumentActivity){
                    activity.onRetryButtonClicked()
                    dialog.dismiss()
                }else if(activity is SelectKycDocumentActivity){
                    activity.onRetryButtonClicked()
                    dialog.dismiss()
                }
            }
        }
    }
}
