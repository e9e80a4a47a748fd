/*
 * Shows a bottom sheet that lists the delivery services passed in the "deliveryServices" argument
 * and gives them to DeliveryServiceAdapter along with this sheet. A chosen service goes to the
 * host ShipSellerOrderActivity, and then the sheet closes. The list is read in onViewCreated, so
 * the sheet must be created with that parcelable array argument already set.
 */
package company.coutloot.newConfirmation.multicheck

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.widgets.BaseBottomSheetDialogFragment
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.webapi.response.newConfirmation.pojo.DeliveryServices

class DeliveryServiceBottomSheet : BaseBottomSheetDialogFragment() {

    private var deliveryServices : List<DeliveryServices>? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_delivery_service_bottom_sheet, container, false)
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument must be supplied under this exact key before the sheet is shown, because
        // the !! gives no fallback list.
        deliveryServices = arguments?.getParcelableArrayList<DeliveryServices>("deliveryServices")!!

        requireView().findViewById<RecyclerView>(R.id.deliveryServiceRecyclerView).adapter = DeliveryServiceAdapter(this,deliveryServices as ArrayList<DeliveryServices>)

        val closeBottomSheet = requireView().findViewById<ImageButton>(R.id.closeBottomSheet)
        closeBottomSheet.setSafeOnClickListener {
            dismiss()
        }
    }


    /**
     * Sends the choice to the host activity, which must be a ShipSellerOrderActivity for the cast
     * to hold, then closes the sheet.
     */
    fun onDeliveryServiceSelected(data: DeliveryServices) {
        (activity as ShipSellerOrderActivity).onDeliveryServiceSelected(data)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
