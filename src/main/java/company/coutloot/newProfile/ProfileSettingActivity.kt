/*
 * Runs the settings screen. It reads linked accounts, active devices and notification flags from
 * the launching intent and uses them to fill two lists and four switches. It also wires click
 * handlers that open other screens, browser pages or a rating sheet. Each switch toggle sends its
 * new state to the server through CallApi on an io thread and shows the reply as a toast on the
 * main thread. A successful device logout clears the stored login and restarts at onboarding in a
 * fresh task. Going back returns the current switch states to the caller as a NotificationData
 * result.
 */
package company.coutloot.newProfile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton.OnCheckedChangeListener

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.widgets.RatingBottomSheet
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.newChat.ChatLanguageSelectionActivity
import company.coutloot.newOnboarding.activity.NewOnboardingActivity
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.newProfile.ActiveDevice
import company.coutloot.webapi.response.newProfile.LinkedAccount
import company.coutloot.webapi.response.newProfile.NotificationData

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_profile_setting.*

class ProfileSettingActivity : BaseActivity(), CommonTopbarView.OnBackPress {

    // Built once in setSwitchChangeListener; being lateinit, these fields must not be read before
    // that method runs.
    private lateinit var meetAndBuySwitchChangeListener: OnCheckedChangeListener
    private lateinit var myOrderSwitchChangeListener: OnCheckedChangeListener
    private lateinit var offerSwitchChangeListener: OnCheckedChangeListener
    private lateinit var recommendationSwitchChangeListener: OnCheckedChangeListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGradientStatusBar(this, true)
        setContentView(R.layout.activity_profile_setting)

        // Passing this as the back listener routes the top bar's back through onBack, so it also
        // returns the switch states.
        CommonTopbarView().setup(this, "Settings", this)

        EventLogAnalysis.logCustomEvent("ANDROID_SETTING_SCREEN_VIEWED")

        val linkedAccountList = intent.getParcelableArrayListExtra<LinkedAccount>("Linked_Account")
        val activeDeviceList = intent.getParcelableArrayListExtra<ActiveDevice>("Active_Account")
        // Without the extra, all four flags default to 0, so every switch starts off. If the extra
        // is present but holds null, the switches keep their layout state.
        val notificationData = if (intent.hasExtra("Notification_Data")) {
            intent.getParcelableExtra<NotificationData>("Notification_Data")
        } else NotificationData(0, 0, 0, 0)

        notificationData?.let {
            setUpNotificationSwitch(it)
        }
        activeDeviceList?.let {
            setUpActiveDeviceList(it)
        }
        // Called even for a null list, because setUpLinkedAccountList hides its section in that
        // case.
        setUpLinkedAccountList(linkedAccountList)

