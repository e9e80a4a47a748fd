/*
 * Shows a bottom sheet that sums up an uploaded KYC document. onViewCreated reads the status,
 * status colour, document type and retry flag from the fragment arguments. For type "1" it sets
 * the title and image, and for a rejected document with retry set it shows the rejection reason
 * and relabels the button. setUserInfo then fills the name line and the upper-cased, coloured
 * status line. The button notifies whichever of the two KYC activities hosts the sheet unless the
 * status is "rejected", opens the selection screen when retry is set, and then dismisses the
 * sheet.
 */
package company.coutloot.kyc

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods

class UploadedDocumentBottomSheet : BaseBottomSheetDialogFragment() {
    private var documentStatus = ""
    private var isRetryButton = false
    private var statusColor = ""
    private var documentType = "NA"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_uploaded_document_bottom_sheet, container, false)

    override fun onViewCreated(   view: View,  savedInstanceState: Bundle?,  ) {
        super.onViewCreated(view, savedInstanceState)

        // getString with a default returns that default when the key is absent, so these lines
        // throw only when no arguments Bundle was set at all.
        documentStatus = arguments?.getString("status", "Pending")!!
        // The colour string is later passed to Color.parseColor, which throws
        // IllegalArgumentException on text it cannot parse, so it must be a form like "#FFF5B758".
        statusColor = arguments?.getString("statusColor", "#FFF5B758")!!
        documentType = arguments?.getString("documentType", "1")!!
        // Only the exact string "1" enables retry; a missing key falls back to "0" and gives
        // false.
        isRetryButton = arguments?.getString("isRetry", "0") == "1"

       // Other document types keep the title and image the layout already defines.
       if (documentType == "1") {
           requireView().findViewById<BoldTextView>(R.id.documentName).text = "Pan Card Document"
           requireView().findViewById<ImageView>(R.id.profilePicUrl)
               .setImageResource(R.drawable.pan_card)
       }
        // The status match is case-sensitive, so "Rejected" would not show the reason or change
        // the button.
        if (isRetryButton && documentStatus == "rejected") {
            requireView().findViewById<RegularTextView>(R.id.documentRejectionReason).show()
            requireView().findViewById<BoldTextView>(R.id.doneButton).text = "Re-Upload Document"

            val documentRejectionReason = SimpleSpanBuilder()
            documentRejectionReason.addInitialText("Reason : ")
            // A missing reason appends the empty default, so the line reads just "Reason : ".
            documentRejectionReason.append(arguments?.getString("rejectionReason", ""), ForegroundColorSpan(Color.parseColor("#272727")))


            requireView().findViewById<RegularTextView>(R.id.documentRejectionReason).text = documentRejectionReason.build()
        }

        requireView().findViewById<BoldTextView>(R.id.doneButton).setSafeOnClickListener {
            // A rejected document never notifies the host, so it does not advance its flow.
            if (documentStatus != "rejected") {
                if (activity is SelectKycDocumentActivity) {
                    (activity as SelectKycDocumentActivity).onDoneButtonClicked()
                } else if (activity is UploadKycDocumentActivity) {
                    (activity as UploadKycDocumentActivity).onDoneButtonClicked()
                }
            }

            if (isRetryButton) {
                // For status "rejected" with retry "1", the host is skipped, the selection screen
                // is started and the sheet closes; with retry and any other status, both the host
                // call and the new screen happen.
                startActivity(Intent(activity, SelectKycDocumentActivity::class.java))
            }

            dismiss()
        }


        setUserInfo()
    }

    private fun setUserInfo() {
          val documentOwnerName = SimpleSpanBuilder()
        documentOwnerName.addInitialText("Name : ")
        documentOwnerName.append(
            HelperMethods.get_user_name(),
            ForegroundColorSpan(Color.parseColor("#272727"))
        )

        val documentVerificationStatus = SimpleSpanBuilder()
        documentVerificationStatus.addInitialText("Status : ")
        // The status is upper-cased only for display, for example "pending" becomes "PENDING",
        // while documentStatus itself stays unchanged for the comparisons above.
        documentVerificationStatus.append(
            documentStatus.toUpperCase(),
            ForegroundColorSpan(Color.parseColor(statusColor)), StyleSpan(Typeface.BOLD)
        )

        requireView().findViewById<RegularTextView>(R.id.documentOwnerName).text = documentOwnerName.build()
        requireView().findViewById<RegularTextView>(R.id.documentVerificationStatus).text = documentVerificationStatus.build()

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
