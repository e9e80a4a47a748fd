/*
 * Holds one picked photo or video with its crop and upload state, and is Parcelable so it can pass
 * between Android components. The companion supplies a DiffUtil callback that matches list rows by
 * id and rebinds them on any field change. It also supplies a Gson serializer and deserializer
 * that must be registered as a pair, because the deserializer reads back exactly the keys the
 * serializer writes and the bitmap never travels through that JSON.
 */
package company.coutloot.sell_revamp.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonSerializer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime

@Parcelize
data class MediaItem(var id: Long = 0, var uri: Uri = Uri.EMPTY, var uriCropped: Uri = Uri.EMPTY, var dateAdded: Date = DateTime(0, 1, 1, 0, 0).toDate(), var isVideo: Boolean = false, var isSelected: Boolean = false, var bitmap: Bitmap? = null, var uploadSuccess: Int = -1, var uploadedUrl: String = "", var isApiInProgress: Boolean = false, var isUploadInProgress: Boolean = false) : Parcelable {

    /**
     * Calling super gives Any's class-name-and-hash string instead of the data-class listing of
     * every field, so the bitmap and uris are never printed.
     */
    override fun toString(): String {
        return super.toString()
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<MediaItem>() {
            override fun areItemsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
                return oldItem.id == newItem.id
            }

            // Data-class equality compares every constructor field, so a change in upload flags,
            // uploaded url or bitmap reference counts as a content change.
            override fun areContentsTheSame(oldItem: MediaItem, newItem: MediaItem): Boolean {
                return oldItem == newItem
            }

        }

        // The original uri and the bitmap are not serialized; uri is always written as empty
        val gsonSerializer = JsonSerializer<MediaItem> { src, typeOfSrc, context ->
            val jo = JsonObject();
            jo.addProperty("id", src.id);
            jo.addProperty("uri", Uri.EMPTY.toString());
            jo.addProperty("uriCropped", src.uriCropped.toString());
            // Date.toString prints only whole seconds, so milliseconds are lost on a round trip.
            jo.addProperty("dateAdded", src.dateAdded.toString());
            jo.addProperty("isVideo", src.isVideo);
            jo.addProperty("isSelected", src.isSelected);
            jo.addProperty("uploadSuccess", src.uploadSuccess);
            jo.addProperty("uploadedUrl", src.uploadedUrl);
            jo.addProperty("isApiInProgress", src.isApiInProgress);
            jo.addProperty("isUploadInProgress", src.isUploadInProgress);

            return@JsonSerializer jo
        }

        val gsonDeserializer = JsonDeserializer<MediaItem> { json, typeOfT, context ->
            val jobject = json.asJsonObject;
            val uri = Uri.parse(jobject.get("uri").asString);
            val uriCropped = Uri.parse(jobject.get("uriCropped").asString);
            // Parses the string written by Date.toString() in the serializer with that same pattern,
            // so any zone name or offset it prints is read back; a missing field throws here.
            val dateAdded = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(jobject.get("dateAdded").asString);
            // A missing key makes get return null and the next call throw, so every key written
            // above must be present.
            val id = jobject.get("id").asLong;
            val isVideo = jobject.get("isVideo").asBoolean;
            val isSelected = jobject.get("isSelected").asBoolean;
            val uploadSuccess = jobject.get("uploadSuccess").asInt;
            val uploadedUrl = jobject.get("uploadedUrl").asString;
            val isApiInProgress = jobject.get("isApiInProgress").asBoolean;
            val isUploadInProgress = jobject.get("isUploadInProgress").asBoolean;

            // The bitmap is always null after deserialization, so any preview must be rebuilt.
            return@JsonDeserializer MediaItem(id, uri, uriCropped, dateAdded!!, isVideo!!, isSelected!!, null, uploadSuccess, uploadedUrl, isApiInProgress, isUploadInProgress)
        }
    }
}
