/*
 * Shows the order confirmation after checkout and, when the launching intent asks for it, an OTP
 * step that verifies the buyer's mobile number. onCreate reads the intent extras into fields,
 * builds the views, starts the SMS retriever and registers with the application's OTP observable,
 * whose update call fills the pin view. The OTP presenter sends and verifies codes and reports
 * back through onOTPSent and onOTPVerified. Each share icon plays a pan animation, and its
 * listener stores selectedShareMode and then calls shareToApps or asks for storage permission; the
 * permission callback reads that same mode. Server-built name rows and a name dialog post what the
 * user types through hitCallBackUrl.
 */
package company.coutloot.buy.buying.cartCheckout

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.airbnb.lottie.LottieAnimationView
import com.chaos.view.PinView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.gson.Gson

import company.coutloot.CoutlootApplication
import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.buy.buying.cartCheckout.OTPVerification.OTPVerifyContract
import company.coutloot.buy.buying.cartCheckout.OTPVerification.OTPVerifyPresenter
import company.coutloot.common.AnimUtils
import company.coutloot.common.BaseActivity
import company.coutloot.common.LogUtil
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.invisible
import company.coutloot.common.xtensions.loadImage
import company.coutloot.common.xtensions.panWithCallback
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newOrders.myOrders.NewOrdersActivity
import company.coutloot.utils.Constants
import company.coutloot.utils.EventLogAnalysis
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.ResourcesUtil
import company.coutloot.utils.ShareUtil
import company.coutloot.webapi.CallApi
import company.coutloot.webapi.response.home.CommonViewData
import company.coutloot.webapi.response.home.PopUp

import io.reactivex.schedulers.Schedulers

import java.util.Observable
import java.util.Observer

import timber.log.Timber

/**
 * Implements Observer so the application-wide OTP observable can push received codes, and
 * OTPVerifyContract.View so the presenter can report sent and verified OTPs.
 */
class ThankYouActivity : BaseActivity(), Observer,OTPVerifyContract.View{

    private var addressSelected: TextView? = null
    private var userName: TextView? = null
    private var order_id_text: TextView? = null
    private var payInfoTV: TextView? = null
    private var layTrack: LinearLayout? = null
    private var thnksDone: TextView? = null
    private var thnksHelp: RelativeLayout? = null
    private var thnksTcLL: LinearLayout? = null
    private var shopMoreLL: LinearLayout? = null


    private var buyThanksAnimationView: LottieAnimationView? = null

    private var thnksTnC: TextView? = null
    private var contactUsThnks: TextView? = null

    private var showInEnglish: TextView? = null
    private var showInHindi: TextView? = null
    private var whatsNextImage: ImageView? = null

    /**
     * Set from IS_FOR_CHAT. When true, both back and the done button finish with result 1 instead
     * of going home.
     */
    var isFromChat = false

    /**
     * Chooses the target in shareToApps: 1 WhatsApp, 2 Facebook, 3 Instagram, 4 Twitter, 5 system
     * chooser. It is 0 until a share icon is tapped, and 0 matches no branch.
     */
    private var selectedShareMode = 0

    /**
     * Filled from intent extras by getIntentData; each stays empty when its extra is absent.
     */
    private var orderId = ""
    private var message = ""
    private var amount = ""
    private var payVia = ""

    /**
     * Comes from THNKS_IS_VERIFY_OTP. When true it shows the OTP cards, sends a code on create and
     * changes how back behaves.
     */
    private var isVerifyOTPFlow = false

    /**
     * mobileNo receives the first OTP; addressId is sent with every verify call.
     */
    private var mobileNo = ""
    private var addressId = ""

