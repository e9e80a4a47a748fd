/*
 * Binds a list of inactive products into rows. Each row shows an optional rejection remark, a
 * status tag tinted from a colour code, size and quantity details, the title, status, image and
 * price. Tapping a row's delete icon opens a yes/no dialog. Confirming passes the row's position
 * and productId to the fragment's onProductDelete, and the adapter never removes the item itself.
 * The list is the one passed in: getInactiveProducts returns it as is, and addMoreProduct appends
 * to it without notifying RecyclerView of the new rows.
 */
package company.coutloot.myStore.inactive

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.makeramen.roundedimageview.RoundedImageView
import company.coutloot.R
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newListings.live.Data
import kotlinx.android.synthetic.main.profile_inactive_product_item_layout.view.*

class NewInactiveProductAdapter(private val context: Context, private val inactiveProductList: ArrayList<Data>, private val inactiveFragment: NewProfileInactiveFragment) : RecyclerView.Adapter<NewInactiveProductAdapter.ViewHolder>() {
    fun getInactiveProducts() = inactiveProductList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.profile_inactive_product_item_layout, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = inactiveProductList[position]
        // A null or empty remark hides the reason view. Setting show or gone on every bind keeps a
        // recycled row from showing another product's remark.
        if (data.remark != null && data.remark!!.isNotEmpty()) {
            holder.productRejectReason.show()
            holder.productRejectReason.text = data.remark
        } else {
            holder.productRejectReason.gone()
        }
        // Color.parseColor throws on a malformed code, and runCatching turns that into null. In
        // that case the tag is left untinted by this bind, and the cast assumes the view's
        // background is a GradientDrawable.
        runCatching { Color.parseColor(HelperMethods.safeText(data.statusColorCode)) }.getOrNull()?.let {
            (holder.tagStatusBackground.background as GradientDrawable).setColor(it)
        }

        val spanBuilder = SimpleSpanBuilder()
        // For example, variantName "M" and quantity 2 give the parts "Size  :  M" and "Qty  :  2",
        // with "  |  " given as the separator.
        spanBuilder.appendWithChar("Size  :  " + data.details.variantName, "  |  ")
        spanBuilder.addInitialText("Qty  :  " + data.details.quantity)

        holder.itemView.productInfo.text = spanBuilder.build()
        holder.productTitle.text = HelperMethods.safeText(data.details.title, "NA")
        holder.statusText.text = "" + data.statusName
        holder.productImage.loadImage(data.image, HelperMethods.getRandomDrawableColor())
        holder.productPrice.text = HelperMethods.getAmountWithRupeeSymbol(data.details.price)

        holder.deleteProductIV.setSafeOnClickListener {
            val optionAlertDialog = AlertDialog.Builder(context)
            optionAlertDialog.setTitle("Do you want to Delete ?")
            optionAlertDialog.setPositiveButton(ResourcesUtil.getString(R.string.string__yes)) { dialog: DialogInterface, which: Int ->
                if (holder.adapterPosition == -1) return@setPositiveButton
                if (inactiveFragment != null) {
                    // The position and productId are read at confirm time, so they match whatever
                    // product occupies that row now.
                    inactiveFragment.onProductDelete(holder.adapterPosition, inactiveProductList[holder.adapterPosition].productId)
                }
                dialog.dismiss()
            }.setNegativeButton(ResourcesUtil.getString(R.string.string_no)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            optionAlertDialog.setMessage(ResourcesUtil.getString(R.string.string_sure_want_to_delete_this_product))
            optionAlertDialog.show()
        }
    }

    override fun getItemCount(): Int {
        return inactiveProductList.size
    }

    // This only grows the backing list, so the new rows appear only after a notify call from
    // outside this method.
    fun addMoreProduct(productList: List<Data>) {
        inactiveProductList.addAll(productList)
    }

    // Looks up each row's views once when the row is inflated. productInfo is private, so
    // onBindViewHolder reaches that view through itemView instead.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val productImage: ImageView = itemView.findViewById<RoundedImageView>(R.id.product_image)
        val deleteProductIV: ImageView = itemView.findViewById(R.id.delete_product_iv)
        val tagStatusBackground: LinearLayout = itemView.findViewById(R.id.tagStatusBackg)
        val statusText: TextView = itemView.findViewById<RegularTextView>(R.id.statusText)
        val productTitle: TextView = itemView.findViewById<BoldTextView>(R.id.product_title)
        private val productInfo: TextView = itemView.findViewById<RegularTextView>(R.id.productInfo)
        val productPrice: TextView = itemView.findViewById<BoldTextView>(R.id.product_earning_tv)
        val productRejectReason: TextView = itemView.findViewById<RegularTextView>(R.id.productRejectReason)

    }
}
