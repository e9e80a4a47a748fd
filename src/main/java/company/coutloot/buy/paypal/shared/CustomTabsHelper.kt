/*
 * addKeepAliveExtra puts an Intent naming KeepAliveService in this app's package onto a Custom
 * Tabs intent under the keep-alive extra key.
 */
package company.coutloot.buy.paypal.shared

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder

/**
 * Custom Tabs helpers.
 */
object CustomTabsHelper {
    private const val EXTRA_CUSTOM_TABS_KEEP_ALIVE = "android.support.customtabs.extra.KEEP_ALIVE"

    /** Asks the browser to keep this app's process alive while the tab is open. */
    @JvmStatic
    fun addKeepAliveExtra(context: Context, intent: Intent) {
        val keepAliveIntent = Intent().setClassName(context.packageName, KeepAliveService::class.java.name)
        intent.putExtra(EXTRA_CUSTOM_TABS_KEEP_ALIVE, keepAliveIntent)
    }

    /** The service the browser binds to, which keeps the app's process alive. */
    class KeepAliveService : Service() {
        /**
         * The returned Binder offers no calls, so the binding itself is all the service provides.
         */
        override fun onBind(intent: Intent?): IBinder = Binder()
    }
}
