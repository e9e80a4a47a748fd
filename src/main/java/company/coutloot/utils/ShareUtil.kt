/*
 * Shares app content in two ways. getShareImageUri makes sure a bundled drawable for the image
 * type exists as a PNG in the app's pictures folder, creating it on first use, and returns a
 * content Uri for that file. share sends plain text through a chooser, aimed at a given app when
 * that app is installed.
 */
package company.coutloot.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import company.coutloot.R
import java.io.File
import java.io.FileOutputStream

object ShareUtil {

    fun getShareImageUri(context: Context, imageType: Int): Uri {
        val fileName = getFileName(imageType)
        // Image type 0 maps to the user share image and every other value maps to the referral
        // image. The PNG is written only when missing and is reused after that.
        if (!checkIsFileExists(context, fileName)) {
            val bitmap = BitmapFactory.decodeResource(context.resources, getImageResource(imageType))
            saveFileInInternalDirectory(context, fileName, bitmap)
            HelperMethods.debugToast(context, "Image File Created ...")
        }
        // Only type 1 logs the refer event, even though every type other than 0 uses the referral
        // image file.
        if (imageType == 1) EventLogAnalysis.logCustomEvent("ANDROID_ON_REFER_CLICK", null)
        return with(HelperMethodsKotlin) { File(getPicturesRoot(context), fileName).toContentUri(context) }
    }

    /**
     * Prefers the app-specific external Pictures folder and uses a Pictures folder in internal
     * files when that call returns null, creating the folder if it is missing. Any exception falls
     * back to the cache directory. The check, save and Uri steps each call this, so they resolve
     * to the same folder.
     */
    private fun getPicturesRoot(context: Context): File = try {
        (context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(context.filesDir, "Pictures")).also { file ->
            if (!file.exists()) file.mkdirs()
        }
    } catch (e: Exception) {
        context.cacheDir
    }

    private fun saveFileInInternalDirectory(context: Context, filesName: String, bitmap: Bitmap) {
        val outputStream = FileOutputStream(File(getPicturesRoot(context), filesName))
        // PNG is lossless, so the quality value 90 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
        outputStream.close()
    }

    private fun checkIsFileExists(context: Context, filesName: String): Boolean {
        return File(getPicturesRoot(context), filesName).exists()
    }

    @JvmStatic
    fun share(text: String?, context: Context, appPackage: String) {
        val intent = Intent(Intent.ACTION_SEND)
        // Without a package set, the chooser lists every app that accepts plain text.
        if (HelperMethods.isAppInstalled(appPackage, context)) intent.setPackage(appPackage)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, "ShopApp")
        // A null text is replaced by a default invitation built from two string resources and the
        // user's name.
        intent.putExtra(
            Intent.EXTRA_TEXT, text ?: (ResourcesUtil.getString(R.string.string_sharing_text__) + " " +
                    HelperMethods.get_user_name() + ResourcesUtil.getString(R.string.string_on_the_app_now) +
                    " http://www.shopapp.example/share")
        )
        context.startActivity(Intent.createChooser(intent, "ShopApp Share"))
    }

    private fun getFileName(imageType: Int): String = when (imageType) {
        0 -> "user_share.png"
        else -> "referral_image.png"
    }

    private fun getImageResource(imageType: Int): Int = when (imageType) {
        0 -> R.drawable.my_closet_share_image
        else -> R.drawable.referral_image
    }
}
