/*
 * Renders the media a seller has picked as a strip of thumbnails. Any entry equal to a default
 * MediaItem() is drawn as an empty add slot instead of an image. Rows are diffed through
 * MediaItem.diffCallback. The cover label on row 0 and the icon on the last slot depend on other
 * rows, so onCurrentListChanged rebinds those positions itself unless a drag is flagged through
 * setBeingDragged. Taps and cancel presses go out through ItemClickListener.
 */
package company.coutloot.sell_revamp.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ItemSelectedMediaBinding
import company.coutloot.sell_revamp.model.MediaItem

class SelectedMediaAdapter(
    val listener: ItemClickListener,
    private val maxVideosPerProduct: Int,
    ) : ListAdapter<MediaItem, SelectedMediaAdapter.ViewHolder>(MediaItem.diffCallback) {

    /**
     * Set from outside through setBeingDragged. While it is true, onCurrentListChanged issues no
     * extra refreshes.
     */
    private var isBeingDragged = false

    fun setBeingDragged(isBeingDragged: Boolean) {
        this.isBeingDragged = isBeingDragged
    }

    /**
     * The diff only rebinds rows whose own item changed. If a different item becomes first, row 0
     * must redraw to move the cover label. If the list gains its first video or loses its last
     * one, the last row must redraw to swap its slot icon. Empty lists skip both checks.
     */
    override fun onCurrentListChanged(previousList: MutableList<MediaItem>, currentList: MutableList<MediaItem>) {
        super.onCurrentListChanged(previousList, currentList)
        if(!previousList.isNullOrEmpty() && !currentList.isNullOrEmpty() && !isBeingDragged){
            if(previousList.first() != currentList.first())
                notifyItemChanged(0)
            if(previousList.any { it.isVideo } != currentList.any { it.isVideo }){
                notifyItemChanged(currentList.size - 1)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSelectedMediaBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    inner class ViewHolder(private val binding: ItemSelectedMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var mediaItem: MediaItem? = null
        /**
         * Returns the item from the most recent bind, or null before any bind.
         */
        fun getMediaItem() = mediaItem
        fun bind(item: MediaItem) {
            mediaItem = item
            // An item equal to the all-default MediaItem marks an empty add slot rather than real
            // media.
            if (item == MediaItem()) {
                setupVisibilities(true)
                // Only the last slot can offer a video icon, and only when videos are allowed.
                // Once any video is present, it falls back to the gallery icon. For example, with
                // a maximum of 1 and one video already picked, the last slot shows the gallery
                // icon.
                if(maxVideosPerProduct > 0 && bindingAdapterPosition == (currentList.size - 1)){
                    if(currentList.any { it.isVideo }){
                        binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(binding.imageIcon.context, R.drawable.ic_gallery_icon))
                    }else{
                        binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(binding.imageIcon.context, R.drawable.ic_video_icon))
                    }
                }else{
                    binding.imageIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.imageIcon.context,
                            R.drawable.ic_gallery_icon
                        )
                    )
                }
            } else {
                setupVisibilities(false)
                // Loads the cropped uri, first showing a one-third-size thumbnail and the loading
                // drawable until the full image is ready.
                Glide.with(binding.thumbnail)
                    .load(item.uriCropped)
                    .thumbnail(0.33f)
                    .centerCrop()
                    .placeholder(R.drawable.gallery_loading)
                    .into(binding.thumbnail)
                binding.videoIcon.isVisible = item.isVideo
                // Overrides the show() in setupVisibilities, so only a non-video item at position
                // 0 gets the cover label.
                binding.coverText.isVisible = bindingAdapterPosition == 0 && !item.isVideo
                binding.ivCancel.setSafeOnClickListener {
                    listener.onSelectedItemCancel(item)
                }
            }
            // Set for both slot rows and media rows, so a tap on an empty slot reports the default
            // MediaItem to the listener.
            binding.root.setSafeOnClickListener {
                listener.onSelectedItemClick(item)
            }
        }

        /**
         * true hides everything except the slot icon. false shows the thumbnail, cover label and
         * cancel button, and leaves videoIcon for bind to set.
         */
        private fun setupVisibilities(state: Boolean) {
            if (state) {
                binding.imageIcon.show()
                binding.thumbnail.gone()
                binding.coverText.gone()
                binding.videoIcon.gone()
                binding.ivCancel.gone()
            } else {
                binding.imageIcon.gone()
                binding.thumbnail.show()
                binding.coverText.show()
                binding.ivCancel.show()
            }
        }
    }

    /**
     * Implemented by the host. It receives taps on any row and cancel presses on media rows only.
     */
    interface ItemClickListener {
        fun onSelectedItemClick(item: MediaItem)
        fun onSelectedItemCancel(item: MediaItem)
    }

}
