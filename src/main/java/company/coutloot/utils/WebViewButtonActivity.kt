/*
 * Shows a web page from the intent's "url" extra in a WebView, under a toolbar title, with a
 * contact button and a bottom button whose role depends on the "source" extra. onCreate reads the
 * extras once into fields, and the click listeners read those fields later. For the
 * "sellerIncentive" source the bottom button only goes back. For any other source it logs an event
 * and opens the pack-purchase product screen.
 */
package company.coutloot.utils

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import company.coutloot.R
import company.coutloot.common.BaseActivity
import company.coutloot.common.xtensions.gone
import company.coutloot.common.xtensions.setSafeOnClickListener
import company.coutloot.common.xtensions.show
import company.coutloot.myStore.UserProductActivity
import company.coutloot.newProfile.ContactUsActivity
import kotlinx.android.synthetic.main.activity_web_view_button.*

class WebViewButtonActivity : BaseActivity() {

    // Replaced by the "packPrice" extra when it is present; without that extra the button is
    // hidden, unless the source is "sellerIncentive".
    private var packPrice = "699"
    // "NA" is the marker for no number; the contact listener forwards the number only when it
    // differs from "NA".
    private var contactNumber = "NA"
    private var fromScreen: String = "NA"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view_button)

        fromScreen = getStringFromIntent(intent, "source", "NA")
        contactNumber = getStringFromIntent(intent, "contactNumber", "NA")


        val title = if (intent.hasExtra("title")) intent.getStringExtra("title") else ""
        val url: String = if(intent.hasExtra("url")){intent.getStringExtra("url")!!} else{
            showErrorToast("Something went Wrong!")
            finish()
            ""
        }
        // The bottom button is hidden here when there is no price, but the seller-incentive branch
        // below shows it again.
        if (intent.hasExtra("packPrice")) {
            packPrice = intent.getStringExtra("packPrice")!!
        } else {
            bottomButton.gone()
        }

        if (fromScreen == "sellerIncentive"){
            bottomButton.show()
            bottomButton.setText("Continue")
        } else{
            // For example, packPrice "699" gives the label "Subscribe ₹699/- per month".
            bottomButton.setText("Subscribe ₹$packPrice/- per month")
        }
        titleToolbar.setText(title)
        webView.settings.builtInZoomControls = true
        webView.settings.domStorageEnabled = true
        webView.settings.displayZoomControls = false
        webView.clearHistory()
        // Passing true also clears the cached disk files, so the page is fetched fresh.
        webView.clearCache(true)
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)
        webView.settings.useWideViewPort = false
        webView.settings.loadWithOverviewMode = false
        webView.loadUrl(url)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            // Runs at each page start, so every navigation inside the WebView shows the dialog
            // until onPageFinished dismisses it.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showProgressDialog()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                dismissProgressDialog()
            }
        }
        contactUsButton.setSafeOnClickListener {
            val contactIntent = Intent(this, ContactUsActivity::class.java)
            // ContactUsActivity gets a "contactNumber" extra only when one came in with this
            // activity's intent.
            if (contactNumber != "NA"){
                contactIntent.putExtra("contactNumber", contactNumber)
            }
            startActivity(contactIntent)
        }
        bottomButton.setSafeOnClickListener {
            // For the seller-incentive source the button says "Continue" and behaves like the back
            // button.
            if (fromScreen == "sellerIncentive"){
                onBackPressed()
            }else{
                EventLogAnalysis.logCustomEvent("ANDROID_HOME_SFF_WEB_VIEW_BUTTON_CLICKED", null)
                val intent = Intent(this, UserProductActivity::class.java)
                intent.putExtra("isForPackPurchase",true)
                startActivity(intent)
                finish()
            }
        }
        back.setSafeOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // When the screen was opened from a notification, back goes home through the helper
        // instead of the plain back stack.
        if(HelperMethods.isFromNotifications(intent)){
            HelperMethods.closeEverythingOpenHomeIfNotOpen(this)
        }else
            super.onBackPressed()
    }
}
