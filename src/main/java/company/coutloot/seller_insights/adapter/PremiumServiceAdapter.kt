/*
 * Lists premium service tiles, each showing a header, a description, a price label and an icon
 * loaded from a string. Taps pass the tile's target to the insights listener's clickedData. Each
 * bound view reads its tile directly from tilesList by position.
 */
package company.coutloot.seller_insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.SiPremiumServiceItemRowBinding
import company.coutloot.webapi.response.sellerInsights.TilesDataItem
import java.util.ArrayList

class PremiumServiceAdapter(
    private val tilesList: ArrayList<TilesDataItem>,
    private val insightsListener: SellerInsightsAdapter.SellerInsightsListeners,
    private val viewType: Int
) : RecyclerView.Adapter<PremiumServiceAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: SiPremiumServiceItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TilesDataItem) {
            binding.apply {
                // Every field goes through toString(), so null values show as the text "null", and
                // a null icon passes "null" to loadImage.
                tileTitle.text = data.displayHeader.toString()
                displayText.text = data.displayText.toString()
                price.text = data.displayPriceLabel.toString()
                image.loadImage(data.displayIcon.toString())
                // A tile with a null target does nothing when tapped, because clickedData is only
                // called when a target exists.
                root.setSafeOnClickListener{
                    data.target?.let { it1 -> insightsListener.clickedData(it1) }
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SiPremiumServiceItemRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * position indexes tilesList directly, so the list must not shrink unless the adapter is
     * notified. Otherwise a stale position throws IndexOutOfBoundsException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(tilesList[position])
    }

    override fun getItemCount(): Int {
        return tilesList.size
    }
}
