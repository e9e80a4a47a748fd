/*
 * Binds each offer's display text and image into a row. The list is fixed at construction, and its
 * size gives the item count. The image is loaded with a placeholder from
 * HelperMethods.getRandomDrawableColor, which is fetched again on every bind. Nothing on the row
 * reacts to clicks.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.databinding.ListItemAvailableOfferBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCheckOut.AvailableOffersItem

class AvailableOffersAdapter(private val offers: List<AvailableOffersItem>) :
    RecyclerView.Adapter<AvailableOffersAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated without a parent view.
        val binding =
            ListItemAvailableOfferBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    override fun getItemCount() = offers.size

    inner class ViewHolder(private val binding: ListItemAvailableOfferBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(availableOffer: AvailableOffersItem) {
            binding.tvOfferText.text = availableOffer.displayText

            binding.ivOfferLogo.loadImage(
                availableOffer.displayImage,
                placeholder = HelperMethods.getRandomDrawableColor()
            )
        }
    }
}
