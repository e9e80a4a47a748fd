/*
 * Opens UploadedDocumentBottomSheet with fixed string arguments for a rejected document. Only
 * isRetry varies: it is "1" or "0" from fragment.shouldAllowKyc, read at click time.
 */
package company.coutloot.newProfile

import android.os.Bundle
import android.view.View

import company.coutloot.kyc.UploadedDocumentBottomSheet

/**
 * Opens the uploaded KYC document details with the "rejected" status UI.
 */
internal class RejectedDocumentClickListener(private val fragment: NewProfileFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val uploadedDocumentBottomSheet = UploadedDocumentBottomSheet()
        val bundle = Bundle()
        bundle.putString("status", "rejected")
        bundle.putString("statusColor", "#EF3D55")
        bundle.putString("documentType", "2")
        bundle.putString("rejectionReason", "Kyc rejected due to documents are not clear")
        if (fragment.shouldAllowKyc) {
            bundle.putString("isRetry", "1")
        } else {
            bundle.putString("isRetry", "0")
        }
        uploadedDocumentBottomSheet.arguments = bundle

        // Using the child fragment manager ties the sheet to the fragment's lifecycle. The tag is
        // read before showing, so it is still null.
        uploadedDocumentBottomSheet.show(fragment.childFragmentManager, uploadedDocumentBottomSheet.tag)
    }
}
