/*
 * Shows the photos and videos chosen for a listing in a diff-driven list, where an item equal to a
 * default MediaItem is drawn as an add-media tile with only an icon. Each other item loads its
 * cropped image through Glide, gets a cover label at position 0 unless it is a video, and shows an
 * upload spinner or retry icon from uploadSuccess. Row taps and cancel taps go to
 * ItemClickListener. The host calls setBeingDragged around a drag so that onCurrentListChanged
 * skips its extra row refreshes while rows are reordered.
 */
package company.coutloot.sell_revamp.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ItemVariantMediaBinding
import company.coutloot.sell_revamp.model.MediaItem
import company.coutloot.utils.EventLogAnalysis

class AddDetailsPhotoAdapters(private val listener: ItemClickListener) :
    ListAdapter<MediaItem, AddDetailsPhotoAdapters.ViewHolder>(MediaItem.diffCallback) {

    /**
     * While true, onCurrentListChanged only calls super and leaves rows alone, so rows moved by a
     * drag are not rebound during the move.
     */
    private var isBeingDragged = false
    fun setBeingDragged(isBeingDragged: Boolean) {
        this.isBeingDragged = isBeingDragged
    }

    override fun onCurrentListChanged(
        previousList: MutableList<MediaItem>,
        currentList: MutableList<MediaItem>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // The cover label and the tail row depend on the whole list, not only on each item's own
        // diff, so they are refreshed here; both lists must be non-empty. For example, going from
        // [A, B] to [B, A] rebinds row 0 because the first item differs.
        if (previousList.isNotEmpty() && currentList.isNotEmpty() && !isBeingDragged){
            if (previousList.first() != currentList.first()) notifyItemChanged(0)
            // Rebinds the last row whenever the list goes from having no video to having one, or
            // back.
            if (previousList.any { it.isVideo } != currentList.any { it.isVideo })
                notifyItemChanged(currentList.size-1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemVariantMediaBinding =
            ItemVariantMediaBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(currentList[position])

    inner class ViewHolder(private val binding: ItemVariantMediaBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mediaItem: MediaItem? = null
            private set

        fun bind(item: MediaItem) {
            mediaItem = item
            with(binding) {
                // A default item gets only the add icon; thumbnail, cancel, progress and retry
                // stay hidden for it.
                if (item == MediaItem())
                    setupVisibilities(true)
                else{
                    setupVisibilities(false)

                    Glide.with(thumbnail)
                        .load(item.uriCropped)
                        .thumbnail(0.33f)
                        .centerCrop()
                        .placeholder(R.drawable.gallery_loading)
                        .into(thumbnail)

                    videoIcon.isVisible = item.isVideo
                    // Uses the holder's position at bind time, so a row keeps or loses the label
                    // only when it is rebound; onCurrentListChanged rebinds row 0 for this reason.
                    coverText.isVisible = bindingAdapterPosition == 0 && !item.isVideo

                    ivCancel.setSafeOnClickListener {
                        listener.onSelectedItemCancel(item)
                    }

                    // uploadSuccess acts as a state: negative shows the spinner (only if a cropped
                    // uri is set), 0 shows the retry icon, and positive hides both. For example -1
                    // gives a spinner, 0 a retry icon, 1 neither.
                    if (item.uriCropped.toString().isNotEmpty()){
                        if(item.uploadSuccess < 0){
                            imageProgressBar.show()
                        }else {
                            imageProgressBar.gone()
                        }
                    }else {
                        imageProgressBar.gone()
                    }

                    if(item.uploadSuccess == 0) retryIcon.show()
                    else retryIcon.gone()
                }

                // Also set on the add tile. The retry event is logged only if the retry icon was
                // showing before it is hidden, and the cover flag is true only for the row at
                // position 0.
                cardView.setSafeOnClickListener {
                    //for image upload retry
                    if (retryIcon.isVisible) EventLogAnalysis.logCustomNewEvent("ANDROID_SELL_UPLOAD_IMAGE_RETRY_BUTTON", Bundle())
                    retryIcon.gone()
                    listener.onSelectedItemClick(item, bindingAdapterPosition == 0)
                }
            }
        }

        // The true branch lays out the add tile; the false branch only reveals thumbnail, cover
        // text and cancel, and bind then sets the cover text, video icon, spinner and retry icon
        // for the item.
        private fun setupVisibilities(isLastItem: Boolean) = with(binding) {
            if (isLastItem) {
                imageIcon.show()
                thumbnail.gone()
                coverText.gone()
                videoIcon.gone()
                retryIcon.gone()
                imageProgressBar.gone()
                ivCancel.gone()
            } else {
                imageIcon.gone()
                thumbnail.show()
                coverText.show()
                ivCancel.show()
            }
        }
    }

    interface ItemClickListener {
        fun onSelectedItemClick(mediaItem: MediaItem, isCover: Boolean)
        fun onSelectedItemCancel(mediaItem: MediaItem)
    }
}
