/*
 * Shows coupon rows on the product details screen. Each visible row gets its code, HTML-formatted
 * text, icon and colours from the item. The row at adapter position zero is always collapsed, so
 * with showFirst true the first list item is skipped and the rest are shown. Items flow from
 * couponList through onBindViewHolder into bind. Bind decides visibility from the holder's
 * bindingAdapterPosition, not from the item itself.
 */
package company.coutloot.productDetailsv2.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.PdNewCouponRowItemBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.productDetailsv2.ProductDetailMainItem

/**
 * With showFirst false the list shows at most a single row, and since position zero is always hidden that
 * row is never visible.
 */
class DetailCouponAdapter(
    private val activity: Activity,
    private var couponList: ArrayList<ProductDetailMainItem>?,
    private val showFirst: Boolean
) : RecyclerView.Adapter<DetailCouponAdapter.ViewHolder>() {

    inner class ViewHolder(
        private val binding: PdNewCouponRowItemBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ProductDetailMainItem) {
            binding.apply {
                // The holder's current position decides this, so whichever item sits at position
                // zero is hidden without its text or colours being set. show() in the else branch
                // is needed because a recycled view may have been hidden earlier.
                if (bindingAdapterPosition == 0) {
                    mainLayout.gone()
                } else {
                    mainLayout.show()
                    couponCode.text = data.couponCode.toString()
                    // FROM_HTML_MODE_COMPACT parses displayText as HTML and separates block
                    // elements with single line breaks.
                    couponText.text = HtmlCompat.fromHtml(
                        data.displayText.toString(),
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    displayIcon.loadImage(data.displayIcon.toString())
                    // Colour values are passed as strings, so a null colour reaches these helpers
                    // as the text "null".
                    couponCode.setTextColor(data.couponCodeTextColor.toString())
                    HelperMethods.changeDrawableBgColor(
                        couponCode,
                        data.borderColor.toString()
                    )
                    // The background is rebuilt on each bind as a dashed drawable with a white
                    // fill and the item's border colour.
                    mainLayout.background = HelperMethods.changeDrawableDashed(
                        "#ffffff",
                        5,
                        2,
                        data.borderColor.toString()
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailCouponAdapter.ViewHolder {
        val binding =
            PdNewCouponRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows; when showFirst is false, at most one row is reported.
        return if (!showFirst) minOf(1, couponList?.size ?: 0) else couponList?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are only reported for positions that exist in the list.
        val data = couponList?.get(position)
        // With a null list, getItemCount is zero, so no bind happens and this assertion is never
        // reached.
        holder.bind(data!!)
    }
}
