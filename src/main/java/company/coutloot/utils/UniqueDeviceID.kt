/*
 * Builds a device identifier by reading the device unique id property from a MediaDrm opened with
 * a fixed UUID. It hashes that value with SHA-256 and returns it as 64 lowercase hex characters.
 */
package company.coutloot.utils

import android.media.MediaDrm
import java.io.IOException
import java.security.MessageDigest
import java.util.UUID

object UniqueDeviceID {

    fun getUniqueId(): String {
        val widewineUuid = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
        var wvDrm: MediaDrm? = null
        // Any exception, such as an unsupported scheme, returns "0" instead of being thrown.
        return try {
            wvDrm = MediaDrm(widewineUuid)
            val widevineId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            val messageDigest = MessageDigest.getInstance("SHA-256")
            messageDigest.update(widevineId)
            toHexString(messageDigest.digest())
        } catch (e: Exception) {
            "0"
        }
        finally {
            // Release runs on success and on failure, and wvDrm stays null if the constructor
            // threw.
            wvDrm?.release()
        }
    }

    /**
     * %02x keeps leading zeros, so byte 0x0a prints as 0a, and negative bytes also print as two
     * digits.
     */
    @Throws(IOException::class)
    private fun toHexString(bytes: ByteArray) =
        bytes.joinToString("") { byte ->
            "%02x".format(byte)
        }
}
