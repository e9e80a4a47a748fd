/*
 * Gets a readable file name for a Uri. A content-scheme Uri is asked for its display name through
 * the content resolver. Any other Uri, or one that yields no name, falls back to the text of its
 * path after the last slash.
 */
package company.coutloot.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object NewFileUtils {
    private const val TAG = "FileUtils"
    private const val MIME_TYPE_AUDIO = "audio/*"
    private const val MIME_TYPE_TEXT = "text/*"
    private const val MIME_TYPE_IMAGE = "image/*"
    private const val MIME_TYPE_VIDEO = "video/*"
    private const val MIME_TYPE_APP = "application/*"
    private const val HIDDEN_PREFIX = "."

    fun getFileNameFromURI(context: Context, uri: Uri): String? {
        var result: String? = null
        // Only content-scheme Uris are queried, so file and other schemes go straight to the path
        // fallback.
        if (uri.scheme.equals("content")) {
            context.contentResolver.query(uri, null, null, null, null).use { cursor ->
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            }
        }
        // Fall back to the last path segment when the resolver gives no display name
        return result ?: uri.path.let {
            // For a path such as /a/b/photo.jpg the cut is at index 4, giving photo.jpg. A path
            // with no slash is returned whole, and a null path gives null.
            val cut: Int? = it?.lastIndexOf('/')
            if (cut != null && cut != -1) {
                it?.substring(cut + 1)
            } else it
        }
    }
}
