package company.coutloot.sell

import android.Manifest
import android.content.Intent
import company.coutloot.Sell.activity.ClickCameraSellActivity
import company.coutloot.host.Gallery
import company.coutloot.host.Phone
import company.coutloot.newSell.sell2.NewSellActivity2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OlderSellFlowTest {

    @Test
    fun aGalleryPhotoOnTheSellCameraGoesOnToTheAttributeScreensAndIsUploaded() {
        signInSeller("101", "Asha Traders")
        val photo = photo("shoe", 0x7a4a26)
        Gallery.holding(photo)
        val phone = Phone()
        shadowOf(phone.app as android.app.Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        phone.start(Intent(phone.app, ClickCameraSellActivity::class.java))
        phone.tap("tapHereTv").tap("item_image").tap("next_capture")

        assertEquals(NewSellActivity2::class.java, phone.activity.javaClass)
        assertArrayEquals(arrayOf(photo.absolutePath, null, null, null), phone.activity.intent.getStringArrayExtra("sell_upload_images"))
        // the photos go up through the sell upload service as soon as the attribute screens open
        val started = shadowOf(phone.app as android.app.Application).let { app -> generateSequence { app.nextStartedService } }
        assertTrue(started.any { it.action == "ACTION_UPLOAD_SELL_IMAGES" })
    }
}
