/*
 * Test helpers that put a signed-in seller on a fresh Phone with a gallery photo, and that write
 * plain images to temporary PNG files for upload.
 */
package company.coutloot.sell

import android.Manifest
import company.coutloot.host.Gallery
import company.coutloot.host.Phone
import company.coutloot.utils.HelperMethods
import org.robolectric.Shadows.shadowOf
import standin.DocumentFont
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

internal fun signInSeller(userId: String, name: String) {
    HelperMethods.setIsUserLogin(true)
    HelperMethods.set_user_id(userId)
    // The token is token- plus the id, and the backend finds the user by that loginToken, so a
    // seller id without such a seeded user arrives as a guest.
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.set_user_name(name)
    HelperMethods.setAppLanguage("en")
}

/** Seller 101 signed in, on a phone whose gallery holds one photo of the colour, with the sell flow's permissions granted. */
internal fun sellerHoldingPhoto(rgb: Int): Phone {
    signInSeller("101", "Asha Traders")
    Gallery.holding(photo("kurta", rgb))
    val phone = Phone()
    // Granted up front so the sell flow's screens get storage, media and camera access without
    // asking.
    shadowOf(phone.app as android.app.Application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
    return phone
}

/** A plain one-colour photo. */
internal fun photo(name: String, rgb: Int): File {
    val img = BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB)
    // Every one of the 120 × 80 = 9,600 pixels gets the same colour.
    for (x in 0 until 120) for (y in 0 until 80) img.setRGB(x, y, rgb)
    return File.createTempFile(name, ".png").apply { ImageIO.write(img, "png", this) }
}

/** A printed document (the backend's document reader reads this font). */
internal fun document(name: String, vararg lines: String): File =
    File.createTempFile(name, ".png").apply { ImageIO.write(DocumentFont.render(lines.toList(), 4), "png", this) }
