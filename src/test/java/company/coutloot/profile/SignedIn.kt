package company.coutloot.profile

import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Signs the app in as a seed user, as the login screens leave it. */
fun signIn(userId: String = "101", name: String = "Asha Traders") {
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.setUserSessionId("session-$userId")
    HelperMethods.set_user_name(name)
    HelperMethods.setIsUserLogin(true)
    HelperMethods.setAppLanguage("en")
    SharedPrefsUtils.setBooleanPreference(RuntimeEnvironment.getApplication(), "first_time_user", false)
}

/** The text of the latest toast, also for the app's toasts that show a view of their own. */
fun lastToast(): String? =
    (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