    /**
     * Must run before setContentView, because window features have to be requested before content
     * is attached.
     */
    private fun setupFullScreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    /**
     * Order matters here. initViews must bind the views before getIntentData writes the address
     * and user name into them. getIntentData must fill dynamicViews, orderId and message before
     * initalizeViews reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupFullScreen()
        setContentView(R.layout.thank_you_screen1)
        initViews()
        getIntentData()
        initalizeViews()
        // The change-number field starts with the launch number and stays locked until
        // openChangeNumberView enables it.
        findViewById<TextView>(R.id.textView19).text =
            getStringText(R.string.string_sending_otp_to)
        findViewById<RegularTextView>(R.id.textView20).text =
            mobileNo.toString()
        findViewById<EditText>(R.id.chaNumEditText).setText(mobileNo.toString())
        findViewById<EditText>(R.id.chaNumEditText).isEnabled = false
        findViewById<LinearLayout>(R.id.changeNumBtn).isEnabled = false

        // Submit stays disabled until the pin watcher sees exactly four characters.
        findViewById<LinearLayout>(R.id.submitOtp).isEnabled = false
        // Logs the purchase with orderId, then a separate event with amount as a parameter. Either
        // value may be an empty string when its extra was missing.
        EventLogAnalysis.logCustomEvent(
            "ANDROID_ORDER_PURCHASE_COMPLETED",
            orderId
        )
        val params = Bundle()
        params.putString("amount", amount)
        EventLogAnalysis.logFacebookEvents(
            this, "Purchase Completed",
            params
        )


            // The SMS retriever starts and the observer registers whether or not the OTP step is
            // shown. The success listener does nothing, codes reach update, and onDestroy removes
            // the observer.
            val client = SmsRetriever.getClient(this)
            val task = client.startSmsRetriever()
            task.addOnSuccessListener { result: Void? -> ThankYouActivitySmsStartCallback(result) }
            CoutlootApplication.otpObservable.addObserver(this)
            // The presenter must exist before the branch below, which calls sendOTPCheckout on it
            // at once.
            presenter = OTPVerifyPresenter(this, this)
        if (isVerifyOTPFlow) {
            findViewById<ConstraintLayout>(R.id.topView).show()
            findViewById<ConstraintLayout>(R.id.topCard).show()
            findViewById<ConstraintLayout>(R.id.bottomCard).show()
            // openOTPView clears the pin and sets isOTPView, so the first code is typed on the pin
            // side of the motion layout.
            openOTPView()
            presenter!!.sendOTPCheckout(mobileNo)
            // Closes the keyboard after a 1200 ms delay instead of straight away.
            Handler().postDelayed({ closeKeyBoard() }, 1200)
        } else {
            findViewById<ConstraintLayout>(R.id.topView).gone()
            findViewById<ConstraintLayout>(R.id.topCard).gone()
            findViewById<ConstraintLayout>(R.id.bottomCard).gone()
        }
        // Resets the stored cart count once the purchase is complete.
        HelperMethods.setCurrentCartCount("0")
        // Both branches show the same image; only cross-border orders also colour the English
        // toggle as selected.
        if (isCrossBorder) {
            whatsNextImage?.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.what_next_direct_ship))
            showInEnglish?.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
        } else {
            whatsNextImage?.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.what_next_direct_ship))
        }
        // Handles the storage permission result. If granted, it shares with the stored mode. If
        // refused but a rationale may still be shown, it asks again. If refused without rationale,
        // it opens app settings. Results that lack this permission are ignored.
        setPermissionCallback { permissions ->
            if (permissions.containsKey(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true) {
                shareToApps()
            } else if (permissions.containsKey(Manifest.permission.WRITE_EXTERNAL_STORAGE) && permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == false) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    requestPermission()
                } else {
                    goToSettings()
                }
            }
        }
        // Each share icon pans first; its listener sets the mode and shares once the animation
        // ends.
        findViewById<RelativeLayout>(R.id.whatsAppProfile).setSafeOnClickListener {
            it.panWithCallback(ThankYouActivityShareWhatsAppListener(this))
        }
        findViewById<RelativeLayout>(R.id.facebookPage).setSafeOnClickListener {
            it.panWithCallback(ThankYouActivityShareFacebookListener(this))
        }
        findViewById<RelativeLayout>(R.id.instagramPage).setSafeOnClickListener {
            it.panWithCallback(ThankYouActivityShareInstagramListener(this))
        }
        findViewById<RelativeLayout>(R.id.twitterAccount).setSafeOnClickListener {
            it.panWithCallback(ThankYouActivityShareTwitterListener(this))
        }
        findViewById<RelativeLayout>(R.id.sharePage).setSafeOnClickListener {
            it.panWithCallback(ThankYouActivityShareGenericListener(this))
        }
    }

    /**
     * nameViewLayout holds the server-built rows; nameSavedView takes its place after a successful
     * save.
     */
    private var nameViewLayout: LinearLayout? = null
    private var nameSavedView:ConstraintLayout?=null

