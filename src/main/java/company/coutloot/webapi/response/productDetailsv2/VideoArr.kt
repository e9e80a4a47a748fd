/*
 * Pairs a video link with its thumbnail link, read from JSON by Gson and carried through a Parcel
 * as two nullable strings.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VideoArr(

    @field:SerializedName("videoUrl")
    val videoUrl: String? = null,

    @field:SerializedName("videoThumb")
    val videoThumb: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoUrl)
        out.writeString(videoThumb)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoArr> = object : Parcelable.Creator<VideoArr> {
            override fun createFromParcel(parcel: Parcel): VideoArr {
                // Read order must match the write order: the first string is videoUrl and the
                // second is videoThumb.
                return VideoArr(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<VideoArr?> {
                return arrayOfNulls(size)
            }
        }
    }
}
