/*
 * Shows the details of one seller incentive. onCreate takes the incentive id from intent extras or
 * from a deep link, asks the view model to load that incentive, then registers the click handlers
 * and LiveData observers. When data arrives, the observer fills the badge, two progress bars, the
 * date, the status chip and the product list. Any error, null data or empty product list shows a
 * toast and closes the screen. Back press goes to home when the screen was opened from a
 * notification or a web deep link.
 */
package company.coutloot.incentive_new.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.LogUtil
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.widgets.PlaceHolderAdapter
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.setLayAnimation
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.setTextColor
import company.coutloot.common.xtensions.show
import company.coutloot.databinding.ActivityIncentiveDetailsBinding
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.webapi.response.incentive.SellerIncentiveDetailsResponse

class IncentiveDetailsActivity : BaseActivity() {


    private lateinit var binding: ActivityIncentiveDetailsBinding
    /**
     * Created lazily and scoped to this activity; first used when onCreate requests the data.
     */
    private val incentiveDetailViewModel: SellerIncentiveViewModel by lazy { ViewModelProviders.of(this).get(SellerIncentiveViewModel::class.java) }
    /**
     * Only the extras branch assigns this; on the deep-link path it keeps its initializer, and the
     * academy click opens whatever it holds.
     */
    private var youtubeURL = ""
    /**
     * Each branch of the when that continues assigns this; the else branch returns before anything
     * reads it.
     */
    private lateinit var incentiveId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIncentiveDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        CommonTopbarView().setup(this, "Incentive Details", true, R.color.black)

        // Extras are checked first, so an intent that has an incentiveId extra ignores its scheme
        // and data.
        when {
            intent.hasExtra("incentiveId") -> {
                incentiveId = this.getStringFromIntent(intent, "incentiveId", "NA")
                youtubeURL = this.getStringFromIntent(intent, "youtubeURL", "https://www.youtube.com/channel/CHANNEL_ID/videos")
            }

            HelperMethods.safeText(intent.scheme, "NA") == "company.coutloot.incentive" && intent.dataString != null -> {
                // The null check in the condition means the fallback to an empty string is never
                // reached here.
                incentiveId = getIncentiveIdFromDeepLink(intent.dataString ?: "")
            }

            else -> {
                showErrorToast("Something went wrong")
                finish()
                return
            }
        }

        // "NA" comes from a missing extra value or from a deep link with no "=".
        if (incentiveId == "NA") {
            showErrorToast("Something went wrong")
            finish()
        }

        // Placeholder rows fill the list until the response installs the real adapter.
        binding.orderListRecyclerView.adapter = PlaceHolderAdapter(this)
        incentiveDetailViewModel.getIncentiveDetailsData(incentiveId)

