/*
 * Shows place predictions in a RecyclerView, one row per PredictionsItem showing its description,
 * and reports a tapped row through OnItemClickInterface. The adapter holds the list and updateList
 * refills it in place, then redraws every row.
 */
package company.coutloot.newAddress

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.PlacesRowItemBinding
import company.coutloot.webapi.response.address.PredictionsItem

class PlacesAdapter(
        private val context: Context,
        internal var placesArrayList: ArrayList<PredictionsItem>?,
        internal val onItemClicked: OnItemClickInterface
) : RecyclerView.Adapter<PlacesAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = PlacesRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = placesArrayList?.size ?: 0

    inner class OptionViewHolder(private val binding: PlacesRowItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.apply {
                // The item is read at bind time and captured by the click listener, so a tap
                // reports the item this row was last bound to.
                val item = placesArrayList?.get(absoluteAdapterPosition)
                place.text = item?.description
                row.setSafeOnClickListener {
                    item?.let {
                        onItemClicked.placeClicked(it)
                    }
                }
            }
        }

    }

    interface OnItemClickInterface {
        fun placeClicked(item: PredictionsItem)
    }

    fun updateList(predictions: ArrayList<PredictionsItem>?) {
        // When placesArrayList is null nothing is stored, but the view is still told to refresh.
        placesArrayList?.clear()
        if (predictions != null) {
            placesArrayList?.addAll(predictions)
        }
        // Every row is rebound, since no per-item change is computed.
        notifyDataSetChanged()
    }


}
