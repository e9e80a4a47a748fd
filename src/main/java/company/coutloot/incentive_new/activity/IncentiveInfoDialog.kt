/*
 * Builds and shows a dialog that explains the incentive progress screens, with its content chosen
 * by a type string. One inflated layout holds two sections, and exactly one of them is shown for
 * each known type. ORDER_HISTORY shows the history section with three colored status labels.
 * ORDER_DELIVERED and EARNED_MONEY share the progress section and differ only in title, progress
 * bar drawable and description texts. Any other type leaves both sections as the layout defines
 * them and only wires the close button.
 */
package company.coutloot.incentive_new.activity

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show

class IncentiveInfoDialog {
    companion object {
        /**
         * The activity supplies the context, inflater and drawables, and showViewType is matched
         * exactly and is case-sensitive.
         */
        fun showInfoDialog(activity: BaseActivity, showViewType: String) {

            val infoDialog = Dialog(activity)
            // Removing the title and making the window background transparent leaves only the
            // layout's own background visible.
            infoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            infoDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // With a null root, the layout params of the XML root are not applied, and the dialog
            // becomes the parent through setContentView.
            val view: View = activity.layoutInflater.inflate(R.layout.incentive_order_history_dialog_layout, null, false)

            infoDialog.setContentView(view)
            infoDialog.setCancelable(true)
            infoDialog.show()

            // Views are looked up on the inflated view itself, so they can still be filled after
            // show().
            val title = view.findViewById<TextView>(R.id.incentive_progress_title)
            val orderHistoryLayout = view.findViewById<ConstraintLayout>(R.id.order_history_conl)
            val orderDeliveredEarnedLayout = view.findViewById<ConstraintLayout>(R.id.order_delivered_earned_money_conl)


            val closeBottomSheet = view.findViewById<ImageButton>(R.id.img_btn_back)
            closeBottomSheet.setSafeOnClickListener {
                infoDialog.dismiss()
            }
            when (showViewType) {
                "ORDER_HISTORY" -> {
                    title.text = "Order History Details"

                    orderDeliveredEarnedLayout.gone()
                    orderHistoryLayout.show()

                    // Each label's background must be a GradientDrawable, or the casts below throw
                    // ClassCastException; setColor changes only the fill and keeps the shape from
                    // the layout.
                    val delivered = view.findViewById<TextView>(R.id.delivered_tv)
                    val pending = view.findViewById<TextView>(R.id.pending_tv)
                    val notEligible = view.findViewById<TextView>(R.id.not_eligible_tv)

                    delivered.text = "Delivered"
                    delivered.setTextColor("#29a731")
                    (delivered.background as GradientDrawable).setColor(Color.parseColor("#e0ffe3"))

                    pending.text = "Pending"
                    pending.setTextColor("#ed942c")
                    (pending.background as GradientDrawable).setColor( Color.parseColor("#fff1e0"))

                    notEligible.text = "Not Eligible"
                    notEligible.setTextColor("#aaa3a3")
                    (notEligible.background as GradientDrawable).setColor( Color.parseColor("#f5f5f5"))
                }
                "ORDER_DELIVERED", "EARNED_MONEY" -> {
                    orderHistoryLayout.gone()
                    orderDeliveredEarnedLayout.show()

                    // Holds the ratio text for either branch, and the text is applied once after
                    // the branch, at the build() call.
                    val simpleSpanBuilder = SimpleSpanBuilder()

                    val progressText = view.findViewById<TextView>(R.id.incentive_progress_tv)
                    val progressDescription = view.findViewById<TextView>(R.id.tv_desc_info)
                    val progressSlabDescription = view.findViewById<TextView>(R.id.tv_desc_info_slab)
                    val progressHereDescription = view.findViewById<TextView>(R.id.tv_desc_here_info)

                    val progressBarSlabs = view.findViewById<ProgressBar>(R.id.progressBar_slabs)
                    val progressBarInfo = view.findViewById<ProgressBar>(R.id.progressBar_info)

                    // This is the only difference between the two types: the blue drawable and
                    // delivery texts here, the orange drawable and earnings texts in the else
                    // branch.
                    if (showViewType == "ORDER_DELIVERED") {
                        title.text = "Order Delivered"
                        progressBarSlabs.progressDrawable = ContextCompat.getDrawable(activity, R.drawable.blue_progress_drawable)
                        progressBarInfo.progressDrawable = ContextCompat.getDrawable(activity, R.drawable.blue_progress_drawable)

                        progressDescription.text = "It indicates total no. of order delivered"
                        progressSlabDescription.text = "It indicates your order slab which you have to complete"
                        progressHereDescription.text = "It indicates your progress of order delivered Till now"

                        // Gives "15/50", with the "/50" part appended with a grey #939393 color
                        // span and a 0.7 relative size span, so the first number stands out.
                        simpleSpanBuilder.addInitialText("15")
                        simpleSpanBuilder.append("/50",
                            ForegroundColorSpan(Color.parseColor("#939393")),
                            RelativeSizeSpan(0.7f))

                    }
                    else {

                        title.text = "Earned Money"

                        // Both progress bars get the same drawable resource, so they share the
                        // branch's color.
                        progressBarSlabs.progressDrawable = ContextCompat.getDrawable(activity, R.drawable.orange_progress_drawable)
                        progressBarInfo.progressDrawable = ContextCompat.getDrawable(activity, R.drawable.orange_progress_drawable)


                        progressDescription.text = "It indicates earned money"
                        progressSlabDescription.text = "It indicates slab which you are eligible"
                        progressHereDescription.text = "It indicates  your progress of earned money Till now"

                        // Same fixed "15/50" text and styling as the delivered branch.
                        simpleSpanBuilder.addInitialText("15")
                        simpleSpanBuilder.append("/50",
                            ForegroundColorSpan(Color.parseColor("#939393")),
                            RelativeSizeSpan(0.7f))

                    }
                    progressText.text = simpleSpanBuilder.build()

                }
            }

            infoDialog.show()
        }
    }
}
