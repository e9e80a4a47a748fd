/*
 * Collects stateless helpers for string joining, temp and media files, MediaStore and download
 * saves, upload preparation, locale switching and device details for a support mail. Temp files
 * come from createFile with a TEMP prefix in the external cache, or the internal cache if there is
 * none, which is the same pattern clearTempFiles later matches and deletes. Bitmaps become temp
 * JPEGs exposed through toContentUri, while uploads stream content URIs through
 * ContentUriRequestBody instead of reading them whole. Many methods catch their own exceptions and
 * return Uri.EMPTY, an empty string, null or -1 instead of throwing.
 */
package company.coutloot.utils

import android.annotation.TargetApi
import android.app.DownloadManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.DisplayMetrics

import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile

import com.google.gson.Gson

import company.coutloot.CoutlootApplication

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FilenameFilter
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.random.Random

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import okio.BufferedSink
import okio.source

import timber.log.Timber

object HelperMethodsKotlin {

    /**
     * Turns the literal "NA" and null into an empty string, and any other value, including a blank
     * one, passes through unchanged. Example: "NA" gives "", null gives "", "12" gives "12".
     */
    fun blankForNA(value: String?) = if (value == "NA") "" else value ?: ""


    /**
     * Puts the separator in only when both sides are non-empty, so no separator is left dangling.
     * Example: "a".add("b") gives "a b", "a".add("") gives "a", "".add("b", ",") gives "b".
     */
    fun String?.add(second: String?, separatedBy: String = " "): String = if (this != null) {
        buildString {
            append(this@add)
            append(if (this@add.isNullOrEmpty() || second.isNullOrEmpty()) "" else separatedBy)
            append(second ?: "")
        }
    } else {
        // A null receiver yields only the second value, or "" when that is null too.
        second ?: ""
    }

    /**
     * Delegates to add, but the caller must pass the separator instead of getting the default.
     */
    fun String?.addStrings(second: String?, separatedBy: String): String = this.add(second, separatedBy)

    /**
     * Deletes every file whose name starts with TEMP in the directory getTempUriForBitmap writes
     * to. Any other TEMP-prefixed file there goes too, and all other files are left alone.
     */
    fun clearTempFiles(ctx: Context) {
        // externalCacheDir can be null when external storage is unavailable. The choice here must
        // match getTempUriForBitmap, or the cleanup would look in the wrong place.
        val directoryTemp = ctx.externalCacheDir ?: ctx.cacheDir
        try {
            Timber.d("Usable space: ${directoryTemp.usableSpace}")
            Timber.d("Total space: ${directoryTemp.totalSpace}")
            Timber.d("Free space: ${directoryTemp.freeSpace}")
        } catch (e: Exception) {
            // Space logging is best-effort only
        }
        // listFiles returns null when the directory cannot be read, and that becomes an empty
        // array, so the loop does nothing.
        val fileList = directoryTemp?.listFiles(
            FilenameFilter { _, name ->
                name.startsWith("TEMP")
            }
        ) ?: emptyArray()
        for (eachFile in fileList) {
            // The result of delete is not checked, so a file that cannot be deleted is skipped
            // silently.
            eachFile?.delete()
        }
    }

