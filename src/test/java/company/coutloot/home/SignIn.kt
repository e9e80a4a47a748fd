/*
 * Signs the phone in by writing the values the login flow stores: user id, token "token-<id>",
 * session "session-<id>", the login flag and the language. It then turns off the first-time flag
 * and launches the app from its launcher activity.
 */
package company.coutloot.home

import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils

/** Signs the app in as a seed user (what the login screens store) and starts it: the splash opens home. */
fun Phone.homeAs(userId: String = "101", language: String = "en"): Phone {
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.setUserSessionId("session-$userId")
    HelperMethods.setIsUserLogin(true)
    HelperMethods.setAppLanguage(language)
    // Marks the phone as past its first run, for the app's first_time_user preference.
    SharedPrefsUtils.setBooleanPreference(app, "first_time_user", false)
    // launch() settles before it returns; called again on the same Phone, it opens the launcher
    // once more on top of what is there.
    return launch()
}
