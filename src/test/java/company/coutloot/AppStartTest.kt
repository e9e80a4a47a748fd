/*
 * Robolectric test that launching the app asks the backend for its start settings at "home/start"
 * and that a first run ends on the onboarding screen.
 */
package company.coutloot

import company.coutloot.host.Phone
import company.coutloot.newOnboarding.activity.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherLoadsTheSettingsAndOpensTheFirstRunOnboarding() {
        val phone = Phone().launch()
        assertTrue(phone.backend.log.any { it.path == "home/start" })
        // No user is signed in here, so the launcher hands on to onboarding.
        assertEquals(OnboardingActivity::class.java, phone.activity.javaClass)
    }
}
