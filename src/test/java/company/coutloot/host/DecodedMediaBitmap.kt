/*
 * Replaces MediaStore.Images.Media.getBitmap under Robolectric with a decode of whatever stream
 * the resolver opens for the address, so code that reads a gallery picture gets its real pixels
 * and size.
 */
package company.coutloot.host

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** MediaStore's getBitmap as on a phone: the picture's own pixels (Robolectric's stand-in answers a blank 100x100). */
@Implements(MediaStore.Images.Media::class)
class DecodedMediaBitmap {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}
