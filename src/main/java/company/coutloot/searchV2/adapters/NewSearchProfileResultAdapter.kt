/*
 * Shows paged profile search results, one row per profile with its picture, its name and a
 * verified tick. PagingDataAdapter supplies the items and uses diffCallback to match rows by
 * displayId and refresh them when their contents differ. Each bound row forwards a tap on the
 * visit-store view, or anywhere on the row, to the onClick lambda with the profile's displayId as
 * text.
 */
package company.coutloot.searchV2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ListItemSearchProfileResultBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.search_revamp.SearchProfilesResultsDataItem

/**
 * onClick receives displayId converted with toString, so if displayId is null the text passed is
 * "null".
 */
class NewSearchProfileResultAdapter(
    private val onClick : (String)->Unit
) : PagingDataAdapter<SearchProfilesResultsDataItem,
        NewSearchProfileResultAdapter.ViewHolder>(diffCallback) {

    inner class ViewHolder(private val binding: ListItemSearchProfileResultBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchProfilesResultsDataItem) {

            // The second argument is a color from HelperMethods.getRandomDrawableColor, which is
            // fetched again on every bind.
            binding.profilePicCircularImageView.loadImage(
                item.displayIcon.toString(),
                HelperMethods.getRandomDrawableColor()
            )

            binding.nameTextView.text = item.displayText

            // Only isVerified == 1 shows the tick at the end of the name. The else branch clears
            // it because a recycled holder may still carry the tick from a verified profile it
            // showed before.
            if (item.isVerified == 1) {
                binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_blue_tick,
                    0
                )
            } else {
                binding.nameTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }

            // Tapping anywhere on the row acts like tapping "visit store"
            binding.root.setOnClickListener {
                // performClick runs the visit-store listener set below, so both the row and the
                // text view lead to the same onClick call.
                binding.visitStoreTextView.performClick()
            }

            binding.visitStoreTextView.setSafeOnClickListener{
                onClick.invoke(item.displayId.toString())
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemSearchProfileResultBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns the item that the paging data holds at this position.
        val item = getItem(position)!!
        holder.bind(item)
    }

    companion object {
        /**
         * areItemsTheSame keys rows on displayId, so a profile keeps its row when the data
         * refreshes. areContentsTheSame relies on equals, which compares every property only if
         * the item type is a data class.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<SearchProfilesResultsDataItem>() {
            override fun areItemsTheSame(oldItem: SearchProfilesResultsDataItem, newItem: SearchProfilesResultsDataItem): Boolean {
                return oldItem.displayId == newItem.displayId
            }

            override fun areContentsTheSame(oldItem: SearchProfilesResultsDataItem, newItem: SearchProfilesResultsDataItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
