/*
 * Checks the choice of language on home. The user changes it from the language button and saves;
 * the test then compares the stored code, the language sent with the templates request, and the
 * Hindi texts on screen. With the stored language set to "default", the chooser shows its save
 * button but no close button.
 */
package company.coutloot.home

import company.coutloot.host.shows
import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    private val phone = Phone()

    @Test
    fun choosingHindiReopensHomeInHindi() {
        phone.homeAs("101", language = "en").tap("changeLanguageButton").tap("Hindi - हिंदी").tap("save_btn")
        assertEquals("hi", HelperMethods.getAppLanguage())
        // The app stores the short code "hi" but sends the language's full name in the request.
        assertEquals("hindi", phone.backend.log.last { it.path == "homepage/getHomeTemplates" }.param("language"))
        assertTrue(phone.shows("आपके लिए"))
        assertTrue(phone.shows("होम"))
    }

    @Test
    fun homeAsksForALanguageWhileNoneIsChosen() {
        phone.homeAs("101", language = "default")
        // find only lists views in the windows a finger reaches, so both checks look at the top
        // window.
        assertTrue(phone.find("save_btn").isNotEmpty())
        assertTrue(phone.find("close_btn").isEmpty())
    }
}
