/*
 * Serves test pictures and videos as MediaStore content. Files in a shared list get ids from their
 * position, starting at 1; query lists them as image or video rows, openFile hands out a file by
 * its id and getType gives its MIME type. holding sets the whole list, registers the provider
 * under the media authority, and gives each video its duration and track through Robolectric's
 * media shadows. picked adds one file and returns its image address, which Phone.answer uses to
 * answer a pick. The list lives in the companion, so every provider instance Robolectric creates
 * reads the same files.
 */
package company.coutloot.host

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.URLConnection
import java.nio.ByteBuffer

/**
 * The phone's photo gallery for a test: the images and videos MediaStore lists (id, date added, a
 * video's duration) and serves, as a phone's gallery holds the pictures and videos a seller took; a
 * pick from it is answered with the picture's address here.
 */
class Gallery : ContentProvider() {

    companion object {
        /**
         * Position i holds the file with id i + 1; images and videos share these ids, so a number
         * names one file whichever collection it is asked through.
         */
        private val photos = ArrayList<File>()

        fun holding(vararg files: File) {
            photos.clear()
            photos.addAll(files)
            // Registers this class under MediaStore's authority, so that media queries and file
            // opens reach it.
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            // a video's length, as the phone's media reader gives it for the video's address, and its track, as the
            // phone's media extractor reads it there: its type, length and bytes, in one sample as large as the file
            // (Robolectric's muxer writes samples as they come, so a copy of the track is the video itself)
            ShadowMediaExtractor.reset()   // the tracks of an earlier gallery
            // Only videos get metadata and a track; pictures are skipped.
            photos.forEachIndexed { i, f ->
                if (!isVideo(f)) return@forEachIndexed
                // Builds the address with the same id that query lists and openFile uses, so the
                // shadows' data source is keyed by the video's own address.
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, i + 1L)
                val source = DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri)
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, durationMillis(f).toString())
                val track = MediaFormat().apply {
                    setString(MediaFormat.KEY_MIME, mimeType(f))
                    // MediaFormat takes durations in microseconds, so the length in milliseconds
                    // is multiplied by 1000.
                    setLong(MediaFormat.KEY_DURATION, durationMillis(f) * 1000)
                    // The largest input size is the file's length, so one sample holding the whole
                    // file fits a buffer of that size.
                    setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, f.length().toInt())
                }
                // The track's one sample is the whole file's bytes.
                ShadowMediaExtractor.addTrack(source, track, f.readBytes())
            }
        }

        /** A picture picked from the gallery (which holds it from then on): its content:// address, as a pick answers. */
        fun picked(file: File): Uri {
            // A file already held keeps its id; a new one goes to the end of the list.
            if (file !in photos) photos.add(file)
            Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
            // Always returns an image address, whatever the file is: the third file in the list
            // gets id 3 appended.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photos.indexOf(file) + 1L)
        }

        /**
         * URLConnection guesses the type from the name's extension, and a name it does not know is
         * taken as "image/png".
         */
        private fun mimeType(f: File): String = URLConnection.guessContentTypeFromName(f.name) ?: "image/png"

        private fun isVideo(f: File) = mimeType(f).startsWith("video/")

        /** An MP4's length from its movie header (mvhd: version, flags, times, time scale, duration). */
        private fun durationMillis(f: File): Long {
            val bytes = f.readBytes()
            // Decoding as ISO-8859-1 maps each byte to one char, so the index of "mvhd" in the
            // string is its byte offset; a file without the header has a length of 0.
            val at = String(bytes, Charsets.ISO_8859_1).indexOf("mvhd")
            if (at < 0) return 0
            // The buffer starts just after the four letters, at the version byte, and reads
            // big-endian, which is how the MP4 header is laid out.
            val header = ByteBuffer.wrap(bytes, at + 4, bytes.size - at - 4)
            // A version 1 header keeps 64-bit times and duration; a version 0 header keeps 32-bit
            // ones.
            val long = header.get().toInt() == 1
            // Skips the three flag bytes and the creation and modification times (8 bytes each in
            // version 1, 4 in version 0), so 19 or 11 bytes.
            header.position(header.position() + 3 + if (long) 16 else 8)
            val scale = header.int
            // A version 0 duration is read as an unsigned 32-bit value.
            val duration = if (long) header.long else header.int.toLong() and 0xffffffffL
            // For example, a time scale of 600 and a duration of 3000 give 3000 * 1000 / 600 =
            // 5000 ms.
            return duration * 1000 / scale
        }
    }

    /**
     * Nothing to set up here; the files live in the companion.
     */
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // A video address has a "video" path segment; any other address is read as an image query.
        val videos = uri.pathSegments.contains("video")
        // no projection asks for every column, as on a phone
        val columns = projection ?: (arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE) + if (videos) arrayOf(MediaStore.Video.Media.DURATION) else emptyArray<String>())
        val cursor = MatrixCursor(columns)
        // A numeric last segment asks for one file by id; a collection address leaves this null,
        // and every matching file is listed.
        val one = uri.lastPathSegment?.toIntOrNull()
        // Only external image or video addresses get rows; any other address gets an empty cursor
        // with the same columns.
        if ((videos || uri.pathSegments.contains("images")) && uri.pathSegments.contains("external")) {
            photos.forEachIndexed { i, f ->
                if (one != null && one != i + 1 || isVideo(f) != videos) return@forEachIndexed
                // Each column asked for is filled by name; any column not named here, DATE_ADDED
                // among them, gets the file's modification time in seconds.
                cursor.addRow(columns.map {
                    when (it) {
                        MediaStore.Images.Media._ID -> i + 1L
                        MediaStore.Images.Media.DATA -> f.absolutePath
                        MediaStore.Images.Media.MIME_TYPE -> mimeType(f)
                        MediaStore.Images.Media.DISPLAY_NAME -> f.name
                        // Every file reports the same bucket name.
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> "Camera"
                        MediaStore.Video.Media.DURATION -> durationMillis(f)
                        else -> f.lastModified() / 1000
                    }
                }.toTypedArray())
            }
        }
        return cursor
    }

    /**
     * The last segment is the id, so id 1 opens the first file; the file is opened read-only
     * whatever mode is asked, and an id outside the list throws IndexOutOfBoundsException.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.MODE_READ_ONLY)

    /**
     * Without a numeric id, the type is "image/png".
     */
    override fun getType(uri: Uri): String = uri.lastPathSegment?.toIntOrNull()?.let { mimeType(photos[it - 1]) } ?: "image/png"
    /**
     * Inserts, deletes and updates change nothing: an insert gives null, and the other two report
     * 0 rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
