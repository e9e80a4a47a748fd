/*
 * Starts WebViewActivity with the page address as the "url" string extra.
 */
package company.coutloot.buy.paypal.reference

import android.app.Activity
import android.content.Intent
import android.net.Uri
import company.coutloot.utils.WebViewActivity

/**
 * Shows the page in the app's own web view screen when no browser offers Custom Tabs.
 */
class WebviewFallback : CustomTabActivityHelper.CustomTabFallback {
    override fun openUri(activity: Activity, uri: Uri) {
        val intent = Intent(activity, WebViewActivity::class.java)
        intent.putExtra("url", uri.toString())
        activity.startActivity(intent)
    }
}
