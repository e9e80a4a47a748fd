/*
 * Binds one row per weekly report, choosing between two looks by the item's status text. Only the
 * exact value "available" gets the green dot, a green VIEW button and a click handler that opens
 * the report in WebViewActivity. Every other status, including an empty one, gets the orange
 * "Coming soon" style. The adapter only reads its list, for the count and for binding each row.
 */
package company.coutloot.trends.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.MonthlyTrendRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.WebViewActivity
import company.coutloot.webapi.response.trends.WeeklyReportItem

class WeeklyRowAdapter(
    private val activity: Activity,
    private var reportsList: ArrayList<WeeklyReportItem>
) : RecyclerView.Adapter<WeeklyRowAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            MonthlyTrendRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding, activity)
    }

    override fun getItemCount(): Int = reportsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(reportsList[position])
    }

    inner class ViewHolder(private val binding: MonthlyTrendRowBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: WeeklyReportItem) {
            binding.pointers.text = "${data.displayText}"

            // The status passes through HelperMethods.safeText with an empty default before the
            // comparison. The == test on the text is case-sensitive, so a value such as
            // "Available" falls to the orange branch.
            if (HelperMethods.safeText(data.status, "").isNotEmpty() && HelperMethods.safeText(
                    data.status, ""
                ) == "available"
            ) {
                binding.dot.background =
                    ContextCompat.getDrawable(activity, R.drawable.rounded_small_corner_green)
                binding.button.text = "VIEW"
                binding.button.setTextColor("#00b453")
                binding.button.background =
                    ContextCompat.getDrawable(activity, R.drawable.green_rounded_light_green_stroke)
                binding.button.setOnClickListener {
                    // Each tap opens the web view with the fixed title "Trends", the share option
                    // hidden, and this item's url as text.
                    val intent = Intent(activity, WebViewActivity::class.java)
                    intent.putExtra("title", "Trends")
                    intent.putExtra("hideShareOption", true)
                    intent.putExtra("url", "${data.url}")
                    activity.startActivity(intent)
                }
            } else {
                // This branch covers every status other than "available", so any unknown value is
                // shown as not yet ready.
                binding.dot.background =
                    ContextCompat.getDrawable(activity, R.drawable.orange_round)
                binding.button.text = "Coming soon"
                binding.button.setTextColor("#ff8f38")
                binding.button.background =
                    ContextCompat.getDrawable(
                        activity,
                        R.drawable.light_orange_round_background_8
                    )
            }
        }
    }
}
