/*
 * Models one titled product section of search results and parcels it. The SearchResultDataItem
 * list and the SeeAll object are written through their own writeToParcel and read back through
 * their CREATOR. The field order matches the constructor below.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Products(

		@field:SerializedName("displayTitle")
		private val displayTitle: String? = null,

		@field:SerializedName("data")
		val `data`: List<SearchResultDataItem>? = null,

		@field:SerializedName("seeAll")
		val seeAll: SeeAll? = null,

		@field:SerializedName("dataType")
		private val dataType: String? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Products> = object : Parcelable.Creator<Products> {
			override fun createFromParcel(source: Parcel): Products = Products(source)
			override fun newArray(size: Int): Array<Products?> = arrayOfNulls(size)
		}
	}

	// Nullable list and object are preceded by a 0/1 presence flag
	private constructor(source: Parcel) : this(
			source.readString(),
			if (source.readInt() == 0) null else {
				// A list that is present but empty writes flag 1 and size 0, so it comes back as
				// an empty list rather than null.
				val size = source.readInt()
				val list = ArrayList<SearchResultDataItem>(size)
				repeat(size) { list.add(SearchResultDataItem.CREATOR.createFromParcel(source)) }
				list
			},
			if (source.readInt() != 0) SeeAll.CREATOR.createFromParcel(source) else null,
			source.readString()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(displayTitle)
		data?.let {
			writeInt(1)
			writeInt(it.size)
			// Inside with(dest), this is the Parcel, so each item writes into dest.
			for (item in it) item.writeToParcel(this, flags)
		} ?: writeInt(0)
		seeAll?.let { writeInt(1); it.writeToParcel(this, flags) } ?: writeInt(0)
		writeString(dataType)
	}
}
