/*
 * A sheet with two options, each of which calls onOptionSelected with its own code when tapped.
 * Nothing here dismisses the sheet after a choice; only the close icon calls dismiss.
 */
package company.coutloot.buy.buying.Cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener

/**
 * Lets the user pick where an image comes from: onOptionSelected gets 1 for the gallery, 2 for the
 * camera.
 */
class MediaUploadBottomSheet(private val onOptionSelected: (Int) -> Unit) : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle runs in onCreate, before the dialog exists, so DialogStyle applies to it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated with attachToRoot false, because the fragment adds the returned
        // view to the container itself.
        return inflater.inflate(R.layout.media_upload_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The codes are fixed here: 1 for the gallery row and 2 for the camera row, whatever order
        // the layout shows them in.
        view.findViewById<TextView>(R.id.galleryOption).setSafeOnClickListener { onOptionSelected(1) }
        view.findViewById<TextView>(R.id.cameraOption).setSafeOnClickListener { onOptionSelected(2) }
        view.findViewById<ImageView>(R.id.close).setSafeOnClickListener { dismiss() }
    }
}
