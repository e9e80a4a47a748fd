/*
 * Shows each tip as a single image from TilesDataItem.displayImage, with no text and no tap
 * handling. onBindViewHolder hands the item at each position to the holder's bind, which only
 * loads that image.
 */
package company.coutloot.seller_insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.loadImage
import company.coutloot.databinding.SiTipsItemRowBinding
import company.coutloot.webapi.response.sellerInsights.TilesDataItem

class TipsAdapter(
    private val tilesList: ArrayList<TilesDataItem>,
    private val insightsListener: SellerInsightsAdapter.SellerInsightsListeners,
    private val viewType: Int
) : RecyclerView.Adapter<TipsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SiTipsItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bind returns Unit, so returning its result here only ends onBindViewHolder.
        return holder.bind(tilesList[position])
    }

    override fun getItemCount(): Int {
        return tilesList.size
    }

    inner class ViewHolder(private val binding: SiTipsItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TilesDataItem) {

            binding.apply {

                // toString() turns a null displayImage into the text null, and loadImage then
                // receives that text.
                tipImage.loadImage(data.displayImage.toString())


            }
        }
    }
}
