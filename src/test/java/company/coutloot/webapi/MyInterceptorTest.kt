/*
 * Checks the headers the app adds to its own requests. It calls the API and reads the headers from
 * the request log of the shared Backend, which shared() resets first.
 */
package company.coutloot.webapi

import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class MyInterceptorTest {

    @Test
    fun theAppsRequestsCarryTheSignedInUserAndTheAppHeaders() {
        HelperMethods.set_user_id("101")
        HelperMethods.setUserLoginToken("token-101")
        HelperMethods.setAppLanguage("hi")

        val backend = Backend.shared()
        CallApi.getInstance().getAppInit("", "", HelperMethods.get_user_id()).blockingFirst()
        // single() also asserts that the call made exactly one request.
        val start = backend.log.single()

        assertEquals("101", start.header("User-Id"))
        assertEquals("token-101", start.header("Login-Token"))
        assertEquals("Android", start.header("Device-Os"))
        // The stored language code hi goes out as the word hindi.
        assertEquals("hindi", start.header("App-Language"))
        assertEquals(
            HelperMethods.getCheckSumForString(HelperMethods.getStringForCheckSum(start.header("AppDevice-Token"))),
            start.header("Checksum-Hash")
        )
    }

    @Test
    fun trackedLinkDataGoesWithTheNextRequestOnly() {
        val backend = Backend.shared()
        HelperMethods.track("p-7", "shared_link")

        CallApi.getInstance().getAppInit("", "", "-1").blockingFirst()
        CallApi.getInstance().getAppInit("", "", "-1").blockingFirst()

        assertFalse(backend.log[0].header("X-User-Data").isEmpty())
        // header() gives "" for a missing header too, so this passes whether the second request
        // sends the header empty or leaves it out.
        assertEquals("", backend.log[1].header("X-User-Data"))
    }
}
