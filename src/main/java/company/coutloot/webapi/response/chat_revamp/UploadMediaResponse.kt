/*
 * Holds the result of a media upload: a success code, media type, message, URL and video thumbnail
 * URL. Its Parcel form is a presence int with an optional success value, followed by four strings.
 * createFromParcel reads them in that order, and type and videoThumbUrl are private and reached
 * through getters.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadMediaResponse(
    @SerializedName("success") val success: Int? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("videoThumbUrl") private val videoThumbUrl: String? = null

) : Parcelable {

    fun getType() = type
    fun getVideoThumbUrl() = videoThumbUrl

    companion object CREATOR : Parcelable.Creator<UploadMediaResponse> {
        override fun createFromParcel(parcel: Parcel): UploadMediaResponse {
            // A presence flag precedes the nullable success value
            return UploadMediaResponse(if (parcel.readInt() == 0) null else parcel.readInt(),parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UploadMediaResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            if (success == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(success)
            }
            // These four strings must keep this order to match the four readString calls in
            // createFromParcel.
            it.writeString(type)
            it.writeString(message)
            it.writeString(url)
            it.writeString(videoThumbUrl)
        }
    }
}
