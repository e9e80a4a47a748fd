/*
 * Shows promotional banner images in a list. Tapping a banner runs the pan extension on the tapped
 * view, passes the banner's value to clickedListener.openPage, and then logs an analytics event
 * for the first two positions. bannerList is fixed at construction. ViewHolder is an inner class
 * so that bind can reach the adapter's listener.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.pan
import company.coutloot.databinding.PromotionalBannerItemBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.webapi.response.MyMoney.BannerList

import java.util.ArrayList

import timber.log.Timber

class PromotionalBannerAdapter(
    private val activity: Activity,
    private val bannerList: ArrayList<BannerList>,
    private val listener: clickedListener
) : RecyclerView.Adapter<PromotionalBannerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            PromotionalBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, activity)
    }

    override fun getItemCount() = bannerList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = bannerList[position]
        holder.bind(item)
    }

    inner class ViewHolder(
        private val binding: PromotionalBannerItemBinding,
        private val activity: Activity
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: BannerList) {
            binding.imageBanner.loadImage("${item.image}")
            binding.imageBanner.setOnClickListener {
                it.pan()
                // The value goes through a string template, so openPage always receives a String
                // whatever the field's type.
                listener.openPage("${item.value}")
                try {
                    // bindingAdapterPosition is read when the click happens. Position 0 logs
                    // "SpecialOffer_top", position 1 logs "SpecialOffer_bottom", and any other
                    // position logs nothing.
                    when (bindingAdapterPosition) {
                        0 -> {
                            EventLogAnalysis.logCustomSmartechEvent(
                                activity,
                                "SpecialOffer_top"
                            )
                        }
                        1 -> {
                            EventLogAnalysis.logCustomSmartechEvent(
                                activity,
                                "SpecialOffer_bottom"

                            )
                        }
                    }
                } catch (ex: Exception) {
                    // Logging errors are caught and sent to Timber. By this point openPage has
                    // already been called, so a failed log does not undo the navigation.
                    Timber.e(ex)
                }

            }
        }
    }

    interface clickedListener {
        fun openPage(page: String)
    }
}
