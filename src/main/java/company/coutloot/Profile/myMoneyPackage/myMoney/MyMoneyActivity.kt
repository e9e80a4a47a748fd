/*
 * Shows the user's wallet and credit balances above a tabbed list of transactions, which can be
 * filtered by All, Cash Out or Credit. onCreate wires the pager, tabs and collapsing app bar, then
 * applies the stored filter to the current page and fills the pay-later summary from the intent.
 * The selected filter mode is kept in this activity and pushed to whichever
 * TransactionListFragment is on screen, both when a filter is clicked and when the page changes.
 * Click handlers for the balance and pay-later areas are attached only after
 * setUpWalletAndCreditAmount first runs.
 */
package company.coutloot.Profile.myMoneyPackage.myMoney

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.animation.Animation
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import company.coutloot.R
import company.coutloot.Profile.myMoneyPackage.payLater.PayLaterInfoActivity
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.SharedPreferences
import company.coutloot.webapi.response.newProfile.PayLater
import kotlinx.android.synthetic.main.my_money.*
import java.util.HashMap
import kotlin.math.abs

class MyMoneyActivity : BaseActivity(), CommonTopbarView.OnBackPress {

    /**
     * Filter index shared by every page: 0 is All (fAll), 1 is Cash Out (fCashOut), 2 is Credit
     * (fCredit). It survives page changes, so a newly selected page is given the same filter.
     */
    private var selectedFilterMode = 0
    /**
     * Set by the first setUpWalletAndCreditAmount call, so later calls neither rewrite the
     * balances nor attach the click listeners a second time.
     */
    private var isAmountSet = false

    private lateinit var viewPagerAdapter: TransactionTypePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGradientStatusBar(this, true)
        setContentView(R.layout.my_money)
        CommonTopbarView().setup(this, "My Money", this)
        // The terms dialog appears on every launch until its Continue button is pressed. Closing
        // it any other way leaves the flag unset.
        if (!SharedPreferences.getTcsCalled(this)) {
            showTcsDialog()
        }
            viewPagerAdapter = TransactionTypePagerAdapter(supportFragmentManager)
            // Keeps up to three pages on each side of the current one alive, so switching tabs
            // does not destroy their fragments.
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = viewPagerAdapter

