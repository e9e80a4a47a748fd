/*
 * Holds a titled group of search result items that Gson fills from JSON and that travels as a
 * Parcelable. The list goes to the parcel as a presence flag, a count and then each item, and the
 * reader uses that same layout.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Tags(

	@field:SerializedName("displayTitle")
	private val displayTitle: String? = null,

	@field:SerializedName("data")
	val data: List<SearchResultDataItem>? = null,

	@field:SerializedName("dataType")
	private val dataType: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
		writeString(displayTitle)
		// With two items this writes 1, 2, then both items in turn; a null list writes only 0, and
		// no count follows.
		if (data == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(data.size)
			data.forEach {
				it.writeToParcel(out, flags)
			}
		}
		// dataType comes after the whole list, so the reader must finish every item before it
		// reads this string.
		writeString(dataType)
	}

	companion object CREATOR : Parcelable.Creator<Tags> {
		override fun createFromParcel(parcel: Parcel): Tags {
			return Tags(
				parcel.readString(),
				when (parcel.readInt()) {
					0 -> null
					else -> {
						// The count read here sets how many items are read in turn; each item
						// reads its own fields from the same parcel position.
						val size = parcel.readInt()
						ArrayList<SearchResultDataItem>(size).apply {
							var item: SearchResultDataItem
							repeat(size) {
								item = SearchResultDataItem.createFromParcel(parcel)
								this.add(item)
							}
						}
					}
				},
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Tags?> = arrayOfNulls(size)
	}
}
