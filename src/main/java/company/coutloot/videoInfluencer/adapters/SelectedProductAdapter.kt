/*
 * Shows up to five chosen product images, each with a delete control that reports its row position
 * to the host. bind loads the picture with Glide, taking either the remote URL or the local path,
 * and attaches the delete handler. Unlike the selection list, rows here have no selected state or
 * tick. The adapter never changes productList itself and has no method that posts change notices.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ImageRowBinding
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData
import java.util.ArrayList

class SelectedProductAdapter(
    private val activity: Activity,
    private var productList: ArrayList<ExistingProductData>,
    val listener: ClickListeners
) : RecyclerView.Adapter<SelectedProductAdapter.ViewHolder>() {
    interface ClickListeners {
        /**
         * Receives the current adapter position of the tapped row, never NO_POSITION, because the
         * click handler filters that value out.
         */
        fun onDelete(position: Int)
    }

    inner class ViewHolder(
        private val binding: ImageRowBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(parcelImageData: ExistingProductData) {
            binding.apply {

                // An empty imageUrl means the local imagePath is loaded. A non-empty URL is used
                // even if a path is also present.
                if (parcelImageData.imageUrl.isEmpty()) {
                    Glide.with(activity)
                        .load(parcelImageData.imagePath)
                        .centerCrop()
                        .placeholder(R.drawable.gallery_loading)
                        .into(uploadImageBtn)
                } else {
                    Glide.with(activity)
                        .load(parcelImageData.imageUrl)
                        .centerCrop()
                        .placeholder(R.drawable.gallery_loading)
                        .into(uploadImageBtn)
                }
                deleteImage.setSafeOnClickListener {
                    // The position is read at click time, so it follows later shifts. A tap while
                    // the row is being removed (NO_POSITION) is ignored.
                    if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setSafeOnClickListener
                    listener.onDelete(bindingAdapterPosition)

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        // Uses the same cap of five: 2 items show 2 rows, and 7 items show 5, so positions 5 and 6
        // are never bound.
        return if (productList.size < 5) productList.size else 5
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position here is always below five, because getItemCount never reports more than
        // that.
        val mData = productList[position]
        holder.bind(mData)
    }
}
