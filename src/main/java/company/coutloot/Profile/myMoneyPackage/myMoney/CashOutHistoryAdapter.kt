/*
 * A RecyclerView adapter that lists cash-out requests. It turns each Data item into a row with
 * amount, date, mode, account, status text, status colour and status icon. Tapping a row opens
 * CashOutDetailsActivity with that item, animating the payment-mode icon as a shared element. More
 * pages are appended through addMoreData. The click path requires the context to be a
 * CashOutRequestHistoryActivity.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView

import company.coutloot.R
import company.coutloot.common.CommonViewHolder
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.MyMoney.requestList.Data

import kotlinx.android.synthetic.main.cashout_request_history_item_layout.view.*

class CashOutHistoryAdapter(private val context: Context, private val cashOutRequestList: ArrayList<Data>) : RecyclerView.Adapter<CommonViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.cashout_request_history_item_layout, parent, false)
        return CommonViewHolder(view)
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {

        val data = cashOutRequestList[position]
        holder.itemView.apply {

            transactionAmount.text = data.displayAmount
            transactionDate.text = data.requestDate
            paymentMode.text = "Mode : ".plus(HelperMethods.capitalizeFirstLetterOfString(data.displayMode))
            paymentTo.text = "Account Number : ".plus(data.displayAccount)
            transactionStatus.text = data.status
            // Color.parseColor throws on unparseable input, so only non-empty values starting with
            // "#" are parsed. Any other value leaves the text colour unchanged.
            if (!data.statusColor.isNullOrEmpty() && data.statusColor.startsWith("#")) {
                transactionStatus.setTextColor(Color.parseColor(data.statusColor                ))
            }

            // The raw status string picks the drawable, for example "FAILED" shows cancel_red.
            setTransactionStatusIcon(data.status, transactionStatusIcon)

            HelperMethods.downloadImage(data.displayIcon, context, paymentModeIcon, HelperMethods.getRandomDrawableColor())
            holder.itemView?.setOnClickListener {


                // Tags the payment-mode icon with the transition name "paymentMode" for the
                // shared-element animation.
                val pairs = arrayOf<Pair<View, String>>(
                    Pair.create(paymentModeIcon, "paymentMode")

                )
                // The cast throws ClassCastException if the adapter was built with any other
                // context.
                val activityOptions = ActivityOptionsCompat
                    .makeSceneTransitionAnimation(context as CashOutRequestHistoryActivity,
                       *pairs)

                val detailsActivityIntent = Intent(context, CashOutDetailsActivity::class.java)
                // Passes the whole Data item, so the details screen needs no further lookup.
                detailsActivityIntent.putExtra("transactionDetails", data)
                context.startActivity(detailsActivityIntent, activityOptions.toBundle())
            }
        }
    }

    // Statuses that match no branch set no drawable, so the icon keeps whatever it showed before.
    private fun setTransactionStatusIcon(status: String, transactionStatusIcon: ImageView) {

        when (status) {
            "RENEWED" ->
                transactionStatusIcon.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.processing_status))
            "CANCELLED", "FAILED" ->
                transactionStatusIcon.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.cancel_red))
            "QUEUED", "PROCESSING" ->
                transactionStatusIcon.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.renewed_status))
            "ACTIVE" ->
                transactionStatusIcon.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.open_status))
            "COMPLETE", "COMPLETED" ->
                transactionStatusIcon.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.completed_status))
        }
    }

    // Appends to the backing list and returns addAll's result, which is false for an empty list.
    // Nothing is notified here, so new rows appear only after a notify call.
    fun addMoreData(data: List<Data>): Boolean {

        return cashOutRequestList.addAll(data)

    }

    override fun getItemCount(): Int {


        return cashOutRequestList.size
    }
}
