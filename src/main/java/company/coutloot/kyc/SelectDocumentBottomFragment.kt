/*
 * Shows a bottom sheet for choosing where a KYC document comes from: the camera or the gallery. It
 * works only when hosted by SelectKycDocumentActivity or UploadKycDocumentActivity. Each choice
 * dismisses the sheet and then calls that activity's openFileChooserScreen, passing true for the
 * camera and false for the gallery.
 */
package company.coutloot.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener

class SelectDocumentBottomFragment : BaseBottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_select_document_bottom, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView() returns the same view that was passed in, so lookups are valid from here
        // onward.
        val closeBottomSheetButton = requireView().findViewById<ImageButton>(R.id.closeBottomSheet)
        closeBottomSheetButton.setSafeOnClickListener { dismiss() }

        val cameraLayout = requireView().findViewById<RelativeLayout>(R.id.cameraLayout)
        cameraLayout.setSafeOnClickListener {
            // The host activity is checked by type. If it is neither known activity, the tap does
            // nothing and the sheet stays open.
            when (activity) {
                is SelectKycDocumentActivity -> {
                    // The sheet is dismissed first, then the camera-mode chooser is opened on the
                    // host.
                    dismiss()
                    (activity as SelectKycDocumentActivity).openFileChooserScreen(true)
                }

                is UploadKycDocumentActivity ->{
                    dismiss()
                    (activity as UploadKycDocumentActivity).openFileChooserScreen(true)
                }
            }
        }

        val galleryLayout = requireView().findViewById<RelativeLayout>(R.id.galleryLayout)
        galleryLayout.setSafeOnClickListener {
            // Same routing as the camera row, but with false so the host opens its gallery
            // chooser.
            when (activity) {
                is SelectKycDocumentActivity -> {
                    dismiss()
                    (activity as SelectKycDocumentActivity).openFileChooserScreen(false)
                }
                is UploadKycDocumentActivity ->{
                    dismiss()
                    (activity as UploadKycDocumentActivity).openFileChooserScreen(false)
                }
            }
        }
    }

    /**
     * This override only calls the superclass and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
