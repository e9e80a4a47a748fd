package company.coutloot.sell

import company.coutloot.utils.HelperMethods
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.util.zip.CRC32
import javax.imageio.ImageIO

internal fun signInSeller(userId: String, name: String) {
    HelperMethods.setIsUserLogin(true)
    HelperMethods.set_user_id(userId)
    HelperMethods.setUserLoginToken("token-$userId")
    HelperMethods.set_user_name(name)
}

/** A plain one-colour PNG; [text] goes in as tEXt entries (what a printed document says). */
internal fun photo(name: String, rgb: Int, text: Map<String, String> = emptyMap()): File {
    val img = BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 120) for (y in 0 until 80) img.setRGB(x, y, rgb)
    val out = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    val chunks = ByteArrayOutputStream()
    for ((k, v) in text) {
        val data = (k + "\u0000" + v).toByteArray(Charsets.ISO_8859_1)
        val body = "tEXt".toByteArray() + data
        val crc = CRC32().apply { update(body) }.value.toInt()
        chunks.write(ByteBuffer.allocate(4).putInt(data.size).array())
        chunks.write(body)
        chunks.write(ByteBuffer.allocate(4).putInt(crc).array())
    }
    val afterHeader = 8 + 25 // signature + IHDR chunk
    val png = out.copyOfRange(0, afterHeader) + chunks.toByteArray() + out.copyOfRange(afterHeader, out.size)
    return File.createTempFile(name, ".png").apply { writeBytes(png) }
}
