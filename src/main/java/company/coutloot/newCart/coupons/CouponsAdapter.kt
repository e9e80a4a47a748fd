/*
 * Renders active coupons as rows showing two detail lines and the code, and forwards a tapped
 * coupon to the CouponListner it was given.
 */
package company.coutloot.newCart.coupons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.AnimUtils
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.newCart.XActiveCoupon

class CouponsAdapter(
    private val items: ArrayList<XActiveCoupon>,
    private val context: Context,
    private val listner: CouponListner
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        return ViewHolder(
            inflater.inflate(R.layout.new_coupon_item, parent, false)
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        viewHolder.titleText.text = items[i].details1
        viewHolder.descriptionText.text = items[i].details2
        viewHolder.couponCodeTV.text =
            ResourcesUtil.getString(R.string.string_coupon_code_colan) + " " + items[i].code
        viewHolder.applyCoupon.tag = i
        viewHolder.applyCoupon.setOnClickListener {
            AnimUtils.pan(viewHolder.applyCoupon)
            // The coupon is looked up by adapterPosition at click time rather than by the bound
            // index i, so the item currently at this row is passed even if the list has shifted
            // since binding.
            listner.onCouponSelected(items[viewHolder.adapterPosition])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
