/*
 * Queues a waybill PDF download for one order with the system DownloadManager. The file is saved
 * as Waybill_<orderId>.pdf in the public Downloads folder, and the function returns the id the
 * system assigns to the queued request.
 */
package company.coutloot.newConfirmation.multicheck.getWayBill.DownloadManager

import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import androidx.core.net.toUri
import timber.log.Timber

class AndroidMultiDownloader(context: Context) {

    private val downloadManager = context.getSystemService(DownloadManager::class.java)

    suspend fun downloadFile(orderId: String, url: String): Long? {
        Timber.d("Downloading for orderId...."+orderId)

        val request = DownloadManager.Request(url.toUri())
            .setMimeType("application/pdf")
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setTitle("Waybill_${orderId}.pdf")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Waybill_${orderId}.pdf")

        // enqueue returns at once, so the id comes back before any data arrives. The transfer runs
        // only over Wi-Fi, and a notification shows when it completes.
        return downloadManager.enqueue(request)

    }
}
