/*
 * Describes one profile entry in profile search results and parcels it as four strings followed by
 * the optional isVerified number. SearchProfileResults writes and reads these items inline within
 * its own parcel.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchProfilesResultsDataItem(

		@field:SerializedName("displayText")
		val displayText: String? = null,

		@field:SerializedName("displayIcon")
		val displayIcon: String? = null,

		@field:SerializedName("displayId")
		val displayId: String? = null,

		@field:SerializedName("displayCity")
		private val displayCity: String? = null,

		@field:SerializedName("isVerified")
		val isVerified: Int? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchProfilesResultsDataItem> = object : Parcelable.Creator<SearchProfilesResultsDataItem> {
			override fun createFromParcel(source: Parcel): SearchProfilesResultsDataItem = SearchProfilesResultsDataItem(source)
			override fun newArray(size: Int): Array<SearchProfilesResultsDataItem?> = arrayOfNulls(size)
		}
	}

	// The nullable isVerified is preceded by a 0/1 presence flag
	private constructor(source: Parcel) : this(
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			if (source.readInt() == 0) null else source.readInt()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// writeString carries null without a separate flag, which is why the strings get none.
		writeString(displayText)
		writeString(displayIcon)
		writeString(displayId)
		writeString(displayCity)
		isVerified?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
	}
}
