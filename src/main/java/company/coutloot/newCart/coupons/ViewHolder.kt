/*
 * Holds the widgets of one coupon row, looked up once when the holder is created. Each lookup uses
 * !!, so creating a holder fails right away if the inflated layout lacks any of these ids.
 */
package company.coutloot.newCart.coupons

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val rootLay = view.findViewById<LinearLayout>(R.id.rootLay)!!
    val titleText = view.findViewById<BoldTextView>(R.id.titleText)!!
    val descriptionText = view.findViewById<RegularTextView>(R.id.descriptionText)!!
    val couponCodeTV = view.findViewById<RegularTextView>(R.id.couponCodeTV)!!
    val applyCoupon = view.findViewById<BoldTextView>(R.id.applyCoupon)!!
}
