/*
 * Holds a display icon and title parsed from JSON by Gson and lets the pair travel through an
 * Android Parcel, with CREATOR rebuilding instances from the written stream.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DataArrayItem(

	@SerializedName("displayIcon")
	val displayIcon: String? = null,

	@SerializedName("dipplayTitle")
	val dipplayTitle: String? = null
):Parcelable{
	/**
	 * Reads icon first, then title, exactly matching the order writeToParcel writes them.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayIcon)
		parcel.writeString(dipplayTitle)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DataArrayItem> {
		override fun createFromParcel(parcel: Parcel): DataArrayItem {
			return DataArrayItem(parcel)
		}

		override fun newArray(size: Int): Array<DataArrayItem?> {
			return arrayOfNulls(size)
		}
	}
}
