package company.coutloot.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File
import java.net.URLConnection

/**
 * The phone's photo gallery for a test: the images MediaStore lists (id, date added) and serves, as
 * a phone's gallery holds the pictures a seller took; a pick from it is answered with the picture's address here.
 */
class Gallery : ContentProvider() {

    companion object {
        private val photos = ArrayList<File>()

        fun holding(vararg files: File) {
            photos.clear()
            photos.addAll(files)
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        }

        /** A picture picked from the gallery (which holds it from then on): its content:// address, as a pick answers. */
        fun picked(file: File): Uri {
            if (file !in photos) photos.add(file)
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.indexOf(file) + 1L)
        }

        private fun mimeType(f: File): String = URLConnection.guessContentTypeFromName(f.name) ?: "image/png"
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED)
        val cursor = MatrixCursor(columns)
        val one = uri.lastPathSegment?.toIntOrNull()
        if (uri.pathSegments.contains("images") && uri.pathSegments.contains("external")) {
            photos.forEachIndexed { i, f ->
                if (one != null && one != i + 1) return@forEachIndexed
                cursor.addRow(columns.map {
                    when (it) {
                        MediaStore.Images.Media._ID -> i + 1L
                        MediaStore.Images.Media.DATA -> f.absolutePath
                        MediaStore.Images.Media.MIME_TYPE -> mimeType(f)
                        MediaStore.Images.Media.DISPLAY_NAME -> f.name
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                        else -> f.lastModified() / 1000
                    }
                }.toTypedArray())
            }
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String = uri.lastPathSegment?.toIntOrNull()?.let { mimeType(photos[it - 1]) } ?: "image/png"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
