/*
 * Binds a list of active coupons into rows that show either an apply or a remove button, depending
 * on each coupon's selected flag. Rows whose seen value isn't "1" are hidden and sized to zero, so
 * only seen coupons take space. Taps on a row or on its remove button log analytics events and
 * then forward the coupon to the InteractionListener, which owns any state change; the adapter
 * never edits the list itself.
 */
package company.coutloot.buy.buying.Cart

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.pan
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setSvgColor
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.newCart.XActiveCoupon
import java.util.HashMap

class NewCouponAdapter(
    val context: Context, private val coupons: List<XActiveCoupon>, val listener: InteractionListener
) : RecyclerView.Adapter<CommonViewHolder>() {

    /**
     * Callback the host implements; the adapter only reports taps and leaves selection and list
     * updates to it.
     */
    interface InteractionListener {
        fun onCouponApplied(coupon: XActiveCoupon)
        fun onCouponRemoved(coupon: XActiveCoupon)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(LayoutInflater.from(context).inflate(R.layout.new_coupon_row, parent, false))
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        val coupon = coupons[position]

        // Selected coupons show the remove button and others the apply button; both branches set
        // both views because holders are recycled.
        if (coupon.selected) {
            holder.itemView.findViewById<BoldTextView>(R.id.applyCouponBtn).gone()
            holder.itemView.findViewById<BoldTextView>(R.id.removeCouponButton).show()
        } else {
            holder.itemView.findViewById<BoldTextView>(R.id.applyCouponBtn).show()
            holder.itemView.findViewById<BoldTextView>(R.id.removeCouponButton).gone()
        }

        // Coupons not marked as seen are collapsed to zero size
        if (coupon.seen == "1") {
            holder.itemView.show()
            // Wrap-content params with a 12-pixel right margin restore the size and spacing that a
            // recycled row may have lost while hidden.
            val layoutParams = RecyclerView.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(0, 0, 12, 0);
            holder.itemView.layoutParams = layoutParams
            holder.itemView.rootView.layoutParams
        } else {
            holder.itemView.gone()
            // Zero width and height keep the hidden row from taking space in the list.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
        }

        // Falls back to fixed colors when the coupon has none; the code text at the bottom uses a
        // different default than the logo.
        HelperMethods.changeDrawableBgColor(holder.itemView.findViewById<LinearLayout>(R.id.couponL1), HelperMethods.safeText(coupon.bgColor, "#f1bb29"))
        holder.itemView.findViewById<ImageView>(R.id.couponLogo).setSvgColor(HelperMethods.safeText(coupon.textColor, "#EE7A31"))

        // The whole card acts as the apply control, even when the coupon is already selected; the
        // listener decides what applying means.
        holder.itemView.findViewById<CardView>(R.id.freshCouponLayout).setSafeOnClickListener {
            val data = HashMap<String, Any>()
            data["coupon_id"] = coupon.couponId
            data["coupon_name"] = coupon.code
            data["action"] = "applied"
            EventLogAnalysis.logCustomSmartechEvent(context, "Coupon", data)
            holder.itemView.findViewById<BoldTextView>(R.id.applyCouponBtn).pan()
            listener.onCouponApplied(coupon)
        }

        // Remove logs both a Smartech event and a separate COUPON_REMOVE event before notifying
        // the listener.
        holder.itemView.findViewById<BoldTextView>(R.id.removeCouponButton).setSafeOnClickListener {
            val data = HashMap<String, Any>()
            data["coupon_id"] = coupon.couponId
            data["coupon_name"] = coupon.code
            data["action"] = "removed"
            EventLogAnalysis.logCustomSmartechEvent(context, "Coupon", data)
            EventLogAnalysis.logCustomNewEvent("COUPON_REMOVE", Bundle())
            holder.itemView.findViewById<TextView>(R.id.removeCoupon).pan()
            listener.onCouponRemoved(coupon)
        }

        holder.itemView.findViewById<BoldTextView>(R.id.description).text = coupon.details1
        holder.itemView.findViewById<RegularTextView>(R.id.couponCondition).text = HelperMethods.safeText(coupon.offer, "")
        holder.itemView.findViewById<RegularTextView>(R.id.couponValidity).text = HelperMethods.safeText(coupon.validity, "")
        holder.itemView.findViewById<BoldTextView>(R.id.couponCode).text = coupon.code
        holder.itemView.findViewById<BoldTextView>(R.id.couponCode).setTextColor(HelperMethods.safeText(coupon.textColor, "#FFFFFF"))
        // Built from the code, so a code "SAVE10" gives "SAVE10 Applied".
        holder.itemView.findViewById<TextView>(R.id.appliedCouponText).text = coupon.code + " Applied"


    }

    /**
     * Counts hidden unseen coupons too, since they are bound as zero-size rows rather than
     * filtered out.
     */
    override fun getItemCount(): Int {
        return coupons.size
    }


}
