/*
 * Shows a contact screen whose rows each hand off to another app or screen: the dialer, an email
 * composer, a browser page, social apps or the ticket list. onCreate reads an optional
 * "contactNumber" extra, falls back to the built-in number, and wires each tap through
 * setSafeOnClickListener to a private helper. The Twitter and Instagram helpers share one pattern:
 * build an ACTION_VIEW intent aimed at an installed app's package, and fall back to a plain web
 * URL when that app is absent or cannot resolve the intent. Launch failures in the social helpers
 * are caught, logged with Timber and shown as a toast.
 */
package company.coutloot.newProfile

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.LinearLayout
import android.widget.RelativeLayout
import company.coutloot.R
import company.coutloot.TicketingSystem.allTickets
import company.coutloot.common.BaseActivity
import company.coutloot.common.CommonTopbarView
import company.coutloot.common.SimpleSpanBuilder
import company.coutloot.common.custumViews.BoldBlackTextView
import company.coutloot.common.custumViews.RegularTextView
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.HelperMethodsKotlin
import timber.log.Timber

class ContactUsActivity : BaseActivity() {

    /**
     * Default number, used both for display and for the dialer whenever the launching intent
     * carries no "contactNumber" extra.
     */
    private val coutlootContactNumber = "+915550000000"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setGradientStatusBar(true)
        setContentView(R.layout.activity_contact_us)

        CommonTopbarView().setup(this,"Contact Us")

        // The extra wins only when present: an intent carrying contactNumber shows that value, any
        // other intent shows the default.
        var contactNumber = if (intent.hasExtra("contactNumber"))
            intent.getStringExtra("contactNumber") else coutlootContactNumber

        findViewById<BoldBlackTextView>(R.id.coutLootContactNumber).text = contactNumber

        findViewById<RegularTextView>(R.id.privacyPolicyText).setSafeOnClickListener {
            HelperMethods.openBrowser(context,"https://www.shop.example/info/privacy-policy?app=true","Privacy Policy")
        }

        findViewById<RelativeLayout>(R.id.whatsAppProfile).setSafeOnClickListener {
            openWhatsAppProfilePage()
        }

        findViewById<LinearLayout>(R.id.whatsAppUsLayout).setSafeOnClickListener {
            openWhatsAppProfilePage()
        }

        findViewById<RelativeLayout>(R.id.facebookPage).setSafeOnClickListener {
            openFaceBookPage()
        }


        findViewById<RelativeLayout>(R.id.instagramPage).setSafeOnClickListener {
            openInstagramPage()
        }

        findViewById<RelativeLayout>(R.id.twitterAccount).setSafeOnClickListener {
            openTwitterAccountProfile()
        }

        findViewById<LinearLayout>(R.id.callUsLayout).setSafeOnClickListener {
            // Same choice as the displayed number, made again at tap time so the dialer gets the
            // number the screen shows; getStringFromIntent is also given the default as its
            // fallback.
            if (intent.hasExtra("contactNumber")) {
                HelperMethods.openDialerToMakeCall(context, getStringFromIntent(intent,"contactNumber",coutlootContactNumber))
            } else {
                HelperMethods.openDialerToMakeCall(context, coutlootContactNumber)
            }
        }


        findViewById<LinearLayout>(R.id.emailUsLayout).setSafeOnClickListener {
            composeEmail()
        }

        findViewById<LinearLayout>(R.id.liveChatLayout).setSafeOnClickListener {
            gotoActivity(allTickets::class.java)
        }

