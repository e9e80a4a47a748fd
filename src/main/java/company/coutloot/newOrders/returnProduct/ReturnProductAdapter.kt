/*
 * Shows the images picked for a product return, with a fixed add-image tile at the front. Adapter
 * position 0 is always that tile, and position p (p ≥ 1) shows list[p - 1], so the item count is
 * one more than the list size. Delete and add clicks are passed back to the hosting
 * ReturnProductActivity, which owns and changes the list. A list entry equal to "loading" also
 * shows an overlay over its image.
 */
package company.coutloot.newOrders.returnProduct

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show

class ReturnProductAdapter(private val context: Context, val list: MutableList<String>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {}

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 1 comes from getItemViewType for positions 1 and up. Every other type gets the
        // add-image tile.
        if (i == 1) {
            val inflate = LayoutInflater.from(context).inflate(R.layout.item_damage_image, parent, false)
            holder = ViewHolder(inflate)
        } else {
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_add_damage_product_image, parent, false)
            holder = AddImageViewHolder(inflate)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {

        if (holder is ViewHolder) {
            // The index is shifted by one because the add tile takes position 0. For example,
            // position 3 shows list[2].
            val imagePath = list[i - 1]

            // Both branches are needed because holders are recycled. Without the gone() call, an
            // overlay shown for a "loading" entry would stay on a later, finished image.
            if (imagePath == "loading") {
                holder.overlay.show()
            } else {
                holder.overlay.gone()
            }

            val placeholder: Drawable = AppCompatResources.getDrawable(context, R.drawable.white_background)!!
            holder.damage_product_image.loadImage(imagePath, placeholder)


            // The click sends the list index (i - 1) to the activity, not the adapter position.
            holder.iv_delete_image.setSafeOnClickListener {
                // If the adapter is hosted by any other context, delete and add clicks do nothing.
                if (context is ReturnProductActivity) {
                    context.removeSelectedImage(i - 1)
                }
            }
        } else if (holder is AddImageViewHolder) {
            holder.iv_image.setSafeOnClickListener {
                if (context is ReturnProductActivity) {
                    context.addImageToList()
                }
            }
        }
    }

    /**
     * The extra item is the add tile, so an empty list still shows one tile.
     */
    override fun getItemCount() = list.size + 1

    // Position 0 is the add-image tile; the following positions show the list images.
    override fun getItemViewType(pos: Int): Int {
        return if (pos <= 0) 0 else 1
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val damage_product_image: ImageView = itemView.findViewById<RoundedImageView>(R.id.damage_product_image)
        val iv_delete_image: ImageView = itemView.findViewById<ImageView>(R.id.iv_delete_image)
        val overlay: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.overLayB)
    }

    class AddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_image: ImageView = itemView.findViewById<RoundedImageView>(R.id.iv_image)
    }
}
