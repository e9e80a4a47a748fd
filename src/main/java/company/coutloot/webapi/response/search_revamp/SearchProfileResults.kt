/*
 * Holds one page of profile search results and parcels it. Strings go through writeString, which
 * carries null by itself, while the numbers and the item list each get a 0/1 presence flag first.
 * The sequence is searchText, currentPage, nextPage, the list, success, then message, and the
 * constructor must read exactly what writeToParcel writes. Reordering fields on one side only
 * would misread every later value.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SearchProfileResults(

		@field:SerializedName("searchText")
		private val searchText: String? = null,

		@field:SerializedName("currentPage")
		private val currentPage: Int? = null,

		@field:SerializedName("nextPage")
		val nextPage: Int? = null,

		@field:SerializedName("data")
		var `data`: List<SearchProfilesResultsDataItem>? = null,

		@field:SerializedName("success")
		val success: Int? = null,

		@field:SerializedName("message")
		val message: String? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchProfileResults> = object : Parcelable.Creator<SearchProfileResults> {
			override fun createFromParcel(source: Parcel): SearchProfileResults = SearchProfileResults(source)
			override fun newArray(size: Int): Array<SearchProfileResults?> = arrayOfNulls(size)
		}
	}

	// Nullable numbers and the list are preceded by a 0/1 presence flag
	private constructor(source: Parcel) : this(
			source.readString(),
			if (source.readInt() == 0) null else source.readInt(),
			if (source.readInt() == 0) null else source.readInt(),
			if (source.readInt() == 0) null else {
				// The size is read only after flag 1, and then exactly that many items are created
				// through SearchProfilesResultsDataItem.CREATOR. Flag 1 with size 0 gives an empty
				// list, not null.
				val size = source.readInt()
				val list = ArrayList<SearchProfilesResultsDataItem>(size)
				repeat(size) { list.add(SearchProfilesResultsDataItem.CREATOR.createFromParcel(source)) }
				list
			},
			if (source.readInt() == 0) null else source.readInt(),
			source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// searchText is private but is still parcelled, so a round trip keeps it.
		writeString(searchText)
		currentPage?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
		nextPage?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
		data?.let {
			writeInt(1)
			writeInt(it.size)
			for (item in it) item.writeToParcel(this, flags)
		} ?: writeInt(0)
		success?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
		writeString(message)
	}
}
