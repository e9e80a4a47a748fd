/*
 * Gives Java callers static helpers: hasPermissions checks permissions and requestPermissions asks
 * for them. The answer to a request arrives later in the activity's onRequestPermissionsResult,
 * carrying the same request code.
 */
package company.coutloot.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissionUtils {

    /** Request codes, returned to onRequestPermissionsResult. */
    const val WRITE_EXTERNAL_STORAGE = 201
    const val READ_EXTERNAL_STORAGE = 202

    /**
     * True only when every permission is granted; a null context counts as not granted.
     */
    @JvmStatic
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all {
            // all is true for an empty list, so a non-null context with no permissions named gives
            // true.
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