        // Listeners are attached only after the switches were set from the intent, so restoring
        // those states sends nothing to the server. In the reverse order, every switch that starts
        // on would fire an update.
        setSwitchChangeListener()
        setClickListener()
    }

    // A null or empty list hides the whole device section. Otherwise the adapter gets false as its
    // third argument, where the linked-account list passes true.
    private fun setUpActiveDeviceList(activeDeviceList: ArrayList<ActiveDevice>?) {
        if (activeDeviceList.isNullOrEmpty()) {
            loggedInDeviceLayout.gone()
        } else {
            loggedInDevicesRecyclerView.adapter = LinkedAccountAdapter(context, activeDeviceList, false)
        }
    }

    private fun setUpLinkedAccountList(linkedAccountList: ArrayList<LinkedAccount>?) {
        if (linkedAccountList.isNullOrEmpty()) {
            linkedAccountLayout.gone()
        } else {
            // Each linked account is copied into an ActiveDevice holding only its icon and name,
            // with the first and last fields empty, so the same adapter class can show both lists.
            val list = arrayListOf<ActiveDevice>()

            linkedAccountList.forEach {
                list.add(ActiveDevice("", it.displayIcon, it.accountName, ""))
            }
            linkedAccountRecyclerView.adapter = LinkedAccountAdapter(context, list, true)
        }
    }

    private fun setClickListener() {
        changeAppLanguage.setSafeOnClickListener {
            startActivity(Intent(this, ChangeAppLanguageActivity::class.java))
        }
        blockedAccountsLayout.setSafeOnClickListener {
            gotoActivity(BlockedAccountsActivity::class.java)
        }
        changeChatLanguage.setSafeOnClickListener {
            gotoActivity(ChatLanguageSelectionActivity::class.java)
        }
        meetBuyInfo.setSafeOnClickListener {
            HelperMethods.openBrowser(context, "http://server1.brightmart.example/app/meet_buy.html", getString(R.string.meet_n_buy))
        }
        sellerAcademy.setSafeOnClickListener {
            HelperMethods.openBrowser(context, "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID/videos", "Brightmart Seller Academy")
        }
        sellerIncentive.setSafeOnClickListener {
            HelperMethods.openBrowser(context, "http://server1.brightmart.example/app/incentives.html", getString(R.string.string_seller_incentive))
        }
        howToSell.setSafeOnClickListener {
            HelperMethods.openBrowser(context, "https://www.brightmart.example/info/sell-on-brightmart", getString(R.string.string_how_to_sell))
        }
        qualityAssurance.setSafeOnClickListener {
            HelperMethods.openBrowser(context, "http://server1.brightmart.example/app/quality.html", getString(R.string.string_quality))
        }
        feedback.setSafeOnClickListener {
            showFeedBackBottomSheet()
        }

        // Sends "ALL" as the id through the non-unlink path, so logoutFromDevice runs with that
        // value.
        logoutFromAllDevices.setSafeOnClickListener {
            onActionButtonClicked(false, "ALL")
        }
    }

    // Routes by isUnlink: true calls unlinkAccount and false calls logoutFromDevice, each with
    // data as the id.
    fun onActionButtonClicked(isUnlink: Boolean, data: String) {
        showDebugToast(isUnlink.toString())
        if (isUnlink) {
            unlinkAccount(data)
        } else {
            logoutFromDevice(data)
        }
    }

    // Shows a progress dialog and calls the unlink endpoint on an io thread, then handles the
    // reply on the main thread. success == 1 shows "Updated"; any other value shows the server
    // message or the fallback text.
    private fun unlinkAccount(accId: String?) {
        showProgressDialog()
        CallApi.getInstance().unlinkAccount(accId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<CommonResponse>() {
                    override fun onNext(commonResponse: CommonResponse) {
                        dismissProgressDialog()
                        if (commonResponse.success == 1) {
                            showToast("Updated")

                        } else {
                            showToast(HelperMethods.safeText(commonResponse.message, "Something went wrong"))
                        }
                    }

                    // An error only dismisses the dialog and shows no message.
                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                    }

                    override fun onComplete() {

                    }
                })
    }

    // Follows the same request pattern as unlinkAccount, but a successful reply ends this screen
    // instead of showing a toast.
    private fun logoutFromDevice(accId: String?) {
        showProgressDialog()
        CallApi.getInstance().logoutFromAccount(accId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<CommonResponse>() {
                    override fun onNext(commonResponse: CommonResponse) {
                        dismissProgressDialog()
                        if (commonResponse.success == 1) {
                            // Resets the stored user id to "-1" and sets the token-change and
                            // login flags before leaving the screen.
                            HelperMethods.set_user_id("-1")
                            HelperMethods.setShouldChangeToken(true)
                            HelperMethods.setIsUserLogin(false)
                            val intent = Intent(context, NewOnboardingActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK removes every activity in the
                            // current task, so back from onboarding cannot return here or to any
                            // screen behind this one.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                            finish()
                        } else {
                            showToast(HelperMethods.safeText(commonResponse.message, "Something went wrong"))
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                    }

                    override fun onComplete() {

                    }
                })
    }
    // Any fragment already tagged "ratingDialog" is removed in the same transaction that shows the
    // new sheet, so two copies are not stacked. addToBackStack lets back undo the transaction.
    private fun showFeedBackBottomSheet() {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        val prev: Fragment? = supportFragmentManager.findFragmentByTag("ratingDialog")
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)

        val dialogFragment = RatingBottomSheet()
        if (dialogFragment.isAdded)
            return
        // Show DialogFragment
        dialogFragment.show(ft, "ratingDialog")
    }


    // Each listener maps checked to "1" and unchecked to "0". The meet-and-buy switch goes to its
    // own endpoint, while the other three share updateUserNotificationPerf with the keys
    // ORDER_UPDATES, DEALS_OFFERS and RECOMMENDATIONS.
    private fun setSwitchChangeListener() {
        meetAndBuySwitchChangeListener = OnCheckedChangeListener { _, isChecked ->
            updateMeetBySwitch(if (isChecked) "1" else "0")
        }
        myOrderSwitchChangeListener = OnCheckedChangeListener { _, isChecked ->
            updateUserNotificationPerf("ORDER_UPDATES", if (isChecked) "1" else "0")
        }
        offerSwitchChangeListener = OnCheckedChangeListener { _, isChecked ->
            updateUserNotificationPerf("DEALS_OFFERS", if (isChecked) "1" else "0")
        }
        recommendationSwitchChangeListener = OnCheckedChangeListener { _, isChecked ->
            updateUserNotificationPerf("RECOMMENDATIONS", if (isChecked) "1" else "0")
        }
        meetAndBuySwitchCompat.setOnCheckedChangeListener(meetAndBuySwitchChangeListener)
        myOrderSwitchCompat.setOnCheckedChangeListener(myOrderSwitchChangeListener)
        offerSwitchCompat.setOnCheckedChangeListener(offerSwitchChangeListener)
        recommendationSwitchCompat.setOnCheckedChangeListener(recommendationSwitchChangeListener)
    }

    // A flag counts as on only when it equals 1; any other value, such as 0 or 2, leaves the
    // switch off.
    private fun setUpNotificationSwitch(notificationData: NotificationData) {
        meetAndBuySwitchCompat.isChecked = notificationData.meetBuy == 1
        myOrderSwitchCompat.isChecked = notificationData.orderUpdates == 1
        offerSwitchCompat.isChecked = notificationData.dealsOffers == 1
        recommendationSwitchCompat.isChecked = notificationData.recommendations == 1
    }

    override fun onBack() {
        onBackPressed()
    }

    // Reads the switches as they are now and returns them under the same "Notification_Data" key
    // that onCreate reads. For example, only order updates on gives NotificationData(0, 1, 0, 0).
    override fun onBackPressed() {
        val meetBySwitchStatus = if (meetAndBuySwitchCompat.isChecked) 1 else 0
        val myOrderSwitchStatus = if (myOrderSwitchCompat.isChecked) 1 else 0
        val offerSwitchStatus = if (offerSwitchCompat.isChecked) 1 else 0
        val recommendationSwitchStatus = if (recommendationSwitchCompat.isChecked) 1 else 0

        val intent = Intent()
        intent.putExtra("Notification_Data",
                NotificationData(meetBySwitchStatus, myOrderSwitchStatus, offerSwitchStatus, recommendationSwitchStatus))
        // setResult must come before super.onBackPressed, which finishes the activity; if it were
        // set afterwards, the caller would not receive it.
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    // Sends one notification type key with a "1" or "0" status. The reply is handled the same way
    // as in unlinkAccount.
    private fun updateUserNotificationPerf(notificationType: String, status: String) {
        showProgressDialog()
        CallApi.getInstance().updateUserNotificationPerf(notificationType, status).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<CommonResponse>() {
                    override fun onNext(commonResponse: CommonResponse) {
                        dismissProgressDialog()
                        if (commonResponse.success == 1) {
                            showToast("Updated")
                        } else {
                            showToast(HelperMethods.safeText(commonResponse.message, "Something went wrong"))
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                    }

                    override fun onComplete() {

                    }
                })
    }

    // Turns the "1" or "0" string back into an Int for switch_meet_buy and sends it with the
    // stored user id.
    private fun updateMeetBySwitch(checkAvailability: String) {
        showProgressDialog()
        CallApi.getInstance().switch_meet_buy(HelperMethods.get_user_id(), checkAvailability.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DisposableObserver<CommonResponse>() {
                    override fun onNext(commonResponse: CommonResponse) {
                        dismissProgressDialog()
                        if (commonResponse.success == 1) {
                            showToast("Updated")
                        } else {
                            showToast(HelperMethods.safeText(commonResponse.message, "Something went wrong"))
                        }
                    }

                    override fun onError(e: Throwable) {
                        dismissProgressDialog()
                    }

                    override fun onComplete() {

                    }
                })
    }
}