    /**
     * Builds a dialog from the skip button's PopUp, which supplies the title, the button labels
     * and an optional icon. "Not now" posts the maybe-later callback with nothing appended and
     * hides both name views. Save goes to ThankYouActivitySaveNameClick, and close only dismisses.
     */
    private fun showEnterNameDialog(up:PopUp){
        val dialog = Dialog(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.enter_name_dialog, null)
            val dialogTitle = dialogView.findViewById<TextView>(R.id.nameHeader)
            val nameError = dialogView.findViewById<TextView>(R.id.nameError)
            val notNow = dialogView.findViewById<TextView>(R.id.mayBeLater)
            val saveName = dialogView.findViewById<TextView>(R.id.yesBtn)
            val nameET = dialogView.findViewById<EditText>(R.id.nameET)
            val closeDialog = dialogView.findViewById<ImageView>(R.id.closeBtn)
            val popupImage = dialogView.findViewById<ImageView>(R.id.placeHolderIcon)

            // The error text is set here, but the save handler shows it only when the trimmed
            // input is blank.
            nameError.text = "Cannot be blank"
            dialogTitle.text = up.displayTitle
            notNow.text = up.maybeLater.displayTitle
            saveName.text = up.saveButton.displayTitle
            // A null or empty icon url hides the image instead of loading it.
            if (up.placeHolderIcon.isNullOrEmpty()){
                popupImage.gone()
            }else{
                popupImage.show()
                popupImage.loadImage(up.placeHolderIcon,HelperMethods.getRandomDrawableColor())
            }

            notNow.setSafeOnClickListener {
                hitCallBackUrl(up.maybeLater.clickCallBackUrl, "")
                hideNameView()
                dialog.dismiss()
            }

        saveName.setSafeOnClickListener(ThankYouActivitySaveNameClick(nameET, nameError, dialog, this, up))
            closeDialog.setSafeOnClickListener(ThankYouActivityCloseDialogClick(dialog))

        dialog.setContentView(dialogView)
        // The width is set to match parent only when the dialog has a window.
        val dialogWindow = dialog.window
        var lp: WindowManager.LayoutParams? = null
        if (dialogWindow != null) {
            lp = dialogWindow.attributes
        }
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog.show()
    }

    /**
     * Hides both the input rows and the saved view. Used when there are no rows or the user
     * declines.
     */
    private fun hideNameView(){
        nameViewLayout.gone()
        nameSavedView.gone()
    }

    /**
     * Public so ThankYouActivitySaveNameClick can call it after the dialog's save.
     */
    fun showNameSavedSuccessfullyView(){
        nameViewLayout.gone()
        nameSavedView.show()
    }

    /**
     * The share listeners call this before sharing or requesting permission, so the permission
     * callback knows which target was chosen.
     */
    fun setSelectedShareMode(mode: Int) {
        this.selectedShareMode = mode
    }



