/*
 * Lists top selling products from TilesDataItem as cards with a name and an image. Tapping a card
 * passes its productId to openProductDetailsScreen on the shared listener, the same callback the
 * B2B product cards use.
 */
package company.coutloot.seller_insights.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.SiTopSellingProductRowItemBinding
import company.coutloot.webapi.response.sellerInsights.TilesDataItem

class TopSellingPrdAdapter(
    private val tilesList: ArrayList<TilesDataItem>,
    private val insightsListener: SellerInsightsAdapter.SellerInsightsListeners, private val viewType: Int
) : RecyclerView.Adapter<TopSellingPrdAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SiTopSellingProductRowItemBinding.inflate(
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

    inner class ViewHolder(private val binding: SiTopSellingProductRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: TilesDataItem) {

            binding.apply {

                // A null productName shows as the text null, because toString() is called on the
                // nullable value.
                title.text = data.productName.toString()

                image.loadImage(
                    data.productImage.toString()
                )

                // The lambda captures this bind call's item, so a recycled holder opens whichever
                // product it was last bound to. A null productId is passed on as the text null.
                mainCardView.setSafeOnClickListener {
                    insightsListener.openProductDetailsScreen(data.productId.toString())
                }


            }
        }

    }
}
