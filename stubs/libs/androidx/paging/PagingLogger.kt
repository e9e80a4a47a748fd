// Stand-in for androidx.paging.PagingLogger of paging-common's Android variant (Maven Central serves only
// the JVM variant, whose logger prints every load with its items' toString): it logs through
// android.util.Log and only when the "Paging" tag is loggable, as on a device.
package androidx.paging

import android.util.Log

object PagingLogger {
    fun isLoggable(level: Int): Boolean = Log.isLoggable(LOG_TAG, level)

    fun log(level: Int, message: String, tr: Throwable? = null) {
        Log.println(level, LOG_TAG, if (tr == null) message else message + "\n" + Log.getStackTraceString(tr))
    }
}
