/*
 * Shows the products behind one incentive as order rows in a RecyclerView. For each Product, the
 * holder fills in the order id, image, title, comment and status, with colours taken from the
 * product's own colour fields. A tap logs an analytics event and opens SoldOrderDetailsActivity
 * for that order.
 */
package company.coutloot.incentive_new.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.BaseActivity
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.IncentiveRowDetailItemBinding
import company.coutloot.myStore.sold.SoldOrderDetailsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.incentive.Product

/**
 * context must be a BaseActivity, because the row click casts it to start the order details
 * screen.
 */
class SellerIncentiveDetailAdapter(val context: Context,
                                   private val incentiveList: List<Product>) :
    RecyclerView.Adapter<SellerIncentiveDetailAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = IncentiveRowDetailItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(incentiveList[position])
    }

    override fun getItemCount(): Int = incentiveList.size

    inner class OptionViewHolder(private val binding: IncentiveRowDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Product) {
            binding.apply {

                orderIdLabel.text = SimpleSpanBuilder().apply {
                    addInitialText("Order ID : ")
                    // orderToken is shown when it is non-null, and orderId otherwise. Only the id
                    // part is drawn in the dark colour, after the plain "Order ID : " label.
                    append((data.orderToken  ?: data.orderId).toString(),ForegroundColorSpan(Color.parseColor("#362828")))
                }.build()

                val url = HelperMethods.safeText(data.productImage,"NA")
                val randomColor = HelperMethods.getRandomDrawableColor()

                productImage.loadImage(url,randomColor)
                productTitleTextView.text = HelperMethods.safeText(data.productTitle,"")
                incentiveInfoTextView.text = HelperMethods.safeText(data.comment,"")
                incentiveInfoTextView.setTextColor(HelperMethods.safeText(data.incentiveInfoTextColor,""))
                orderStatusTextView.text = HelperMethods.capitalizeFirstLetterOfString(data.status)
                orderStatusTextView.setTextColor(HelperMethods.safeText(data.productStatusTextColor,""))
                // The status view's background must be a GradientDrawable, or this cast throws
                // ClassCastException. Its fill is set from productStatusBackgroundColor, and
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                val background = orderStatusTextView.background as GradientDrawable
                background.setColor(Color.parseColor(HelperMethods.safeText(data.productStatusBackgroundColor)))


                // Three known statuses replace the capitalised text with fixed labels, and a null
                // or empty status is treated as PENDING. Any other value keeps the capitalised
                // text set earlier.
                when(HelperMethods.safeText(data.status,"PENDING")){
                    "PENDING"-> orderStatusTextView.text = "Pending"
                    "COMPLETED"->orderStatusTextView.text = "Completed"
                    "NOT_ELIGIBLE"->orderStatusTextView.text = "Not Eligible"
                }

                rootLayout.setSafeOnClickListener {
                    // The event is logged before navigation, so each tap records
                    // ANDROID_INCENTIVE_DETAILS with an empty Bundle.
                    EventLogAnalysis.logCustomNewEvent(
                        "ANDROID_INCENTIVE_DETAILS", Bundle()
                    )
                    val intent = Intent(context,SoldOrderDetailsActivity::class.java)
                    // Both orderId and transactionId are passed to the order details screen, even
                    // when the row displays orderToken instead of orderId.
                    intent.putExtra("orderId",data.orderId)
                    intent.putExtra("transactionId",data.transactionId)
                    (context as BaseActivity).startActivity(intent)
                }

            }

        }

    }
}