            tabLayout.setSelectedTabIndicatorColor(ResourcesUtil.getColor(R.color.colorPrimary))
            tabLayout.setupWithViewPager(viewPager)


            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) { }

                override fun onTabUnselected(tab: TabLayout.Tab) { }

                // Tapping the tab that is already selected expands the app bar and scrolls that
                // page's list back to the top.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    appBarLayout.setExpanded(true, true)
                    // instantiateItem is used here to get the fragment for the current page. The
                    // cast assumes every page is a TransactionListFragment.
                    val tabFragment =
                        viewPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as TransactionListFragment
                    tabFragment.scrollToTop(true)
                }
            })

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) { }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // The new page is given the shared filter with false as the second argument,
                    // which differs from the true passed on a user's filter click.
                    changeOptionBackgroundColor(selectedFilterMode)
                    val tabFragment =
                        viewPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as TransactionListFragment
                    tabFragment.onFilterOptionSelected(selectedFilterMode, false)
                }
            })
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    showToolBarText(false)
                } else {
                    showToolBarText(true)
                }
            })

        setUpFilterOptions()
        setUpPayLaterOption()
    }

    private fun setUpPayLaterOption(){
            // The summary row stays in its layout default state unless the intent carries a
            // PayLater whose registered field is "1".
            if (intent.hasExtra("payLaterInfo")){
                var payLater = intent.getParcelableExtra<PayLater>("payLaterInfo")
                if (payLater?.registered == "1"){
                    payLaterLayout.show()
                    // Both amounts are integer-divided by 100 before display, so a creditTaken of
                    // 12345 shows as ₹123. With a creditLimit of 50000, the text reads ₹123/₹500.
                    var amount     = (payLater?.creditTaken?.toInt()!! / 100).toString()
                    var creditLimit = ((payLater.creditLimit.toInt()/100).toString())
                    val simpleSpan = SimpleSpanBuilder()
                    simpleSpan.addInitialText("")
                    simpleSpan.append("₹$amount")
                    simpleSpan.append("/₹$creditLimit")
                    payLaterAmount.text = simpleSpan.build()
                }
            }
    }

    private fun showTcsDialog(){

        val dialog = Dialog(this)
        val view = layoutInflater.inflate(R.layout.tcs_dialog,null)
        val continueBtn = view.findViewById<TextView>(R.id.Continue)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only this button stores the flag that stops the dialog from showing again.
        continueBtn.setSafeOnClickListener {
            SharedPreferences.setTcsCalled(this,true)
            dialog.dismiss()

        }
        dialog.setContentView(view)
        dialog.show()

    }


    /**
     * true gives the expanded look: title shown, wallet row hidden, gradient background and white
     * back icon. false gives the collapsed look: title hidden, wallet row shown, white background
     * and dark back icon.
     */
    private fun showToolBarText(shouldShow : Boolean){

        if(shouldShow){
            commonTitle.show()
            walletAmountLayout.gone()
            toolBarView.setBackgroundResource(R.drawable.new_app_theme_rectangle_gradient)
            commonBack.setImageResource(R.drawable.white_back_icon)
        } else {
            commonTitle.gone()
            walletAmountLayout.show()
            toolBarView.setBackgroundResource(R.color.white)
            commonBack.setImageResource(R.drawable.v2_back_btn)
        }

    }
    /**
     * All three filter handlers follow the same steps. Clicking the active filter only plays a pan
     * animation. If the current page's request is still running, a toast is shown and nothing
     * changes. Otherwise the mode is stored, the chips are restyled, and the page reloads with
     * true.
     */
    private fun setUpFilterOptions() {
        fAll.setOnClickListener {
            if (selectedFilterMode == 0) {
                AnimUtils.pan(fAll)
                return@setOnClickListener
            }
            val tabFragment =
                viewPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as TransactionListFragment
            if (tabFragment.isApiInProgress) {
                showToast("Please Wait")
                return@setOnClickListener
            }
            selectedFilterMode = 0
            changeOptionBackgroundColor(selectedFilterMode)
            tabFragment.onFilterOptionSelected(selectedFilterMode, true)
        }
        // Because of the safe call, the listener is set only when fCashOut is not null.
        fCashOut?.let { view ->
            view.setOnClickListener {
                if (selectedFilterMode == 1) {
                    AnimUtils.pan(fCashOut)
                    return@setOnClickListener
                }
                val tabFragment =
                    viewPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as TransactionListFragment
                if (tabFragment.isApiInProgress) {
                    showToast("Please Wait")
                    return@setOnClickListener
                }
                selectedFilterMode = 1
                changeOptionBackgroundColor(selectedFilterMode)
                tabFragment.onFilterOptionSelected(selectedFilterMode, true)
            }
        }

        fCredit.setOnClickListener {
            if (selectedFilterMode == 2) {
                AnimUtils.pan(fCredit)
                return@setOnClickListener
            }
            val tabFragment =
                viewPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as TransactionListFragment
            if (tabFragment.isApiInProgress) {
                showToast("Please Wait")
                return@setOnClickListener
            }
            selectedFilterMode = 2
            changeOptionBackgroundColor(selectedFilterMode)
            tabFragment.onFilterOptionSelected(selectedFilterMode, true)
        }
        // The initial load: the current page receives the starting mode (0 unless changed) with
        // false, and the chips are styled to match.
        val tabFragment =
            viewPagerAdapter.instantiateItem(viewPager, viewPager.currentItem) as TransactionListFragment
        tabFragment.onFilterOptionSelected(selectedFilterMode, false)
        changeOptionBackgroundColor(selectedFilterMode)
    }

    /**
     * The chosen chip gets theme_red text and the rounded light-red background. The other two get
     * dark_black text, and their background is removed with resource 0. An index outside 0..2
     * leaves all chips unchanged.
     */
    private fun changeOptionBackgroundColor(modeIndex: Int) {

            when (modeIndex) {
                0 -> {
                    fAll.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                    fAll.setBackgroundResource(R.drawable.complete_light_red_round_background)

                    fCredit.setTextColor(ResourcesUtil.getColor(R.color.dark_black))
                    fCredit.setBackgroundResource(0)

                    fCashOut.setTextColor(ResourcesUtil.getColor(R.color.dark_black))
                    fCashOut.setBackgroundResource(0)
                }
                1 -> {
                    fCashOut.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                    fCashOut.setBackgroundResource(R.drawable.complete_light_red_round_background)

                    fCredit.setTextColor(ResourcesUtil.getColor(R.color.dark_black))
                    fCredit.setBackgroundResource(0)

                    fAll.setTextColor(ResourcesUtil.getColor(R.color.dark_black))
                    fAll.setBackgroundResource(0)
                }
                2 -> {
                    fCredit.setTextColor(ResourcesUtil.getColor(R.color.theme_red))
                    fCredit.setBackgroundResource(R.drawable.complete_light_red_round_background)

                    fCashOut.setTextColor(ResourcesUtil.getColor(R.color.dark_black))
                    fCashOut.setBackgroundResource(0)

                    fAll.setTextColor(ResourcesUtil.getColor(R.color.dark_black))
                    fAll.setBackgroundResource(0)
                }
            }
    }

    /**
     * Each handler plays a pan animation first and acts in onAnimationEnd, so navigation starts
     * only after the animation finishes. Called only from setUpWalletAndCreditAmount, which is
     * guarded by isAmountSet, so listeners are attached once.
     */
    private fun setClickListener() {
        requestCashOutButton.setOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // The walletAmount view is shared with CashOutRequestHistoryActivity under the
                    // transition name "walletBalance". The handler below shares the clicked view
                    // instead.
                    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this@MyMoneyActivity, walletAmount, "walletBalance"
                    )
                    startActivity(
                        Intent(
                            this@MyMoneyActivity,
                            CashOutRequestHistoryActivity::class.java
                        ), activityOptions.toBundle()
                    )
                }

                override fun onAnimationRepeat(animation: Animation) { }

                override fun onAnimationStart(animation: Animation) { }

            })

        }

        // The animation plays on tWalletMoney, not on the view that was clicked, but the clicked
        // view is the one used for the shared-element transition.
        cWalletAmount.setOnClickListener { clicked ->
            tWalletMoney.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        this@MyMoneyActivity, clicked, "walletBalance"
                    )
                    startActivity(
                        Intent(
                            this@MyMoneyActivity,
                            CashOutRequestHistoryActivity::class.java
                        ), activityOptions.toBundle()
                    )
                }

                override fun onAnimationRepeat(animation: Animation) { }

                override fun onAnimationStart(animation: Animation) { }

            })
        }


        earnMoreCredit.setOnClickListener {
            it.panWithCallback(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    // Logs a "Refer_and_earn" event with screen_name "MyMoney" before
                    // ReferActivity is opened.
                    val eventParams = HashMap<String, Any>()
                    eventParams["screen_name"] = "MyMoney"
                    EventLogAnalysis.logCustomSmartechEvent(
                        this@MyMoneyActivity, "Refer_and_earn", eventParams
                    )
                    startActivity(Intent(this@MyMoneyActivity, ReferActivity::class.java))
                }

                override fun onAnimationRepeat(animation: Animation) { }

                override fun onAnimationStart(animation: Animation) { }

            })
        }

        payLaterLayout.setOnClickListener {
            arrowIcon.panWithCallback(object :Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    gotoActivity(PayLaterInfoActivity::class.java)
                }

                override fun onAnimationStart(animation: Animation) {
                }
            })
            }

    }

    /**
     * Public entry point for supplying the balances. Only the first call has any effect. It stores
     * the wallet balance through HelperMethods, writes each amount with a rupee symbol into both
     * its expanded and collapsed views, and then attaches the click listeners.
     */
    fun setUpWalletAndCreditAmount(walletBalance: Int, creditBalance: Int) {
        if (isAmountSet)
            return
        HelperMethods.setUserWalletBalance(walletBalance.toString())
        walletAmount.text = HelperMethods.getAmountWithRupeeSymbol(walletBalance.toString())
        tWalletMoney.text = HelperMethods.getAmountWithRupeeSymbol(walletBalance.toString())
        creditsAmount.text = HelperMethods.getAmountWithRupeeSymbol(creditBalance.toString())
        tCreditMoney.text = HelperMethods.getAmountWithRupeeSymbol(creditBalance.toString())
        isAmountSet = true
        setClickListener()
    }


    override fun onBackPressed() {
        // Screens opened from a notification or a web deep link close everything and go home.
        // Otherwise the default back behaviour applies.
        if (HelperMethods.isFromNotifications(intent) || HelperMethods.isFromWebDeepLink(intent)) {
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The common top bar's back button is routed through onBackPressed, so the notification and
     * deep-link rule above also applies to it.
     */
    override fun onBack() {
        onBackPressed()
    }
}
