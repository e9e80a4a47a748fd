/*
 * Shows up to five product thumbnails in a RecyclerView and reports taps to the host's
 * ClickListeners. onBindViewHolder passes each row's ExistingProductData to ViewHolder.bind, which
 * sets the tick badge, loads the picture with Glide and attaches both click handlers. updateList
 * clears and refills the same ArrayList that was passed to the constructor, then redraws every
 * row.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ImageRowBinding
import company.coutloot.webapi.response.videoInfluencer.ExistingProductData
import java.util.ArrayList

class InitialProductAdapter(
    private val activity: Activity,
    private var productList: ArrayList<ExistingProductData>,
    val listener: ClickListeners
) : RecyclerView.Adapter<InitialProductAdapter.ViewHolder>() {
    /**
     * Both callbacks get the adapter position read at the moment of the tap, not the position at
     * bind time.
     */
    interface ClickListeners {
        fun onSelected(position: Int,data: ExistingProductData)
        fun onDelete(position: Int)
    }

    inner class ViewHolder(
        private val binding: ImageRowBinding,
        private val activity: Activity
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(parcelImageData: ExistingProductData) {
            binding.apply {
                // Both branches set the badge visibility, because a recycled holder may still show
                // the tick from an earlier row.
                if (parcelImageData.selected){
                    deleteImage.show()
                    // The delete view doubles as a selection tick here. It is visible, and so
                    // tappable, only for selected items, so onDelete can only fire from a selected
                    // row.
                    deleteImage.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.green__tick))
                }else{
                    deleteImage.gone()
                }
                // An empty imageUrl means the local imagePath is loaded instead. Otherwise the URL
                // is used, even when a path is also set.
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
                root.setSafeOnClickListener {
                    listener.onSelected(bindingAdapterPosition,parcelImageData)
                }
                deleteImage.setSafeOnClickListener {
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
        // Caps the row count at five. A list of 8 gives 5 rows and a list of 3 gives 3, so items
        // past the fifth stay in productList but are never bound.
        return if (productList.size < 5) productList.size else 5
    }

    /**
     * Empties and refills the existing list object, then redraws all rows, since no finer change
     * notice is sent.
     */
    fun updateList(newList: ArrayList<ExistingProductData>) {
        productList.clear()
        productList.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mData = productList[position]
        holder.bind(mData)
    }
}
