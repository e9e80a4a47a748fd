/*
 * Binds each PromotionData to one history card. Each card shows a title, a date range, a price,
 * extra text, a gradient strip chosen by dealId, and a circular day-progress indicator. It also
 * shows up to three product thumbnails and a link that opens PromotionAnalyticsActivity for that
 * promotion. Because holders are recycled, every view is rewritten on each bind, and the thumbnail
 * row is rebuilt from scratch.
 */
package company.coutloot.promotion.history.a

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.progressindicator.CircularProgressIndicator

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.promotion.analytic.PromotionAnalyticsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.promotion.history.Product
import company.coutloot.webapi.response.promotion.history.PromotionData

import kotlinx.android.synthetic.main.promotion_history_item_layout.view.*

class PromotionHistoryProductAdapter(
    private val context: Context,
    val promotionList: List<PromotionData>
) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        return CommonViewHolder(
            LayoutInflater.from(context)
                .inflate(R.layout.promotion_history_item_layout, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
        // The data is read by bind position here, but the click handler below looks the promotion
        // up again when the click happens.
        val data = promotionList[position]
        with(holder.itemView) {
            // formatDate converts from the day/month/year numeric pattern to one with a
            // three-letter month name, for example 05/03/… becoming 05-Mar-…
            val startDateString =
                HelperMethods.formatDate(data.startTime, "dd/MM/yyyy", "dd-MMM-yyyy")
            val endDateString =
                HelperMethods.formatDate(data.endTime, "dd/MM/yyyy", "dd-MMM-yyyy")
            // Only the " to " segment receives the black and bold spans; the two dates keep the
            // text view's default style.
            val spannableBuilder = SimpleSpanBuilder().apply {
                addInitialText(startDateString)
                appendWithSpace(
                    " to ",
                    ForegroundColorSpan(Color.BLACK),
                    StyleSpan(Typeface.BOLD)
                )
                appendWithSpace(endDateString)
            }
            promotionPackTitleTextView.text = data.displayName
            promotionPackDateTextView.text = spannableBuilder.build()
            // Shows the price with a rupee prefix and "/-" suffix, for example a displayPrice of
            // 499 shows "₹499/-".
            packagePriceTextView.text = "₹${data.displayPrice}/-"
            extraTextView.text = data.extraText
            // Colours the view with id R.id.view using the gradient chosen for this dealId.
            setViewBackgroundColorDrawable(data.dealId, findViewById<View>(R.id.view))

            setUpProgressBarView(
                data,
                progressBar,
                packValidityTextView,
                this.promotionPackStatus
            )

            // A null productList becomes an empty list, so no thumbnails are added. The "+N More
            // Products" count uses noOfProducts, not the list size.
            setUpPromotionProducts(
                data.productList ?: ArrayList(),
                this.productsLayout,
                data.noOfProducts.toInt()
            )

            // Logs the PROMO_ANALYTICS event, then opens analytics with the displayId under the
            // "PROMOTION_ID" extra. The handler reads holder.adapterPosition when clicked, not the
            // position captured at bind time.
            viewAnalyticDetailsLayout.setSafeOnClickListener {
                EventLogAnalysis.logCustomNewEvent("PROMO_ANALYTICS")
                Intent(context, PromotionAnalyticsActivity::class.java).apply {
                    putExtra("PROMOTION_ID", promotionList[holder.adapterPosition].displayId)
                }.apply { context.startActivity(this) }

            }
        }
    }

    private fun setViewBackgroundColorDrawable(dealId: String?, view: View) {
        // Both entries start at 0, which is fully transparent ARGB. A dealId outside "0" to "5"
        // therefore gets an invisible strip.
        val virtualPromotionBackgroundColors = intArrayOf(0, 0)
        // A dealId that safeText replaces with "0" shares the colour pair of "1".
        when (HelperMethods.safeText(dealId, "0")) {
            "0", "1" -> {
                virtualPromotionBackgroundColors[0] = Color.parseColor("#76baff")
                virtualPromotionBackgroundColors[1] = Color.parseColor("#4efff8")
            }
            "2" -> {
                virtualPromotionBackgroundColors[0] = Color.parseColor("#2fc145")
                virtualPromotionBackgroundColors[1] = Color.parseColor("#b4ff4e")
            }
            "3" -> {
                virtualPromotionBackgroundColors[0] = Color.parseColor("#e6b15c")
                virtualPromotionBackgroundColors[1] = Color.parseColor("#d3cc22")
            }
            "4" -> {
                virtualPromotionBackgroundColors[0] = Color.parseColor("#c290fc")
                virtualPromotionBackgroundColors[1] = Color.parseColor("#8d56d8")
            }
            "5" -> {
                virtualPromotionBackgroundColors[0] = Color.parseColor("#ff8900")
                virtualPromotionBackgroundColors[1] = Color.parseColor("#fdc582")
            }
        }

        // Draws the first colour at the top and fades to the second at the bottom, with corners
        // rounded by 8 pixels.
        val gradientDrawable =
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, virtualPromotionBackgroundColors)
        gradientDrawable.cornerRadius = 8f
        view.background = gradientDrawable
    }

    private fun setUpPromotionProducts(
        productList: List<Product>,
        productsLayout: LinearLayout,
        totalNumberOfProducts: Int
    ) {
        // A recycled holder still holds the previous promotion's thumbnails. Without clearing
        // them, rebinding would stack new images after the old ones.
        if (productsLayout.childCount > 0) {
            productsLayout.removeAllViews()
        }
        for ((index, product) in productList.withIndex()) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.promotion_history_product_image_item_layout, productsLayout, false)
            val productImageView = view.findViewById<ImageView>(R.id.productImageView)
            val extraMoreProductsTextView =
                view.findViewById<RelativeLayout>(R.id.extraMoreProductsTextView)
            val moreProductsTextView = view.findViewById<TextView>(R.id.moreProductsTextView)

            // A long press, not a tap, opens the product, with "Promotion History" as the source
            // label.
            productImageView.setOnLongClickListener {
                HelperMethods.openProduct(
                    context,
                    product.productId,
                    "Promotion History"
                )
                true
            }

            productImageView.loadImage(
                product.productImage,
                HelperMethods.getRandomDrawableColor()
            )
            // At most three images are shown; the third one carries the count of the remaining products
            if (index == 2 && totalNumberOfProducts > 3) {
                // For example, with noOfProducts 7 the third thumbnail shows "+4 More Products";
                // with exactly 3 it gets no overlay.
                moreProductsTextView.text = "+${totalNumberOfProducts - 3} More Products"
                extraMoreProductsTextView.show()
                productsLayout.addView(view)
            } else if (index <= 2) {
                // Indices 0 and 1, and index 2 when there are 3 or fewer products in total, are
                // added without an overlay. Views for index 3 and above are never attached.
                productsLayout.addView(view)
            }
        }
    }

    private fun setUpProgressBarView(
        data: PromotionData,
        progressBar: CircularProgressIndicator,
        packValidityTextView: TextView,
        statusTextView: TextView
    ) {
        val spannableString = SimpleSpanBuilder()
        // "COMPLETED" is shown as "Expired" and "ACTIVE" as "Active"; any other status is shown
        // with its first letter capitalised.
        statusTextView.text = when (data.status) {
            "COMPLETED" -> "Expired"
            "ACTIVE" -> "Active"
            else -> HelperMethods.capitalizeFirstLetterOfString(data.status)
        }

        // Progress is a whole-number percentage that truncates, so 3 of 10 days gives 30 and 2 of
        // 3 gives 66.
        if (data.completedDays.toInt() < data.totalDays.toInt()) {
            progressBar.progress = (((data.completedDays.toDouble() / data.totalDays.toDouble()) * 100).toInt())
            spannableString.addInitialText("${data.completedDays}/${data.totalDays}")
            // The count keeps the default colour, and "Days" goes on a new line in grey.
            spannableString.append("\nDays", ForegroundColorSpan(Color.parseColor("#9b9b9b")))
            packValidityTextView.text = spannableString.build()
        } else {
            // Reached when completedDays is not below totalDays, for example 12/10. In that case
            // the whole label and the status turn grey and the ring is drawn full.
            spannableString.addInitialText("")
            spannableString.append(
                "${data.completedDays}/${data.totalDays}\nDays",
                ForegroundColorSpan(Color.parseColor("#9b9b9b"))
            )
            packValidityTextView.text = spannableString.build()
            statusTextView.setTextColor("#9b9b9b")
            progressBar.progress = 100
        }
    }

    // The card count always equals the number of promotions passed in.
    override fun getItemCount(): Int {
        return promotionList.size
    }

}
