/*
 * Lists coupons as rows with title, description and logo, and passes a row's CouponData to
 * OnItemClickL.onCouponSelected when its apply button is tapped. couponList is an internal var
 * read on every bind, so code that replaces or changes it must notify the adapter itself.
 */
package company.coutloot.sell_revamp.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.CouponItemRowBinding
import company.coutloot.sell_revamp.fragments.AddressServiceTypeFrag
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.sellRevamp.CouponData

class CouponListAdapter(
    val context: Context,
    internal var couponList: List<CouponData>?,
    val onItemClicked: AddressServiceTypeFrag.OnItemClickL,
) :
    RecyclerView.Adapter<CouponListAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding: CouponItemRowBinding =
            CouponItemRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind()

    /**
     * couponList must be non-null whenever the list is laid out; a null list throws here even
     * though bind reads it with safe calls.
     */
    override fun getItemCount() = couponList!!.size

    inner class OptionViewHolder(private val binding: CouponItemRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                // Reads the item at the holder's current absolute position instead of a position
                // passed in from onBindViewHolder.
                val couponData = couponList?.get(absoluteAdapterPosition)
                // A missing title or text is shown as an empty string through safeText.
                couponTitle.text = HelperMethods.safeText(couponData?.displayTitle, "")
                couponDescription.text = HelperMethods.safeText(couponData?.displayText, "")
                // The coupon_icon drawable is asserted non-null and passed with the icon's string
                // form.
                couponLogo.loadImage(
                    couponData?.displayIcon.toString(),
                    ContextCompat.getDrawable(context, R.drawable.coupon_icon)!!
                )

                applyNowBtn.setSafeOnClickListener { onItemClicked.onCouponSelected(couponData) }
            }
        }

    }
}
