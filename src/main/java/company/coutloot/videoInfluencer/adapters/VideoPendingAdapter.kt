/*
 * Lists videos still being produced: each row is dimmed and labelled pending and, while its end
 * time lies ahead, shows a live countdown. bind cancels the holder's previous timer, then starts a
 * CountDownTimerImpl that lasts until endTime. Each tick rewrites the unit label and the minute
 * and second counters. When the timer finishes, it hides the countdown, asks the host to reload
 * through InteractionListener and clears endTime on the item. onViewRecycled also cancels the
 * timer, so a holder keeps at most one live timer.
 */
package company.coutloot.videoInfluencer.adapters

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.common.CountDownTimerImpl
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.InfluencerVideoRowBinding
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.response.videoInfluencer.PendingVideosItem

class VideoPendingAdapter(
    private val activity: Activity,
    private var videos: ArrayList<PendingVideosItem>,
    val listener: InteractionListener
) : RecyclerView.Adapter<VideoPendingAdapter.ViewHolder>() {


    inner class ViewHolder(private val binding: InfluencerVideoRowBinding, private val activity: Activity) : RecyclerView.ViewHolder(binding.root) {

        // The row's running countdown, cancelled when the row is bound again or recycled.
        var countDownTimer: CountDownTimerImpl? = null

        fun bind(pendingVideosItem: PendingVideosItem) {
            countDownTimer?.cancelTimer()
            binding.apply {
                image.loadImage(pendingVideosItem.thumbnail.toString())
                downloadVideo.gone()
                shareIcon.gone()
                pendingLabel.show()
                image.alpha = 0.5f
                // A null endTime, including one cleared by onFinish, and an end time already
                // reached both hide the countdown; only a positive difference starts a timer.
                if (pendingVideosItem.endTime != null) {
                    if (HelperMethods.getDiffInMilliYYYYMMDDHHMMSS(pendingVideosItem.endTime.toString()) > 0) {
                        countDownLl.show()
                        // A new timer is started on every bind, including when a recycled holder
                        // is rebound; the row's previous one was cancelled above.
                        countDownTimer = CountDownTimerImpl.Builder.newCountDown(object : CountDownTimerImpl.CountDownListener {
                            override fun onTimeUpdate(remainingMilli: Long) {
                                val difference = HelperMethods.getRemainingTimeToEndSale(remainingMilli)
                                // The remaining-time text is split on commas and read by index, so
                                // it must yield at least four parts, in the order days, hours,
                                // minutes, seconds.
                                val split = TextUtils.split(difference, ",")
                                val listTemp = ArrayList(split.toList())
                                val days = listTemp[0]
                                val hours = listTemp[1]
                                val min = listTemp[2]
                                val sec = listTemp[3]

                                // "Days Left" over 24 hours, "Min Left" under an hour, otherwise
                                // "Hrs Left".
                                if (hours.toDouble() > 24) {
                                    timeLeft.text = "Days Left"
                                } else {
                                    timeLeft.text = "Hrs Left"
                                }
                                if (hours.toDouble() == 0.0) {
                                    timeLeft.text = "Min Left"
                                } else if (hours.toDouble() <= 24) {
                                    timeLeft.text = "Hrs Left"
                                }
                                minuteCounter.text = min
                                secondCounter.text = sec
                            }

                            // Clearing endTime means a later bind of this same item object takes
                            // the null branch and shows no countdown instead of starting a new
                            // timer.
                            override fun onFinish() {
                                countDownLl.gone()
                                listener.reload()
                                pendingVideosItem.endTime = null
                            }
                        })
                            .setDuration(HelperMethods.getDiffInMilliYYYYMMDDHHMMSS(pendingVideosItem.endTime.toString()))
                            .build()
                        countDownTimer?.startTimer()
                    } else {
                        countDownLl.gone()
                    }
                } else {
                    countDownLl.gone()
                }

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InfluencerVideoRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding, activity)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is bound as it is; this adapter never changes the list, apart from onFinish
        // setting endTime to null on an item.
        val model = videos[position]
        holder.bind(model)
    }

    // Rows are recycled when the list scrolls, when the adapter is replaced and when the screen
    // takes it off (onDestroyView), so no countdown outlives its row.
    override fun onViewRecycled(holder: ViewHolder) {
        holder.countDownTimer?.cancelTimer()
    }

    /**
     * The host implements reload, which is called each time a row's countdown finishes.
     */
    interface InteractionListener {
        fun reload()
    }
}
