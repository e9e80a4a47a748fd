package company.coutloot.sell

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import company.coutloot.utils.HelperMethods
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import standin.DocumentFont
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

internal fun signInSeller(userId: String, name: String) {
    HelperMethods.setIsUserLogin(true)
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.set_user_name(name)
}

/** A plain one-colour photo. */
internal fun photo(name: String, rgb: Int): File {
    val img = BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 120) for (y in 0 until 80) img.setRGB(x, y, rgb)
    return File.createTempFile(name, ".png").apply { ImageIO.write(img, "png", this) }
}

/** A printed document (the backend's document reader reads this font). */
internal fun document(name: String, vararg lines: String): File =
    File.createTempFile(name, ".png").apply { ImageIO.write(DocumentFont.render(lines.toList(), 4), "png", this) }

/** MediaStore's getBitmap as on a phone: the picture's own pixels (Robolectric's stand-in answers a blank 100x100). */
@Implements(MediaStore.Images.Media::class)
class DecodedMediaBitmap {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap = cr.openInputStream(url)!!.use { BitmapFactory.decodeStream(it) }
    }
}
