/*
 * Checks where API calls are sent, using the paths logged by the shared Backend and the host
 * ServiceProvider reports.
 */
package company.coutloot.webapi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.Backend

@RunWith(RobolectricTestRunner::class)
class ServiceGeneratorTest {

    @Test
    fun callsGoToTheSetHostUnderTheirApiVersion() {
        val backend = Backend.shared()

        CallApi.getInstance().getAppInit("", "", "-1").blockingFirst()
        // Failures of the popup call or its answer are swallowed, since only the logged path
        // matters.
        runCatching { ServiceGenerator.getLiveEndNodeV3().getPopUpData()!!.blockingFirst() }

        // Logged paths keep the prefix before apis/ and the version, in call order.
        assertEquals(
            listOf("x38/v-0-1/apis/home/start", "x38/v-0-3/apis/homepage/getHomePopups"),
            backend.log.map { it.fullPath }
        )
    }

    @Test
    fun withoutTheSettingTheHostComesFromTheApiHostResource() {
        System.clearProperty("coutloot.api.host")

        assertEquals("http://127.0.0.1:8080/", ServiceProvider.apiHost)
    }
}
