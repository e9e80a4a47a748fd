/*
 * Tests the PAN card KYC flow: reading a document photo picked from the gallery, verifying and
 * storing it, asking for the camera permission when it is missing, and the limit after repeated
 * refusals. panScreen() signs in seller 102, grants the storage and camera permissions, and opens
 * the gallery choice, so each test only has to hand over a document.
 */
package company.coutloot.sell

import android.Manifest
import android.content.Intent
import company.coutloot.host.DecodedMediaBitmap
import company.coutloot.host.Phone
import company.coutloot.kyc.MaxLimitReachedActivity
import company.coutloot.kyc.SelectKycDocumentActivity
import company.coutloot.newProfile.ProfileLauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the picked document is decoded as on a phone
@Config(shadows = [DecodedMediaBitmap::class])
class KycTest {

    private fun panScreen(): Phone {
        signInSeller("102", "Ravi Shoes")
        val phone = Phone()
        // With the camera already granted, the document tap reaches the gallery choice without a
        // permission prompt.
        shadowOf(phone.app as android.app.Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        phone.start(Intent(phone.app, SelectKycDocumentActivity::class.java))
        return phone.tap("rl_pan").tap("dashImageView").tap("galleryLayout")
    }

    @Test
    fun aPanCardPhotoIsReadVerifiedAndKeptOnTheBackend() {
        val phone = panScreen()
        // The document's lines are the text the screen reads back, so the number and the name must
        // show exactly as given.
        phone.answer(document("pan", "INCOME TAX DEPARTMENT", "PAN: PQRSV5678K", "NAME: RAVI SHOES"))
        assertTrue(phone.texts().any { it.endsWith("] PQRSV5678K") })
        assertTrue(phone.texts().any { it.endsWith("] RAVI SHOES") })

        phone.tap("submitButton").tap("doneButton")
        // Filtered to seller 102 so that other users' documents don't count.
        val docs = phone.backend.records("kycDocuments").filter { it.get("userId").asString == "102" }
        assertEquals(1, docs.size)
        assertEquals("VERIFIED", docs[0].get("status").asString)
        assertEquals("PQRSV5678K", docs[0].get("number").asString)
    }

    @Test
    fun withoutTheCameraPermissionTheDocumentTapAsksForItAndThenOffersTheChoices() {
        signInSeller("102", "Ravi Shoes")
        val phone = Phone()
        // The camera permission is left out so the tap below asks for it, and allow() then grants
        // it.
        shadowOf(phone.app as android.app.Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES)
        phone.start(Intent(phone.app, SelectKycDocumentActivity::class.java))
        phone.tap("rl_pan").tap("dashImageView").allow()
        assertTrue(phone.screen(), phone.find("galleryLayout").isNotEmpty())
    }

    @Test
    fun aPhotoWithABadPanNumberIsRefusedAndNothingIsVerified() {
        val phone = panScreen()
        phone.answer(document("pan", "INCOME TAX DEPARTMENT", "PAN: 12345", "NAME: RAVI SHOES"))
        // A five-digit number is refused: Retry shows and no document is stored.
        assertTrue(phone.texts().any { it.endsWith("] Retry") })
        assertTrue(phone.backend.records("kycDocuments").none { it.get("userId").asString == "102" })

        // after the third refused photo the profile's KYC option sends the seller to the limit screen
        repeat(2) { phone.tap("Retry").tap("dashImageView").tap("galleryLayout").answer(document("pan", "PAN: 12345")) }
        phone.start(Intent(phone.app, ProfileLauncherActivity::class.java)).tap("pKycOption")
        assertEquals(MaxLimitReachedActivity::class.java, phone.activity.javaClass)
    }
}
