/*
 * Renders flag rows whose text, text colour, icon, arrow tint and background all come from a
 * FlagsItem. A tap runs an action chosen by click.type: it opens a web page, shows an image
 * dialog, or launches a screen stacked above the home screen. After any of these, every tap logs
 * Listing_Completed_Clicks with an action value, whatever the type. The POPUP and SCREEN branches
 * cast context to ProductPlacedSuccessfullyActivity, so the adapter must be created with that
 * activity as its context.
 */
package company.coutloot.sell_revamp.adapters

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.app.TaskStackBuilder
import androidx.recyclerview.widget.RecyclerView
import company.coutloot.R
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.databinding.FlagItemProductSubmitBinding
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.sell_revamp.activity.ProductPlacedSuccessfullyActivity
import company.coutloot.utils.EventLogAnalysis.logCustomNewEvent
import company.coutloot.utils.EventLogAnalysis.logCustomSmartechEvent
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethods.changeDrawableBgColor
import company.coutloot.utils.HelperMethods.openBrowser
import company.coutloot.webapi.response.sellRevamp.FlagsItem

class SubmitPageFlagAdapter(val context: Context, private val flagsList: List<FlagsItem?>?) : RecyclerView.Adapter<SubmitPageFlagAdapter.OptionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(FlagItemProductSubmitBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // The entry can be null. Its fields then arrive as null, and the toString() calls below
        // pass the text "null" to the colour and image helpers.
        holder.bind(flagsList?.get(position))
    }

    override fun getItemCount(): Int {
        return flagsList?.size ?: 0
    }

    inner class OptionViewHolder(private val binding: FlagItemProductSubmitBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(flagsItem: FlagsItem?) {

            binding.flagName.setText(flagsItem?.displayText)
            binding.flagName.setTextColor(flagsItem?.displayTextColor.toString())
            binding.sellFasterIcon.loadImage(flagsItem?.displayIcon.toString(), HelperMethods.getRandomDrawableColor())
            // A null colour cannot be parsed by Color.parseColor, so the arrow is left untinted then.
            val arrowColor = flagsItem?.displayTextColor
            if (arrowColor != null) {
                // SRC_IN replaces the arrow's visible pixels with the flag's text colour. For
                // example, "#1E88E5" tints the arrow the same blue as the flag text.
                binding.arrowIcon.setColorFilter(Color.parseColor(arrowColor.toString()), PorterDuff.Mode.SRC_IN)
            } else {
                // Holders are recycled, so clearing is needed here. Without it, a row with no
                // colour would keep the tint of the flag it showed before.
                binding.arrowIcon.clearColorFilter()
            }

            changeDrawableBgColor(binding.row, flagsItem?.displayBackgroundColor.toString())

            binding.row.setSafeOnClickListener {
                // The logged action starts as the raw click type, for example "WEB". The map is
                // logged after the when block for every type. Null or unknown types trigger no
                // other action and are logged as-is.
                val maxEvent = hashMapOf<String, Any>(Pair("action", flagsItem?.click?.type.toString()))
                when (flagsItem?.click?.type) {
                    "SELLER_ACADEMY" -> {
                        logCustomNewEvent("ANDROID_SELL_COMPLETED_VIDEO", Bundle())
                        openBrowser(context, "https://www.youtube.com/channel/CHANNEL_ID/videos", "Seller Academy")
                    }

                    "POPUP" -> {
                        val dialog = Dialog(context)

                        // In this branch click.url is loaded as an image into the dialog rather
                        // than opened as a page. The view is inflated with a null parent, so no
                        // parent layout params are applied to its root.
                        val dialogView = (context as ProductPlacedSuccessfullyActivity).layoutInflater.inflate(R.layout.auto_bargain_info_image, null)
                        val imageView = dialogView.findViewById<ImageView>(R.id.imageView)
                        imageView.loadImage(flagsItem?.click?.url.toString(), HelperMethods.getRandomDrawableColor())

                        dialog.setContentView(dialogView)
                        dialog.show()
                    }

                    "WEB" -> {
                        openBrowser(context, flagsItem?.click?.url, flagsItem?.displayText)
                    }

                    "SCREEN" -> {
                        // For SCREEN the logged action is replaced by the lowercased target. For
                        // example, url "PROMOTION" is logged as "promotion".
                        maxEvent["action"] = flagsItem?.click?.url.toString().lowercase()

                        if (flagsItem?.click?.url == "INCENTIVE") {

                            val bundle = HashMap<String, Any>()
                            bundle["screen_name"] = "ProductListingCompleted"
                            logCustomSmartechEvent(context, "Seller_Incentives", bundle)
                            logCustomNewEvent("ANDROID_SELL_COMPLETED_INCENTIVE", Bundle())

                            val homeAct = Intent(context, NewHomeActivity::class.java)
                            val incentiveAct = Intent(context, NewSellerIncentiveActivity::class.java)
                            // The stack puts the home screen beneath the incentive screen, so
                            // pressing Back from incentives lands on home. The current screen is
                            // then finished so it is not left behind.
                            TaskStackBuilder.create(context)
                                    .addNextIntent(homeAct)
                                    .addNextIntent(incentiveAct)
                                    .startActivities()
                            (context as ProductPlacedSuccessfullyActivity).finish()
                        } else if (flagsItem?.click?.url == "PROMOTION") {
                            logCustomNewEvent("ANDROID_SELL_COMPLETED_PROMO", Bundle())
                            val homeAct = Intent(context, NewHomeActivity::class.java)
                            val promoIntent = Intent(context, SelectPromotionPackageActivity::class.java)
                            promoIntent.putExtra("screen_name", "product_uploaded")
                            TaskStackBuilder.create(context)
                                    .addNextIntent(homeAct)
                                    .addNextIntent(promoIntent)
                                    .startActivities()
                            (context as ProductPlacedSuccessfullyActivity).finish()
                        }
                    }
                }
                // This still runs in branches that call finish(), because finish() does not stop
                // the rest of the click handler.
                logCustomSmartechEvent(context, "Listing_Completed_Clicks", maxEvent)
            }
        }
    }
}
