/*
 * Wraps the search landing response and parcels its Data object and its success code, each behind
 * a presence flag. Reading and writing follow the same order.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SearchLandingData(

		@field:SerializedName("data")
		val data: Data? = null,

		@field:SerializedName("success")
		val success: Int? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchLandingData> = object : Parcelable.Creator<SearchLandingData> {
			override fun createFromParcel(source: Parcel): SearchLandingData = SearchLandingData(source)
			override fun newArray(size: Int): Array<SearchLandingData?> = arrayOfNulls(size)
		}
	}

	// Each nullable value is preceded by a 0/1 presence flag
	private constructor(source: Parcel) : this(
			if (source.readInt() == 0) null else parcelableCreator<Data>().createFromParcel(source),
			if (source.readInt() != 0) source.readInt() else null
	)

	/**
	 * Returns 0, which marks the parcelled content as holding no file descriptors.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		data?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
		success?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
	}
}
