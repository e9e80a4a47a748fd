/*
 * Runs PhotoIntentHelperActivity under Robolectric through three cases and checks what each one
 * leaves behind. A gallery pick is read back through EZPhotoPickStorage. A camera photo must reach
 * the MediaStore output stream. A refused permission must end with a cancelled result.
 * pickFromGallery serves a PNG behind a content URI, starts the screen with a config extra, checks
 * that it asked for ACTION_GET_CONTENT, and answers that request with the URI. config builds the
 * settings that each test then varies.
 */
package company.coutloot.ezphotopicker

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import company.coutloot.ezphotopicker.api.EZPhotoPickStorage
import company.coutloot.ezphotopicker.api.models.EZPhotoPickConfig
import company.coutloot.ezphotopicker.api.models.PhotoSource
import company.coutloot.ezphotopicker.ui.PhotoIntentHelperActivity
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EZPhotoPickTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Picks a 400x200 gallery image through the picker screen; returns the screen. */
    private fun pickFromGallery(config: EZPhotoPickConfig): Activity {
        // The PNG is encoded once into memory, and the supplier opens a fresh stream over those
        // bytes each time the resolver is asked, so the screen may open the URI more than once.
        val png = ByteArrayOutputStream()
        Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png)
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { png.toByteArray().inputStream() }

        val screen = Robolectric.buildActivity(
            PhotoIntentHelperActivity::class.java,
            Intent(app, PhotoIntentHelperActivity::class.java).putExtra(PhotoIntentHelperActivity.EXTRA_CONFIG, config)
        ).setup().get()
        // The screen starts the gallery request during setup, so the request is already queued by
        // the time the result is read here.
        val gallery = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // Answers the recorded request with RESULT_OK and the picked URI as data, the shape a
        // gallery app returns.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        return screen
    }

    /**
     * Export sizes sit well below the 400x200 source, so the stored bitmap's size shows the
     * scaling. Only the thumbnail flag is left to each caller.
     */
    private fun config(thumbnail: Boolean) = EZPhotoPickConfig().apply {
        photoSource = PhotoSource.GALLERY
        exportingSize = 100
        exportingThumbSize = 20
        needToExportThumbnail = thumbnail
        isGenerateUniqueName = true
        storageDir = "coutloot"
    }

    @Test
    fun galleryPickIsStoredScaledWithItsThumbnailOnlyWhenAskedFor() {
        // The permission is granted first so that the pick is not held at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        val screen = pickFromGallery(config(thumbnail = true))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val storage = EZPhotoPickStorage(app)
        val photo = storage.loadLatestStoredPhotoBitmap()
        // Worked case: the 400x200 source is exported at exportingSize 100 on its long side, and
        // the 2:1 ratio gives 100x50.
        assertEquals(100, photo.width)
        assertEquals(50, photo.height)
        // The thumbnail follows exportingThumbSize, so its width is 20.
        assertEquals(20, storage.loadLatestStoredPhotoBitmapThumbnail().width)

        // A second pick on the same storage, this time without a thumbnail. It must replace the
        // latest photo and leave no thumbnail from the first pick readable.
        pickFromGallery(config(thumbnail = false))
        assertEquals(100, storage.loadLatestStoredPhotoBitmap().width)
        // runCatching captures the throw so that its type can be checked; a returned bitmap would
        // make exceptionOrNull null and fail the assertion.
        val noThumbnail = runCatching { storage.loadLatestStoredPhotoBitmapThumbnail() }.exceptionOrNull()
        assertTrue(noThumbnail is IllegalStateException)
    }

    @Test
    fun aCameraPhotoForTheGalleryIsAddedToThePhonesPictures() {
        val added = ByteArrayOutputStream()
        // Inserts get database ids from 1, so the image row the screen inserts is id 1, and the
        // stream registered for that URI captures what it writes.
        shadowOf(app.contentResolver).setNextDatabaseIdForInserts(1)
        shadowOf(app.contentResolver).registerOutputStream(
            ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), 1), added)
        // The file is written before the screen is built, at the path that the saved state below
        // hands back to it.
        val shot = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Image1.jpg")
        shot.outputStream().use { Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }   // the camera app's photo
        val config = config(thumbnail = false).apply { photoSource = PhotoSource.CAMERA; needToAddToGallery = true }

        // the picker screen, rebuilt while the camera was open, gets the camera's answer
        val screen = Robolectric.buildActivity(
            PhotoIntentHelperActivity::class.java,
            Intent(app, PhotoIntentHelperActivity::class.java).putExtra(PhotoIntentHelperActivity.EXTRA_CONFIG, config)
        ).setup(Bundle().apply { putString("camera_file", shot.absolutePath) }).get()
        // The result carries an empty intent because the photo is already in the file named by the
        // restored "camera_file" entry. Request code 1 is the one this screen's camera request
        // answers to.
        shadowOf(screen).callOnActivityResult(1, Activity.RESULT_OK, Intent())

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // A byte-for-byte match shows that the file's content was copied into the gallery as it
        // stands.
        assertArrayEquals(shot.readBytes(), added.toByteArray())
    }

    @Test
    fun refusedPermissionEndsThePickWithNoResult() {
        val screen = Robolectric.buildActivity(
            PhotoIntentHelperActivity::class.java,
            Intent(app, PhotoIntentHelperActivity::class.java).putExtra(PhotoIntentHelperActivity.EXTRA_CONFIG, config(false))
        ).setup().get()
        // The screen was built with no permission granted. The answer uses request code 4 and the
        // grant result -1, which is PackageManager.PERMISSION_DENIED.
        screen.onRequestPermissionsResult(4, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), intArrayOf(-1))
        assertTrue(screen.isFinishing)
        // RESULT_CANCELED means the caller receives no photo from a refused pick.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }
}
