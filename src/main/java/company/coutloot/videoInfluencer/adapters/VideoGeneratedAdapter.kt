/*
 * Shows one row per generated video in a RecyclerView, using the same row layout as the pending
 * list. onBindViewHolder takes the item at the row's position from the list given to the
 * constructor, and bind fills the row: it loads the thumbnail, hides the countdown block and
 * routes three taps to the ClickListeners supplied by the host. The adapter has no method of its
 * own that changes the list.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.InfluencerVideoRowBinding
import company.coutloot.webapi.response.videoInfluencer.VideosGeneratedItem

class VideoGeneratedAdapter(
    private val activity: Activity,
    private var videos: ArrayList<VideosGeneratedItem>,
    val listener: ClickListeners
) : RecyclerView.Adapter<VideoGeneratedAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: InfluencerVideoRowBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videosGeneratedItem: VideosGeneratedItem) {
            binding.apply {
                this.image.loadImage(videosGeneratedItem.thumbnail.toString())
                // The row layout also carries a countdown block that the pending list uses, so it
                // is hidden on every bind and a generated row never shows it.
                countDownLl.gone()
                // Download gets the id and URL as strings rather than the whole item, unlike share
                // and preview.
                downloadVideo.setSafeOnClickListener {
                    listener.onDownloadClicked(
                        videosGeneratedItem.videoId.toString(),
                        videosGeneratedItem.videoUrl.toString()
                    )
                }
                rootImage.setSafeOnClickListener {
                    listener.openVideoPreviewActivity(videosGeneratedItem)
                }
                shareIcon.setSafeOnClickListener {
                    listener.onShareClicked(videosGeneratedItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InfluencerVideoRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = videos[position]
        holder.bind(model)
    }

    interface ClickListeners {
        fun onShareClicked(item: VideosGeneratedItem)
        fun onDownloadClicked(videoId: String, videoUrl: String)
        fun openVideoPreviewActivity(item: VideosGeneratedItem)
    }
}