    /**
     * Modes 1 to 4 look up the target app's package and send through shareInviteOnWhatsApp,
     * limited to that package. A package name of NA means the app is not installed, and a toast is
     * shown instead. Mode 5 opens the system chooser with no package set. Any other mode, such as
     * the starting 0, does nothing.
     */
    fun shareToApps() {
        when (selectedShareMode) {
            1 -> {
                val packageName: String = HelperMethods.getWhatsAppPackageName(this)
                if (packageName != "NA") {
                    shareInviteOnWhatsApp(packageName)
                } else {
                    showErrorToast("WhatsApp not Installed")
                }
            }
            2 -> {
                val packageName = HelperMethods.getFacebookPackageName(this)
                if (packageName != "NA") {
                    shareInviteOnWhatsApp(packageName)
                } else {
                    showErrorToast("Facebook not Installed")
                }
            }
            3 -> {
                val packageName: String =
                    HelperMethods.getPackageName(this, Constants.INSTAGRAM_PACKAGE)
                if (packageName != "NA") {
                    shareInviteOnWhatsApp(packageName)
                } else {
                    showErrorToast("Instagram not Installed")
                }
            }
            4 -> {
                val packageName: String =
                    HelperMethods.getPackageName(this, "com.twitter.android")
                if (packageName != "NA") {
                    shareInviteOnWhatsApp(packageName)
                } else {
                    showErrorToast("Twitter not Installed")
                }
            }
            5 -> {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    getSharingText(true)
                )
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    ShareUtil.getShareImageUri(this, 1)
                )
                shareIntent.type = "image/*"
                startActivity(Intent.createChooser(shareIntent, "Share Via"))
            }
        }
    }

    /**
     * Opens this app's details page in system settings; reached when storage permission was
     * refused without rationale.
     */
    private fun goToSettings() {
        val myAppSettings = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + this.packageName))
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT)
        myAppSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(myAppSettings)
    }

    /**
     * The result arrives in the callback registered with setPermissionCallback in onCreate.
     */
    fun requestPermission() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Builds the invite message from emoji, the user's referral code and a store link for this
     * package. With forGenericShare the code is wrapped in asterisks; every call here passes true.
     */
    private fun getSharingText(forGenericShare: Boolean): String {
        val link = "http://play.google.com/store/apps/details?id=" + packageName
        // Regional indicator symbols for "IN" render as the flag emoji
        val firstLetter = Character.codePointAt("IN", 0) - 0x41 + 0x1F1E6
        val secondLetter = Character.codePointAt("IN", 1) - 0x41 + 0x1F1E6
        val flagEmoji = String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        var sharingMessage = ""
        sharingMessage += String(Character.toChars(0x1F449))
        sharingMessage += "Use my ShopNest referral code "
        if (forGenericShare) {
            sharingMessage += "*" + HelperMethods.getUserReferralCode() + "*" + " & get ₹50 instantly "
        } else {
            sharingMessage += HelperMethods.getUserReferralCode() + " & get ₹50 instantly "
        }
        val awardEmoji = String(Character.toChars(0x1F911))
        sharingMessage += "$awardEmoji"
        sharingMessage += "or Start selling online for FREE! "
        val florEmoji = String(Character.toChars(0x1F4F2))
        sharingMessage += "$florEmoji"
        sharingMessage += "Ab local market & sellers hai online only on ShopNest. Proudly made in India" + flagEmoji
        sharingMessage += "\n$link"
        return sharingMessage
    }

    /**
     * setPackage limits the send to the given app, and the receiver is granted read access to the
     * image uri. It serves all four app-specific share modes.
     */
    private fun shareInviteOnWhatsApp(packageName: String) {
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.setPackage(packageName)
        whatsappIntent.type = "text/plain"
        whatsappIntent.putExtra(
            Intent.EXTRA_TEXT,
            getSharingText(true)
        )
        val uri = ShareUtil.getShareImageUri(this, 1)
        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri)
        whatsappIntent.type = "image/*"
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(whatsappIntent, "Share Via"))
    }


    /**
     * A number that is not exactly 10 characters gets a validation toast, and being offline gets
     * the no-internet toast. Otherwise it resets the label to "sending" and asks the presenter for
     * a code. For example, a five-digit entry fails the length check and nothing is sent.
     */
    private fun sendOTPto(mobileNo: String) {
        if (mobileNo.length != 10) {
            showToast(getStringText(R.string.string_mobile_number_validation))
        } else {
            if (HelperMethods.isConnectedToInternet(this)) {
                findViewById<TextView>(R.id.textView19).text =
                    getStringText(R.string.string_sending_otp_to)
                findViewById<RegularTextView>(R.id.textView20).text =
                    mobileNo.toString()
                presenter!!.sendOTPCheckout(mobileNo)
            } else {
                noInternetToast()
            }
        }
    }

    /**
     * Unlocks the number field and its button, then animates the motion layout to its end state,
     * the change-number side.
     */
    private fun openChangeNumberView() {
        findViewById<EditText>(R.id.chaNumEditText).isEnabled = true
        findViewById<LinearLayout>(R.id.changeNumBtn).isEnabled = true
        isOTPView = false
        findViewById<MotionLayout>(R.id.motion_layout_intro).transitionToEnd()
    }

    /**
     * Clears any typed or received pin, locks the number field and returns the motion layout to
     * its start state.
     */
    private fun openOTPView() {
        findViewById<PinView>(R.id.pinView).setText("")
        findViewById<EditText>(R.id.chaNumEditText).isEnabled = false
        findViewById<LinearLayout>(R.id.changeNumBtn).isEnabled = false
        isOTPView = true
        findViewById<MotionLayout>(R.id.motion_layout_intro).transitionToStart()
    }

    /**
     * isOTPView is true while the pin side is showing, and submit acts only then. changedMobieNo
     * holds a number confirmed by onOTPSent after a change.
     */
    private var isOTPView = true
    private var changedMobieNo = ""

    /**
     * If the code was sent from the change-number view, the sent number is stored as
     * changedMobieNo and the view flips back to pin entry. In every case the label switches to the
     * sent message and the keyboard closes.
     */
    override fun onOTPSent(mobileNo: String) {
        if (!isOTPView) {
            changedMobieNo = mobileNo.toString()
            findViewById<EditText>(R.id.chaNumEditText).setText(mobileNo.toString())
            openOTPView()
        }
        findViewById<TextView>(R.id.textView19).text =
            getString(R.string.we_have_sent_you_otp_via_sms_on)
        findViewById<RegularTextView>(R.id.textView20).text =
            mobileNo.toString()
        showDebugToast("MOB:$mobileNo")
        closeKeyBoard()
    }

    /**
     * Sets RESULT_OK before leaving for home.
     */
    override fun onOTPVerified(mobileNo: String) {
        setResult(Activity.RESULT_OK)
        HelperMethods.openHome(this@ThankYouActivity)
    }

    private var presenter: OTPVerifyPresenter? = null

    /**
     * The OTP observable calls this with the received code. A null argument only triggers the
     * debug toast. Anything else is trimmed into the pin view, which in turn fires the pin
     * watcher.
     */
    override fun update(observable: Observable?, arg: Any?) {
        showDebugToast("OTP_Received_activity: ${arg?.toString()?.trim()}")
        if (arg != null) {
            findViewById<PinView>(R.id.pinView)?.setText("${arg.toString().trim()}")
        }
    }

    /**
     * From chat, back finishes with result 1. In the OTP flow, back only returns from the
     * change-number view to pin entry and otherwise does nothing. Without the OTP flow, it clears
     * the task and opens home.
     */
    override fun onBackPressed() {
        if (!isFromChat) {
            if (isVerifyOTPFlow) {
                if (!isOTPView) {
                    openOTPView()
                }
            } else {
                backClick()
            }
        } else {
            setResult(1)
            finish()
        }
    }

    /**
     * Both come from intent extras; isTweentyPercent picks which pair of what's-next images the
     * language toggles use.
     */
    private var isTweentyPercent = false
    private var isCrossBorder = false

    private fun initViews() {
        // The thank-you animation repeats twice after its first run. onResume plays it and onPause
        // pauses it.
        buyThanksAnimationView = findViewById<View>(R.id.buyThanksAnimationView) as LottieAnimationView?
        buyThanksAnimationView?.let {
            it.repeatCount = 2
        }
        this.addressSelected = findViewById<View>(R.id.addressSelected) as TextView?
        userName = findViewById<View>(R.id.userName) as TextView?
        order_id_text = findViewById<View>(R.id.order_id_text) as TextView?
        payInfoTV = findViewById<View>(R.id.payInfo) as TextView?
        layTrack = findViewById<View>(R.id.shipmentTrack) as LinearLayout?
        thnksDone = findViewById<View>(R.id.thnksDone) as TextView?
        shopMoreLL = findViewById<View>(R.id.shopMore) as LinearLayout?
        thnksTnC = findViewById<View>(R.id.thnkusTnC) as TextView?
        contactUsThnks = findViewById<View>(R.id.contactUsThnks) as TextView?
        thnksHelp = findViewById<View>(R.id.thnksHelp) as RelativeLayout?
        thnksTcLL = findViewById<View>(R.id.thnksTcLL) as LinearLayout?
        showInEnglish = findViewById<View>(R.id.showInEnglish) as TextView?
        showInHindi = findViewById<View>(R.id.showInHindi) as TextView?
        whatsNextImage = findViewById<View>(R.id.whatsNextImage) as ImageView?
        nameViewLayout=findViewById<View>(R.id.nameViewLayout) as LinearLayout?
        nameSavedView=findViewById<View>(R.id.nameSavedView) as ConstraintLayout?
    }

    override fun onPause() {
        super.onPause()
        buyThanksAnimationView?.pauseAnimation()
    }
    override fun onResume() {
        super.onResume()
        buyThanksAnimationView?.playAnimation()
    }

    override fun onDestroy() {
        // Removes this activity from the application-wide observable so update is no longer called
        // on it after destroy.
        CoutlootApplication.otpObservable.deleteObserver(this)
        super.onDestroy()
    }

    /**
     * Builds one row in nameViewLayout for each viewData entry of each CommonViewData, or hides
     * the name views when the list is empty. It then wires the screen's buttons and fills in the
     * order id and payment message. An exception while building rows is logged, and the rest of
     * the setup still runs.
     */
    private fun initalizeViews() {
        if (dynamicViews.isNotEmpty()) {
            nameViewLayout.show()
            try {
                // Existing rows are cleared first, so the layout holds only rows from the current
                // list.
                nameViewLayout?.removeAllViews()
                dynamicViews.forEach { commonViewData ->
                    commonViewData.viewData.forEach { data ->
                        val view = layoutInflater.inflate(R.layout.home_email_view_sell, null, false)
                        val mTitle = view.findViewById<TextView>(R.id.title)
                        val mSubtitle = view.findViewById<TextView>(R.id.subTitle)
                        val mError = view.findViewById<TextView>(R.id.normalError)
                        val mLeftIcon = view.findViewById<ImageView>(R.id.whatsAppImg)
                        val mRightIcon = view.findViewById<ImageView>(R.id.placeHolderIcon)
                        val mRightImg = view.findViewById<ImageView>(R.id.notesRightImg)
                        val mInput = view.findViewById<EditText>(R.id.emailEdit)
                        val mTapHere = view.findViewById<TextView>(R.id.tapHere)
                        val mSkip = view.findViewById<TextView>(R.id.skipText)
                        val mSaveButton = view.findViewById<TextView>(R.id.viewSave)
                        val mMainLayout = view.findViewById<ConstraintLayout>(R.id.mainLayout)
                        mTapHere.gone()
                        mRightIcon.gone()
                        mInput.hint = data.placeHolderText
                        // A non-empty inputValue is shown as text; a null or empty one leaves only
                        // the hint.
                        var placeholerText = HelperMethods.safeText(data.inputValue, "")
                        if (placeholerText.isNotEmpty()) {
                            mInput.setText(data.inputValue)
                        }
                        mError.text = "Cannot be blank"
                        mError.visibility = View.GONE

                        mInput.isFocusable = false
                        mInput.inputType = InputType.TYPE_CLASS_TEXT
                        // The row background is built by changeDrawable from the row's background
                        // and border colours.
                        mMainLayout.background = HelperMethods.changeDrawable(HelperMethods.safeText(data.displayBackgroundColor, ""), 20, 2, HelperMethods.safeText(data.borderColor, ""))
                        mTitle.text = HelperMethods.safeText(data.displayTitle, "")
                        val subTitle = HelperMethods.safeText(data.displayText, "")
                        if (subTitle.isNotEmpty()) {
                            mSubtitle.visibility = View.VISIBLE
                            mSubtitle.text = subTitle
                        } else {
                            mSubtitle.visibility = View.GONE
                        }
                        //Setting images
                        val leftIconUrl = HelperMethods.safeText(data.displayIcon, "")
                        HelperMethods.downloadImage(leftIconUrl, this, mLeftIcon)
                        val rightPlaceholder = HelperMethods.safeText(data.placeHolderIcon, "")

                        if (rightPlaceholder.isNotEmpty()) {
                            mRightImg.show()
                            mRightImg.loadImage(data.placeHolderIcon,HelperMethods.getRandomDrawableColor())
                        } else {
                            mRightImg.gone()
                        }
                        // Skip opens the name dialog with the skip button's popUp; without a skip
                        // button the text is hidden.
                        if (data.skipButton != null) {
                            mSkip.visibility = View.VISIBLE
                            mSkip.text = data.skipButton?.displayTitle
                            mSkip.setOnClickListener {
                                showEnterNameDialog(data.skipButton!!.popUp)
                            }
                        } else {
                            mSkip.visibility = View.GONE
                        }

                        // Save appends the trimmed input to the save button's callback url and
                        // switches to the saved view.
                        if (data.saveButton != null) {
                            mSaveButton.visibility = View.VISIBLE
                            mSaveButton.text = data.saveButton?.displayTitle
                            mSaveButton.setOnClickListener {
                                hitCallBackUrl(data.saveButton?.clickCallBackUrl, mInput.text.toString().trim())
                                showNameSavedSuccessfullyView()
                            }
                        } else {
                            mSaveButton.visibility = View.GONE
                        }
                        view.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        nameViewLayout?.addView(view)
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            hideNameView()
        }

        // Each of these buttons plays a pan animation before acting.
        contactUsThnks?.setOnClickListener {
            AnimUtils.pan(contactUsThnks)
            gotoActivity(allTickets::class.java)
        }

        thnksTnC?.setOnClickListener {
            AnimUtils.pan(thnksTnC)
            HelperMethods.openBrowser(this@ThankYouActivity, "https://www.shopnest.example/info/terms-condition?app=true", getStringText(R.string.terms_amp_conditions))
        }

        // Done waits for the pan to finish; ThankYouActivityDoneAnimationListener then goes home
        // or finishes for chat.
        thnksDone?.setOnClickListener {
            AnimUtils.panWithCallback(thnksDone!!, ThankYouActivityDoneAnimationListener(this))
        }

        shopMoreLL?.setOnClickListener {
            AnimUtils.pan(shopMoreLL)
            HelperMethods.openHome(this)
        }

        // Opens the orders screen without finishing this one.
        layTrack?.setOnClickListener {
            AnimUtils.pan(layTrack)
            val intent = Intent(context, NewOrdersActivity::class.java)
            context!!.startActivity(intent)
        }

        // The language toggles swap the what's-next image between Hindi and English versions,
        // chosen by isTweentyPercent, and colour the selected label.
        showInHindi?.setOnClickListener {
            if (isTweentyPercent) {
                whatsNextImage?.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.whats_next_hindi_tweenty))
            } else {
                whatsNextImage?.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.whats_next_hindi_ull))
            }
            showInHindi?.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
            showInEnglish?.setTextColor(ResourcesUtil.getColor(R.color.black))
        }

        showInEnglish?.setOnClickListener {
            if (isTweentyPercent) {
                whatsNextImage?.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.whats_next_english_tweenty))
            } else {
                whatsNextImage?.setImageDrawable(ResourcesUtil.getDrawableById(R.drawable.whats_next_english_ull))
            }
            showInEnglish?.setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
            showInHindi?.setTextColor(ResourcesUtil.getColor(R.color.black))
        }

        // Verifies only while the pin side is showing and the pin has exactly 4 characters. A
        // changed number of exactly 10 characters is sent with addressId. If it is empty or a
        // different length, mobileNo is sent instead.
        findViewById<LinearLayout>(R.id.submitOtp).setOnClickListener {
            if (isOTPView) {
                if (findViewById<PinView>(R.id.pinView).text.toString().length == 4) {
                    if ((changedMobieNo.isNotEmpty() && changedMobieNo.length == 10)) {
                        presenter!!.verifyOTPCheckout(
                            changedMobieNo,
                            addressId,
                            findViewById<PinView>(R.id.pinView).text.toString()
                        )
                    } else {
                        presenter!!.verifyOTPCheckout(
                            mobileNo,
                            addressId,
                            findViewById<PinView>(R.id.pinView).text.toString()
                        )
                    }
                }
            }
        }

        // Resends to changedMobieNo when it is exactly 10 characters, otherwise to the launch
        // number. sendOTPto then runs its own length and connectivity checks.
        findViewById<RegularTextView>(R.id.tvResendOTP).setOnClickListener {
            var mobileNumberF = mobileNo
            if (changedMobieNo.isNotEmpty()) {
                if (changedMobieNo.length == 10) {
                    mobileNumberF = changedMobieNo
                } else {
                    mobileNumberF = mobileNo
                }
            }
            sendOTPto(mobileNumberF)
        }

        // Shows the back arrow and sends a code to whatever is typed in the number field;
        // onOTPSent later switches back to pin entry.
        findViewById<LinearLayout>(R.id.changeNumBtn).setOnClickListener {
            findViewById<ImageView>(R.id.imageView20).show()
            sendOTPto(findViewById<EditText>(R.id.chaNumEditText).text.toString())
        }

        findViewById<RegularTextView>(R.id.tvChangeNum).setOnClickListener {
            openChangeNumberView()
        }
        // The back arrow starts hidden. Its click goes through onBackPressed, which in the OTP
        // flow returns to pin entry.
        findViewById<ImageView>(R.id.imageView20).invisible()
        findViewById<ImageView>(R.id.imageView20).setOnClickListener {
            onBackPressed()
        }

        findViewById<PinView>(R.id.pinView).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Enables submit with the green background only at exactly 4 characters; any other
            // length disables it and turns it grey.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (findViewById<PinView>(R.id.pinView) != null && findViewById<PinView>(R.id.pinView)?.text != null && findViewById<PinView>(
                        R.id.pinView
                    )?.text?.length == 4
                ) {
                    findViewById<LinearLayout>(R.id.submitOtp).isEnabled = true
                    findViewById<LinearLayout>(R.id.submitOtp).background =
                        ResourcesUtil.getDrawableById(R.drawable.submit_rounded_green)
                } else {
                    findViewById<LinearLayout>(R.id.submitOtp).isEnabled = false
                    findViewById<LinearLayout>(R.id.submitOtp).background =
                        ResourcesUtil.getDrawableById(R.drawable.submit_rounded_grey)
                }
            }

        })

        // Shows the order id and payment message read by getIntentData; both are empty when their
        // extras were absent.
        try {
            this.order_id_text?.text = this.orderId
            this.payInfoTV?.text = message
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK leaves home as the only activity in a fresh task; this one then
     * finishes.
     */
    private fun backClick() {
        val intent = Intent(this, NewHomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
    /**
     * Filled from the DYNAMIC_VIEWS JSON extra; an empty list means no name rows are shown.
     */
    private var dynamicViews: ArrayList<CommonViewData> = arrayListOf()

    /**
     * Reads each extra only when it is present, so otherwise fields keep their defaults. The
     * address and user name go straight into their views. String extras pass through toString, so
     * a present but null value becomes the text "null".
     */
    private fun getIntentData() {
        try {
            if (intent.hasExtra("IS_FOR_CHAT")) {
                this.isFromChat = intent.getBooleanExtra("IS_FOR_CHAT", false)
            }
            if (intent.hasExtra("SELECTED_ADDRESS")) {
                addressSelected?.text = this.intent.getStringExtra("SELECTED_ADDRESS")
            }
            if (intent.hasExtra("USER_NAME")) {
                userName?.text = this.intent.getStringExtra("USER_NAME")
            }
            if (intent.hasExtra("THNKS_MESSAGE")) {
                message = this.intent.getStringExtra("THNKS_MESSAGE").toString()
            }
            if (intent.hasExtra("THNKS_ORDERID")) {
                orderId = this.intent.getStringExtra("THNKS_ORDERID").toString()
            }
            if (intent.hasExtra("THNKS_AMOUNT")) {
                amount = this.intent.getStringExtra("THNKS_AMOUNT").toString()
            }
            if (intent.hasExtra("THNKS_PAY_VIA")) {
                payVia = this.intent.getStringExtra("THNKS_PAY_VIA").toString()
            }

            if (intent.hasExtra("THNKS_IS_VERIFY_OTP")) {
                isVerifyOTPFlow = this.intent.getBooleanExtra("THNKS_IS_VERIFY_OTP", false)
            }
            if (intent.hasExtra("mobile")) {
                mobileNo = this.intent.getStringExtra("mobile").toString()
            }
            if (intent.hasExtra("address_id")) {
                addressId = this.intent.getStringExtra("address_id").toString()
            }
            if (intent.hasExtra("is_20_Percent")) {
                isTweentyPercent = this.intent.getBooleanExtra("is_20_Percent", false)
            }
            if (intent.hasExtra("isCrossBorder")) {
                isCrossBorder = this.intent.getBooleanExtra("isCrossBorder", false)
            }
            // Parses the JSON with ThankYouActivityDynamicViewsToken. A parse failure resets the
            // list to empty, and the name views are then hidden.
            if (intent.hasExtra("DYNAMIC_VIEWS")) {
                try {
                    val data = intent.getStringExtra("DYNAMIC_VIEWS")
                    val type = ThankYouActivityDynamicViewsToken().type
                    dynamicViews = Gson().fromJson<Any>(data, type) as ArrayList<CommonViewData>
                } catch (e: java.lang.Exception) {
                    Timber.e(e)
                    dynamicViews = arrayListOf()
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Builds the launch intent for a PayPal payment from the application's stored PayPal
         * metadata. The first-time-buyer flag turns on the OTP step. Order id and message are not
         * set, so they stay empty on this screen. Values concatenated onto an empty string are
         * sent as string extras.
         */
        fun getPaypalThanksIntent(activity: Activity): Intent{
            val paypalData = CoutlootApplication.paypalIntegrationMetaData
            val intent = Intent(activity, ThankYouActivity::class.java)
            intent.putExtra("SELECTED_ADDRESS", ""+paypalData.addressString)
            intent.putExtra("THNKS_AMOUNT", ""+paypalData.finalAmount)
            intent.putExtra("THNKS_IS_VERIFY_OTP", paypalData.isFirstTimeBuyer)
            intent.putExtra("is_20_Percent", paypalData.isAdvancedPaid)
            intent.putExtra("isCrossBorder", paypalData.isCrossBorder)
            intent.putExtra("mobile", paypalData.mobileNo)
            intent.putExtra("address_id", ""+paypalData.addressId)
            return intent
        }
    }
    /**
     * Appends validation to url when it is non-empty, then sends the request on the io scheduler
     * to ThankYouActivityCallbackObserver. A null, empty or literal "null" url is skipped. For
     * example, a url ending in name= with validation abc becomes one ending in name=abc, while
     * empty validation leaves it unchanged. Exceptions are printed and swallowed.
     */
    fun hitCallBackUrl(url: String?, validation: String){
        try {
            var mUrl = url
            LogUtil.printObject("Callback Url....."+mUrl)
            if(validation.isNotEmpty() && validation.length > 0){
                mUrl += validation
                LogUtil.printObject("Callback Url after appending....."+mUrl)
            }
            if(!mUrl.isNullOrEmpty() && mUrl.length > 0 && mUrl != "null"){
                CallApi.getInstance().hitHomePageCallbackUrl(mUrl!!)
                    .subscribeOn(Schedulers.io()).subscribe(ThankYouActivityCallbackObserver())
            }
        }catch (e: java.lang.Exception){ e.printStackTrace() }
    }

}
