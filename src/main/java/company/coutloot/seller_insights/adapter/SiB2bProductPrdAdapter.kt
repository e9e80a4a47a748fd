/*
 * Lists TilesDataItem products as cards, each showing its name, image, two rupee prices (the
 * second struck through) and margin. Tapping a card opens that product's details through the
 * shared insights listener. Rows are created once per holder and filled by the holder's bind with
 * the item at the given position.
 */
package company.coutloot.seller_insights.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.SiB2bProductRowItemBinding
import company.coutloot.webapi.response.sellerInsights.TilesDataItem

class SiB2bProductPrdAdapter(
    private val tilesList: ArrayList<TilesDataItem>,
    private val insightsListener: SellerInsightsAdapter.SellerInsightsListeners, private val viewType: Int
) : RecyclerView.Adapter<SiB2bProductPrdAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SiB2bProductRowItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.bind(tilesList[position])
    }

    override fun getItemCount(): Int {
        return tilesList.size
    }

    inner class ViewHolder(private val binding: SiB2bProductRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TilesDataItem) {

            binding.apply {

                // Nullable fields are turned into text with toString() or string concatenation, so
                // a missing value shows as the text null. For example, a null originalPrice shows
                // as ₹null.
                title.text = data.productName.toString()
                labelPrice.text = "\u20B9" + data.originalPrice
                ogPrice.text = "\u20B9" + data.labelPrice
                // The assignment replaces any paint flags already on this view with strike-through
                // alone.
                ogPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                margin.text = data.margin.toString()

                image.loadImage(
                    data.productImage.toString()
                )

                // Passes productId as a string, so a null id reaches openProductDetailsScreen as
                // the text null.
                mainCardView.setSafeOnClickListener {
                    insightsListener.openProductDetailsScreen(data.productId.toString())
                }


            }
        }

    }
}
