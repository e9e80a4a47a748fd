/*
 * Forwards an analytics event to Firebase Analytics, substituting an empty Bundle when the caller
 * passes null so events without parameters still log.
 */
package company.coutloot.utils

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AppFirebase {
    fun logEvent(firebaseAnalytics: FirebaseAnalytics, eventName: String, bundle: Bundle?) {
        val finalBundle = bundle ?: Bundle()
        val values = HashMap<String, Any>()
        for (key in finalBundle.keySet()) {
            val value = finalBundle[key]
            if (value != null) values[key] = value
        }
        firebaseAnalytics.logEvent(eventName, finalBundle)
    }
}
