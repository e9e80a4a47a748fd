/*
 * Shows earnings filter options as cards, colouring each by its selected flag and passing taps to
 * the insights listener. The adapter does not change the selection itself. A tap on the custom
 * option asks the listener to open the date pickers. Any other option requests filtered earnings
 * using the option's id. The adapter calls no notify method, so the colours on screen change only
 * when the list is rebound elsewhere.
 */
package company.coutloot.seller_insights.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.SiMyEarningFilterRowItemBinding
import company.coutloot.webapi.response.sellerInsights.FiltersItem
import company.coutloot.webapi.response.sellerInsights.SellerInsightsMyEarningRequest
import java.util.ArrayList

class GraphFilterAdapter(
    private val filterList: ArrayList<FiltersItem>,
    private val insightsListener: SellerInsightsAdapter.SellerInsightsListeners,
    private val viewType: Int
) : RecyclerView.Adapter<GraphFilterAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: SiMyEarningFilterRowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: FiltersItem) {
            binding.apply {
                title.text = data.displayValue

                // Colours are read from the selected flag at bind time: one fixed pair of colours
                // for a selected card and another for an unselected one.
                if (data.selected) {
                    mainCardView.setCardBackgroundColor(Color.parseColor("#FFE6EB"))
                    title.setTextColor("#EE3157")
                } else {
                    mainCardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"))
                    title.setTextColor("#20293B")
                }

                mainCardView.setOnClickListener {

                    // Clears every item's selected flag before dispatching but sets none back to
                    // true, so the next rebind shows all cards as unselected unless the list is
                    // replaced.
                    filterList.forEach {
                        it.selected = false
                    }
                    // id is compared through toString(), so a null id becomes the text "null" and
                    // goes to the else branch.
                    if (data.id.toString() == "custom") {
                        insightsListener.openDatePickers(1)
                    } else {
                        // For preset filters only the id is sent, and the two empty strings fill
                        // the request's remaining arguments.
                        insightsListener.fetchEarningsFiltered(
                            SellerInsightsMyEarningRequest(
                                data.id.toString(),
                                "",
                                ""
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SiMyEarningFilterRowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(filterList[position])
    }

    override fun getItemCount(): Int {
        return filterList.size
    }
}
