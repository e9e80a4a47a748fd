/*
 * Pins HelperMethods' text helpers, date formatting and countdowns, and the login state kept in
 * shared preferences. Each test calls the static helpers directly and compares the results.
 */
package company.coutloot.utils

import company.coutloot.CoutlootApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The text, date and login rules that screens and request headers rest on. */
@RunWith(RobolectricTestRunner::class)
class HelperMethodsTest {

    @Test
    fun amountsCarryTheRupeeSignAndPricesKeepOnlyDigits() {
        assertEquals("₹ 499", HelperMethods.getAmountWithRupeeSymbol("499"))
        assertEquals("₹ 0", HelperMethods.getAmountWithRupeeSymbol(null))
        // The sign, space and comma are dropped, leaving only the digits.
        assertEquals("1299", HelperMethods.extractNumberFromString("₹ 1,299"))
    }

    @Test
    fun safeTextFallsBackOnlyForMissingText() {
        // Null, empty and the text "null" all count as missing; the one-argument form falls back
        // to an empty string, and numbers are turned into text.
        assertEquals("NA", HelperMethods.safeText(null as String?, "NA"))
        assertEquals("NA", HelperMethods.safeText("", "NA"))
        assertEquals("NA", HelperMethods.safeText("null", "NA"))   // an absent number's toString, as the callers pass it
        assertEquals("", HelperMethods.safeText(null))
        assertEquals("0", HelperMethods.safeText(null as Int?, "0"))
        assertEquals("7", HelperMethods.safeText(7, "0"))
    }

    @Test
    fun datesAreReformattedAndCountdownsSplitIntoFields() {
        assertEquals("25 Dec", HelperMethods.formatDate("25/12/2023", "dd/MM/yyyy", "dd MMM"))
        assertEquals("Mon, 25 Dec 2023", HelperMethods.formatDate("25/12/2023", "dd/MM/yyyy", "E, dd MMM yyyy"))
        // Text that does not parse in the input pattern comes back unchanged.
        assertEquals("soon", HelperMethods.formatDate("soon", "dd/MM/yyyy", "dd MMM"))
        // 26 h 5 min 9 s: one whole day, 26 whole hours, then the minute and second remainders
        assertEquals("1,26,05,09", HelperMethods.getRemainingTimeToEndSale(((26 * 60 + 5) * 60 + 9) * 1000L))
        // An unparseable date gives a difference of 0 rather than an error.
        assertEquals(0L, HelperMethods.getDiffInMilliYYYYMMDDHHMMSS("not a date"))
    }

    @Test
    fun loginStateFollowsSignInAndLogout() {
        // These first checks need each test to start without a saved sign-in, and a guest's id
        // reads "-1".
        assertFalse(HelperMethods.isUserLogin())
        assertEquals("-1", HelperMethods.get_user_id())

        HelperMethods.set_user_id("42")
        HelperMethods.set_user_name("Asha")
        HelperMethods.setIsUserLogin(true)
        assertTrue(HelperMethods.isUserLogin())
        assertFalse(HelperMethods.isGuest())
        assertEquals("42", HelperMethods.get_user_id())

        // logout as the account screen does it
        HelperMethods.set_user_id("-1")
        HelperMethods.setIsUserLogin(false)
        // Nothing resets the name by hand, so the empty name asserted below comes from this clear.
        SharedPreferences.clearAllSharePreference(CoutlootApplication.getAppContext())
        assertFalse(HelperMethods.isUserLogin())
        assertEquals("-1", HelperMethods.get_user_id())
        assertEquals("", HelperMethods.get_user_name())
    }
}
