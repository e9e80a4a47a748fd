/*
 * Holds a title, an icon and an id for one entry, parsed by Gson and parcelled as three strings.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VarientDataItem(

	@field:SerializedName("displayTitle")
	val displayTitle: String? = null,

	@field:SerializedName("displayIcon")
	val displayIcon: String? = null,

	@field:SerializedName("displayId")
	val displayId: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	/**
	 * Writes the three strings in the same order the parcel constructor reads them. Because
	 * readString returns null for a written null, absent fields survive the round trip.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayTitle)
		parcel.writeString(displayIcon)
		parcel.writeString(displayId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<VarientDataItem> {
		override fun createFromParcel(parcel: Parcel): VarientDataItem {
			return VarientDataItem(parcel)
		}

		override fun newArray(size: Int): Array<VarientDataItem?> {
			return arrayOfNulls(size)
		}
	}
}