        setClickListener()
        observeChanges()
    }

    /**
     * Observers use this activity as lifecycle owner, so updates stop once it is destroyed.
     */
    private fun observeChanges() {
        incentiveDetailViewModel.showProgressLiveData
            .observe(this, {
                showDismissProgressDialog(it)
            })

        // Every error closes the screen after its message is shown.
        incentiveDetailViewModel.errorLiveData
            .observe(this, {
                showErrorToast(it)
                finish()
            })

        incentiveDetailViewModel.incentiveDetailLiveData
            .observe(this, {
                onIncentiveDetailsResponseReceived(it)
            })
    }

    @SuppressLint("SetTextI18n")
    private fun onIncentiveDetailsResponseReceived(response: SellerIncentiveDetailsResponse) {
        // Null data is treated as a failure, and the server message is shown if there is one.
        when (response.data) {
            null -> {
                showErrorToast(HelperMethods.safeText(response.message, "Something went wrong!"))
                finish()
            }
            else -> {
                val properties = HashMap<String, Any?>()
                properties["medal"] = response.data.incentiveBadge
                EventLogAnalysis.logCustomSmartechEvent(context, "Seller_Incentive_Detail", properties)

                binding.incentiveDetailsLayout.show()

                binding.incentiveLevelText.text = response.data.incentiveBadge
                binding.incentiveLevelImageView.loadImage(HelperMethods.safeText(response.data.incentiveBadgeIcon, "NA"), HelperMethods.getRandomDrawableColor())

                val builder = SimpleSpanBuilder()
                // Example: earned 250 and max 1000 give "₹250/1000", with "/1000" grey and at 70%
                // size.
                builder.addInitialText("\u20B9${response.data.totalIncentiveEarned}")
                builder.append(
                    "/${response.data.maxIncentiveAmount}",
                    ForegroundColorSpan(Color.parseColor("#939393")),
                    RelativeSizeSpan(0.7f)
                )
                binding.earnedMoneyAmount.text = builder.build()

                // The double division avoids integer truncation: 250/1000 gives 25. If the max is
                // zero, the result is Infinity or NaN, which toInt turns into Int.MAX_VALUE or 0.
                val moneyEarnedPercent: Int = ((response.data.totalIncentiveEarned.toDouble() / response.data.maxIncentiveAmount) * 100).toInt()
                binding.earnMoneyProgressBar.progress = moneyEarnedPercent
                // The last argument picks orange (money) or blue (orders) for an ACTIVE incentive
                // below 100%.
                setUpProgressBarColor(moneyEarnedPercent, response.data.status, binding.earnMoneyProgressBar, true)

                val orderDeliveredBuilder = SimpleSpanBuilder()
                orderDeliveredBuilder.addInitialText("${response.data.deliveredProducts}")
                orderDeliveredBuilder.append(
                    "/${response.data.totalProducts}",
                    ForegroundColorSpan(Color.parseColor("#939393")),
                    RelativeSizeSpan(0.7f)
                )
                binding.orderDeliveredNumbers.text = orderDeliveredBuilder.build()

                // Example: 3 delivered of 4 gives 75.
                val orderDeliveredPercent: Int = (response.data.deliveredProducts.toDouble() / response.data.totalProducts * 100).toInt()
                binding.orderDeliveredProgressBar.progress = orderDeliveredPercent
                setUpProgressBarColor(orderDeliveredPercent, response.data.status, binding.orderDeliveredProgressBar, false)

                // A non-empty date is shown with its hyphens replaced by spaces.
                if (HelperMethods.safeText(response.data.forDate, "").isEmpty())
                    binding.incentiveDateTextView.gone()
                else
                    binding.incentiveDateTextView.text = response.data.forDate.replace("-", " ")

                // A null badge is themed as BRONZE; any badge other than the three named leaves
                // the layout colours unchanged.
                when (HelperMethods.safeText(response.data.incentiveBadge, "BRONZE")) {
                    "BRONZE" -> {
                        binding.incentiveLevelText.text = response.data.incentiveBadge
                        binding.incentiveLevelText.setTextColor("#f4a36a")
                        binding.remainingDaysTextView.setTextColor("#f4a36a")

                        binding.incentiveDetailsLayout.setBackgroundColor(ResourcesUtil.getColor("#ffefe3"))
                    }

                    "SILVER" -> {
                        binding.incentiveLevelText.text = response.data.incentiveBadge
                        binding.incentiveLevelText.setTextColor("#8082bc")
                        binding.remainingDaysTextView.setTextColor("#8082bc")

                        binding.incentiveDetailsLayout.setBackgroundColor(ResourcesUtil.getColor("#f2f3ff"))
                    }

                    "GOLD" -> {
                        binding.incentiveLevelText.text = response.data.incentiveBadge
                        binding.incentiveLevelText.setTextColor("#f2a74c")
                        binding.remainingDaysTextView.setTextColor("#f2a74c")

                        binding.incentiveDetailsLayout.setBackgroundColor(ResourcesUtil.getColor("#fff9ef"))
                    }
                }

                // Status controls the remaining-days chip; an absent status keeps the layout's
                // default chip.
                when (HelperMethods.safeText(response.data.status, "NA")) {
                    "NA" -> {
                        // no status, leave the remaining days view as it is
                    }
                    "COMPLETED" -> {
                        (binding.remainingDaysLayout.background as GradientDrawable).setStroke(1, Color.parseColor("#31d525"))
                        // Green stroke and text mark a finished incentive.
                        binding.remainingDaysTextView.setTextColor("#31d525")
                        binding.remainingDaysTextView.text = "COMPLETED"
                    }
                    "EXPIRED" -> {
                        // An expired incentive gets a grey dot, grey stroke and grey text.
                        binding.dotView.setBackgroundResource(R.drawable.circle_grey)
                        (binding.remainingDaysLayout.background as GradientDrawable).setStroke(1, Color.parseColor("#C4C4C4"))
                        binding.remainingDaysTextView.setTextColor("#bcb2b2")
                        binding.remainingDaysTextView.text = "EXPIRED"
                    }
                    else -> {
                        // Any other status, such as ACTIVE, shows the days left, or hides the chip
                        // if there are none.
                        if (HelperMethods.safeText(response.data.remainingDays, "").isEmpty())
                            binding.remainingDaysTextView.gone()
                        else {
                            binding.remainingDaysTextView.show()
                            val remainingDaysBuilder = SimpleSpanBuilder()
                            remainingDaysBuilder.addInitialText("Fulfillment time\n")
                            // Example: remainingDays "5" renders "Fulfillment time" and then "5
                            // Days" on the next line at 1.2x size.
                            remainingDaysBuilder.append("${response.data.remainingDays} Days", RelativeSizeSpan((1.2f)))
                            binding.remainingDaysTextView.text = remainingDaysBuilder.build()
                        }
                    }
                }

                when {
                    // A null or empty product list closes the screen even though the header is
                    // already filled.
                    response.data.products != null && response.data.products.isNotEmpty() -> {
                        binding.orderListRecyclerView.setLayAnimation()
                        binding.orderListRecyclerView.adapter = SellerIncentiveDetailAdapter(this, response.data.products)
                    }
                    else -> {
                        showErrorToast("Something went wrong")
                        finish()
                    }
                }

            }
        }
    }

    /**
     * Reaching exactly 100% always gives green. Below or above 100, the status decides: ACTIVE
     * gives orange or blue, COMPLETED gives green, and EXPIRED gives grey. Any other status leaves
     * the current drawable in place, because the else branch's null is discarded.
     */
    private fun setUpProgressBarColor(progress: Int, incentiveStatus: String, progressBar: ProgressBar, isEarnMoney: Boolean) {
        when {
            progress == 100 -> {
                progressBar.progressDrawable = ContextCompat.getDrawable(context, R.drawable.green_progress_drawable)
            }
            else -> {
                when (incentiveStatus) {
                    "ACTIVE" -> {
                        progressBar.progressDrawable = when (isEarnMoney) {
                            true -> ContextCompat.getDrawable(context, R.drawable.orange_progress_drawable)
                            false -> ContextCompat.getDrawable(context, R.drawable.blue_progress_drawable)
                        }
                    }
                    "COMPLETED" -> {
                        progressBar.progressDrawable = when (isEarnMoney) {
                            true -> ContextCompat.getDrawable(context, R.drawable.green_progress_drawable)
                            false -> ContextCompat.getDrawable(context, R.drawable.green_progress_drawable)
                        }
                    }
                    "EXPIRED" -> {
                        progressBar.progressDrawable = when (isEarnMoney) {
                            true -> ContextCompat.getDrawable(context, R.drawable.grey_progress_drawable)
                            false -> ContextCompat.getDrawable(context, R.drawable.grey_progress_drawable)
                        }
                    }
                    else -> null
                }
            }
        }
    }

    /**
     * Each info icon opens the same dialog with a different key that selects its content.
     */
    private fun setClickListener() {
        binding.orderHistoryInfoImageView.setSafeOnClickListener {
            IncentiveInfoDialog.showInfoDialog(this, "ORDER_HISTORY")
        }

        binding.orderDeliveredInfoImageView.setSafeOnClickListener {
            IncentiveInfoDialog.showInfoDialog(this, "ORDER_DELIVERED")
        }

        binding.earnedMoneyInfoImageView.setSafeOnClickListener {
            IncentiveInfoDialog.showInfoDialog(this, "EARNED_MONEY")
        }

        binding.sellerAcademyLayout.setSafeOnClickListener {
            // The URL is read when the user clicks, so it holds the value set in onCreate.
            HelperMethods.openBrowser(context, youtubeURL, "Watch & Learn")
        }

        binding.helpButton.setSafeOnClickListener {
            // The help event is logged before the browser opens.
            EventLogAnalysis.logCustomNewEvent("ANDROID_INCENTIVE_HELP", Bundle())
            HelperMethods.openBrowser(context, "http://help.example/app/new_seller_incentive.html", "Seller Incentive ")
        }
    }

    private fun getIncentiveIdFromDeepLink(deepLink: String): String {
        var incentiveId = ""
        if (deepLink.isNotEmpty()) {
            LogUtil.info("WebDeepLink -", "Incentive Id :- $deepLink")
            // A limit of 0 keeps every piece and drops trailing empty ones, so "id=" yields a
            // single piece and falls back to "NA".
            incentiveId = deepLink.split("=".toRegex(), limit = 0).getOrElse(1) { "NA" }
        }
        return incentiveId
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        when {
            HelperMethods.isFromNotifications(intent) || HelperMethods.isFromWebDeepLink(intent) -> HelperMethods.closeEverythingOpenHome(this)
            else -> super.onBackPressed()
        }
    }
}
