/*
 * Presents a pack-expiry dialog for either a promotion pack or an SFF pack, built from a
 * parcelable Data passed in the fragment arguments. onViewCreated reads the mode and data, fills
 * the shared header fields, then shows one of two layouts and fills it with
 * setPromotionPackExpired or setSFFPackExpired. Both helpers read the packExpiredData field, so it
 * must be set before they run. The positive button starts the matching purchase on the hosting
 * NewHomeActivity and then dismisses.
 */
package company.coutloot.promotion.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import company.coutloot.R
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.common.xtensions.showStrikeThrough
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.popUp.Data
import company.coutloot.webapi.response.promotion.packages.PackageObj
import de.hdodenhof.circleimageview.CircleImageView

class PackExpiredDialogFragment : BaseDialogFragment(){

    private lateinit var packExpiredData: PackageObj
    private lateinit var data: Data
    /**
     * Stays -1 unless the arguments supply UI_MODE; any value other than 5 or 6 fills neither pack
     * layout, and the positive button then only dismisses.
     */
    private var uiMode = -1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pack_expired_dialog, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments must carry a Data under DATA whose packExpiredData is non-null, or the !!
        // checks throw; without arguments at all, data stays uninitialized and the next access to
        // it throws.
        arguments?.let { bundle ->
            uiMode = bundle.getInt("UI_MODE", -1)
            data = bundle.getParcelable<Data>("DATA")!!
            packExpiredData = data.packExpiredData!!
        }

        requireView().findViewById<BoldTextView>(R.id.displayTitle).apply {
            text = data.displayTitle
        }

        requireView().findViewById<RegularTextView>(R.id.displayText).apply {
            text = data.displayText
        }

        requireView().findViewById<BoldTextView>(R.id.positiveButton).apply {
            text = data.buttonText1
        }

        requireView().findViewById<BoldTextView>(R.id.expiryPackDate).apply {
            text = data.expiryDate
        }

        requireView().findViewById<CircleImageView>(R.id.displayImage).apply {
            val image = data.displayImage
            // A random color from HelperMethods is passed along with the image URL to loadImage.
            loadImage(image, HelperMethods.getRandomDrawableColor())
        }



        // 5: promotion pack expired, 6: SFF pack expired
        when(uiMode){
            5 -> {
                requireView().findViewById<View>(R.id.promotionPackExpiredLayout).show()
                setPromotionPackExpired()
            }

            6 -> {
                requireView().findViewById<View>(R.id.sffPackExpiredLayout).show()
                setSFFPackExpired(data)
            }
        }

        // The purchase runs only when the host is a NewHomeActivity; under any other host the tap
        // just closes the dialog.
        requireView().findViewById<BoldTextView>(R.id.positiveButton).setSafeOnClickListener {

            when(uiMode){
                5 -> {
                    if (requireActivity() is NewHomeActivity){
                        val activity = requireActivity() as NewHomeActivity
                        activity.initPromotionPurchase(
                            packExpiredData.displayId,
                            packExpiredData.displayPrice,
                            "All"
                        )
                    }
                }

                6 -> {
                    if (requireActivity() is NewHomeActivity){
                        val activity = requireActivity() as NewHomeActivity
                        activity.initSFFPurchase(packExpiredData.displayPrice)
                    }
                }
            }

            // Allowing state loss lets the dismiss go through even if the host has already saved
            // its instance state.
            dismissAllowingStateLoss()
        }


        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).setSafeOnClickListener {
            dismissAllowingStateLoss()
        }


    }

    private fun setSFFPackExpired(data: Data) {

        // Only expired == 1 replaces the expiry label text and shows the expired tag; any other
        // value keeps the layout's own label.
        if (data.expired == 1){
            //setting ui
            requireView().findViewById<BoldTextView>(R.id.expiryTextView).apply {
                text = "Your pack expired on "
            }
            requireView().findViewById<ImageView>(R.id.sffExpiredTag).show()
        }

        //setting ui
        requireView().findViewById<BoldTextView>(R.id.packDisplayTitle).apply {
            text = packExpiredData.displayName
        }

        //adding package details
        if(requireView().findViewById<LinearLayout>(R.id.packDetailsLayout).childCount > 0){
            requireView().findViewById<LinearLayout>(R.id.packDetailsLayout).removeAllViews()
        }

        val displayList = packExpiredData.displayData
        for(i in displayList){
            val inflater = LayoutInflater.from(context)
            // Inflating against the parent with attachToRoot false gives the row that parent's
            // layout params, and the row is added explicitly below.
            val view = inflater.inflate(R.layout.sff_expired_item, requireView().findViewById<LinearLayout>(R.id.packDetailsLayout), false)
            val displayText = view.findViewById<TextView>(R.id.displayText)
            val displayImage = view.findViewById<ImageView>(R.id.displayImage)

            //setting ui
            displayText.apply {
                text = i.displayText
            }
            displayImage.apply {
                // A null image URL becomes the string "NA" before it reaches loadImage.
                loadImage(i.displayImage ?: "NA", HelperMethods.getRandomDrawableColor())
            }

            requireView().findViewById<LinearLayout>(R.id.packDetailsLayout).addView(view)
        }
    }

    private fun setPromotionPackExpired() {
        if (data.expired == 1){
            requireView().findViewById<BoldTextView>(R.id.expiryTextView).apply {
                text = "Your pack expired on "
            }
            requireView().findViewById<ImageView>(R.id.expiredTag).show()
        }

        requireView().findViewById<BoldBlackTextView>(R.id.displayTitleTextView).apply {
            text = packExpiredData.displayName
        }

        requireView().findViewById<BoldTextView>(R.id.packagePriceTextView).apply {
            // A displayPrice of 199, for example, is shown as "₹ 199/-".
            text = "\u20B9 " + "${packExpiredData.displayPrice}/-"
        }


        requireView().findViewById<RegularTextView>(R.id.extraTextView).apply {
            text = packExpiredData.extraText
        }

        HelperMethods.downloadImage(packExpiredData.displayIcon, context, requireView().findViewById(R.id.packageImageView), HelperMethods.getRandomDrawableColor())

        val displayList = packExpiredData.displayData
        for (i in displayList){
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.item_views_packages_details, requireView().findViewById<LinearLayout>(R.id.packageDetailsLayout), false)
            val text = view.findViewById<TextView>(R.id.dynamicTextView)
            val imageView = view.findViewById<ImageView>(R.id.liveViewInstruction1)
            // A row whose isActive is "0" is struck through, colored #cecece and given the grey
            // tick; every other value keeps the row's default icon and color.
            if (i.isActive == "0") {
                text.showStrikeThrough(true)
                text.apply {
                    setText(i.displayText)
                    setTextColor("#cecece")
                }

                imageView.setImageResource(R.drawable.grey_tick)
            } else {
                text.text = i.displayText
            }
            requireView().findViewById<LinearLayout>(R.id.packageDetailsLayout).addView(view)
        }



    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
