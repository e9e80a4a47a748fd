/*
 * Binds a mutable list of product variants into bulk-sell rows. Each row shows its title, image or
 * upload spinner, details state and price. Tapping the details panel or the image records the row
 * in clickPosition and launches the camera activity, asking first if details would be overwritten.
 * Removing a row plays an animation and then asks for confirmation, and deletion is refused while
 * any variant is still uploading. The list is edited in place, and the uploading-image map in
 * CoutlootApplication is re-keyed to match. onValidationFailedShake raises a one-shot flag that
 * the next bind uses to shake the incomplete part.
 */
package company.coutloot.newSell.bulksell

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import cn.refactor.library.SmoothCheckBox

import com.makeramen.roundedimageview.RoundedImageView

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.Sell.activity.ClickCameraSellActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil

/**
 * The adapter works directly on the caller's productVariants list, so removals here change that
 * same list.
 */
class ProductVarientAdapter(private val context: BulkSellActivity, val productVariants: MutableList<ProductVariant>) : RecyclerView.Adapter<ProductVarientAdapter.ViewHolder>() {
    /**
     * Stays -1 until openCamera runs, then holds the last row whose camera was opened; it can only
     * be written inside the adapter.
     */
    var clickPosition = -1
        private set
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * Price prefix with a trailing space, so a price of 499 shows as "₹ 499".
     */
    private val rupee = "\u20B9 "
    // Set when validation fails so the next bind of that item shakes the missing part
    private var isValidationShake = false
    private var pos = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = layoutInflater.inflate(R.layout.item_bulk_sell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        pos = holder.adapterPosition
        val productVariant = productVariants[holder.adapterPosition]
        holder.title.text = productVariant.productVariantTitle
        // The checkbox is display-only; it reflects isChecked and cannot be toggled by the user.
        holder.pDetailsCheckbox.isEnabled = false
        // The flag is cleared on the first bind after it is set. The image takes priority: a
        // missing or still-uploading image shakes the image, otherwise unchecked details shake the
        // details panel. If both are complete, nothing shakes.
        if (isValidationShake) {
            isValidationShake = false
            if (productVariant.imagePath == null || productVariant.isImageUploading) {
                AnimUtils.shake(holder.productImageView)
            } else if (!productVariant.isChecked) {
                AnimUtils.shake(holder.productDetails)
            }
        }
        // isUploadSuccess is tested first, so it wins if both flags are set. Only the uploading
        // state hides the image and shows the spinner instead.
        if (productVariant.isUploadSuccess) {
            holder.productImageView.visibility = View.VISIBLE
            holder.imageUploadProgressBar.visibility = View.GONE
        } else if (productVariant.isImageUploading) {
            holder.productImageView.visibility = View.GONE
            holder.imageUploadProgressBar.visibility = View.VISIBLE
        } else {
            holder.productImageView.visibility = View.VISIBLE
            holder.imageUploadProgressBar.visibility = View.GONE
        }
        // The first path in imagePath is used as the thumbnail, with a green stroke marking a
        // chosen image. The else branch clears any bitmap left on a recycled view before showing
        // the add-image placeholder.
        if (productVariant.imagePath != null) {
            val bitmap = HelperMethods.getBitmapFromPath(productVariants[position].imagePath[0])
            holder.productImageView.setImageBitmap(bitmap)
            holder.productImageView.background = ResourcesUtil.getDrawableById(R.drawable.round_place_holder_with_stroke_green)
        } else {
            holder.productImageView.background = ResourcesUtil.getDrawableById(R.drawable.round_place_holder_with_stroke)
            holder.productImageView.setImageBitmap(null)
            holder.productImageView.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.addimg4))
        }
        // Checked details read "ready to submit" only when the image upload has also succeeded.
        // The checkbox is set checked with the animate flag off, so rebinding does not replay the
        // tick.
        if (productVariant.isChecked) {
            if (productVariant.isUploadSuccess) {
                holder.itemBulkSelldetailTv.text = context.getString(R.string.string_ready_to_submit)
            } else {
                holder.itemBulkSelldetailTv.text = ResourcesUtil.getString(R.string.string_product_details)
            }
            holder.pDetailsCheckbox.visibility = View.VISIBLE
            holder.pDetailsCheckbox.setChecked(true, false)
            holder.productDetails.background = context.resources.getDrawable(R.drawable.round_green_stroke)
        } else {
            holder.itemBulkSelldetailTv.text = ResourcesUtil.getString(R.string.string_enter_product_details)
            holder.pDetailsCheckbox.visibility = View.GONE
            holder.productDetails.background = context.resources.getDrawable(R.drawable.round_grey_stroke)
        }
        // A set price shows with the rupee prefix and an info icon; otherwise the row prompts for
        // a price with a forward arrow.
        if (productVariant.productPrice != null) {
            holder.productPrice.text = "$rupee${productVariant.productPrice}"
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.information_red))
        } else {
            holder.productPrice.text = ResourcesUtil.getString(R.string.string_enter_price)
            holder.icon.setImageDrawable(context.resources.getDrawable(R.drawable.ic_forward))
        }
        // Listeners are reattached on every bind and read holder.adapterPosition when clicked.
        // They therefore act on the row's current index, even after earlier rows were removed.
        holder.productDetails.setOnClickListener {
            // Reopening the camera on a row whose details are already entered would overwrite
            // them, so a dialog asks first. Choosing no only dismisses it.
            if (productVariants[holder.adapterPosition].isChecked) {
                val builder = AlertDialog.Builder(context, R.style.PriceAlertDialogTheme)
                builder.setTitle("Continue ?")
                        .setMessage("This will overwrite product details you've entered. Do you want to continue?")
                        .setCancelable(true)
                        .setPositiveButton(
                                ResourcesUtil.getString(R.string.string__yes)
                        ) { dialog, _ ->
                            dialog.dismiss()
                            openCamera(holder.adapterPosition)
                        }.setNegativeButton(ResourcesUtil.getString(R.string.string_no)) { dialog, _ -> dialog.dismiss() }
                        .setCancelable(true).show()
            } else {
                openCamera(holder.adapterPosition)
            }
        }
        // The confirmation sheet opens only after the pan animation on the remove icon finishes.
        holder.removeProduct.setOnClickListener {
            AnimUtils.panWithCallback(holder.removeProduct, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) = deleteProduct(holder.adapterPosition)
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        // Tapping the spinner or the image both pan the image view and then open the camera for
        // this row.
        holder.imageUploadProgressBar.setOnClickListener {
            AnimUtils.panWithCallback(holder.productImageView, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) = openCamera(holder.adapterPosition)
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        holder.productImageView.setOnClickListener {
            AnimUtils.panWithCallback(holder.productImageView, object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) = openCamera(holder.adapterPosition)
                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
    }

    /**
     * The intent carries only the IsFromBulkSelling flag and no row index, so clickPosition is the
     * sole record of which row started the camera.
     */
    fun openCamera(position: Int) {
        clickPosition = position
        val intent = Intent(context, ClickCameraSellActivity::class.java)
        intent.putExtra("IsFromBulkSelling", true)
        context.startActivity(intent)
    }

    /**
     * The button roles are swapped: the positive button, labelled NO, does nothing, while the
     * negative button, labelled YES, performs the deletion.
     */
    fun deleteProduct(position: Int) {
        CommonBottomSheet.Builder().setMessage("Are you sure you want to delete?")
                .setCancelable(true).setTitle(ResourcesUtil.getString(R.string.string_confirm))
                .setPositiveBtn(ResourcesUtil.getString(R.string.string_caps_no))
                .setNegativeBtn(ResourcesUtil.getString(R.string.string_caps_yes))
                .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                    override fun OnNegativeClicked() {
                        // Deletion is blocked if any variant is uploading, not just the one being
                        // removed; a toast is shown and the list is left untouched.
                        if (productVariants.size > 0) {
                            for (i in 0 until productVariants.size) {
                                if (productVariants[i].isImageUploading) {
                                    HelperMethods.showToastbar(context, "Please wait while we upload the image to server")
                                    return
                                }
                            }
                            // After removal, rows from position to the new end are rebound, so
                            // each one shows its shifted index.
                            productVariants.removeAt(position)
                            this@ProductVarientAdapter.notifyItemChanged(position)
                            this@ProductVarientAdapter.notifyItemRemoved(position)
                            this@ProductVarientAdapter.notifyItemRangeChanged(position, productVariants.size)
                            // The uploading-image map is rebuilt via decreaseAllKeysByOne with the
                            // removed position so its keys line up with the shortened list. For
                            // example, deleting row 1 of 3 moves the old row 2 to index 1.
                            CoutlootApplication.uploadingImageHashMap = CoutlootApplication.decreaseAllKeysByOne(CoutlootApplication.uploadingImageHashMap, position)
                        }
                    }

                    override fun OnPositiveClicked() {}
                }).build().show(context.supportFragmentManager, "ExitDialog")
    }

    /**
     * Only raises the flag and rebinds the row; the actual shake happens in onBindViewHolder.
     */
    fun onValidationFailedShake(position: Int) {
        isValidationShake = true
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return productVariants.size
    }

    /**
     * Looks up each row's views once, when the row layout is inflated.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val productPrice: TextView = itemView.findViewById(R.id.product_price)
        val itemBulkSelldetailTv: TextView = itemView.findViewById(R.id.itemBulkSelldetailTv)
        val productDetails: RelativeLayout = itemView.findViewById(R.id.product_details_RL)
        val productImageView: RoundedImageView = itemView.findViewById(R.id.product_image)
        val removeProduct: ImageView = itemView.findViewById(R.id.remove_product)
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val pDetailsCheckbox: SmoothCheckBox = itemView.findViewById(R.id.product_details_checkbox)
        val imageUploadProgressBar: ProgressBar = itemView.findViewById(R.id.image_upload_progressBar)
    }
}
