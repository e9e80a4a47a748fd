/*
 * Shows suggested payment modes, each with an image and a label, and passes the tapped entry to
 * the onItemSelected callback. Entries whose displayId is "cod" get green text and a green
 * outlined background.
 */
package company.coutloot.buy.buying.cartCheckout.newcartcheckout.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ItemSuggestedPaymentOptionBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCheckOut.PaymentResponse

/**
 * Holds the list it is given and never modifies it; the callback receives the tapped
 * SuggestedPayment object itself.
 */
class SuggestedPaymentsAdapter(
    private val paymentsList: List<PaymentResponse.SuggestedPayment>,
    private val onItemSelected:(PaymentResponse.SuggestedPayment)->Unit
) : RecyclerView.Adapter<SuggestedPaymentsAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemSuggestedPaymentOptionBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(suggestedPayment: PaymentResponse.SuggestedPayment) {
            binding.suggestedModeImg.loadImage(suggestedPayment.displayImage, HelperMethods.getRandomDrawableColor())
            binding.suggestedModeName.text=suggestedPayment.displayText

            // Exact, case-sensitive match on "cod"; any other id skips this block.
            if (suggestedPayment.displayId=="cod"){
                binding.suggestedModeName.setTextColor(Color.parseColor("#1ec853"))

                binding.llSuggestedOption.background=ContextCompat.getDrawable(binding.llSuggestedOption.context,
                    R.drawable.green_rounded_border_btn_outline)
            }
            // The listener captures the item bound in this call, so a rebound holder reports its
            // newest entry.
            binding.llSuggestedOption.setSafeOnClickListener {
                onItemSelected.invoke(suggestedPayment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemSuggestedPaymentOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        holder.bind(paymentsList[position])
    }

    /**
     * The row count equals the list size; an empty list shows no rows.
     */
    override fun getItemCount() = paymentsList.size

}
