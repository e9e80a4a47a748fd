/*
 * Describes a pending video as read by Gson, with a thumbnail, video URL, id and an end time that
 * callers may change, and lets it travel in a Parcel. The Parcel constructor reads the fields in
 * the order writeToParcel writes them.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PendingVideosItem(
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("videoUrl")
    private val videoUrl: String? = null,
    @SerializedName("videoId")
    private val videoId: Int? = null,
    @SerializedName("endtime")
    var endTime: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbnail)
        // writeString accepts null, so the nullable strings need no presence flag and readString
        // returns them as null.
        parcel.writeString(videoUrl)
        // Nullable int is written as a presence flag followed by the value
        if (videoId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoId)
        }
        // endTime is the last field, so a new field has to go in the same position in both
        // writeToParcel and the constructor.
        parcel.writeString(endTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PendingVideosItem> {
            override fun createFromParcel(parcel: Parcel): PendingVideosItem {
                return PendingVideosItem(parcel)
            }

            override fun newArray(size: Int): Array<PendingVideosItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
