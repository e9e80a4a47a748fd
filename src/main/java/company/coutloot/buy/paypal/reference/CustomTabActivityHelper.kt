/*
 * bindCustomTabsService connects to the preferred Custom Tabs browser and, once connected, warms
 * it up and opens a session. client and session live in the companion object, so every helper
 * instance and getSession() see the same pair. unbindCustomTabsService drops the connection this
 * instance made and clears that shared pair. openCustomTab needs no binding: it looks up the
 * browser package on each call and uses the fallback when there is none.
 */
package company.coutloot.buy.paypal.reference

import android.app.Activity
import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

/**
 * Keeps a connection to the browser's Custom Tabs service so a page opens quickly, and opens a
 * page in a Custom Tab, or through the fallback when no browser offers Custom Tabs.
 */
class CustomTabActivityHelper {

    /**
     * The connection this instance bound, kept so it can be unbound; it is null until
     * bindCustomTabsService gets as far as binding.
     */
    private var connection: CustomTabsServiceConnection? = null

    fun bindCustomTabsService(activity: Activity) {
        // A client already held, by this or another instance, skips binding. With no Custom Tabs
        // browser installed the lookup gives null and nothing is bound.
        if (client != null) return
        val packageName = CustomTabsClient.getPackageName(activity, null) ?: return
        val newConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, newClient: CustomTabsClient) {
                client = newClient
                // warmup(0L) asks the browser to start ahead of a launch, and the session made
                // right after is the one getSession() hands out.
                newClient.warmup(0L)
                session = newClient.newSession(null)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                client = null
                session = null
            }
        }
        connection = newConnection
        CustomTabsClient.bindCustomTabsService(activity, packageName, newConnection)
    }

    fun unbindCustomTabsService(activity: Activity) {
        // Unbinding also clears the shared client and session, so getSession() returns null
        // afterwards for every caller.
        connection?.let { activity.unbindService(it) }
        connection = null
        client = null
        session = null
    }

    /** Opens the page when no browser can show a Custom Tab. */
    interface CustomTabFallback {
        fun openUri(activity: Activity, uri: Uri)
    }

    companion object {
        private var client: CustomTabsClient? = null
        private var session: CustomTabsSession? = null

        @JvmStatic
        fun getSession(): CustomTabsSession? = session

        @JvmStatic
        fun openCustomTab(activity: Activity, customTabsIntent: CustomTabsIntent, uri: Uri, fallback: CustomTabFallback?) {
            val packageName = CustomTabsClient.getPackageName(activity, null)
            if (packageName == null) {
                fallback?.openUri(activity, uri)
            } else {
                // Setting the package sends the intent to the looked-up browser instead of letting
                // the system offer a choice of apps.
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(activity, uri)
            }
        }
    }
}
