/*
 * Renders recommended hashtags as tappable chips, each styled from colours carried by its item.
 * Binding sets the chip's text, text colour and a drawn background. It also sets a click handler
 * on the whole row. A tap logs an analytics event, then opens the search results screen. The tag's
 * id, category, search type and keywords are passed along as intent extras.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.HashtagRowBinding
import company.coutloot.searchV2.activity.NewSearchResultActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem
import java.util.ArrayList

/**
 * Each item in tagList supplies one chip, in list order, and the adapter's row count equals the
 * list size.
 */
class RecommendedHashtags(
    private val activity: Activity, private val tagList:ArrayList<ProductDetailMainItem>, private val productListener: ProductDetailsAdapter.ProductDetailListeners
) :
    RecyclerView.Adapter<RecommendedHashtags.ViewHolder>() {

    inner class ViewHolder(private val binding: HashtagRowBinding, val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind (mainData: ProductDetailMainItem){
               binding.hashTag.text = mainData.displayText.toString()
               // The text colour is set from the item's colour string as given, with no fallback
               // applied on this line.
               binding.hashTag.setTextColor(mainData.displayTextColor.toString())
               // When a colour is missing, the background falls back to white and the second
               // colour to black. For example, a tag with no colours gets a white fill drawn with
               // "#000000" as its second colour.
               binding.hashTag.background = HelperMethods.changeDrawable(mainData.displayBackgroundColor ?: "#FFFFFF",25,1, mainData.displayTextColor ?: "#000000")
                // The handler is set again on every bind, so a recycled row always opens the
                // search for the tag it currently shows.
                binding.root.setSafeOnClickListener {
                    EventLogAnalysis.logCustomSmartechEvent(activity,"Hashtag_Clicked")
                    val intent=Intent(activity, NewSearchResultActivity::class.java)
                    intent.putExtra("searchQuery", mainData.displayId.toString())
                    intent.putExtra("extraParam", mainData.categoryId.toString())
                    intent.putExtra("searchType", mainData.searchType.toString())
                    // The keyword collection is turned into an array because that is the form
                    // stored in the intent extra.
                    intent.putExtra("searchKeywords", mainData.keywords.toTypedArray())
                    activity.startActivity(intent)
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HashtagRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }
    override fun getItemCount(): Int {
        return tagList.size
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = tagList[position]
        // Each bind reads the current entry at this position, so the chip always matches tagList
        // as it stands at bind time.
        holder.bind(data)
    }

}
