/*
 * Shows the pay-later info screen. It inflates the view binding, sets a gradient status bar and
 * the top bar, starts loading shimmers on the usage and unbilled sections, and wires three tap
 * targets. The usage section opens PayLaterUsageHistoryActivity, and the other two open pages in a
 * browser through HelperMethods.openBrowser.
 */
package company.coutloot.Profile.myMoneyPackage.payLater

import android.os.Bundle
import android.widget.LinearLayout
import com.facebook.shimmer.ShimmerFrameLayout
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.databinding.ActivityPayLaterInfoBinding
import company.coutloot.utils.HelperMethods

class PayLaterInfoActivity : BaseActivity() {
    private var shouldRefreshLayout = false
    private lateinit var dataBinding: ActivityPayLaterInfoBinding
    private var rePaymentLink = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = ActivityPayLaterInfoBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)
        setGradientStatusBar(this, true)
        CommonTopbarView().setup(this)
        getBharatXData()
        setClickListeners()
    }

    /**
     * Only starts the shimmer animation on both sections. onResume calls it again when
     * shouldRefreshLayout is true, and clears the flag first so the reload runs once each time the
     * flag is set.
     */
    private fun getBharatXData() {
        findViewById<ShimmerFrameLayout>(R.id.usageLayout).startShimmer()
        findViewById<ShimmerFrameLayout>(R.id.unBilledLayout).startShimmer()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefreshLayout) {
            shouldRefreshLayout = false
            getBharatXData()
        }
    }

    /**
     * Each of the three targets uses setSafeOnClickListener, including the usage shimmer container
     * itself.
     */
    private fun setClickListeners() {
        findViewById<LinearLayout>(R.id.coutLootPayLaterService).setSafeOnClickListener {
            HelperMethods.openBrowser(context, "http://server1.example/shopApp/payLater.html", "Shopora Pay Later");
        }

        findViewById<LinearLayout>(R.id.faqLayout).setSafeOnClickListener {
            HelperMethods.openBrowser(context, "https://bharatx.tech/faqs/", "FAQ's");
        }

        findViewById<ShimmerFrameLayout>(R.id.usageLayout).setSafeOnClickListener {
            gotoActivity(PayLaterUsageHistoryActivity::class.java)
        }


    }

}
