/*
 * Hosts the refer-and-earn screen for logged-in users as a two-page pager: page 0 is the invite
 * fragment and page 1 is the referral history fragment. Guests get a toast and the activity
 * closes. Tab taps, swipes and the referralStatus extra all move the pager, and the page listener
 * keeps the two tab indicators in step. An English/Hindi toggle writes a LiveData whose observer,
 * registered in setViewPager, passes the choice to the invite fragment and restyles the toggle. A
 * successful scratch-card result sets a flag, refreshes page 1 and is reported back to the caller
 * on back press.
 */
package company.coutloot.Profile.myMoneyPackage.referAndEarn

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.animation.Animation
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import company.coutloot.R
import company.coutloot.ScratchCardView.ScratchCardActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.CommonViewPagerAdapter
import company.coutloot.common.ViewPagerItem
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.show
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.PermissionUtils
import company.coutloot.webapi.response.reward.Data
import kotlinx.android.synthetic.main.refer_and_earn.*
import java.util.ArrayList

class ReferActivity : BaseActivity() {
    private lateinit var viewPagerAdapter: CommonViewPagerAdapter
    private val inviteFragment = InviteFragment()
    private var isScratchCardScratched = false
    private val shouldShowEnglishText = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGradientStatusBar(true)
        setContentView(R.layout.refer_and_earn)
        CommonTopbarView().setup(this, "Refer and Earn")

        // The guest check runs after setContentView but before setViewPager, so guests never build
        // the pager. The return is needed because finish() does not stop the rest of onCreate from
        // running.
        if (HelperMethods.isGuest()) {
            showErrorToast("Please Login")
            finish()
            return
        }

        setViewPager()

        // onBackPressed runs only when the pan animation ends, so the result intent is built after
        // the animation rather than on the tap itself.
        commonBack.setSafeOnClickListener {
            AnimUtils.panWithCallback(commonBack, object : Animation.AnimationListener {
                override fun onAnimationRepeat(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    onBackPressed()
                }

                override fun onAnimationStart(animation: Animation?) {}
            })

        }

        // page 0: invite, page 1: referral status
        inviteLayout.setSafeOnClickListener {
            viewPager.currentItem = 0
        }

        referralPointsLayout.setSafeOnClickListener {
            viewPager.currentItem = 1
        }

        showEnglishText.setSafeOnClickListener {
            // The language switch is accepted only once the page-0 fragment reports its response
            // as received. Until then the user is told data is loading and shouldShowEnglishText
            // keeps its old value.
            if ((viewPagerAdapter.instantiateItem(viewPager, 0) as InviteFragment).isResponseReceived) {
                shouldShowEnglishText.value = true
            } else {
                showToast("Data is loading")
            }
        }

        showHindiText.setSafeOnClickListener {
            if ((viewPagerAdapter.instantiateItem(viewPager, 0) as InviteFragment).isResponseReceived) {
                shouldShowEnglishText.value = false
            } else {
                showToast("Data is loading")
            }
        }

        // This is set after setViewPager because the pager needs its adapter first. The page
        // listener then receives the change, so the tab indicator follows page 1.
        if (intent.hasExtra("referralStatus") && intent.getStringExtra("referralStatus") == "1") {
            viewPager.currentItem = 1
        }

    }

    /**
     * A true flag opens the scratch card screen, tagged REF_5_SELLERS, with request code 4, and
     * its result is handled in onActivityResult. A false flag shows ReferralCompletedDialog with
     * the same reward data.
     */
    fun onClaimButtonClicked(isInviteFragmentClaimed: Boolean, rewardData: Data) {
        if (isInviteFragmentClaimed) {
            //show scratch card
            val scratchActivityIntent = Intent(this, ScratchCardActivity::class.java)
            scratchActivityIntent.putExtra("earnedFor", "REF_5_SELLERS")
            scratchActivityIntent.putExtra("scratchCardData", rewardData)
            startActivityForResult(scratchActivityIntent, 4)
        } else {
            ReferralCompletedDialog.openDialog(this, rewardData)
        }
    }

    /**
     * Page order matters: the casts elsewhere assume index 0 is InviteFragment and index 1 is
     * ReferralHistoryFragment.
     */
    private fun setViewPager() {
        val viewPagerItemList = ArrayList<ViewPagerItem>()
        viewPagerItemList.add(ViewPagerItem(inviteFragment, "Invite"))
        viewPagerItemList.add(ViewPagerItem(ReferralHistoryFragment(), "Referral Status"))

        viewPagerAdapter =
            CommonViewPagerAdapter(
                supportFragmentManager,
                viewPagerItemList
            )
        viewPager.adapter = viewPagerAdapter

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                activateTab(position)
            }

        })

        // The observer is tied to this activity's lifecycle, and only the toggle taps set the
        // value, so it first runs on the first accepted tap. For example, tapping Hindi sets
        // false: the fragment's showTextInEnglish becomes false, Hindi gets the right-rounded
        // background and English's background is cleared with 0.
        shouldShowEnglishText.observe(this, {
            val inviteFragment = viewPagerAdapter.instantiateItem(viewPager, 0) as InviteFragment
            if (it) {
                inviteFragment.showTextInEnglish.value = true
                showEnglishText.setBackgroundResource(R.drawable.only_left_rounded_light_white_background)
                showHindiText.setBackgroundResource(0)
            } else {
                inviteFragment.showTextInEnglish.value = false
                showHindiText.setBackgroundResource(R.drawable.only_right_rounded_light_white_background)
                showEnglishText.setBackgroundResource(0)
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                // Codes 3 and 4 are handled alike. Only RESULT_OK with an isSuccess extra of true
                // sets the flag and reloads the referral list.
                3, 4 -> {
                    if (data.hasExtra("isSuccess") && data.getBooleanExtra("isSuccess", false)) {
                        isScratchCardScratched = true
                        refreshReferralStatusFragment()
                    }
                }
            }
        }
    }


    private fun refreshReferralStatusFragment() {
        val referralHistoryFragment =
            viewPagerAdapter.instantiateItem(viewPager, 1) as ReferralHistoryFragment
        // The list is re-fetched only when the history fragment is attached; otherwise nothing
        // happens.
        if (referralHistoryFragment.isAdded) {
            referralHistoryFragment.getReferredSellerList()
        }
    }

    /**
     * Position 0 shows view1 and hides view2. Any other position does the reverse.
     */
    private fun activateTab(position: Int) {
        if (position == 0) {
            view2.gone()
            view1.show()
        } else {
            //REFERRAL_STATUS
            view1.gone()
            view2.show()
        }
    }

    /**
     * When the screen was opened from a notification, the helper takes over navigation and no
     * result is set. Otherwise RESULT_OK is always returned, with isSuccess carrying whether a
     * scratch card succeeded here, which may be false.
     */
    override fun onBackPressed() {

        if (HelperMethods.isFromNotifications(intent)) {
            HelperMethods.closeEverythingOpenHomeIfNotOpen(this)
        } else {
            val intent = Intent()
            intent.putExtra("isSuccess", isScratchCardScratched)
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only storage-permission results are handled. A non-empty result whose first entry is
        // granted goes to the inviteFragment field; a denial or an empty result shows a toast.
        if (requestCode == PermissionUtils.WRITE_EXTERNAL_STORAGE) {
            if ((grantResults.isNotEmpty() && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) && inviteFragment != null) {
                inviteFragment.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
                )
            } else {
                showToast("Permission Denied")
            }
        }
    }


}
