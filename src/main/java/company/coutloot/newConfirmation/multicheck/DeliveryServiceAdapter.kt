/*
 * Shows the icon of each delivery service for DeliveryServiceBottomSheet and passes a tapped
 * service back to it. The constructor parameter named context is the bottom sheet itself. Its own
 * context is used for inflation and image loading, so the adapter depends on the sheet being
 * attached.
 */
package company.coutloot.newConfirmation.multicheck

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.R
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newConfirmation.pojo.DeliveryServices

class DeliveryServiceAdapter(
    private val context: DeliveryServiceBottomSheet,
    private val deliveryServices: List<DeliveryServices>
) : RecyclerView.Adapter<DeliveryServiceAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context.context).inflate(R.layout.select_delivery_service_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = deliveryServices[position]

        // Only the icon is bound. Each row shows no text.
        HelperMethods.downloadImage(data.displayIcon, context.context, holder.paymentModeIcon)


        // The whole DeliveryServices item is handed to the sheet, not its position.
        holder.itemView.setOnClickListener { context.onDeliveryServiceSelected(data) }
    }

    override fun getItemCount(): Int {
        return deliveryServices.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up as a RoundedImageView but stored as a plain ImageView. It holds the delivery
         * service icon despite its name.
         */
        val paymentModeIcon: ImageView = itemView.findViewById<RoundedImageView>(R.id.deliveryServiceIcon)
    }
}
