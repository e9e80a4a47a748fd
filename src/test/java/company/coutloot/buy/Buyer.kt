/*
 * Writes the login preferences of seed buyer 102, so tests start signed in without passing through
 * the login screens.
 */
package company.coutloot.buy

import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods

/** Signs in the seed buyer (user 102) as the login screens leave the app's settings. */
internal fun signInBuyer() {
    // The token and contact fields are what screens and requests read for the signed-in user.
    HelperMethods.setIsUserLogin(true)
    HelperMethods.set_user_id("102")
    HelperMethods.setUserLoginToken("token-102")
    HelperMethods.set_user_name("Ravi Shoes")
    HelperMethods.set_user_email("ravi@shop.test")
    HelperMethods.setUserMobileNumber("9876500002")
}