    /**
     * Writes the bitmap to a new TEMP_ JPEG in the cache and returns a FileProvider URI for it. A
     * null bitmap or a failed write gives null, but a FileProvider refusal gives Uri.EMPTY. The
     * file stays on disk until clearTempFiles runs.
     */
    fun getTempUriForBitmap(ctx: Context, inImage: Bitmap?): Uri? {
        inImage ?: return null
        val bytes = ByteArrayOutputStream()
        // Quality 50 of 100 keeps the file small, and the whole compressed image is held in memory
        // before it is written.
        inImage.compress(Bitmap.CompressFormat.JPEG, 50, bytes)
        val bitmapdata = bytes.toByteArray()

        val directoryTemp: File = ctx.externalCacheDir ?: ctx.cacheDir
        // createFile already creates the empty file, so a write that fails below still leaves a
        // zero-byte TEMP file for clearTempFiles to remove.
        val nFile = createFile(directoryTemp, "jpg", "TEMP")
        return try {
            FileOutputStream(nFile).use {
                it.write(bitmapdata)
            }
            nFile.toContentUri(ctx)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns true only when the URI's path names an existing regular file and deleting it
     * succeeds. A null path throws inside the try and also ends in false.
     */
    fun deleteFile(uri: Uri): Boolean {
        return try {
            val fdelete = File(uri.path!!)
            if (fdelete.exists() && fdelete.isFile) {
                val filedeleteStatus = fdelete.delete()
                Timber.d("File delete status: $filedeleteStatus")
                filedeleteStatus
            } else {
                false
            }
        } catch (e: Exception) {
            Timber.e("Failed to delete file: $e")
            false
        }
    }

    /**
     * The name is the prefix plus an underscore, then the time to the second and the extension,
     * e.g. TEMP_ddMMyyyy-HHmmss.jpg. A blank prefix drops the underscore. Two calls in the same
     * second with the same prefix produce the same name, and the existing file is reused.
     */
    fun createFile(folder: File, extension: String, prefix: String): File {
        // Locale.ENGLISH keeps the date digits ASCII whatever the device language is.
        val dateFormat = SimpleDateFormat("ddMMyyyy-HHmmss", Locale.ENGLISH)
        return File(
            folder,
            (if (prefix.isBlank()) "" else "${prefix}_") + dateFormat.format(Date()) + ".$extension"
        )
            .apply { if (!exists()) createNewFile() }
    }

    /**
     * Returns a fixed app subfolder under the external Pictures files directory, or under internal
     * files when there is no external one, creating it if needed. Any exception falls back to the
     * cache directory.
     */
    fun createInternalMediaFolder(ctx: Context): File {
        return try {
            File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: File(ctx.filesDir, "Pictures"), "Coutloot")
                    .also {
                        if (!it.exists())
                            it.mkdirs()
                    }
        } catch (e: Exception) {
            ctx.cacheDir
        }
    }

    /**
     * The file must lie under a path the app's FileProvider authority shares, or getUriForFile
     * throws. Callers must therefore check for Uri.EMPTY rather than null.
     */
    fun File.toContentUri(ctx: Context): Uri {
        return try {
            FileProvider.getUriForFile(ctx, "company.coutloot.provider", this)
        } catch (e: Exception) {
            Uri.EMPTY
        }
    }

    /**
     * Copies the file's bytes into a new MediaStore image entry and returns its URI, or Uri.EMPTY
     * on any failure. On Q and above the place is given by RELATIVE_PATH under Pictures, while
     * below Q an absolute path goes into DATA and the folder is made by hand.
     */
    fun savePhotoToExternalStorage(contentResolver: ContentResolver, displayName: String, file: File): Uri {
        // VOLUME_EXTERNAL_PRIMARY exists only from Q, which is why the collection URI is chosen by
        // version.
        val picturesCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val imageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Coutloot")
            } else {
                val appName = "Coutloot"
                val imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).path + "/$appName"
                val fileImg = File(imagesDir, displayName)
                put(MediaStore.MediaColumns.DATA, fileImg.path)
                fileImg.parentFile?.apply {
                    if (!exists()) {
                        // mkdir creates only the last level, so the public Pictures directory
                        // itself has to exist already.
                        mkdir()
                    }
                }
            }
        }
        return try {
            // A null from insert means the provider refused the entry, and it is turned into an
            // exception so both paths return Uri.EMPTY. The source file is read fully into memory
            // before writing.
            contentResolver.insert(picturesCollection, imageDetails)?.also {
                contentResolver.openOutputStream(it).use { outputStream ->
                    outputStream?.write(file.readBytes())
                }
            } ?: throw IOException("Couldn't create MediaStore entry")
        } catch (e: Exception) {
            e.printStackTrace()
            Uri.EMPTY
        }
    }

    /**
     * Follows the same flow as savePhotoToExternalStorage, but in the video collection with type
     * video/mp4. On Q and above it goes under Movies, while below Q the DATA path is built under
     * the public Pictures directory.
     */
    fun saveVideoToExternalStorage(contentResolver: ContentResolver, displayName: String, file: File): Uri {
        val picturesCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }
        val imageDetails = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "video/mp4")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Coutloot")
            } else {
                val appName = "Coutloot"
                val imagesDir = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).path + "/$appName"
                val fileImg = File(imagesDir, displayName)
                put(MediaStore.MediaColumns.DATA, fileImg.path)
                fileImg.parentFile?.apply {
                    if (!exists()) {
                        mkdir()
                    }
                }
            }
        }
        return try {
            contentResolver.insert(picturesCollection, imageDetails)?.also {
                contentResolver.openOutputStream(it).use { outputStream ->
                    outputStream?.write(file.readBytes())
                }
            } ?: throw IOException("Couldn't create MediaStore entry")
        } catch (e: Exception) {
            e.printStackTrace()
            Uri.EMPTY
        }
    }

    /**
     * Copies a file into a fixed subfolder of shared Downloads, using the MIME type from
     * getMimeTypeForFile. Q and above go through MediaStore.Downloads, and older versions write
     * straight to the public Downloads directory. Errors are only printed and nothing is returned,
     * so callers cannot tell whether it worked.
     */
    fun saveDocumentToDownloads(contentResolver: ContentResolver, displayName: String, file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val downloadCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
            val documentDetails = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, getMimeTypeForFile(file))
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Coutloot")
            }
            try {
                contentResolver.insert(downloadCollection, documentDetails)?.also {
                    contentResolver.openOutputStream(it).use { outputStream ->
                        outputStream?.write(file.readBytes())
                    }
                } ?: throw IOException("Couldn't create MediaStore entry")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val appName = "Coutloot"
            val folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/$appName"
            try {
                val documentFile = File(folderPath, displayName).apply {
                    parentFile?.apply {
                        if (!exists()) {
                            mkdir()
                        }
                    }
                }
                val outputStream = FileOutputStream(documentFile)
                outputStream.write(file.readBytes())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /***
     * This method will start downloading the file from specified server link
     */
    fun downloadFile(downloadManager: DownloadManager, downloadUri: Uri, fileName: String): Long {
        // Returns the DownloadManager id of the queued request, or -1 when the request cannot be
        // built or queued. For example, a URI whose scheme is not http or https makes the Request
        // constructor throw.
        return try {
            val request = DownloadManager.Request(downloadUri)
            request.apply {
                setTitle(fileName)
                setDescription("Your file is being downloaded")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The file lands directly in public Downloads under fileName, not in the subfolder
                // that saveDocumentToDownloads uses.
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                allowScanningByMediaScanner()
            }
            downloadManager.enqueue(request)
        } catch (e: Exception) {
            Timber.e("Download link is broken")
            -1
        }
    }

    /**
     * Reads the whole content URI into memory and returns it Base64-encoded. The DEFAULT flag
     * wraps lines every 76 characters. If the stream cannot be opened, the null input makes
     * encodeToString throw, which also ends in "".
     */
    fun convertUriToBase64(context: Context, uri: Uri): String {
        Timber.d("Generating base64 for $uri")
        return try {
            Base64.encodeToString(context.contentResolver.openInputStream(uri)?.let { getBytes(it) }, Base64.DEFAULT).also {
                HelperMethods.freeMemory()
            }
        } catch (e: Exception) {
            Timber.e("Failed to get Base64: $e")
            e.printStackTrace()
            ""
        }
    }

    /**
     * Wraps text as a UTF-8 text/plain body for one multipart form field.
     */
    fun convertStringToPart(text: String): RequestBody {
        return text.toRequestBody("text/plain;charset=utf-8".toMediaTypeOrNull())
    }

    /**
     * Builds a multipart file part whose bytes are streamed from the URI only when the request is
     * written, so no file data is read here. The part's filename comes from NewFileUtils, and any
     * exception gives null.
     */
    fun convertFileUriToPart(context: Context, uri: Uri, fieldName: String): MultipartBody.Part? {
        return try {
            val partContent = ContentUriRequestBody(context.contentResolver, uri)
            val uploadPart = MultipartBody.Part.createFormData(fieldName, NewFileUtils.getFileNameFromURI(context, uri), partContent)
            HelperMethods.freeMemory()
            uploadPart
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads to the end of the stream in 1 KB chunks. A read error drops everything read so far and
     * returns an empty array, the same result as an empty stream. Closing the stream stays with
     * the caller.
     */
    fun getBytes(inputStream: InputStream): ByteArray {
        val byteBuffer = ByteArrayOutputStream()
        val bufferSize = 1024
        val buffer = ByteArray(bufferSize)
        try {
            var len: Int
            // also stores the count before the comparison, and only that many bytes, from 0 to
            // 1024, are copied from the buffer.
            while (inputStream.read(buffer).also { len = it } != -1) {
                byteBuffer.write(buffer, 0, len)
            }
        } catch (e: Exception) {
            Timber.e("Failed to get Base64: $e")
            e.printStackTrace()
            return ByteArray(0)
        }
        return byteBuffer.toByteArray()
    }

    /*** Determines the MIME type for a [File] passed as the argument.*/
    fun getMimeTypeForFile(finalFile: File): String {
        // When DocumentFile reports no type for the file, the generic binary type is used.
        return DocumentFile.fromFile(finalFile).getType() ?: "application/octet-stream"
    }

    /**
     * Falls back to "NA" when no address id has been saved, and blankForNA can turn that into an
     * empty string.
     */
    fun getUserAddressId(): String = SharedPrefsUtils.getStringPreference(
            CoutlootApplication.getApplicationInstance().applicationContext,
            "address_id",
            "NA"
    )

    fun setUserAddressId(addressId: String) {
        SharedPrefsUtils.setStringPreference(CoutlootApplication.getApplicationInstance().applicationContext, "address_id", addressId)
    }

    /**
     * Draws each character uniformly from 62 letters and digits. A length of 0 or below gives an
     * empty string because the range is empty.
     */
    fun getRandomString(length: Int): String {
        val charPool: List<Char> = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return (1..length)
                .map { charPool.random(Random) }
                .joinToString("")
    }

    /**
     * Strings and layouts in the new language come only from the returned context. The call also
     * changes the process-wide default Locale.
     */
    fun setLocale(context: Context, language: String): Context {
        return updateResources(context, language)
    }

    /**
     * Changes the resources' configuration object in place before building a new context from it.
     * Layout direction follows the language, so right-to-left languages mirror layouts.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)

        val configuration: Configuration = context.resources.configuration
        configuration.apply {
            setLocale(locale)
            setLayoutDirection(locale)
        }
        return context.createConfigurationContext(configuration)
    }

    /**
     * Trims the ends, then replaces each inner space, one for one, and leaves tabs and other
     * whitespace as they are. Example: " a  b " with "_" gives "a__b".
     */
    fun removeBlankSpaces(text: String, replaceWith: String): String {
        return if (text.isNotEmpty()) text.trim().replace(" ", replaceWith) else ""
    }

    /**
     * Serializes any value using this Gson instance's own settings.
     */
    fun <T> Gson.convertToJsonString(o: T): String {
        return toJson(o).toString()
    }

    /**
     * Streams a content URI straight into the HTTP sink, so large files are never held in memory.
     * contentLength is not overridden, so OkHttp sees the length as unknown (-1).
     */
    class ContentUriRequestBody(
            private val contentResolver: ContentResolver,
            private val contentUri: Uri
    ) : RequestBody() {

        /**
         * An unknown or unparseable type gives null, and the body is then sent without a
         * Content-Type.
         */
        override fun contentType(): MediaType? {
            val mediaString = contentResolver.getType(contentUri)
            Timber.d("Content Type........$mediaString")
            return mediaString?.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // Each write opens a fresh stream, so the body can be written again, and use closes
            // the source after copying.
            val iStream = contentResolver.openInputStream(contentUri)
                    ?: throw IOException("Couldn't open content URI for reading")

            iStream.source().use { source ->
                sink.writeAll(source)
            }
        }

    }

    /**
     * Returns the duration in milliseconds, or Long.MAX_VALUE when the source cannot be set or
     * read. Missing duration metadata makes parseLong throw NumberFormatException, which is an
     * IllegalArgumentException and so also gives MAX_VALUE.
     */
    @Throws(IOException::class)
    fun getVideoDuration(context: Context, uri: Uri): Long {
        var duration: Long = Long.MAX_VALUE
        try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(context, uri)
            duration = java.lang.Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))
            retriever.release()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        return duration
    }

    /**
     * setPackage limits the view intent to the store app, so if that app is absent, startActivity
     * throws and the error is only printed.
     */
    fun openStoreDirectly(context: Context) {
        try {
            val updateIntent = Intent(Intent.ACTION_VIEW)
            updateIntent.data = Uri.parse("https://play.google.com/store/apps/details?id=company.coutloot")
            updateIntent.setPackage("com.android.vending")
            context.startActivity(updateIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does not repeat the maker when the model already starts with it. Example: maker X with model
     * "X 10" gives "X 10", and with model "10" gives "X 10". The first letter is then capitalised.
     */
    private fun getDeviceModel(): String {
        val model = if (Build.MODEL.startsWith(Build.MANUFACTURER, ignoreCase = true)) {
            Build.MODEL
        } else {
            "${Build.MANUFACTURER} ${Build.MODEL}"
        }
        return model.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

    /**
     * Builds a support mail template: a greeting, a run of blank lines, then name, mobile, app
     * version, device id and model.
     */
    fun getMailBody(): String {
        val body = SpannableStringBuilder()
        body.append("Hi Coutloot,")
        body.append("\n")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\n ")
        body.append("\nName: ${HelperMethods.get_user_name()}")
        body.append("\n")
        body.append("Mobile: ${HelperMethods.get_user_mobile_number()}")
        body.append("\n")
        body.append("App Version: v${HelperMethods.getAppVersion()}")
        body.append("\n")
        body.append("Device ID: ${HelperMethods.getUserDeviceId()}")
        body.append("\n")
        body.append("Model: ${getDeviceModel()}")
        return body.toString()
    }

    /**
     * The PDF must already be at the top level of public Downloads, and if it is missing nothing
     * happens. Unlike toContentUri, getUriForFile is not caught here, so a path the provider does
     * not share throws to the caller.
     */
    fun sharePdfFile(context: Context, fileName: String) {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)
        if (file.exists()) {
            val uri = FileProvider.getUriForFile(context, "company.coutloot.provider", file)
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.type = "application/pdf"
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Seller's Product Catalog")
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Sharing Ravi's Product Catalog...")
            context.startActivity(Intent.createChooser(shareIntent, "Share Via"))
        }
    }

    /**
     * Maps the device density to a standard dpi string. 280, XHIGH and any value not listed keep
     * the default "320". Example: 420 gives "480", 213 (TV) gives "240", and the unlisted 440
     * gives "320".
     */
    @JvmStatic
    fun getScreenDensityDpi(context: Context): String {
        var density = "320"
        when (context.resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> {
                Timber.d("Density is......LDPI 120...........")
                density = "120"
            }
            DisplayMetrics.DENSITY_MEDIUM -> {
                Timber.d("Density is......MDPI 160...........")
                density = "160"
            }
            DisplayMetrics.DENSITY_TV, DisplayMetrics.DENSITY_HIGH -> {
                Timber.d("Density is......HDPI 240...........")
                density = "240"
            }
            DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_XHIGH -> {
                Timber.d("Density is......XHDPI 320...........")
            }
            DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_XXHIGH -> {
                Timber.d("Density is......XXHDPI 480...........")
                density = "480"
            }
            DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH -> {
                Timber.d("Density is......XXXHDPI 640...........")
                density = "640"
            }
        }
        return density
    }

    fun updateSmartechUser(ctx: Context, payload: HashMap<String, Any>) {
        // Currently does nothing
    }
}
