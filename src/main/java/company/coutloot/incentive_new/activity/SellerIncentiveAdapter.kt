/*
 * Binds a list of seller incentive entries to cards in a RecyclerView. onBindViewHolder passes
 * each DataX to the inner holder. The holder's bind fills in the earned and max amount, a
 * percentage progress bar, the badge image, the split date and the status text, then applies a
 * colour scheme for the status through setViewColors. Tapping the card or its details button opens
 * IncentiveDetailsActivity with the incentive id and the YouTube URL held by the host activity.
 */
package company.coutloot.incentive_new.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.SellerIncentiveItemLayoutBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.incentive.DataX

/**
 * context supplies drawables and launches the details screen. On click it is cast to both
 * NewSellerIncentiveActivity and BaseActivity, so it must be an instance of each, or a
 * ClassCastException is thrown.
 */
class SellerIncentiveAdapter(
    val context: Context,
    var incentiveList: ArrayList<DataX>
) : RecyclerView.Adapter<SellerIncentiveAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = SellerIncentiveItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val incentiveData = incentiveList[position]
        holder.bind(incentiveData)
    }

    override fun getItemCount(): Int = incentiveList.size


    /**
     * The holder is inner so bind can reach the adapter's context and setViewColors.
     */
    inner class OptionViewHolder(val binding: SellerIncentiveItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DataX) {
            binding.apply {
                // ✅ Build the amount string (with separate styling for "/max")
                val amountText = SimpleSpanBuilder().apply {
                    addInitialText("₹${data.totalIncentiveEarned}")
                    append(
                        "/${data.maxIncentiveAmount}",
                        ForegroundColorSpan(Color.parseColor("#939393")),
                        RelativeSizeSpan(0.7f)
                    )
                }.build()

                incentiveAmountTextView.text = amountText

                // The percentage of max reached is truncated by toInt, so 250 of 1000 gives 25.0
                // and a bar value of 25. A max of 0 does not throw, because double division yields
                // Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                val progress =
                    (data.totalIncentiveEarned.toDouble() / data.maxIncentiveAmount.toDouble()) * 100
                incentiveProgressBar.progress = progress.toInt()

                val badgeUrl = HelperMethods.safeText(data.incentiveBadgeIcon, "NA")

                // A random drawable colour is passed to loadImage alongside the badge URL, which
                // falls back to "NA" through safeText.
                badgeImageView.loadImage(badgeUrl, HelperMethods.getRandomDrawableColor())

                // forDate needs at least three hyphen-separated parts. The first part fills the
                // day field, and the second and third are joined with a space for the month field.
                // A string with fewer parts throws IndexOutOfBoundsException.
                val date = data.forDate.split("-")

                productOrderDate.text = date[0]
                month.text = date[1] + " " + date[2]


                status.text =
                    HelperMethods.capitalizeFirstLetterOfString(
                        HelperMethods.safeText(
                            data.status,
                            ""
                        )
                    )

                // Only ACTIVE, COMPLETED and EXPIRED restyle the row. Any other status leaves the
                // colours that the recycled view already carried from an earlier row.
                when (data.status) {
                    "ACTIVE" -> {
                        setViewColors(
                            binding,
                            "#feba4d",
                            R.drawable.orange_round,
                            R.drawable.orangelight_fill_orange_rounded_border,
                            R.drawable.orange_progress_drawable
                        )
                    }
                    "COMPLETED" -> {
                        setViewColors(
                            binding,
                            "#31d525",
                            R.drawable.circle_green,
                            R.drawable.greenborder_fill_lightgreen,
                            R.drawable.green_progress_drawable
                        )
                        incentiveProgressBar.progressDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.green_progress_drawable
                        )
                    }
                    "EXPIRED" -> {
                        setViewColors(
                            binding,
                            "#bcb2b2",
                            R.drawable.circle_grey,
                            R.drawable.grey_rounded_border,
                            R.drawable.grey_progress_drawable
                        )
                        incentiveProgressBar.progressDrawable = ContextCompat.getDrawable(
                            context,
                            R.drawable.grey_progress_drawable
                        )
                    }
                }

                // The details button forwards to rootLayout's listener, so both taps share one
                // navigation path.
                incentiveDetailsButton.setSafeOnClickListener {
                    rootLayout.performClick()
                }

                rootLayout.setSafeOnClickListener {
                    val intent = Intent(context, IncentiveDetailsActivity::class.java)
                    intent.putExtra("incentiveId", data.incentiveId)
                    // The YouTube URL is read from the host activity at click time, not when the
                    // row is bound.
                    intent.putExtra("youtubeURL",
                        (context  as NewSellerIncentiveActivity).youTubeUrl)
                    (context  as  BaseActivity).gotoActivity(intent)
                }


            }
        }
    }

    /**
     * Applies one status colour scheme: the status pill background, the dot drawable, the status
     * text colour given as a hex string, and the progress bar drawable. Each call fetches the
     * drawables through ContextCompat from the adapter's context.
     */
    private fun setViewColors(
        binding: SellerIncentiveItemLayoutBinding,
        textColor: String,
        dotDrawable: Int,
        backgroundDrawable: Int,
        progressDrawable: Int
    ) {
        binding.apply {
            statusLayout.background =
                ContextCompat.getDrawable(context, backgroundDrawable)
            statusDotView.background = ContextCompat.getDrawable(context, dotDrawable)
            status.setTextColor(textColor)
            incentiveProgressBar.progressDrawable = ContextCompat.getDrawable(context,progressDrawable)
        }
    }
}
