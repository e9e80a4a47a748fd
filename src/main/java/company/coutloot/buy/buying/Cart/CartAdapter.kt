/*
 * Renders each vendor package in the cart as a row with a nested product list and a package total.
 * Tapping the total row opens a dialog that lists that package's vendor summary lines.
 * onBindViewHolder attaches a new CartProductAdapter on every bind and wires the click.
 * setUpVendorSummary fills the dialog's container with one inflated line view per summary entry.
 */
package company.coutloot.buy.buying.Cart

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newCart.XCartProduct
import company.coutloot.webapi.response.newCart.XVendorCartSummary
import kotlinx.android.synthetic.main.layout_cart_product_container_rv.view.*

class CartAdapter(
        val context: Context,
        private val cartProducts: List<XCartProduct>
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_cart_product_container_rv, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val cartProduct = cartProducts[position]
        // When products is null, the nested recycler keeps whatever adapter an earlier bind set on
        // this recycled view.
        if (cartProduct.products != null) {
            val adapter = CartProductAdapter(context, cartProduct.products)
            holder.itemView.cartItemRecycler.adapter = adapter
        }
        // Precondition: getPackageTotalList must hold at least one element, since only index 0 is
        // read.
        holder.itemView.cartPackgTotalAmtTv.text = "${cartProduct.getPackageTotalList()[0]}"
        // The divider and the total row appear only when there are summary lines for the dialog to
        // show.
        if (!cartProduct.vendorCartSummary.isNullOrEmpty()) {
            holder.itemView.divider.show()
            holder.itemView.packageTotalLay.show()
        } else {
            holder.itemView.divider.gone()
            holder.itemView.packageTotalLay.gone()
        }
        // A new dialog is built on each tap; the transparent window background lets the inflated
        // layout's own shape show through.
        holder.itemView.packageTotalLay.setSafeOnClickListener {
            val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_cart_packagetotal, null, false)
            val summaryContainer = dialogView.findViewById<LinearLayout>(R.id.cartSummery)
            val dialog = AlertDialog.Builder(context).setView(dialogView).create()
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setUpVendorSummary(summaryContainer, cartProduct.vendorCartSummary)
            dialog.show()
        }
    }

    private fun setUpVendorSummary(layout: LinearLayout, list: List<XVendorCartSummary>) {
        // Clearing first stops repeated fills of the same container from stacking duplicate lines.
        layout.removeAllViews()
        for (i in list.indices) {
            val view = LayoutInflater.from(context).inflate(R.layout.order_summery_item_layout, null, false)
            val tilteTv = view.findViewById<TextView>(R.id.type)
            val valueTv = view.findViewById<TextView>(R.id.value)
            val lineView = view.findViewById<View>(R.id.divider)
            tilteTv.text = list[i].displayTitle
            valueTv.text = list[i].displayValue
            // Title and value share one colour, resolved through ResourcesUtil from the entry's
            // textColor.
            tilteTv.setTextColor(ResourcesUtil.getColor(list[i].textColor))
            valueTv.setTextColor(ResourcesUtil.getColor(list[i].textColor))
            // Only the last entry calls show on its divider; with three entries, only index 2
            // does.
            if (i == list.size - 1) {
                lineView.show()
            }
            layout.addView(view)
        }
    }

    override fun getItemCount(): Int {
        return cartProducts.size
    }
}
