/*
 * Shows seller profiles from search results as a picture and a name, and hands the tapped item to
 * onClick. Each bind loads the profile picture with a random placeholder color from HelperMethods
 * while the image loads.
 */
package company.coutloot.searchV2.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ProfilePicItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.search_revamp.SearchResultDataItem

class SearchResultSellerProfileAdapters(
    private val list: List<SearchResultDataItem>,
    val onClick: (SearchResultDataItem) -> Unit
) : RecyclerView.Adapter<SearchResultSellerProfileAdapters.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      return ViewHolder(ProfilePicItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      holder.bind(list[position])
    }

    override fun getItemCount(): Int {
    return list.size
    }


    inner class ViewHolder(private val binding: ProfilePicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(dataItem: SearchResultDataItem) {

            binding.apply {
                profileName.text = dataItem.displayText
                // A null displayIcon becomes an empty string here, whereas the trending categories
                // adapter passes the result of toString.
                profilePic.loadImage(dataItem.displayIcon?:"", placeholder = HelperMethods.getRandomDrawableColor())
                // The listener is replaced on every bind, so the callback always gets the item
                // currently shown in this row.
                root.setSafeOnClickListener {
                    onClick(dataItem)
                }
            }

        }
    }
}
