/*
 * Drives the account screen: it switches between logged-out and logged-in layouts, asks
 * NewProfilePresenter for the profile, and paints the returned counts, balances, feature flags and
 * KYC state. It also wires each tile to the screen, sheet or browser page it opens. Screens
 * started for a result return through onActivityResult, where the request code decides whether to
 * reload the profile, scroll, or hand control to the host NewHomeActivity. A parallel path drives
 * flexible in-app updates: AppUpdateManager results feed the updateAvailable LiveData that shows
 * the update banner, and install-state callbacks move it through downloading and restart. Storage
 * permission requests for sharing, inviting and updating all return to onRequestPermissionsResult,
 * told apart by request code.
 */
package company.coutloot.newProfile

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import company.coutloot.R
import company.coutloot.Profile.MyProfileEditActivity
import company.coutloot.Profile.UpdateProductAvailabilityActivity
import company.coutloot.Profile.myMoneyPackage.myMoney.MyMoneyActivity
import company.coutloot.Profile.myMoneyPackage.referAndEarn.ReferActivity
import company.coutloot.ScratchCardView.scratchlist.ScratchCardListActivity
import company.coutloot.TicketingSystem.SupportTicketBottomSheet
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.accountmanager.activity.AccountManagerActivity
import company.coutloot.closetOnSale.ClosetOnSaleActivity
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseFragment
import company.coutloot.common.LogUtil
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.BoldTextView
import company.coutloot.common.custumViews.RedBoldBtn
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.widgets.CommonBottomSheet
import company.coutloot.common.widgets.RatingBottomSheet
import company.coutloot.common.xtensions.*
import company.coutloot.follw.activity.FollowListActivity
import company.coutloot.incentive_new.activity.NewSellerIncentiveActivity
import company.coutloot.kyc.MaxLimitReachedActivity
import company.coutloot.kyc.SelectKycDocumentActivity
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newAddress.v2.activity.NewAddressActivity
import company.coutloot.newConfirmation.multicheck.OrderConfirmationActivity
import company.coutloot.newConfirmation.multicheck.getWayBill.WaybillActivity
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newInvoice.ui.activities.NewInvoicesActivity
import company.coutloot.newOnboarding.activity.NewOnboardingActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.newOrders.myordersv2.NewMyOrdersActivity
import company.coutloot.newProfile.bottom_sheets.ChangeLanguageBottomFragment
import company.coutloot.packaging.SelectPackagingActivity
import company.coutloot.promotion.selectPackage.SelectPromotionPackageActivity
import company.coutloot.sellerStory.view.MySellerStoriesActivity
import company.coutloot.trends.TrendsActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.IntentParams
import company.coutloot.utils.PermissionUtils
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.utils.SharedPrefsUtils
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newProfile.ActiveDevice
import company.coutloot.webapi.response.newProfile.BharatXResponse
import company.coutloot.webapi.response.newProfile.Data
import company.coutloot.webapi.response.newProfile.LinkedAccount
import company.coutloot.webapi.response.newProfile.Money
import company.coutloot.webapi.response.newProfile.NewUserProfileResp
import company.coutloot.webapi.response.newProfile.NotificationData
import company.coutloot.webapi.response.newProfile.PayLater
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.HashMap

/**
 * Implements the presenter's view contract (onProfileLoaded, onErrorResponse) and the
 * install-state listener (onStateUpdate). The listener is registered in setupAppUpdate during
 * onViewCreated and removed in onDestroyView, so its registration lasts as long as the view.
 */
