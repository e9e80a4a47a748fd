/*
 * Shows a dialog listing pending orders, in ship mode (1) or confirm mode (2), taken from the
 * "UI_MODE" argument. The order data comes from the "DATA" parcelable argument. The dialog fills
 * its title, text, button label and image from that data, then picks ShipOrderAdapter or
 * OrderConfirmationAdapter for the list. When there are more than two orders it shows a count of
 * the rest. The positive button opens OrderConfirmationActivity with an isSellerFulFill flag and
 * dismisses the dialog; the close button only dismisses it.
 */
package company.coutloot.newConfirmation.multicheck.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.BaseDialogFragment
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.home.popUp.Data
import de.hdodenhof.circleimageview.CircleImageView

class OrderShipAndConfirmDialogFragment : BaseDialogFragment() {

    /**
     * Defaults to -1 when "UI_MODE" is absent, which falls into the dismissing else branch.
     */
    private var uiMode: Int = -1
    /**
     * Set to true only in its matching mode, and only when the order list has more than two
     * entries.
     */
    private var isShipOrderMultiple = false
    private var isConfirmOrderMultiple = false
    private lateinit var actionData: Data

    // single reusable dialog Ui
    /*
         1 -> For Ship order ui
         2 -> For Confirm order Ui
         anything else -> error, dialog is dismissed
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_ship_confirm_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must hold a "DATA" parcelable: the !! throws when it is missing, and the
        // bindings below read actionData unconditionally.
        arguments?.let {
            uiMode = it.getInt("UI_MODE", -1)
            actionData = it.getParcelable("DATA")!!
        }

        requireView().findViewById<BoldTextView>(R.id.displayTitle).text = actionData.displayTitle
        requireView().findViewById<RegularTextView>(R.id.displayText).text = actionData.displayText
        requireView().findViewById<BoldTextView>(R.id.positiveButton).text = actionData.buttonText1
        requireView().findViewById<CircleImageView>(R.id.displayImage).loadImage(actionData.displayImage, HelperMethods.getRandomDrawableColor())


        when (uiMode) {

            2 -> {
                // The list shows at most two orders, so the rest are counted here; for example, 5
                // orders gives "+3 more order are pending for confirmation".
                if (actionData.orderList.size > 2) {
                    isConfirmOrderMultiple = true
                    requireView().findViewById<BoldTextView>(R.id.infoTextView).show()
                    requireView().findViewById<BoldTextView>(R.id.infoTextView).text =
                        "+" + (actionData.orderList.size - 2) + " more order are pending for confirmation"
                }

                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = OrderConfirmationAdapter(requireContext(), actionData.orderList)


            }
            1 -> {

                if (actionData.orderList.size > 2) {
                    isShipOrderMultiple = true
                    requireView().findViewById<BoldTextView>(R.id.infoTextView).show()
                    requireView().findViewById<BoldTextView>(R.id.infoTextView).text =
                        "+" + (actionData.orderList.size - 2) + " order are pending to ship"
                }

                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ShipOrderAdapter(requireContext(), actionData.orderList)

            }

            else -> {
                // Any other mode dismisses at once, though the header views above were already
                // filled.
                showDebugToast("Something went wrong")
                dismissAllowingStateLoss()
            }


        }

        requireView().findViewById<BoldTextView>(R.id.positiveButton).setSafeOnClickListener {

            // Mode 1 always sends isSellerFulFill as true, while mode 2 sends true only for
            // transactionType "SFF"; other modes open nothing and still dismiss.
            when (uiMode) {

                1 -> {

                    val intent = Intent(requireActivity(), OrderConfirmationActivity::class.java)
                    intent.putExtra("isSellerFulFill", true)
                    startActivity(intent)

                }

                2 -> {

                    val isSellerFulFill = actionData.transactionType == "SFF"
                    val intent = Intent(requireActivity(), OrderConfirmationActivity::class.java)
                    intent.putExtra("isSellerFulFill", isSellerFulFill)
                    startActivity(intent)

                }

            }

            // Allowing state loss lets the dismissal go through even after the host has saved its
            // instance state.
            dismissAllowingStateLoss()


        }

        requireView().findViewById<ImageButton>(R.id.closeBottomSheet).setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

}
