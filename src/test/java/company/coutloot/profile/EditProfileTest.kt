/*
 * Exercises editing the profile, plus the KYC and settings entries on the profile launcher.
 * openEditProfile signs in, stores a user name and email through HelperMethods and then starts the
 * edit screen. The other tests open ProfileLauncherActivity and tap options by view id. Results
 * are checked on the backend's users record, its request log and the values HelperMethods holds.
 */
package company.coutloot.profile

import company.coutloot.host.lastToast
import android.content.Intent
import company.coutloot.Profile.MyProfileEditActivity
import company.coutloot.host.Phone
import company.coutloot.kyc.MaxLimitReachedActivity
import company.coutloot.newProfile.ProfileLauncherActivity
import standin.Backend
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditProfileTest {

    private fun openEditProfile(): Phone {
        signIn()
        // The user name and email are stored before the edit activity is started.
        HelperMethods.setPersonUserName("asha101")
        HelperMethods.set_user_email("asha@shop.test")
        val phone = Phone()
        return phone.start(Intent(phone.app, MyProfileEditActivity::class.java))
    }

    @Test
    fun savedNameAndEmailReachTheServerAndTheApp() {
        val phone = openEditProfile()
        phone.type("nameEt", "Asha Boutique").type("emailEt", "boutique@shop.test").tap("saveBtnNew")
        val user = phone.backend.find("users", "userId", "101")
        assertEquals("Asha Boutique", user.get("name").asString)
        assertEquals("boutique@shop.test", user.get("email").asString)
        assertEquals("Asha Boutique", HelperMethods.get_user_name())
        // Saving must close the edit screen. If reading phone.activity throws, runCatching turns
        // that into null, which also passes the check.
        assertTrue(runCatching { phone.activity }.getOrNull() !is MyProfileEditActivity)
    }

    @Test
    fun aBlankNameIsRefusedBeforeAnyRequest() {
        val phone = openEditProfile()
        // The name is typed last and is only spaces. The app must refuse it with a toast and send
        // no updateDetails request, so the stored name stays "Asha Traders".
        phone.type("emailEt", "boutique@shop.test").type("nameEt", "  ").tap("saveBtnNew")
        assertEquals("Name cannot be blank", lastToast())
        assertFalse(phone.backend.log.any { it.path == "user/actions/updateDetails" })
        assertEquals("Asha Traders", phone.backend.find("users", "userId", "101").get("name").asString)
    }

    @Test
    fun kycPastTheFailedAttemptLimitOpensTheLimitScreen() {
        signIn("103", "Meera Crafts")
        val phone = Phone()
        // Seeds a kycAttempts record with 3 failed attempts for user "103". With it, tapping the
        // KYC option must open MaxLimitReachedActivity.
        phone.backend.records("kycAttempts").add(Backend.obj("userId", "103", "failed", 3))
        phone.start(Intent(phone.app, ProfileLauncherActivity::class.java)).tap("pKycOption")
        assertEquals(MaxLimitReachedActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun turningOffOrderUpdatesInSettingsIsSavedOnTheServer() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, ProfileLauncherActivity::class.java)).tap("settingOption").tap("myOrderSwitchCompat")
        // A single tap on the order updates switch must leave orderUpdates stored as 0 for user
        // 101.
        assertEquals(0, phone.backend.find("users", "userId", "101").get("orderUpdates").asInt)
    }

    @Test
    fun turningOffOffersInSettingsIsSavedOnTheServer() {
        signIn()
        val phone = Phone()
        phone.start(Intent(phone.app, ProfileLauncherActivity::class.java)).tap("settingOption").tap("offerSwitchCompat")
        // ?.asInt turns a missing field into null, so the test fails on the equality instead of
        // throwing.
        assertEquals(0, phone.backend.find("users", "userId", "101").get("dealsOffers")?.asInt)
    }
}
