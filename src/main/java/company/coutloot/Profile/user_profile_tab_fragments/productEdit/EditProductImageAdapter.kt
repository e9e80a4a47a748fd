/*
 * Feeds a RecyclerView of product photos with a fixed "add image" cell at position 0, followed by
 * one cell per string in the list. getItemViewType picks the cell kind by position, and
 * onCreateViewHolder inflates the matching holder. onBindViewHolder maps each photo position back
 * to a list index by subtracting one. Every tap is forwarded to the hosting ProductEditActivity,
 * and the adapter never edits the list itself.
 */
package company.coutloot.Profile.user_profile_tab_fragments.productEdit

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show

/**
 * The list is kept by reference, so whoever changes it must notify the adapter for the cells to
 * match.
 */
class EditProductImageAdapter(
    private val context: Context,
    val list: MutableList<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val IMAGE_URL = 1
        const val ADD_IMAGE = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        val holder: RecyclerView.ViewHolder
        if (viewType == IMAGE_URL) {
            view = LayoutInflater.from(context).inflate(R.layout.item_edit_image, parent, false)
            holder = ViewHolder(view)
        } else {
            view =
                LayoutInflater.from(context).inflate(R.layout.item_add_edit_product_image, parent, false)
            holder = AddImageViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is ViewHolder -> {
                // position 0 is the "add image" cell, so images are shifted by one
                val imagePath = list[i - 1]
                // The literal string "loading" marks a slot whose upload is in progress. It shows
                // the overlay but is still passed to loadImage like any other path.
                if (imagePath == "loading") {
                    holder.overlay.show()
                } else {
                    holder.overlay.gone()
                }
                holder.damage_product_image.loadImage(imagePath)

                // Index i - 1 is captured when the cell is bound, so a photo bound at position 3
                // sends index 2 to both the delete and full-screen calls. When the context is not
                // a ProductEditActivity, these taps do nothing.
                holder.iv_delete_image.setSafeOnClickListener {
                    if (context is ProductEditActivity) {
                        context.removeSelectedImage(i - 1)
                    }
                }
                holder.damage_product_image.setSafeOnClickListener {
                    if (context is ProductEditActivity) {
                        context.openFullScreenImage(i - 1)
                    }
                }
            }
            is AddImageViewHolder -> {
                holder.iv_image.setSafeOnClickListener {
                    if (context is ProductEditActivity) {
                        context.addImageToList()
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra slot is the add cell, so an empty list still shows one item.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 is ADD_IMAGE, and any position above it is IMAGE_URL.
        return if (position > 0) IMAGE_URL else ADD_IMAGE
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val damage_product_image: ImageView = itemView.findViewById(R.id.damage_product_image)
        val iv_delete_image: ImageView = itemView.findViewById(R.id.iv_delete_image)
        val overlay: RelativeLayout = itemView.findViewById(R.id.overLay)
    }

    class AddImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iv_image: ImageView = itemView.findViewById(R.id.iv_image)
    }
}
