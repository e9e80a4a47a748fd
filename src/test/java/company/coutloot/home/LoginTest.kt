/*
 * Walks through the OTP login from the onboarding screen. askForOtp types a mobile number and taps
 * next; the test then reads the OTP the backend issued and types it in. After each step it checks
 * which activity is on top, what the backend holds and the app's stored login state. Refused input
 * is checked by the toast shown and by the absence of any logged request to send or verify a code.
 */
package company.coutloot.home

import company.coutloot.host.shows
import company.coutloot.host.lastToast
import android.content.Intent
import company.coutloot.host.Phone
import company.coutloot.newHome.NewHomeActivity
import company.coutloot.newOnboarding.activity.NewOnboardingActivity
import company.coutloot.newOnboarding.activity.VerifyOtpActivity
import company.coutloot.newOnboarding.tnc.TermConditionActivity
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val phone = Phone()

    /**
     * Starts onboarding afresh on the test's phone each time it is called, pushing a new activity
     * onto the stack.
     */
    private fun askForOtp(mobile: String): Phone =
        phone.start(Intent(phone.app, NewOnboardingActivity::class.java))
            .type("edPhoneNumber", mobile)
            .tap("nextButtonLogin")

    @Test
    fun newUserSignsUpWithTheOtpAcceptsTheTermsAndGetsHome() {
        askForOtp("9123456780")
        assertEquals(VerifyOtpActivity::class.java, phone.activity.javaClass)

        // The backend keeps the OTP it issued for each number; "!!" fails the test when none was
        // sent.
        val otp = phone.backend.otps["9123456780"]!!
        // Picks a code that surely differs from the issued one: "2222" when the OTP is "1111", and
        // "1111" otherwise.
        phone.type("OtpPinView", if (otp == "1111") "2222" else "1111")
        assertEquals("Invalid OTP", lastToast())
        assertEquals(VerifyOtpActivity::class.java, phone.activity.javaClass)

        phone.type("OtpPinView", otp)
        assertEquals(TermConditionActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.shows("Selling"))

        phone.tap("acceptButton")
        assertEquals(NewHomeActivity::class.java, phone.activity.javaClass)
        val user = phone.backend.find("users", "mobile", "9123456780")
        // The acceptance is checked on the stored user record, not on the screen.
        assertEquals("1", user.get("isTnCAccepted").asString)
        assertEquals(user.get("userId").asString, HelperMethods.get_user_id())
        assertTrue(HelperMethods.isUserLogin())
    }

    @Test
    fun registeredUserGoesStraightHome() {
        askForOtp("9876500001")
        // lastOtp is the code issued most recently, here the one for 9876500001.
        phone.type("OtpPinView", phone.backend.lastOtp)
        assertEquals(NewHomeActivity::class.java, phone.activity.javaClass)
        // The token has the same form that homeAs stores for user 101.
        assertEquals("token-101", HelperMethods.getUserLoginToken())
    }

    @Test
    fun aShortNumberAndAnEmptyCodeAreRefused() {
        // A five-digit number must be refused before any sendOTP request goes out.
        askForOtp("98765")
        assertEquals("Please enter 10 digit mobile number", lastToast())
        assertFalse(phone.backend.log.any { it.path == "auth/sendOTP" })

        // A valid number reaches the code screen, and tapping verify with the code left empty must
        // send nothing.
        askForOtp("9876500002").tap("verifyOTPBtn")
        assertEquals("Please enter OTP", lastToast())
        assertFalse(phone.backend.log.any { it.path == "auth/verifyOTP" })
    }
}
