/*
 * Renders the coupon cards of the product detail page, filling each card's texts and colours from
 * one ProductDetailMainItem. Rows have no click handling, and the adapter only reads couponList.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSvgColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.PdCouponItemsBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem
import java.util.ArrayList

class NewCouponAdapter(
    private val activity: Activity, private var couponList: ArrayList<ProductDetailMainItem>
) : RecyclerView.Adapter<NewCouponAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PdCouponItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return couponList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(couponList[position])
    }

    inner class ViewHolder(private val binding: PdCouponItemsBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ProductDetailMainItem) {
            binding.apply {
                // Each field is turned into text with toString, so a null field shows as the word
                // "null".
                couponCode.text = data.couponCode.toString()
                couponDesc.text = data.title.toString()
                couponCondition.text = data.desc.toString()
                couponValidity.text = data.validity.toString()
                // The terms label appears only when termsApplicable is exactly 1; null or any
                // other value hides it.
                if (data.termsApplicable != 1) terms.gone() else terms.show()
                HelperMethods.changeDrawableBgColor(root, data.bgColor.toString())
                // couponCodeBgColor feeds both the code's background and the icon's SVG tint, so
                // the two always match, while bgColor colours the whole card.
                HelperMethods.changeDrawableBgColor(couponCode, data.couponCodeBgColor.toString())
                couponIcon.setSvgColor(data.couponCodeBgColor.toString())
            }
        }
    }
}