class NewProfileFragment : BaseFragment(), NewProfileContract.View,
    InstallStateUpdatedListener {

    /**
     * Created and attached in onViewCreated. Every profile reload in this class goes through it,
     * and the presenter answers through onProfileLoaded or onErrorResponse.
     */
    private var profilePresenter: NewProfilePresenter? = null
    /**
     * Last update info that allowed a flexible update, stored by setupUpdateCheckingListener and
     * startForInAppUpdate. It is read with !! after storage permission is granted under request
     * code 2. That path opens only from the dialog that startForInAppUpdate shows after storing a
     * non-null value here.
     */
    private var appUpdateInfo: AppUpdateInfo? = null
    /**
     * Set only by a successful getBharatXData response. The wallet tile checks isInitialized
     * before putting it into the MyMoneyActivity intent, because reading an unset lateinit throws.
     */
    private lateinit var payLaterInfo: PayLater

    private var linkedAccountList = ArrayList<LinkedAccount>()//...linked accounts list
    private var activeDeviceList = ArrayList<ActiveDevice>()//....active devices list
    /**
     * Built by prepareList from each successful profile and handed to the settings screen. It is
     * replaced by that screen's result under request code 92 when the result carries
     * Notification_Data.
     */
    private var notificationData: NotificationData? = null

    /**
     * Copied from data.allowKyc, with "1" passed as the fallback. In openKycVerificationScreen it
     * decides whether the KYC document screen or MaxLimitReachedActivity opens.
     */
    internal var shouldAllowKyc: Boolean = false
    /**
     * Becomes true when the store-sale tile is shown and the user's offer is not "0". It is passed
     * to ClosetOnSaleActivity as is_closetOnSale_active.
     */
    private var isSaleLive = false

    /**
     * Raw userType from the last successful profile; triggerHanselEvent sends it with the
     * manageProfile event.
     */
    private var userType = ""
    /**
     * Set true when the lowercased userType is both or seller. It selects the seller option grid
     * and seller order layout over the buyer-only order layout.
     */
    private var showSellerUI = false
    /**
     * Read by the address tile and openMyAddress. Each successful load recomputes it as true
     * whenever data.completeProfile is anything other than "1".
     */
    private var isProfileComplete = true
    /**
     * Listing count from the last profile, kept as text so it can be passed as activeListingCount
     * to the seller incentive screen.
     */
    private var activeListingCount = "0"
    /**
     * A single language sheet reused on every tap; its arguments bundle is replaced before each
     * show.
     */
    private val selectLanguageBottomFrag = ChangeLanguageBottomFragment()

    /**
     * Null until setupAppUpdate creates it. Every use goes through a safe call, so if creation
     * throws, update checks, restarts and flows are all skipped.
     */
    private var appUpdateManager: AppUpdateManager? = null
    /**
     * Starts false and becomes true only when a flexible update is available. Its observer toggles
     * the update banner, and both the Update Now button and the retry snackbar act only while it
     * is true.
     */
    private val updateAvailable: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set by onProfileUpdated so the next successful load opens the address screen once;
     * onProfileLoaded clears it before opening.
     */
    private var shouldOpenAddress = false
    /**
     * Set after a successful KYC result (request 91) so the next verified-KYC render scrolls to
     * the KYC details once.
     */
    private var shouldScrollToFocus = false
    /**
     * Becomes true when sellerFulfilledPackActive is "1". It is forwarded as isSellerFulFill to
     * UserProductActivity from the listings and sold-order tiles.
     */
    private var isSellerFulfill = false
    /**
     * Stays true until pay-later data arrives with success 1. Until then, each successful profile
     * load calls getBharatXData again.
     */
    private var isLoadBharatXData: Boolean = true
    /**
     * Prevents overlapping pay-later requests, for example a pull-to-refresh landing while the
     * first fetch is still pending. It is cleared on both success and error.
     */
    private var isApiCallInProgress = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        return inflater.inflate(R.layout.fragment_new_profile, container, false)
    }

    /**
     * Order matters here: the presenter is attached before loadProfile, and the login check
     * decides which half of the layout is visible before listeners are set at the end.
     * Pull-to-refresh is disabled for guests. For logged-in users its listener is attached later
     * by setClickListener, which runs only after a successful profile load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // show the app version
        var appVersion = HelperMethods.getAppVersion()
        // Debug builds append _Debug to the version text so the footer shows which build type is
        // running.
        if (HelperMethods.isDebug()) appVersion += "_Debug"
        requireView().findViewById<RegularTextView>(R.id.pAppVersionTv)?.text =
            "Version $appVersion"

        profilePresenter = NewProfilePresenter()
        profilePresenter!!.attachView(this, lifecycle)

        if (HelperMethods.isUserLogin()) {
            requireView().findViewById<ConstraintLayout>(R.id.loggedOutActionLayout).gone()
            requireView().findViewById<ConstraintLayout>(R.id.loggedOutTopLayout).gone()

            requireView().findViewById<ConstraintLayout>(R.id.loggedInTopLayout).show()
            requireView().findViewById<ImageView>(R.id.settingOption).show()
            requireView().findViewById<ConstraintLayout>(R.id.loggedInActionLayout).show()
            // The loading overlay stays until onProfileLoaded hides it, on both a failed and a
            // successful response. onErrorResponse instead swaps the scroll content for the retry
            // layout.
            requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).show()

            profilePresenter!!.loadProfile()
            requireView().findViewById<RegularTextView>(R.id.description)
                ?.text = HelperMethods.getReferMessage(context)


            // SWIPE REFRESH SETUP
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container).setColorSchemeColors(
                ResourcesUtil.getColor(R.color.c2_text_red)
            )

        } else {
            // SWIPE REFRESH SETUP
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)
                .isEnabled = false


            requireView().findViewById<ConstraintLayout>(R.id.loggedInTopLayout).gone()
            requireView().findViewById<ImageView>(R.id.settingOption).gone()
            requireView().findViewById<ConstraintLayout>(R.id.loggedInActionLayout).gone()
            requireView().findViewById<RegularTextView>(R.id.pLogoutTv).gone()

            requireView().findViewById<ConstraintLayout>(R.id.loggedOutActionLayout).show()
            requireView().findViewById<ConstraintLayout>(R.id.loggedOutTopLayout).show()

        }

        // Both calls run for guests too, so the update banner and the logged-out links work
        // without a loaded profile.
        setupAppUpdate()
        setClickListenerForView()
    }


    internal fun inviteFriendSharer() {
        val appPackageName = context?.packageName
        // Holds the store listing link for this package; it goes on the last line of the message.
        val referralTitle = "http://play.google.com/store/apps/details?id=$appPackageName"
        // An empty string is passed as the default when no code is stored, so the message still
        // builds.
        val codeMessage = "Use my ShopApp promo code: " + SharedPrefsUtils.getStringPreference(
            activity,
            "user_code",
            ""
        )
        val earnMoneyMessage =
            " & get referral amount in your ShopApp wallet to buy amazing product fashion at great discounts."
        // The message is the code sentence, then the earn sentence, then a newline, then the link.
        val msg = "$codeMessage$earnMoneyMessage\n$referralTitle"

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, msg)

        intent.putExtra(
            Intent.EXTRA_STREAM,
            ShareUtil.getShareImageUri(requireContext(), 1)
        )
        intent.type = "image/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "Share Via"))
    }

    /**
     * When the page becomes visible and the activity exists, this plays a delayed attention
     * animation: the login button for guests, the rocket icon for users. It then re-queries the
     * update state, so an update found or finished while the page was hidden shows on return.
     * requireView throws before the view exists; the empty catch absorbs that, and super still
     * runs afterwards.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        try {
            if (isVisibleToUser) {
                if (activity != null) {
                    if (!HelperMethods.isUserLogin()) {
                        // The pan fires 1200 ms after posting, and the lambda looks the view up
                        // again at that moment.
                        requireView().findViewById<BoldTextView>(R.id.pLoginTv)?.postDelayed({
                            requireView().findViewById<BoldTextView>(R.id.pLoginTv)?.pan()
                        }, 1200)
                    } else {
                        requireView().findViewById<ImageView>(R.id.rocket_icon)?.postDelayed({
                            AnimUtils.bounceAnimation(
                                requireView().findViewById<ImageView>(R.id.rocket_icon),
                                1500
                            )
                        }, 1000)

                    }
                    setupUpdateCheckingListener()


                }
            }
        } catch (e: Exception) {

        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Creates the update manager, registers this fragment for install-state callbacks, asks for
     * the current update state, and binds the banner to updateAvailable. If creating the manager
     * throws, it stays null and the check and button do nothing.
     */
    private fun setupAppUpdate() {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(requireContext())
            appUpdateManager?.run {
                registerListener(this@NewProfileFragment)
            }
        } catch (e: Exception) {
        }


        // The success callback can arrive at any later time; it sets updateAvailable, which the
        // observer below turns into banner visibility.
        setupUpdateCheckingListener()
        // Observed with viewLifecycleOwner, so the observer is removed with the view. LiveData
        // dispatches only once that owner reaches STARTED. The banner forced visible below
        // therefore lasts only until the first dispatch, which hides it unless an update was
        // already found.
        updateAvailable.observe(viewLifecycleOwner) {
            if (it == true) {
                // A found update resets the banner to its button state: Update Now visible,
                // downloading text hidden.
                requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).show()
                requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).gone()
                requireView().findViewById<ConstraintLayout>(R.id.pAppUpdate).show()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.pAppUpdate).gone()
            }
        }


        // init states setup
        requireView().findViewById<ConstraintLayout>(R.id.pAppUpdate).show()
        requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).show()
        requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).gone()

        // Starts the flexible flow only while updateAvailable is true. After a download,
        // onDownloadDone replaces this listener with one that completes the update.
        requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).setOnClickListener {
            if (updateAvailable.value == true) {
                startForInAppUpdate(appUpdateInfo)
            }
        }
    }

    /**
     * Install-state callback from the registered listener. DOWNLOADED switches the banner to
     * restart mode. PENDING and DOWNLOADING only change the status text. Any other status leaves
     * the views as they are.
     */
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            // The toast needs the activity and is skipped once the fragment is detached.
            activity?.let { HelperMethods.showToastbar(it, "Download Completed") }
            onDownloadDone()
        } else if (installState.installStatus() == InstallStatus.PENDING) {
            requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).text = "Pending..."
        } else if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            requireView().findViewById<RegularTextView>(R.id.pDownloadingTv)
                .text = getString(R.string.downloading)
        }
    }

    /**
     * Turns the banner into a restart control once the download is complete. It stops the spinner
     * started when the flow began, relabels the button and rebinds it to completeUpdate, and shows
     * an indefinite snackbar with the same action. It is reached both from the live DOWNLOADED
     * callback and from a later status check, and both paths end in the same state.
     */
    private fun onDownloadDone() {
        requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).gone()
        requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).show()
        requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton)
            .setText("RESTART APP")
        requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton)
            .setOnClickListener {
                appUpdateManager?.completeUpdate()
            }

        AnimUtils.cancelInfiniteRotate()
        Snackbar.make(
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container),
            "Successfully downloaded latest update",
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction("RESTART APP") {
                // Only the snackbar path logs the downloaded event before restarting; the button
                // path restarts without logging.
                EventLogAnalysis.logCustomEvent("ANDROID_IN_APP_UPDATE_DOWNLOADED")
                appUpdateManager?.completeUpdate()
            }.show()
    }

    /**
     * Queries the store for the current update state and maps it onto the banner. If an update is
     * available and allows FLEXIBLE, it stores the info and sets updateAvailable true. If an
     * update triggered through the update API is in progress, it resumes as downloading or as
     * ready to restart. Anything else sets updateAvailable false, which hides the banner. Only a
     * success listener is attached, so a failed query leaves the banner unchanged.
     */
    private fun setupUpdateCheckingListener() {
        appUpdateManager?.let {
            it.appUpdateInfo?.addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    )
                ) {
                    appUpdateInfo = info
                    updateAvailable.value = true
                    // Stops any spinner left from an earlier attempt, because the observer is
                    // about to show the Update Now button again.
                    AnimUtils.cancelInfiniteRotate()
                } else {
                    if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        if (info.installStatus() == InstallStatus.DOWNLOADING) {
                            // A download that is already running shows the downloading text in
                            // place of the button.
                            requireView().findViewById<RegularTextView>(R.id.pDownloadingTv)
                                .text = getString(R.string.downloading)
                            requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).gone()
                            requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).show()
                        } else if (info.installStatus() == InstallStatus.DOWNLOADED) {
                            onDownloadDone()
                        } else {
                            updateAvailable.value = false
                        }
                    } else {
                        updateAvailable.value = false
                    }
                }
            }
        }
    }

    /**
     * Called when the presenter's load fails. It stops the pull-to-refresh spinner and replaces
     * the profile content with the retry layout, whose button reloads. It is posted with
     * runOnUiThread because it touches views, and nothing happens when there is no activity.
     */
    override fun onErrorResponse() {
        activity?.runOnUiThread {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container).isRefreshing =
                false
            requireView().findViewById<NestedScrollView>(R.id.loggedInUserLayout).gone()
            requireView().findViewById<View>(R.id.retryLayout).show()
        }
    }

    /**
     * Renders one profile response inside a block posted to the UI thread. It returns early when
     * there is no activity or no response, and again inside the block if the view was destroyed in
     * between (view is null after onDestroyView). If success is not 1, it shows the message, hides
     * the loading overlay and stops refresh, keeping the previous content. Otherwise it hides
     * loading and retry, paints every section, and then saves user data and rebuilds the settings
     * lists.
     */
    override fun onProfileLoaded(resp: NewUserProfileResp?) {


        if (activity == null || resp == null)
            return

        activity?.runOnUiThread {

            if (view?.findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_container) == null)
                return@runOnUiThread

            if (resp.success == null || resp.success != 1) {
                //show Error

                showToast(resp.message.toString())
                requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).gone()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container).isRefreshing =
                    false
                return@runOnUiThread
            }

            LogUtil.info("kycStatus", "onProfileLoaded")

            // Listeners are attached on each successful load, before the flag section below. The
            // KYC listeners set there for states 0, 1 and 4 are therefore the last ones put on
            // pKycOption. This call is also where the pull-to-refresh listener first gets
            // attached.
            setClickListener()

            //hide progressbar
            requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).gone()
            requireView().findViewById<View>(R.id.retryLayout).gone()
            requireView().findViewById<NestedScrollView>(R.id.loggedInUserLayout).show()

            val data = resp.data
            //load additional data on demand
            if (isLoadBharatXData) {
                getBharatXData()
            }

            userType = data.userType
            // completeProfile "1" gives false; any other value, or the "0" fallback, gives true.
            // For example "0" gives true and "1" gives false.
            isProfileComplete = HelperMethods.safeText(data.completeProfile, "0") != "1"
            // allowKyc "1" allows the KYC screen. The fallback passed to safeText is also "1".
            shouldAllowKyc = HelperMethods.safeText(data.allowKyc, "1") ==  "1"

            if (HelperMethods.safeText(data.user.sellerFulfilledPackActive, "0") == "1") {
                isSellerFulfill = true
            }

            // For example, userType "Both" lowercases to "both" and "SELLER" to "seller"; either
            // one turns on the seller layouts.
            if (HelperMethods.safeText(data.userType.lowercase(), "NA")
                == "both"
            ) {
                showSellerUI = true
            } else if (HelperMethods.safeText(
                    data.userType.lowercase(),
                    "NA"
                ) == "seller"
            ) {
                showSellerUI = true
            }

            requireView().findViewById<BoldBlackTextView>(R.id.followerCountTv)
                ?.text = HelperMethods.safeText("${data.counts.followers}")

            requireView().findViewById<BoldBlackTextView>(R.id.followingCountTv)
                ?.text = HelperMethods.safeText("${data.counts.following}")

            requireView().findViewById<BoldBlackTextView>(R.id.listingsCountTv)
                ?.text = HelperMethods.safeText("${data.counts.listingCount}")

            //..activeListingCount for seller incentive pupose
            activeListingCount = HelperMethods.safeText(data.counts.listingCount, "0")

            requireView().findViewById<BoldTextView>(R.id.pProfileRankTv)
                ?.text = "# ${HelperMethods.safeText(data.user.rank)}"

            // Stored for shareUserProfile, which appends it to the share text.
            profileUrl = HelperMethods.safeText(data.user.profileUrl)

            requireView().findViewById<BoldTextView>(R.id.hashtag)
                ?.text = HelperMethods.safeText("@${data.user.userName}")


            val text = HelperMethods.safeText(data.user.name, "")
            setName(text, data.user.isVerified)

            requireView().findViewById<CircleImageView>(R.id.userProfileImageView)
                .loadImage(data.user.profilePic, HelperMethods.getGreyDrawable(requireContext()))

            // Stores the background image under first_time_backg_image; nothing in this class
            // reads it back.
            SharedPrefsUtils.setStringPreference(
                requireContext(), "first_time_backg_image",
                HelperMethods.safeText(data.user.backgroundImage)
            )


            //freeListing
            setUpFreeListingView(data)

            // A null money block shows ₹0 for both balances.
            setUpMyMoneyBalance(data.money)


            // The seller branch shows the option grid and the seller orders. The buyer branch
            // shows the alternate orders layout and hides the stock-update tile, which the flag
            // section below can show again through flags.updateStock.
            if (showSellerUI) {
                requireView().findViewById<ConstraintLayout>(R.id.optionLayout).show()
                requireView().findViewById<LinearLayout>(R.id.myOrdersLayout).show()
                requireView().findViewById<LinearLayout>(R.id.anotherMyOrdersLayout).gone()
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.optionLayout).gone()
                requireView().findViewById<LinearLayout>(R.id.myOrdersLayout).gone()
                requireView().findViewById<LinearLayout>(R.id.anotherMyOrdersLayout).show()
                requireView().findViewById<ConstraintLayout>(R.id.pProductAvailability).gone()
            }

            //flag setup
            if (resp.data.flags != null) {
                val flags = resp.data.flags

                // Each flag is an Int: any nonzero value shows the tile and 0 hides it.
                // handleViewVisibility returns whether the tile is shown.
                handleViewVisibility(
                    flags.waybillCount,
                    requireView().findViewById(R.id.pWayBill)
                )

                handleViewVisibility(
                    flags.updateStock,
                    requireView().findViewById(R.id.pProductAvailability)
                )

                handleViewVisibility(flags.rewards, requireView().findViewById(R.id.pRewardsLayout))

                handleViewVisibility(
                    flags.sellerReferral,
                    requireView().findViewById(R.id.pReferNEarn)
                )

                handleViewVisibility(
                    flags.sellerIncentive,
                    requireView().findViewById(R.id.pSellerIncentive)
                )

                handleViewVisibility(
                    flags.videoStories,
                    requireView().findViewById(R.id.pMyStoriesLayout)
                )

                // Worked case: closetSale 1 with user.offer "2" shows the tile, labels it as live
                // and sets isSaleLive. closetSale 0 hides the tile and skips the label, whatever
                // the offer.
                if (handleViewVisibility(
                        flags.closetSale,
                        requireView().findViewById(R.id.closetOnSaleLayout)
                    )
                    && resp.data?.user != null
                    && resp.data.user.offer != "0"
                ) {
                    requireView().findViewById<BoldTextView>(R.id.tv_closet_on_sale)
                        ?.text = getResString(R.string.str_sale_is_live)
                    isSaleLive = true
                }


                // Same pattern for promotion: a nonzero flag shows the tile, and the label changes
                // only when user.promotions is not "0".
                if (handleViewVisibility(
                        flags.promotion,
                        requireView().findViewById(R.id.promoteListingLayout)
                    )
                    && resp.data?.user != null
                    && resp.data.user.promotions != "0"
                ) {
                    requireView().findViewById<BoldTextView>(R.id.boostListingTv)
                        ?.text = getResString(R.string.str_promotion_is_live)
                }

                //check can open and set seller indication only if its visible
                if (handleViewVisibility(
                        flags.orderConfirmation,
                        requireView().findViewById(R.id.pPendingOrder)
                    )
                ) {


                    // The badge shows the order-confirmation count from counts, with "0" as the
                    // fallback, and is set only while the tile is visible.
                    requireView().findViewById<BoldTextView>(R.id.pendingOrd_badge)
                        ?.text = HelperMethods.safeText(data.counts.orderConfirmation, "0")
                }

                // Debug builds get a long-press shortcut to the KYC screen on both KYC views. In
                // the verified state, setKycVerifiedView then replaces the one on kycDetailsLayout
                // with a listener that returns false.
                if (HelperMethods.isDebug()) {
                    requireView().findViewById<ConstraintLayout>(R.id.kycDetailsLayout).setOnLongClickListener() {
                        openKycVerificationScreen()
                        return@setOnLongClickListener true
                    }

                    requireView().findViewById<ConstraintLayout>(R.id.pKycOption)
                        .setOnLongClickListener() {
                            openKycVerificationScreen()
                            return@setOnLongClickListener true
                        }
                }

                // KYC states as handled here. 0 shows Rejected in red and opens the KYC screen on
                // tap. 1 and 4 show Under Review in yellow and only show a toast on tap. 2 hides
                // the option and renders the verified details. 3 shows the option with no label
                // and keeps the tap listener from setClickListener. Any other value changes
                // nothing.
                when (flags.kyc) {
                    0 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption).show()
                        requireView().findViewById<BoldTextView>(R.id.kycStatus).apply {
                            show()
                            setBackgroundResource(R.drawable.complete_red_round_background)
                            this.text = "Rejected"
                        }
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption)
                            .setSafeOnClickListener {
                                openKycVerificationScreen()
                            }
                    }
                    1 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption).show()
                        requireView().findViewById<BoldTextView>(R.id.kycStatus).apply {
                            show()
                            setBackgroundResource(R.drawable.v3_all_rounded_yellow)
                            this.text = "Under Review"
                        }
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption)
                            .setSafeOnClickListener {
                                showToast("Your KYC is under review")
                            }
                    }
                    2 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption).gone()
                        setKycVerifiedView(resp)
                    }
                    3 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption).show()
                        requireView().findViewById<BoldTextView>(R.id.kycStatus).gone()
                    }
                    4 -> {
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption).show()
                        requireView().findViewById<BoldTextView>(R.id.kycStatus).apply {
                            show()
                            setBackgroundResource(R.drawable.v3_all_rounded_yellow)
                            this.text = "Under Review"
                        }
                        requireView().findViewById<ConstraintLayout>(R.id.pKycOption)
                            .setSafeOnClickListener {
                                showToast("Your KYC is under review")
                            }
                    }
                }

            }

            // Cleared before opening, so a later reload does not reopen the address screen.
            // openMyAddress checks isProfileComplete as just recomputed from this response, not
            // the true value that onProfileUpdated set.
            if (shouldOpenAddress) {
                shouldOpenAddress = false
                openMyAddress()
            }

            // Sent after userType is assigned above, so the event carries this response's type.
            triggerHanselEvent()

            // Saving and list building run last, and only for a successful response.
            saveUserData(resp)
            prepareList(resp)
        }


    }

    /**
     * Fills the wallet and credit balances with a rupee sign and whole-number values produced by
     * toInt; without a money block both read ₹0.
     */
    private fun setUpMyMoneyBalance(money: Money?) {
        if (money != null) {
            requireView().findViewById<BoldTextView>(R.id.availableWalletBalance).text = "₹" +
                    "${HelperMethods.safeText(money.wallet.toInt(), "0")}"

            requireView().findViewById<BoldTextView>(R.id.availableCreditBalance).text = "₹" +
                    "${HelperMethods.safeText(money.credits.toInt(), "0")}"
        } else {
            requireView().findViewById<BoldTextView>(R.id.availableWalletBalance).text = "₹0"

            requireView().findViewById<BoldTextView>(R.id.availableCreditBalance).text = "₹0"
        }
    }

    /**
     * Fetches pay-later data on an IO thread and handles the result on the main thread. A response
     * with success 1 stores payLater and stops further fetches. Any other response, or an error,
     * leaves isLoadBharatXData true, so the next profile load tries again. Both paths clear the
     * in-progress flag and stop the refresh spinner, using view? so a callback after the view is
     * gone touches nothing.
     */
    private fun getBharatXData() {
        if (isApiCallInProgress) {
            return
        }
        isApiCallInProgress = true

        CallApi.getInstance().getBharatXData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<BharatXResponse>() {
                override fun onNext(responseModel: BharatXResponse) {
                    isApiCallInProgress = false
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)?.isRefreshing = false

                    if (responseModel.success != null && responseModel.success == 1) {
                        isLoadBharatXData = false
                        payLaterInfo = responseModel.payLater
                    }
                }

                override fun onError(e: Throwable) {
                    isApiCallInProgress = false
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container)?.isRefreshing = false
                }

                override fun onComplete() {

                }
            })
    }


    /**
     * Shows the free-listing strip only when referralRewards exists and isActivated is "1". Worked
     * case: remainingDays 12 and totalDays 30 render as 12 at full size, followed by "/30 Days
     * remaining of your free listing" at 80% size.
     */
    private fun setUpFreeListingView(data: Data) {
        if (data.referralRewards != null) {
            if (HelperMethods.safeText(data.referralRewards.isActivated, "0") == "1") {

                requireView().findViewById<LinearLayout>(R.id.freeListingLayout).show()

                val ss = SimpleSpanBuilder()
                ss.append(data.referralRewards.remainingDays)
                ss.append(
                    "/" + data.referralRewards.totalDays + " Days remaining of your free listing",
                    RelativeSizeSpan(0.8f)
                )
                requireView().findViewById<BoldTextView>(R.id.freeListingTextView).text = ss.build()
            } else {
                requireView().findViewById<LinearLayout>(R.id.freeListingLayout).gone()
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.freeListingLayout).gone()
        }
    }

    /**
     * Renders the verified KYC state: a green circle and shield, plus, when kycData is present,
     * the masked document number and the document name. Without kycData, the details heading and
     * layout are hidden. The long-press listener is replaced with one that returns false, so the
     * debug shortcut set earlier in onProfileLoaded no longer fires on this layout.
     */
    private fun setKycVerifiedView(resp: NewUserProfileResp) {

        requireView().findViewById<ImageView>(R.id.greenCircleImageView)
            .setImageResource(R.drawable.circle_green)
        requireView().findViewById<ImageView>(R.id.sheildImageView)
            .setImageResource(R.drawable.ic_green_shield)

        if (resp.data.kycData != null) {
            // One-shot scroll requested by a successful KYC result; the flag is cleared first so
            // later reloads stay in place.
            if (shouldScrollToFocus) {
                shouldScrollToFocus = false
                HelperMethods.scrollViewScrollToViewPosition(
                    requireView().findViewById(R.id.loggedInUserLayout),
                    requireView().findViewById(R.id.kycDetailsLayout)
                )
            }

            requireView().findViewById<BoldTextView>(R.id.kycDetailsTextView).show()
            requireView().findViewById<ConstraintLayout>(R.id.kycDetailsLayout).show()
            requireView().findViewById<ConstraintLayout>(R.id.kycDetailsLayout)
                .setOnLongClickListener { return@setOnLongClickListener false }
            // Masking keeps the first two and last two characters. Worked case: the 10-character
            // ABCDE12345 has its middle CDE123 replaced by XXXXXX, giving ABXXXXXX45. Other
            // lengths get eleven X, so the output length can differ from the input. A missing
            // number falls back to NA, which has length 2 and takes the else branch.
            var docNumber = HelperMethods.safeText(resp.data.kycData.documentNumber, "NA")
            if (docNumber.length > 2) {
                docNumber = docNumber.replace(
                    docNumber.substring(2, docNumber.length - 2),
                    if (docNumber.length == 10) "XXXXXX" else "XXXXXXXXXXX", true
                )
            } else {
                HelperMethods.debugToast(context, "document number size is incorrect")
                docNumber = "NA"
            }

            requireView().findViewById<BoldTextView>(R.id.documentNumberTextView).text = docNumber
            requireView().findViewById<RegularTextView>(R.id.documentNameTextView).text =
                HelperMethods.safeText(resp.data.kycData.documentName, "NA")

        } else {
            requireView().findViewById<BoldTextView>(R.id.kycDetailsTextView).gone()
            requireView().findViewById<ConstraintLayout>(R.id.kycDetailsLayout).gone()
        }
    }


    /**
     * Opens the KYC document screen with request code 91 when shouldAllowKyc is true, and the
     * limit screen otherwise. A successful KYC result reloads the profile and scrolls to the KYC
     * details.
     */
    internal fun openKycVerificationScreen() {

        if (shouldAllowKyc) {
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_KYC")
            val kycIntent = Intent(requireContext(), SelectKycDocumentActivity::class.java)
            kycIntent.putExtra("screen_name", "manage_profile")
            startActivityForResult(kycIntent, 91)
        } else {
            gotoActivity(MaxLimitReachedActivity::class.java)
        }

    }

    /**
     * Marks the profile complete, sets shouldOpenAddress and reloads, so the address screen opens
     * once the new profile arrives.
     */
    fun onProfileUpdated() {
        shouldOpenAddress = true
        isProfileComplete = true

        profilePresenter?.loadProfile()
    }

    /**
     * Rebuilds the settings screen inputs from scratch on each load; a null linkedAccounts or
     * activeDevices leaves that list empty. Notification settings combine user.meetBuy with three
     * notification fields. When there is no notifications block, the previous notificationData is
     * kept.
     */
    private fun prepareList(resp: NewUserProfileResp) {
        linkedAccountList.clear()
        activeDeviceList.clear()

        if (resp.data != null && resp.data.linkedAccounts != null) {
            linkedAccountList.addAll(resp.data.linkedAccounts)
        }

        if (resp.data != null && resp.data.activeDevices != null) {
            activeDeviceList.addAll(resp.data.activeDevices)
        }

        if (resp.data != null && resp.data.notifications != null) {
            val notificationDataResp = resp.data.notifications
            notificationData = NotificationData(
                resp.data.user.meetBuy,
                notificationDataResp.orderUpdates, notificationDataResp.dealsOffers
                , notificationDataResp.recommendations
            )
        }
    }

    /**
     * Appends three spaces to the name and places the verified badge as an ImageSpan over the last
     * space. Worked case: abc becomes a 6-character string, and a verified value of "1"
     * (case-insensitive) spans index 5 to 6. The badge bounds are fixed at 43 by 43 pixels.
     */
    private fun setName(name: String, verified: String?) {
        val ss = SpannableString(HelperMethods.safeText(name) + "   ")
        // If its a Verified name then do this Span Magic
        verified?.let {
            if (it.equals("1", true)) {
                val drawable = ResourcesUtil.getDrawableById(R.drawable.verified_prof_tag)
                drawable.setBounds(0, 0, 43, 43)
                ss.setSpan(
                    ImageSpan(drawable, ImageSpan.ALIGN_BASELINE),
                    ss.length - 1,
                    ss.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        }
        requireView().findViewById<BoldTextView>(R.id.pName).text = ss
    }

    /**
     * Shows the view for any nonzero flag and returns true; hides it for 0 and returns false. The
     * return value lets callers run extra setup only for visible tiles.
     */
    private fun handleViewVisibility(flag: Int, view: View): Boolean {
        if (flag != 0) {
            view.show()
            return true
        } else {
            view.gone()
        }
        return false
    }

    /**
     * Copies the user fields into app-wide storage through HelperMethods and is skipped when user
     * is null. The user type is taken from data.userType rather than from user.
     */
    private fun saveUserData(resp: NewUserProfileResp) {
        if (resp.data.user != null) {
            HelperMethods.setUserProfilePicUrl(resp.data.user.profilePic)
            HelperMethods.set_user_name(resp.data.user.name)
            HelperMethods.set_user_email(resp.data.user.email)
            HelperMethods.setUserMobileNumber(resp.data.user.mobile)
            HelperMethods.set_user_city_name(resp.data.user.city)
            HelperMethods.set_user_gender(resp.data.user.gender)
            HelperMethods.set_user_dob(resp.data.user.dob)
            HelperMethods.setUserReferralCode(resp.data.user.userCode)
            HelperMethods.setPersonUserName(resp.data.user.userName)
            HelperMethods.set_user_type(resp.data.userType)
        }
    }


    /**
     * Wires the logged-in tiles. Most handlers log a click through logSmartechClickEvents and a
     * named analytics event before opening a screen. Screens whose outcome should refresh this
     * page are started for a result with codes handled in onActivityResult: 93 stories, 1215 stock
     * update, 92 settings, 6 seller incentive, 91 KYC, PRODUCT_EDIT_REQUEST_CODE listings, and 90
     * for refer, store sale, pending orders and edit profile.
     */
    private fun setClickListener() {

        //--------------------- setting click listener -------------------------//

        requireView().findViewById<ConstraintLayout>(R.id.pMyStoriesLayout)
            .setSafeOnClickListener {
                logSmartechClickEvents("MyStories")
                EventLogAnalysis.logCustomNewEvent("MANAGE_MYSTORIES", Bundle())
                val i = Intent(requireContext(), MySellerStoriesActivity::class.java)
                startActivityForResult(i, 93)
            }

        requireView().findViewById<CircleImageView>(R.id.userProfileImageView)
            .setOnLongClickListener {
                logSmartechClickEvents("ProfilePic")
                HelperMethods.openProfile(context, HelperMethods.get_user_id(), "Profile Screen")
                true
            }

        requireView().findViewById<LinearLayout>(R.id.pMySubscription)
            .setSafeOnClickListener { }


        requireView().findViewById<ConstraintLayout>(R.id.myVideos).setSafeOnClickListener {
            logSmartechClickEvents("WatchAndLearn")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_LEARN")
            HelperMethods.openBrowser(
                context,
                "https://www.youtube.com/channel/CHANNEL_ID/videos",
                "Watch & Learn"
            )
        }

        requireView().findViewById<RelativeLayout>(R.id.pWayBill).setSafeOnClickListener {
            logSmartechClickEvents("PrintWaybill")
            startActivity(WaybillActivity.getIntent(requireContext()))
        }

        requireView().findViewById<View>(R.id.pReferEarnView).setSafeOnClickListener {
            // The pan animation runs first and the invite starts in its callback. From Android 13
            // (TIRAMISU) no storage check is made. Below that, a missing WRITE_EXTERNAL_STORAGE
            // permission is requested with code 17364, and the invite is sent from
            // onRequestPermissionsResult if it is granted.
            AnimUtils.panWithCallback(
                requireView().findViewById<RelativeLayout>(R.id.shareBtnLay)
            ) {
                // sharing the invite needs storage access for the share image
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    inviteFriendSharer()
                else
                    requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        17364
                    )
            }
        }

        // Sold orders open UserProductActivity with from_screen true. This seller-layout tile also
        // logs MYORDERS_SOLD; its buyer-layout twin at anotherSoldOrders does not.
        requireView().findViewById<RelativeLayout>(R.id.pSoldOrders)?.setSafeOnClickListener {
            logSmartechClickEvents("SoldOrders")
            EventLogAnalysis.logCustomNewEvent("MYORDERS_SOLD", Bundle())
            val i = Intent(activity, UserProductActivity::class.java)
            i.putExtra("isSellerFulFill", isSellerFulfill)
            i.putExtra("from_screen", true)
            startActivity(i)
        }

        requireView().findViewById<LinearLayout>(R.id.anotherSoldOrders)
            ?.setSafeOnClickListener {
                logSmartechClickEvents("SoldOrders")
                val i = Intent(activity, UserProductActivity::class.java)
                i.putExtra("from_screen", true)
                i.putExtra("isSellerFulFill", isSellerFulfill)
                startActivity(i)
            }

        requireView().findViewById<ConstraintLayout>(R.id.pProductAvailability)
            .setSafeOnClickListener {
                logSmartechClickEvents("UpdateStock")
                EventLogAnalysis.logCustomNewEvent("MYACCOUNT_UPDATESTOCK")
                EventLogAnalysis.logCustomEvent("ANDROID_UPDATE_STOCK_PROFILE_BUTTON_CLICKED")
                val i = Intent(activity, UpdateProductAvailabilityActivity::class.java)
                // Code 1215 reloads the profile when the returned data has isListingAltered set to
                // true.
                startActivityForResult(i, 1215)
            }

        requireView().findViewById<LinearLayout>(R.id.closetOnSaleLayout).setSafeOnClickListener {
            logSmartechClickEvents("StoreOnSale")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_STORESALE")
            openClosetOnSale()
        }

        requireView().findViewById<LinearLayout>(R.id.promoteListingLayout).setSafeOnClickListener {
            logSmartechClickEvents("Promotion")

            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_PROMOTIONS", Bundle())
            val intent = Intent(requireContext(), SelectPromotionPackageActivity::class.java)
            intent.putExtra("screen_name", "manage_profile")
            startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.settingOption).setSafeOnClickListener {
            logSmartechClickEvents("Settings")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_SETTINGS")
            // Passes the lists built by prepareList. notificationData is left out until a profile
            // with a notifications block has loaded.
            val i = Intent(context, ProfileSettingActivity::class.java)
            i.putExtra("Linked_Account", linkedAccountList)
            i.putExtra("Active_Account", activeDeviceList)
            if (notificationData != null) {
                i.putExtra("Notification_Data", notificationData)
            }
            startActivityForResult(i, 92)
        }

        requireView().findViewById<ImageView>(R.id.changeLanguageOption)
            .setSafeOnClickListener {
                logSmartechClickEvents("ChangeLanguage")
                EventLogAnalysis.logCustomNewEvent("MYACCOUNT_LANGUAGE", Bundle())
                val bundle = Bundle()
                bundle.putString("from", "Account")

                selectLanguageBottomFrag.arguments = bundle
                selectLanguageBottomFrag.show(requireActivity().supportFragmentManager, "Language")

            }



        // pReferEarn and pReferNEarn run the same handler body with request code 90, which reloads
        // on an isSuccess result.
        requireView().findViewById<LinearLayout>(R.id.pReferEarn).setSafeOnClickListener {
            logSmartechClickEvents("ReferAndEarn")
            referEarnSmartechEvent()
            val i = Intent(requireContext(), ReferActivity::class.java)
            startActivityForResult(i, 90)
        }

        requireView().findViewById<ConstraintLayout>(R.id.pReferNEarn).setSafeOnClickListener {
            logSmartechClickEvents("ReferAndEarn")
            referEarnSmartechEvent()
            val i = Intent(requireContext(), ReferActivity::class.java)
            startActivityForResult(i, 90)
        }
        requireView().findViewById<ConstraintLayout>(R.id.pSellerIncentive).setSafeOnClickListener {
            logSmartechClickEvents("SellerIncentive")

            EventLogAnalysis.logCustomNewEvent(
                "ANDROID_INCENTIVE_BUTTON",
                Bundle()
            )
            val map = HashMap<String, Any>()
            map["screen_name"] = "Manage"
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Seller_Incentives", map)
            val i = Intent(requireContext(), NewSellerIncentiveActivity::class.java)
            i.putExtra("activeListingCount", activeListingCount)
            startActivityForResult(i, 6)
        }

        requireView().findViewById<ConstraintLayout>(R.id.invoiceConstraintLayout)
            .setSafeOnClickListener {
                logSmartechClickEvents("Invoices")

                EventLogAnalysis.logCustomNewEvent("MYACCOUNT_INVOICE")
                val i = Intent(requireContext(), NewInvoicesActivity::class.java)
                startActivity(i)
            }

        requireView().findViewById<ConstraintLayout>(R.id.pWallet).setSafeOnClickListener {
            logSmartechClickEvents("Wallet")

            val i = Intent(requireContext(), MyMoneyActivity::class.java)
            // The wallet screen opens even without pay-later data; in that case only a debug toast
            // is shown.
            if (::payLaterInfo.isInitialized) {
                i.putExtra("payLaterInfo", payLaterInfo)
            }else{
                showDebugToast("payLaterInfo not initialized")
            }
            startActivity(i)
        }


        requireView().findViewById<LinearLayout>(R.id.contactUsLayout).setSafeOnClickListener {
            logSmartechClickEvents("ContactUs")
            EventLogAnalysis.logCustomEvent("ANDROID_CONTACT_US_SCREEN_VIEWED")
            gotoActivity(ContactUsActivity::class.java)

        }

        requireView().findViewById<LinearLayout>(R.id.followerCountLay).setSafeOnClickListener {
            logSmartechClickEvents("Followers")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_FOLLOWERS")
            AnimUtils.pan(requireView().findViewById<LinearLayout>(R.id.followerCountLay))
            openUserFollowersList()
        }

        requireView().findViewById<LinearLayout>(R.id.followingCountLay).setSafeOnClickListener {
            logSmartechClickEvents("Following")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_FOLLOWING")
            AnimUtils.pan(requireView().findViewById<LinearLayout>(R.id.followingCountLay))
            openUserFollowingList()
        }


        requireView().findViewById<LinearLayout>(R.id.listingCountLay).setSafeOnClickListener {
            logSmartechClickEvents("Listing")

            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_LISTING")

            AnimUtils.pan(requireView().findViewById<LinearLayout>(R.id.listingCountLay))
            openUserListings()
        }


        // With an incomplete profile and NewHomeActivity as the host, the host shows its
        // update-profile sheet and is flagged to open the address list. With any other host, the
        // tap does nothing.
        requireView().findViewById<LinearLayout>(R.id.pAddress).setSafeOnClickListener {
            logSmartechClickEvents("MyAddresses")
            if (isProfileComplete) {
                openMyAddress()
            } else {
                if (activity != null && activity is NewHomeActivity) {
                    (activity as NewHomeActivity).showUpdateProfileBottomSheet()
                    (activity as NewHomeActivity).isToOpenAddressList = true
                }
            }
        }

        requireView().findViewById<RelativeLayout>(R.id.pListings).setSafeOnClickListener {
            logSmartechClickEvents("MyStore")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_MYSTORE")
            openUserListings()
        }

        requireView().findViewById<RegularTextView>(R.id.pEditTv).setOnClickListener {
            logSmartechClickEvents("EditProfile")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_EDIT")
            AnimUtils.pan(requireView().findViewById<RegularTextView>(R.id.pEditTv))
            editProfileAction()
        }

        // This generic listener opens KYC after a pan on the status label. For KYC states 0, 1 and
        // 4, onProfileLoaded sets a different listener afterwards.
        requireView().findViewById<ConstraintLayout>(R.id.pKycOption).setSafeOnClickListener {
            logSmartechClickEvents("KYC")
            requireView().findViewById<BoldTextView>(R.id.kycStatus).panWithCallback {
                openKycVerificationScreen()
            }
        }


        requireView().findViewById<LinearLayout>(R.id.pPendingOrder).setSafeOnClickListener {
            logSmartechClickEvents("ConfirmPendingOrders")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_PENDINGORDERS")
            val i = Intent(requireContext(), OrderConfirmationActivity::class.java)
            startActivityForResult(i, 90)
        }

        requireView().findViewById<ConstraintLayout>(R.id.pHelp).setSafeOnClickListener {
            logSmartechClickEvents("Help")
            // Support mode oneDirect opens the ticket bottom sheet as a child fragment; any other
            // mode opens the ticket list screen.
            if (HelperMethods.getAppSupportMode() == "oneDirect") {
                val supportBottomSheetFrag = SupportTicketBottomSheet()
                supportBottomSheetFrag.show(childFragmentManager, supportBottomSheetFrag.tag)
            } else {
                gotoActivity(allTickets::class.java)
            }
        }


        requireView().findViewById<RelativeLayout>(R.id.pOrders).setSafeOnClickListener {
            logSmartechClickEvents("BoughtOrders")
            EventLogAnalysis.logCustomNewEvent("MYORDERS_BOUGHT", Bundle())
            gotoActivity(NewOrdersActivity::class.java)
        }


        requireView().findViewById<LinearLayout>(R.id.anotherOrders).setSafeOnClickListener {
            logSmartechClickEvents("BoughtOrders")
            gotoActivity(NewOrdersActivity::class.java)
        }


        requireView().findViewById<LinearLayout>(R.id.faqLayout).setSafeOnClickListener {
            logSmartechClickEvents("Faq")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_FAQS")
            HelperMethods.openBrowser(
                activity,
                "https://www.shop.example/faqs?app=true",
                getString(R.string.string_fads)
            )
        }


        requireView().findViewById<RegularTextView>(R.id.pLogoutTv).setSafeOnClickListener {
            logSmartechClickEvents("Logout")
            AnimUtils.pan(requireView().findViewById<RegularTextView>(R.id.pLogoutTv))
            logout_check()
        }

        requireView().findViewById<LinearLayout>(R.id.pTnc).setSafeOnClickListener {
            HelperMethods.openBrowser(
                context, "https://www.shop.example/info/terms-condition?app=true",
                getString(R.string.terms_amp_conditions)
            )
        }


        requireView().findViewById<LinearLayout>(R.id.pPrivacyPolicy).setSafeOnClickListener {
            logSmartechClickEvents("PrivacyPolicy")
            HelperMethods.openBrowser(
                context, "https://www.shop.example/info/privacy-policy?app=true",
                getString(R.string.string_privacy)
            )
        }



        requireView().findViewById<LinearLayout>(R.id.pRewardsLayout).setSafeOnClickListener {
            logSmartechClickEvents("MyRewards")
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_REWARDS")
            gotoActivity(ScratchCardListActivity::class.java)
        }

        //--------- Share --------//

        requireView().findViewById<ImageView>(R.id.pShareIv).setSafeOnClickListener {
            EventLogAnalysis.logCustomNewEvent("MYACCOUNT_SHARE")
            AnimUtils.pan(requireView().findViewById<ImageView>(R.id.pShareIv))
            // Same permission gate as the invite: on older Android versions a missing grant is
            // requested with code 17363, which leads back to shareUserProfile.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                shareUserProfile()
            else
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    17363
                )
        }
        requireView().findViewById<LinearLayout>(R.id.profileShareLayout)
            .setSafeOnClickListener {
                logSmartechClickEvents("ProfileShare")
                // Delegates to the share icon's click, so the same logging and permission gate
                // apply.
                requireView().findViewById<ImageView>(R.id.pShareIv).performClick()
            }


        requireView().findViewById<ImageView>(R.id.trophyIv).setSafeOnClickListener {
            AnimUtils.pan(requireView().findViewById<ImageView>(R.id.trophyIv))
            HelperMethods.openBrowser(
                context,
                "http://server1.shop.example/app/ranking.html",
                "Profile Rank"
            )
        }

        requireView().findViewById<BoldTextView>(R.id.pProfileRankTv).setSafeOnClickListener {
            AnimUtils.pan(requireView().findViewById<BoldTextView>(R.id.pProfileRankTv))
            HelperMethods.openBrowser(
                context,
                "http://server1.shop.example/app/ranking.html",
                "Profile Rank"
            )
        }


        // Only logged-in users get a refresh listener; onViewCreated already disabled the layout
        // for guests.
        if (HelperMethods.isUserLogin()) {


            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container).let {
                it?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        // Refreshes only when online, with a presenter and a running activity.
                        // Otherwise the spinner is stopped at once, because no load was started
                        // and onProfileLoaded would never stop it.
                        if (context != null && HelperMethods.isConnectedToInternet(context)
                            && profilePresenter != null
                            && activity != null && !requireActivity().isFinishing
                        ) {

                            requireView().findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_container)?.isRefreshing = true

                            profilePresenter!!.loadProfile()

                        } else {
                            requireView().findViewById<SwipeRefreshLayout?>(R.id.swipe_refresh_container)?.isRefreshing =
                                false
                        }
                    }
                })
            }

        }


    }

    /**
     * Logs Refer_and_earn with screen_name Manage; both refer tiles call it.
     */
    private fun referEarnSmartechEvent(){
        val map = HashMap<String, Any>()
        map["screen_name"] = "Manage"
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Refer_and_earn", map)
    }

    /**
     * Most logged-in tile clicks funnel through here: a single event named Manage whose action
     * attribute names the tile, for example ContactUs.
     */
    internal fun logSmartechClickEvents(actionName : String){
        val map = HashMap<String, Any>()
        map["action"] = actionName
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Manage", map)
    }

    /**
     * Wires views that work in either login state: the login button, informational links, the
     * feedback sheet, the retry button, and the orders, packaging, account manager and trends
     * entries. onViewCreated calls it once, whether or not the user is logged in.
     */
    private fun setClickListenerForView() {
        requireView().findViewById<BoldTextView>(R.id.pLoginTv).setSafeOnClickListener {
            gotoActivity(NewOnboardingActivity::class.java)
        }

        requireView().findViewById<LinearLayout>(R.id.howSell).setSafeOnClickListener {
            HelperMethods.openBrowser(
                context,
                "https://www.shop.example/info/sell-on-shop",
                getString(R.string.string_how_to_sell)
            )
        }

        requireView().findViewById<LinearLayout>(R.id.qualityAssurance).setSafeOnClickListener {
            HelperMethods.openBrowser(
                context,
                "http://server1.shop.example/app/quality.html",
                getString(R.string.string_quality)
            )
        }

        requireView().findViewById<LinearLayout>(R.id.faq).setSafeOnClickListener {
            HelperMethods.openBrowser(
                activity,
                "https://www.shop.example/faqs?app=true",
                getString(R.string.string_fads)
            )
        }

        requireView().findViewById<LinearLayout>(R.id.feedback).setSafeOnClickListener {
            my_feed_back()
        }

        // profilePresenter is non-null here because onViewCreated creates it before calling this
        // method.
        requireView().findViewById<RedBoldBtn>(R.id.retryBtn).setSafeOnClickListener {
            val map = HashMap<String, Any>()
            map["screen"] = "manage"
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Retry", map)

            HelperMethods.materialToast(context, "Loading Profile", Toast.LENGTH_SHORT)
            requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).show()
            profilePresenter!!.loadProfile()
        }


        requireView().findViewById<LinearLayout>(R.id.sellerAcademy).setSafeOnClickListener {
            HelperMethods.openBrowser(
                activity,
                "https://www.youtube.com/channel/CHANNEL_ID/videos",
                "ShopApp Seller Academy"
            )
        }


        requireView().findViewById<LinearLayout>(R.id.termsConditions).setSafeOnClickListener {
            HelperMethods.openBrowser(
                context, "https://www.shop.example/info/terms-condition?app=true",
                getString(R.string.terms_amp_conditions)
            )
        }

        requireView().findViewById<ConstraintLayout>(R.id.newMyOrderLayout)
            .setSafeOnClickListener {
                gotoActivity(NewMyOrdersActivity::class.java)
            }


        requireView().findViewById<LinearLayout>(R.id.packagingLayout).setOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Packaging")
            gotoActivity(SelectPackagingActivity::class.java)
        }

        requireView().findViewById<LinearLayout>(R.id.accountManagerLayout).setOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Account_Manager")
            gotoActivity(AccountManagerActivity::class.java)
        }

        requireView().findViewById<LinearLayout>(R.id.trendsLayout).setOnClickListener {
            EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Trends")
            gotoActivity(TrendsActivity::class.java)
        }

    }


    /**
     * Sends manageProfile with the current userType, with "NA" as the fallback. It is called after
     * each successful profile render.
     */
    fun triggerHanselEvent() {
        val bundle = Bundle()
        bundle.putString("userType", HelperMethods.safeText(userType, "NA"))
        EventLogAnalysis.logCustomNewEventForHansel("manageProfile", bundle)
    }

    /**
     * Guests get no action. Others log Store_on_sale and open the sale screen with the current
     * isSaleLive under request code 90.
     */
    private fun openClosetOnSale() {
        if (HelperMethods.isGuest())
            return

        val map = HashMap<String, Any>()
        map["screen_name"] = "Manage"
        EventLogAnalysis.logCustomSmartechEvent(requireContext(), "Store_on_sale", map)
        val intent = Intent(activity, ClosetOnSaleActivity::class.java)
        intent.putExtra("is_closetOnSale_active", isSaleLive)
        startActivityForResult(intent, 90)
    }

    /**
     * The following and followers lists share FollowListActivity, told apart by the type extra and
     * opened for the logged-in user's id.
     */
    private fun openUserFollowingList() {
        val i = Intent(context, FollowListActivity::class.java)
        i.putExtra("type", "following")
        i.putExtra("user_id", HelperMethods.get_user_id())
        requireContext().startActivity(i)
    }

    private fun openUserFollowersList() {
        val i = Intent(context, FollowListActivity::class.java)
        i.putExtra("type", "followers")
        i.putExtra("user_id", HelperMethods.get_user_id())

        startActivity(i)
    }

    /**
     * Results return under PRODUCT_EDIT_REQUEST_CODE, and isProductEdited true reloads the
     * profile.
     */
    private fun openUserListings() {

        val i = Intent(context, UserProductActivity::class.java)
        i.putExtra("isSellerFulFill", isSellerFulfill)
        startActivityForResult(i, IntentParams.PRODUCT_EDIT_REQUEST_CODE)
    }

    /**
     * Empty until the first successful profile load; shareUserProfile appends whatever this holds.
     */
    private var profileUrl = ""
    private fun shareUserProfile() {

        val sharingText =
            getString(R.string.string_profile_sharing_text) + HelperMethods.get_user_name() + "\n\n" + profileUrl

        val shareIntent: Intent = Intent(Intent.ACTION_SEND)
        shareIntent.setType("text/plain")
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharingText)
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            ShareUtil.getShareImageUri(requireContext(), 0)
        )
        shareIntent.type = "image/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Share Via"))
    }


    override fun onResume() {
        LogUtil.printObject("manage profile on resume called....")
        super.onResume()
    }


    /**
     * Asks for confirmation in a CommonBottomSheet: Yes logs out and No does nothing. If building
     * or showing the sheet throws, logout proceeds without confirmation.
     */
    private fun logout_check() {
        try {
            val exitDialog = CommonBottomSheet.Builder()
                .setMessage("Do you want to Logout?")
                .setCancelable(true)
                .setTitle("Confirm")
                .setPositiveBtn("Yes")
                .setNegativeBtn("No")
                .setActionCallback(object : CommonBottomSheet.ActionDialogCallBack {
                    override fun OnPositiveClicked() {
                        doLogout()
                    }

                    override fun OnNegativeClicked() {
                    }
                }).build()

            exitDialog.show(requireActivity().supportFragmentManager, "ExitDialog")
        } catch (e: Exception) {
            doLogout()
        }
    }

    /**
     * Clears the session markers before navigating: user id -1, the token-change flag, and the
     * logged-out state. Login mode 3 signs out of Google Sign-In first; any other or missing mode
     * navigates at once. CLEAR_TASK with NEW_TASK drops the back stack, and the host activity is
     * finished.
     */
    private fun doLogout() {
        HelperMethods.set_user_id("-1")
        HelperMethods.setShouldChangeToken(true)
        HelperMethods.setIsUserLogin(false)
        val userLoginMode = HelperMethods.getUserLoginMode()
        if (userLoginMode == null || userLoginMode != 3) {
            val i = Intent(context, NewOnboardingActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
            requireActivity().finish()
        } else {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

            val mGoogleSignInClient =
                GoogleSignIn.getClient(requireContext(), gso)
            // Navigation waits for the sign-out task to complete; addOnCompleteListener fires on
            // both success and failure.
            mGoogleSignInClient.signOut().addOnCompleteListener {
                HelperMethods.debugToast(context, "Google Logout")
                val i = Intent(context, NewOnboardingActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(i)
                requireActivity().finish()
            }

        }

    }

    /**
     * A code 90 result with isSuccess true reloads the profile and scrolls back to the top.
     */
    private fun editProfileAction() {
        val editIntent = Intent(activity, MyProfileEditActivity::class.java)
        startActivityForResult(editIntent, 90)
    }

    /**
     * Feature screens are handled only on RESULT_OK with data, matched by request code. Reloads
     * show the loading overlay first, and most branches check isAdded before touching the view.
     * The separate 17362 branch handles a non-OK result of the update flow: it restores the button
     * as RETRY UPDATE and offers a retry snackbar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == IntentParams.PRODUCT_EDIT_REQUEST_CODE) {
                val isProductEdited = data.getBooleanExtra("isProductEdited", false)
                if (isProductEdited) {
                    requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).show()
                    profilePresenter?.loadProfile()
                }
            } else if (requestCode == 92) {
                if (data != null && data.hasExtra("Notification_Data")) {
                    notificationData = data.getParcelableExtra("Notification_Data")
                }
            } else if (requestCode == 1215) {
                val isAltered = data.getBooleanExtra("isListingAltered", false)
                if (isAltered) {
                    if (isAdded) {
                        requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).show()
                        profilePresenter?.loadProfile()
                    }
                }
            } else if (requestCode == 91) {
                val status = data.getBooleanExtra("isSuccess", false)
                if (status) {
                    LogUtil.info("kycStatus", "onActivityResult")
                    if (isAdded) {
                        shouldScrollToFocus = true
                        requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).show()
                        profilePresenter?.loadProfile()
                    }
                }
            } else if (requestCode == 90) {
                val status = data.getBooleanExtra("isSuccess", false)

                if (status) {
                    LogUtil.info("NewProfileFragment", "Refresh My Account Screen")
                    if (isAdded) {
                        requireView().findViewById<LinearLayout>(R.id.loadingViewLayout).show()

                        profilePresenter?.loadProfile()

                        // Scrolls back to the top while the reload runs.
                        HelperMethods.makeFullScrollToUP( requireView().findViewById<NestedScrollView>(R.id.loggedInUserLayout))


                    }
                }
            }else if(requestCode == 6) {
                val status = data.getBooleanExtra("shouldOpenSell", false)

                if (status) {
                    // Only a NewHomeActivity host can switch to its sell view; with any other host
                    // this result is dropped.
                    if (isAdded && context != null && activity is NewHomeActivity) {
                        (requireActivity() as NewHomeActivity).openSellView()
                    }
                }
            }else if (requestCode == 93) {
                val status = data.getBooleanExtra("isChanged", false)

                if (status) {
                    // show the home screen
                    if (isAdded && context != null && activity is NewHomeActivity){

                        val intent = Intent(requireContext(), NewHomeActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                        startActivity(intent)
                    }
                }

            }
        } else if (requestCode == 17362 && resultCode != Activity.RESULT_OK) {
            // Resets the banner after the update flow returns without success: the spinner stops
            // and the button is relabelled RETRY UPDATE. The snackbar retry restarts the flow only
            // while updateAvailable is true.
            requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).gone()
            requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).show()
            requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton)
                .setText("RETRY UPDATE")
            AnimUtils.cancelInfiniteRotate()

            Snackbar.make(
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_container),
                "App update failed! Please retry!!",
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(getString(R.string.string_retry)) {
                    if (updateAvailable.value == true) {
                        startForInAppUpdate(appUpdateInfo)
                    }
                }.show()
        }
    }


    /**
     * Opens the address screen in profile mode with pincode checking off; an incomplete profile
     * gets a toast instead.
     */
    private fun openMyAddress() {
        if (isProfileComplete) {
            val addressIntent = Intent(context, NewAddressActivity::class.java)
            addressIntent.putExtra("FLOW_PROFILE", true)
            addressIntent.putExtra("SHOULD_CheckPincode", false)
            startActivity(addressIntent)
        } else {
            showToast("Complete your profile to add new address")
        }
    }

    /**
     * Removes any rating sheet already under the ratingDialog tag within the same transaction,
     * then shows a new RatingBottomSheet. addToBackStack lets Back dismiss the sheet and undo the
     * transaction.
     */
    private fun my_feed_back() {
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        val prev = requireActivity().supportFragmentManager.findFragmentByTag("ratingDialog")

        if (prev != null) {
            ft.remove(prev)
        }

        ft.addToBackStack(null)

        val newFragment = RatingBottomSheet()

        if (newFragment.isAdded) {
            return
        }
        newFragment.show(ft, "ratingDialog")
    }


    /**
     * Starts the flexible update flow for the given info. Storage permission is checked first.
     * Without it, the permission dialog opens, and the flow restarts from
     * onRequestPermissionsResult with code 2, using the info stored on the first line here. The UI
     * switches to its downloading state before the flow starts under code 17362. Null info only
     * shows a debug toast.
     */
    private fun startForInAppUpdate(appUpdateInfo: AppUpdateInfo?) {
        this@NewProfileFragment.appUpdateInfo = appUpdateInfo
        appUpdateInfo?.let {

            if (!PermissionUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showPermissionDialogBox()
                return
            }

            requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).gone()
            requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).show()
            AnimUtils.infiniteRotate(requireView().findViewById<ImageView>(R.id.pAppUpdateIv))
            requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).text = "Pending..."

            activity?.runOnUiThread {
                appUpdateManager?.startUpdateFlowForResult(
                    it,
                    AppUpdateType.FLEXIBLE,
                    requireActivity(),
                    17362
                )
            }
        } ?: kotlin.run {
            HelperMethods.debugToast(context, "debug")
        }
    }

    /**
     * Handles three request codes: 2 resumes the update flow after the permission dialog, 17363
     * shares the profile, and 17364 sends the invite. Only the first grant result is checked,
     * because each request asks for one permission. An empty result array gives null from
     * firstOrNull and is treated as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 2) {                             // storage permission asked from the permission dialog
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                requireView().findViewById<BoldTextView>(R.id.pUpdateNowButton).gone()
                requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).show()
                AnimUtils.infiniteRotate(requireView().findViewById<ImageView>(R.id.pAppUpdateIv))
                requireView().findViewById<RegularTextView>(R.id.pDownloadingTv).text = "Pending..."
                this.activity?.runOnUiThread {
                    appUpdateManager?.startUpdateFlowForResult(
                        appUpdateInfo!!,
                        AppUpdateType.FLEXIBLE,
                        requireActivity(),
                        17362
                    )
                }
            } else {
                // A denial on code 2 shows a toast and re-opens the explanation dialog, so the
                // user can ask again from there.
                HelperMethods.showToastbar(context, getString(R.string.string_permission_denied))
                showPermissionDialogBox()
            }
        } else if (requestCode == 17363) {

            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                shareUserProfile()
            }
        } else if (requestCode == 17364) {
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                inviteFriendSharer()
            }
        }
    }


    /**
     * Reuses a shared permission layout, hides three of its sections, and wires its main button to
     * the storage request before dismissing. The window is sized after show to 90% of screen
     * width, so a 1080-pixel screen gives 972 pixels, and it is centred.
     */
    private fun showPermissionDialogBox() {
        val dialogBoxLayoutInflater = LayoutInflater.from(context)
        val permissionView =
            dialogBoxLayoutInflater.inflate(R.layout.updated_permission_req_dialog_box, null)
        val permissionDialog = Dialog(requireContext())
        permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        permissionDialog.setContentView(permissionView)
        permissionDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        permissionDialog.setCanceledOnTouchOutside(true)
        // declaring button click in variable
        val linkBusinessBtn = permissionView.findViewById<RedBoldBtn>(R.id.linkStoreBtn)
        val reachProfileView = permissionView.findViewById<View>(R.id.reachProfileView)
        val checkoutScreenlayout =
            permissionView.findViewById<View>(R.id.checkoutScreenLayout)
        val allowPermission =
            permissionView.findViewById<View>(R.id.allowPermission)
        // hide the views not needed for this request
        reachProfileView.gone()
        checkoutScreenlayout.gone()
        allowPermission.gone()
        linkBusinessBtn.setOnClickListener {
            requestForSDCardPermission()
            permissionDialog.dismiss()
        }
        permissionDialog.setCancelable(true)
        permissionDialog.show()
        permissionDialog.window!!.setLayout(
            (HelperMethods.getScreenWidth(context) * 0.9).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        permissionDialog.window!!.setGravity(Gravity.CENTER)
    }

    private fun requestForSDCardPermission() {              // we are asking for permission of writing in storage....and it will come in onRequestPermissionResult
        val sdPermission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        if (!PermissionUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(sdPermission, 2)
        }
    }

    /**
     * Unregisters the install listener before the view goes away, matching the registration in
     * setupAppUpdate; a recreated view registers again through onViewCreated.
     */
    override fun onDestroyView() {
        appUpdateManager?.unregisterListener(this)
        super.onDestroyView()
    }

}
