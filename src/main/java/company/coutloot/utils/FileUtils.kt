package company.coutloot.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

object FileUtils {

    /**
     * The result is a file extension such as "pdf", not a MIME type, or null when unknown.
     */
    fun getFileExtension(context: Context, fileUri: Uri): String? {
        // For content URIs the extension comes from the resolver's MIME type; other URIs take it
        // from the path, e.g. /sdcard/docs/report.pdf gives pdf.
        return if (fileUri.scheme == ContentResolver.SCHEME_CONTENT) {
                MimeTypeMap.getSingleton().getExtensionFromMimeType(context.contentResolver.getType(fileUri))
            } else {
                MimeTypeMap.getFileExtensionFromUrl(
                    Uri.fromFile(File(fileUri.path.toString())).toString()
                )
            }
    }

    fun getFileNameFromUri(context: Context, fileUri: Uri): String {

        val cursor = context.contentResolver.query(fileUri, null, null, null, null)
        val fileName: String
        if (cursor != null) {
            cursor.moveToFirst()
            fileName =
                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
            cursor.close()
        } else
            fileName = fileUri.path!!
        return fileName
    }
}
