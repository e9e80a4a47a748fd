/*
 * Writes a signed-in user straight into the app's preferences, so a test can open any screen
 * without going through login.
 */
package company.coutloot.profile

import company.coutloot.utils.HelperMethods
import company.coutloot.utils.SharedPrefsUtils
import org.robolectric.RuntimeEnvironment

/** Signs the app in as a seed user, as the login screens leave it. */
fun signIn(userId: String = "101", name: String = "Asha Traders") {
    HelperMethods.set_user_id(userId)
    // Token and session are built from the id, so user "101" gets "token-101" and "session-101".
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.setUserSessionId("session-$userId")
    HelperMethods.set_user_name(name)
    HelperMethods.setIsUserLogin(true)
    HelperMethods.setAppLanguage("en")
    SharedPrefsUtils.setBooleanPreference(RuntimeEnvironment.getApplication(), "first_time_user", false)
}
