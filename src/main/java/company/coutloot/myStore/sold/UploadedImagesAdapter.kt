/*
 * Shows a list of image URLs as rounded thumbnails in a RecyclerView and opens a full-screen
 * viewer when one is tapped. Each row binds the URL at its position, and a tap sends the whole
 * list plus the tapped index to FullPageImageViewActivity. The context passed in must be a
 * BaseActivity, because the click handler casts it before starting the viewer.
 */
package company.coutloot.myStore.sold

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newProductDetails.activity.FullPageImageViewActivity
import company.coutloot.utils.HelperMethods

class UploadedImagesAdapter(
        private val context: Context,
    private val imageList: ArrayList<String>
) : RecyclerView.Adapter<CommonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.return_image_uploaded_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        holder.itemView.findViewById<RoundedImageView>(R.id.imageView).loadImage(
            imageList[position],
            HelperMethods.getRandomDrawableColor()
        )
        holder.itemView.setSafeOnClickListener {
            // The full list goes out as a String array, so the viewer gets every image and not
            // only the tapped one.
            val imageListArray = imageList.toTypedArray()
            val imageIntent = Intent(context, FullPageImageViewActivity::class.java)
            imageIntent.putExtra("imgList", imageListArray)
            // The position is read when the tap happens, not captured at bind time, so it matches
            // the row's current place in the list.
            imageIntent.putExtra("pageNo", holder.adapterPosition)
            (context as BaseActivity).startActivity(imageIntent)
        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

}
