/*
 * Describes one media entry by type, url and thumbnail url, filled by Gson from the annotated JSON
 * keys and passed between Android components as a Parcel.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MediaItem(

	@field:SerializedName("type")
	val type: String? = null,

	@field:SerializedName("url")
	val url: String? = null,

	@field:SerializedName("thumbUrl")
	val thumbUrl: String? = null
): Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(url)
		parcel.writeString(thumbUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<MediaItem> {
		override fun createFromParcel(parcel: Parcel): MediaItem {
			// The three strings come back in write order: type, url, thumbUrl.
			return MediaItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<MediaItem?> {
			return arrayOfNulls(size)
		}
	}
}
