/*
 * Shows device media in a grid, with a default MediaItem at position 0 drawn as a camera tile. The
 * whole list is swapped by updateMediaItemsList, and selectItem and unselectItem set one item's
 * isSelected flag found by id and uri. Tapping the camera tile asks the listener to take a
 * picture; tapping any other row asks the listener, and its returned Boolean becomes that item's
 * selected state before the row is rebound.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ItemGalleryMediaBinding
import company.coutloot.sell_revamp.model.MediaItem

class GalleryAdapter(
    private val activity: Context,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed in place (isSelected); code that edits it directly must
     * notify the adapter.
     */
    val mediaItems = arrayListOf<MediaItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemGalleryMediaBinding =
            ItemGalleryMediaBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(mediaItems[position])

    override fun getItemCount() = mediaItems.size

    /**
     * Copies the elements into the adapter's own list, so later edits to newList do not reach it,
     * then rebinds every row.
     */
    fun updateMediaItemsList(newList: ArrayList<MediaItem>) {
        mediaItems.clear()
        mediaItems.addAll(newList)
        notifyDataSetChanged()
    }

    fun unselectItem(mediaItem: MediaItem){
        // Only the first item matching both id and uri is changed; with no match indexOfFirst
        // returns -1 and nothing happens.
        mediaItems.indexOfFirst { it.id == mediaItem.id && it.uri == mediaItem.uri }.takeIf { it >= 0 }?.let {
            mediaItems[it].isSelected = false
            notifyItemChanged(it)
        }
    }

    fun selectItem(mediaItem: MediaItem){
        mediaItems.indexOfFirst { it.id == mediaItem.id && it.uri == mediaItem.uri }.takeIf { it >= 0 }?.let {
            mediaItems[it].isSelected = true
            notifyItemChanged(it)
        }
    }

    inner class ViewHolder(private val binding: ItemGalleryMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MediaItem) {
            // The camera tile needs both a default item and position 0; a default item at any
            // other position is drawn as ordinary media.
            if (item == MediaItem() && bindingAdapterPosition == 0) {
                binding.cameraGroup.show()
                hideMedia()
            } else setupForMedia(item)

            binding.root.setSafeOnClickListener {
                if (item == MediaItem() && bindingAdapterPosition == 0) // camera item selected
                    listener.onMediaItemClicked(item, true)
                else {
                    // The listener decides whether the tapped item ends up selected; the stored
                    // result shows or hides selectedLay when the row is rebound.
                    val selectionState = listener.onMediaItemClicked(item, false)
                    // Indexes by the holder's position at tap time, not by the bound item.
                    mediaItems[bindingAdapterPosition].isSelected = selectionState
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }

        private fun hideMedia() = with(binding) {
            thumbnail.gone()
            videoIcon.gone()
            selectedLay.gone()
        }

        private fun setupForMedia(item: MediaItem) = with(binding) {
            Glide.with(thumbnail)
                .load(item.uri)
                .thumbnail(0.33f)
                .centerCrop()
                .placeholder(R.drawable.gallery_loading)
                .into(thumbnail)

            // Holders are reused between camera and media rows, so the camera group is hidden and
            // the thumbnail shown here, while hideMedia does the reverse for the camera tile.
            cameraGroup.gone()
            thumbnail.show()

            selectedLay.isVisible = item.isSelected
            videoIcon.isVisible = item.isVideo
        }
    }

    interface OnItemClickListener {
        fun onMediaItemClicked(mediaItem: MediaItem, takePicture: Boolean): Boolean
    }
}
