/*
 * Shows videos in a grid, with one status string that applies to every row. PENDING dims the rows,
 * shows the pending label and hides download and share; any other status shows them at full
 * opacity. updateList swaps the contents of the adapter's list and redraws every row. status is a
 * public var, so a new look reaches rows only when they are bound again, although the preview tap
 * reads status at the moment of the tap.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.InfluencerVideoRowGridBinding
import company.coutloot.webapi.response.videoInfluencer.VideosGeneratedItem

class ViewAllVideosAdapter(private val activity: Activity, private var videos: ArrayList<VideosGeneratedItem>, var status: String,val listener: ClickListeners) : RecyclerView.Adapter<ViewAllVideosAdapter.ViewHolder>() {
    inner class ViewHolder(private val binding: InfluencerVideoRowGridBinding, private val activity: Activity) : RecyclerView.ViewHolder(binding.root) {
        fun bind(videosGeneratedItem: VideosGeneratedItem) {
            binding.apply {
                this.image.loadImage(videosGeneratedItem.thumbnail.toString())
                downloadVideo.setSafeOnClickListener {
                    listener.onDownloadClicked(videosGeneratedItem.videoId.toString(),videosGeneratedItem.videoUrl.toString())
                }
                shareIcon.setSafeOnClickListener {
                    listener.onShareClicked(videosGeneratedItem)
                }
                // While status is PENDING, a tap on the row does nothing.
                mainRoot.setSafeOnClickListener {
                    if (status!="PENDING") {
                        listener.openVideoPreviewActivity(videosGeneratedItem)
                    }
                }
                // Both branches set all four properties because a recycled holder may still carry
                // the other state. The match is exact, so a lower-case pending counts as ready.
                if (status=="PENDING"){
                    downloadVideo.gone()
                    shareIcon.gone()
                    pendingLabel.show()
                    image.alpha = 0.5f
                }else{
                    downloadVideo.show()
                    shareIcon.show()
                    pendingLabel.gone()
                    image.alpha = 1.0f
                }
            }
        }
    }

    /**
     * The list handed to the constructor is cleared and refilled in place; if data is that same
     * list, clear empties it first and the grid ends up empty.
     */
    fun updateList(data: ArrayList<VideosGeneratedItem>) {
        videos.clear()
        videos.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InfluencerVideoRowGridBinding.inflate(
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
        fun onDownloadClicked(videoId: String,videoUrl: String)
        fun openVideoPreviewActivity(item: VideosGeneratedItem)
    }
}
