/*
 * Shows a horizontal-style list of seller story cards, each with the seller's picture and name, a
 * posted-time text, a view count and a story thumbnail. Tapping a card opens
 * ViewSellerStoriesActivity with the whole story list and the tapped index, so the viewer can move
 * between stories. The adapter mutates its list in place through addMoreStories, which appends a
 * page and notifies only the new range.
 */
package company.coutloot.sellerStory.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.sellerStory.view.ViewSellerStoriesActivity
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem

import kotlinx.android.synthetic.main.coutloot_seller_stories_item_layout.view.*

import java.util.ArrayList

class CoutLootSellerStoriesAdapter(private val context: Context, private val sellerStoriesList: ArrayList<SellerStoryItem>) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.coutloot_seller_stories_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        sellerStoriesList[position].apply {
            // When sellerDetails or its picture is null, the fixed string "NA" is handed to
            // loadImage instead of a URL.
            holder.itemView.profileImageView.loadImage(sellerDetails?.profilePic ?: "NA")
            holder.itemView.userNameTextView.text = sellerDetails?.name
            holder.itemView.storyPostedTime.text = text
            holder.itemView.storyViewsTextView.text = viewCounts
            holder.itemView.storyImageView.loadImage(thumbnail
                    ?: "NA", HelperMethods.getRandomDrawableColor())
            holder.itemView.setSafeOnClickListener {
                val intent = Intent(context, ViewSellerStoriesActivity::class.java)
                // The position is read when the click happens, not captured at bind time, so it
                // stays right after items are inserted ahead of this one.
                intent.putExtra("position", holder.bindingAdapterPosition)
                intent.putExtra("DATA", sellerStoriesList)
                context.startActivity(intent)
            }
        }
    }

    fun addMoreStories(storyList: ArrayList<SellerStoryItem>) {
        sellerStoriesList.addAll(storyList)
        // The new range starts at the old size: with 10 stories and 5 added, size becomes 15 and
        // rows 10 to 14 are inserted. This relies on addAll running first.
        notifyItemRangeInserted(sellerStoriesList.size - storyList.size, storyList.size)
    }

    override fun getItemCount() = sellerStoriesList.size

}
