package company.coutloot.home

import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils
import android.widget.TextView
import org.robolectric.shadows.ShadowToast

/** Signs the app in as a seed user (what the login screens store) and starts it: the splash opens home. */
fun Phone.homeAs(userId: String = "101", language: String = "en"): Phone {
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.setUserSessionId("session-$userId")
    HelperMethods.setIsUserLogin(true)
    HelperMethods.setAppLanguage(language)
    SharedPrefsUtils.setBooleanPreference(app, "first_time_user", false)
    return launch()
}

fun Phone.shows(text: String) = texts().any { it.endsWith("] $text") }

/** The latest toast's text; the app's coloured toasts carry it in their own view. */
fun lastToast(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
