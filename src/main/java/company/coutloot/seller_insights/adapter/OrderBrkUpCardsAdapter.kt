/*
 * Renders order breakdown entries as coloured cards that show a count and a title. The background
 * and text colours come from each item as colour strings. The cards have no click handling.
 */
package company.coutloot.seller_insights.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.databinding.OrderBrkupCardsItemBinding
import company.coutloot.webapi.response.sellerInsights.OrderBreakUpItem
import java.util.ArrayList

class OrderBrkUpCardsAdapter(
    private val list: ArrayList<OrderBreakUpItem>,
    private val insightsListener: SellerInsightsAdapter.SellerInsightsListeners,
    private val viewType: Int
) : RecyclerView.Adapter<OrderBrkUpCardsAdapter.ViewHolder>()  {

    inner class ViewHolder(private val binding: OrderBrkupCardsItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind( data : OrderBreakUpItem) {
            binding.apply {
                // toString() makes a null count or title show the text "null" rather than a blank.
                count.text = data.count.toString()
                title.text = data.title.toString()
                // A missing colour falls back to black. A non-null value must be a format that
                // Color.parseColor accepts, such as #RRGGBB, or it throws IllegalArgumentException
                // during binding.
                mainCardView.setCardBackgroundColor(Color.parseColor(
                    data.color ?: "#000000"
                ))
                // The count and the title share textColor, so both use the same colour against the
                // card background.
                count.setTextColor(Color.parseColor(
                    data.textColor ?: "#000000"
                ))

                title.setTextColor(Color.parseColor(
                    data.textColor ?: "#000000"
                ))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            OrderBrkupCardsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
