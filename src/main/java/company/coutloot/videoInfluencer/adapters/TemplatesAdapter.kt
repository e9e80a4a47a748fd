/*
 * Shows video template thumbnails, marks the ones flagged checked, and sends the tapped template
 * to the host through onPreviewClicked. bind sets the mark and the image, and makes the play icon
 * forward its tap to the row, so both views lead to the same callback. updateList refills the list
 * passed to the constructor in place and redraws every row.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.VideoTemplateRowBinding
import company.coutloot.webapi.response.videoInfluencer.DataItem
import java.util.ArrayList

class TemplatesAdapter(
    private val activity: Activity,
    private var templatesList: ArrayList<DataItem>,
    private val listener: ClickListeners
) :
    RecyclerView.Adapter<TemplatesAdapter.ViewHolder>() {
    interface ClickListeners {
        fun onPreviewClicked(item: DataItem)
    }

    inner class ViewHolder(
        private val binding: VideoTemplateRowBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DataItem) {
            binding.apply {
                // Visibility is set in both branches, so a recycled row does not keep the mark
                // from an earlier template.
                if (item.checked){
                    checked.show()
                }else{
                    checked.gone()
                }
                templateImage.loadImage(item.thumnail.toString())
                // performClick runs the root listener at tap time, after bind has finished. So the
                // play icon reaches the same callback even though that listener is set below this
                // line.
                playPreview.setOnClickListener {
                    root.performClick()
                }
                // Captures the item bound now. When the holder is rebound, this listener is
                // replaced by one for the new item.
                root.setOnClickListener {
                    listener.onPreviewClicked(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            VideoTemplateRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return templatesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData = templatesList[position]
        holder.bind(mData)
    }

    /**
     * Empties and refills the same list object, then redraws all rows, since no finer change
     * notice is sent.
     */
    fun updateList(data: ArrayList<DataItem>) {
        templatesList.clear()
        templatesList.addAll(data)
        notifyDataSetChanged()
    }
}
