/*
 * Shows a list of parcel photos. The first cell is an upload tile, and the other cells show the
 * entries of imagesArray from index 1 onward. getItemViewType marks position 0 as type 1 (upload)
 * and every other position as type 2 (photo); onCreateViewHolder inflates the matching binding and
 * onBindViewHolder calls the matching holder method. Taps are reported through onPhotoItemClick:
 * onUpload comes from the tile, and onDelete, with the tapped cell's position and data, comes from
 * a photo's cancel icon.
 */
package company.coutloot.myStore.sold

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import company.coutloot.R
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.EmptyViewBinding
import company.coutloot.databinding.PickupImageItemBinding
import company.coutloot.databinding.UploadImageTemBinding
import company.coutloot.webapi.request.parcel_sold_order_images.ParcelImageData

class ParcelImageAdapter(
    private val activity: Activity,
    private val onItemClick: onPhotoItemClick,
    private var imagesArray: ArrayList<ParcelImageData>
) : RecyclerView.Adapter<ParcelImageAdapter.ImageViewHolder>() {


    interface onPhotoItemClick {
        fun onDelete(pos : Int,parcelImageData: ParcelImageData)
        fun onUpload()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> {
                val customDetailItem = UploadImageTemBinding.inflate(layoutInflater, parent, false)
                ImageViewHolder(customDetailItem, onItemClick, activity)
            }
            2 -> {
                val customDetailItem = PickupImageItemBinding.inflate(layoutInflater, parent, false)
                ImageViewHolder(customDetailItem, onItemClick, activity)
            }
            else -> {
                val customDetailItem = EmptyViewBinding.inflate(layoutInflater, parent, false)
                ImageViewHolder(customDetailItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return imagesArray.size
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        when (holder.itemViewType) {
            1 -> holder.uploadImage()
            // imagesArray is indexed by adapter position directly, so index 0 is the slot behind
            // the upload tile and is never drawn as a photo.
            2 -> holder.bindImageView(imagesArray[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 2
    }


    /**
     * Inner so that uploadImage can read the adapter's current imagesArray. Each holder keeps one
     * non-null binding, set by whichever constructor was used. The ?.run blocks below act only
     * when their own binding is the one present.
     */
    inner class ImageViewHolder : RecyclerView.ViewHolder {

        /**
         * Set only by the two constructors that take listeners; the empty-view holder never
         * initialises these, so they must not be read on it.
         */
        private lateinit var clickListeners: onPhotoItemClick
        private lateinit var activity: Activity
        private var uploadImageBinding: UploadImageTemBinding? = null
        private var pickupImageItemBinding: PickupImageItemBinding? = null
        private var emptyViewBinding: EmptyViewBinding? = null

        constructor(emptyViewBinding: EmptyViewBinding) : super(emptyViewBinding.root) {
            this.emptyViewBinding = emptyViewBinding
        }

        constructor(
            pickupImageItemBinding: PickupImageItemBinding,
            clickListeners: onPhotoItemClick,
            activity: Activity
        ) : super(pickupImageItemBinding.root) {
            this.pickupImageItemBinding = pickupImageItemBinding
            this.clickListeners = clickListeners
            this.activity = activity
        }

        constructor(
            uploadBinding: UploadImageTemBinding,
            clickListeners: onPhotoItemClick,
            activity: Activity
        ) : super(uploadBinding.root) {
            this.uploadImageBinding = uploadBinding
            this.clickListeners = clickListeners
            this.activity = activity
        }

        fun bindImageView(parcelImageData: ParcelImageData) {
            pickupImageItemBinding?.run {
                // When imageUrl is empty the image is loaded from imagePath instead; in both cases
                // a one-third-size thumbnail is shown first, with a loading placeholder.
                if(parcelImageData.imageUrl.isEmpty()){
                    Glide.with(activity)
                        .load("${parcelImageData.imagePath}")
                        .thumbnail(0.33f)
                        .centerCrop()
                        .placeholder(R.drawable.gallery_loading)
                        .into(thumbnail)
                }else{

                    Glide.with(activity)
                        .load(parcelImageData.imageUrl)
                        .thumbnail(0.33f)
                        .centerCrop()
                        .placeholder(R.drawable.gallery_loading)
                        .into(thumbnail)
                }
                ivCancel.setSafeOnClickListener {
                    // bindingAdapterPosition is read at click time, so it reflects any shifts in
                    // the list since this holder was bound.
                    clickListeners.onDelete(bindingAdapterPosition, parcelImageData)
                }
            }
        }

        fun uploadImage() {
            uploadImageBinding?.run {
                cardView.setSafeOnClickListener {
                    val size = imagesArray.size
                    // The size includes the tile's slot at index 0, so a size of 5 means four
                    // photos, and further uploads are refused with a toast.
                    if (size < 5) {
                        clickListeners.onUpload()
                    } else {
                        Toast.makeText(activity, "You can upload only 4 images", Toast.LENGTH_SHORT)
                            .show()

                    }
                }
            }
        }
    }
}
