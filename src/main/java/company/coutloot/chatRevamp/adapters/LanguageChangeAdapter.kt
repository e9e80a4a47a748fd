/*
 * Shows chat languages as image rows and marks the row whose position equals the itemPosition
 * given at construction. Each row's tap is wrapped in a LanguageItemClick, which reports the row
 * position through ClickListeners. The caller therefore receives an index into languageList, not
 * the LanguageItem itself.
 */
package company.coutloot.chatRevamp.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ChangeChatItemBinding
import company.coutloot.webapi.response.chat_revamp.LanguageItem

class LanguageChangeAdapter(
    private var languageList: ArrayList<LanguageItem>,
    var onClickListeners: ClickListeners,
    private var itemPosition: Int,
) : RecyclerView.Adapter<LanguageChangeAdapter.ViewHolder>() {

    /**
     * Implemented by the caller and called with the adapter position of the tapped row.
     */
    interface ClickListeners {
        fun onItemClick(position: Int)
    }

    inner class ViewHolder(private val binding: ChangeChatItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.languageImage.loadImage(languageList[position].image.toString())
            // Only the selected row is made visible here and every other row hides it, so a
            // recycled holder does not keep the marker from an earlier row.
            if (itemPosition == position) {
                binding.cardView2.visibility = View.VISIBLE
            } else {
                binding.cardView2.visibility = View.GONE
            }
            // A new listener is set on every bind, so the captured position matches the row that a
            // recycled holder currently shows.
            binding.root.setSafeOnClickListener(LanguageItemClick(this@LanguageChangeAdapter, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ChangeChatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount() = languageList.size
}