        // Runs after the click listener on privacyPolicyText is attached; it only replaces the
        // text, so the listener stays in place.
        setPrivacyPolicyText()
    }

    /**
     * Builds the consent sentence with the trailing phrase styled blue, bold and underlined so it
     * reads as a link; the tap itself is handled on the whole view in onCreate.
     */
    private fun setPrivacyPolicyText() {
        val simpleSpanBuilder = SimpleSpanBuilder();
        simpleSpanBuilder.addInitialText("When you contact Customer Service your personal data is processed in accordance with our ");
        simpleSpanBuilder.appendWithSpace("Privacy Policy", ForegroundColorSpan(Color.parseColor("#1c6ad1")), StyleSpan(Typeface.BOLD), UnderlineSpan());
        findViewById<RegularTextView>(R.id.privacyPolicyText).text = simpleSpanBuilder.build();
    }


    private fun composeEmail() {
        val mailBody = HelperMethodsKotlin.getMailBody()

        // ACTION_SENDTO with a bare mailto: URI matches email apps; set as the selector it limits
        // which apps are offered, while the ACTION_SEND intent carries recipient, subject and
        // body.
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse("mailto:")

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@shop.example"))

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Need Help!")
        emailIntent.putExtra(Intent.EXTRA_TEXT, mailBody)
        emailIntent.selector = selectorIntent

        // Only start when some app can handle the email
        if (emailIntent.resolveActivity(packageManager) != null) {
            startActivity(emailIntent)
        }
    }


    private fun openTwitterAccountProfile() {
        var intent = Intent(Intent.ACTION_VIEW)
        // Tries the app's own URI scheme first; if the package is installed but nothing in it
        // resolves the intent, the package is cleared and the web profile is used so startActivity
        // still has a target.
        if (HelperMethods.isAppInstalled("com.twitter.android",context)){
            intent.data = Uri.parse("twitter://user?user_id=TWITTER_USER_ID")
            intent.setPackage("com.twitter.android")
            if (intent.resolveActivity(packageManager)==null){
                intent.setPackage(null)
                intent.data = Uri.parse("https://twitter.com/shopaccount")
            }
        } else {
            intent.data = Uri.parse("https://twitter.com/shopaccount")
        }
        // Resolution is not checked on the web fallback paths, so the launch stays guarded; an
        // ActivityNotFoundException there becomes a toast instead of a crash.
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast("Something went wrong")
            Timber.e(e)
        }
    }

    private fun openInstagramPage() {
        var intent = Intent(Intent.ACTION_VIEW)
        // Same fallback shape as the Twitter helper, except the app is handed an https link and
        // the package restriction is what routes it into the app.
        if (HelperMethods.isAppInstalled("com.instagram.android",context)){
            intent.data = Uri.parse("https://instagram.com/shopaccount?igshid=1vdxd0866fb0h")
            intent.setPackage("com.instagram.android")
            if (intent.resolveActivity(packageManager)==null){
                intent.setPackage(null)
                intent.data = Uri.parse("https://www.instagram.com/shopaccount/")
            }
        } else {
            intent.data = Uri.parse("https://www.instagram.com/shopaccount/")
        }
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast("Something went wrong")
            Timber.e(e)
        }
    }

    private fun openFaceBookPage() {
        val intent = Intent(Intent.ACTION_VIEW)
        // getFaceBookPageURL has already chosen between an app scheme and the web page, so no
        // package is set here.
        intent.data = Uri.parse(getFaceBookPageURL())
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast("Something went wrong")
            Timber.e(e)
        }
    }

    private fun getFaceBookPageURL(): String {
        val FACEBOOK_PAGE_ID = "FACEBOOK_PAGE_ID"
        var facebookUrl = "https://www.facebook.com/$FACEBOOK_PAGE_ID"
        val FACEBOOK_URL = "https://www.facebook.com/ShopPage/"
        val facebookAppPackage = "com.facebook.katana"
        // The app scheme is used only when the package is installed and enabled; otherwise control
        // falls through to the web page URL.
        if (HelperMethods.isAppInstalled(facebookAppPackage,context)){
            var applicationInfo = packageManager.getApplicationInfo(facebookAppPackage, 0)
            if (applicationInfo.enabled) {
                // Installed versions with versionCode at or above this threshold get the
                // facewebmodal link wrapping the web address; lower versions get the page-id
                // scheme.
                return if (packageManager.getPackageInfo(facebookAppPackage,0).versionCode>=3002850){
                    //for new facebook app
                    "fb://facewebmodal/f?href=$facebookUrl"
                } else {
                    //for older version
                    "fb://page/$FACEBOOK_PAGE_ID"
                }
            }
        }
        return FACEBOOK_URL
    }

    private fun openWhatsAppProfilePage() {
        var intent = Intent(Intent.ACTION_VIEW)
        // Prefers the regular app, then the business app; with neither installed it shows an error
        // and returns before the link is ever built.
        if (HelperMethods.isAppInstalled("com.whatsapp",context)){
            intent.setPackage("com.whatsapp")
        } else if (HelperMethods.isAppInstalled("com.whatsapp.w4b",context)) {
            intent.setPackage("com.whatsapp.w4b")
        } else {
            showErrorToast("WhatsApp not installed")
            return
        }
        // One send link serves both packages; setPackage keeps this https URL from opening in a
        // browser.
        intent.data = Uri.parse("https://api.whatsapp.com/send?phone=+915550000000&text=Hi")
        try {
            startActivity(intent)
        } catch (e: Exception) {
            showToast("Something went wrong")
            Timber.e(e)
        }
    }

    override fun onBackPressed() {
        // Screens opened from a notification go back through closeEverythingOpenHome instead of
        // the default back handling.
        if (HelperMethods.isFromNotifications(intent)){
            HelperMethods.closeEverythingOpenHome(this)
        } else {
            super.onBackPressed()
        }
    }

}
