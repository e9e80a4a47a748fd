/*
 * Renders grid tiles from TilesDataItem, each with a count, a caption, an icon and a background
 * colour. Tapping a tile forwards its target string to the shared listener's clickedData. Each
 * holder fills its views from the item at its position, and the click lambda captures that same
 * item.
 */
package company.coutloot.seller_insights.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.SiGridViewRowBinding
import company.coutloot.webapi.response.sellerInsights.TilesDataItem

class TilesAdapter(
    private val tilesList: ArrayList<TilesDataItem>,
    private val insightsListener: SellerInsightsAdapter.SellerInsightsListeners, private val viewType: Int
) : RecyclerView.Adapter<TilesAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SiGridViewRowBinding.inflate(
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

    inner class ViewHolder(private val binding: SiGridViewRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TilesDataItem) {

            binding.apply {
                // toString() on a nullable count or caption shows the text null when the value is
                // missing.
                number.text = data.displayCount.toString()
                title.text = data.displayText.toString()

                image.loadImage(
                    data.displayIcon.toString()
                )

                // A null displayBgColor falls back to white. A non-null value must be in a form
                // Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; otherwise parseColor
                // throws IllegalArgumentException while the row is being bound.
                mainCardView.setCardBackgroundColor(Color.parseColor(data.displayBgColor?:"#FFFFFF"))


                mainCardView.setSafeOnClickListener {
                    // Tiles without a target do nothing when tapped.
                    data.target?.let {
                        insightsListener.clickedData(
                            it
                        )
                    }
                }


            }
        }

    }
}
