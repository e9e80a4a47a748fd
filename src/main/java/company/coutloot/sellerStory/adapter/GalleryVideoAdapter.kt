/*
 * Shows a media gallery grid in which position 0 is always a camera tile and every other position
 * shows a media thumbnail with selection and video badges. Clicks go to OnItemClickListener; for
 * media rows the listener's returned Boolean becomes the item's isSelected and the row is rebound
 * to show it. Callers replace the whole list with updateMediaItemsList and can clear one selection
 * from outside through unselectItem, which matches on id and uri.
 */
package company.coutloot.sellerStory.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ItemGalleryMediaBinding
import company.coutloot.sell_revamp.model.MediaItem

class GalleryVideoAdapter(
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<GalleryVideoAdapter.ViewHolder>() {

    /**
     * Whatever item sits at index 0 is never drawn; bind shows the camera tile there, though the
     * item is still passed to the listener.
     */
    private val mediaItems = ArrayList<MediaItem>()

    inner class ViewHolder(private val binding: ItemGalleryMediaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MediaItem) {

            // Position alone, not the item's content, decides whether the camera tile is shown.
            if (bindingAdapterPosition == 0) {
                binding.cameraGroup.show()
                // Recycled holders may have shown a thumbnail or selection overlay before, so
                // these views must be hidden explicitly.
                hideMedia()
            } else {
                setupForMedia(item)
            }
            binding.root.setSafeOnClickListener {
                if (bindingAdapterPosition == 0)
                    listener.onMediaItemClicked(item, true)
                else {
                    // The listener decides the new state; its result is stored in the list and
                    // notifyItemChanged rebinds the row so selectedLay matches.
                    mediaItems[bindingAdapterPosition].isSelected = listener.onMediaItemClicked(item, false)
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }

        private fun hideMedia() {
            binding.thumbnail.gone()
            binding.videoIcon.gone()
            binding.selectedLay.gone()
        }

        private fun setupForMedia(item: MediaItem) {
            // Loads a one-third-size preview first and shows the loading drawable until the image
            // arrives.
            Glide.with(binding.thumbnail)
                .load(item.uri)
                .thumbnail(0.33f)
                .centerCrop()
                .placeholder(R.drawable.gallery_loading)
                .into(binding.thumbnail)

            // Hides the camera views in case this holder was last bound at position 0.
            binding.cameraGroup.gone()
            binding.thumbnail.show()
            binding.selectedLay.visibility = if (item.isSelected) View.VISIBLE else View.GONE
            binding.videoIcon.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGalleryMediaBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mediaItems[position])
    }

    override fun getItemCount(): Int {
        return mediaItems.size
    }

    fun updateMediaItemsList(newList: ArrayList<MediaItem>) {
        mediaItems.clear()
        mediaItems.addAll(newList)
        // No diff is computed, so every row is rebound.
        notifyDataSetChanged()
    }

    fun unselectItem(mediaItem: MediaItem) {
        // Takes the first entry whose id and uri both match; if none matches, nothing changes and
        // no notification is sent.
        val itemToUnselect = mediaItems.withIndex().find { (_, element) ->
            element.id == mediaItem.id && element.uri == mediaItem.uri
        } ?: return

        val index = itemToUnselect.index
        if (index >= 0) {
            mediaItems[index].isSelected = false
            notifyItemChanged(index)
        }
    }

    /**
     * isFromCamera is true only for position 0, and the returned value is ignored in that case.
     */
    interface OnItemClickListener {
        /* the return value should be isSelected after this selection changed */
        fun onMediaItemClicked(mediaItem: MediaItem, isFromCamera: Boolean): Boolean
    }
}
