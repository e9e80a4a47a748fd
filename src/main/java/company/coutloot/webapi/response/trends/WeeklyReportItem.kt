/*
 * Holds one weekly report entry that Gson fills from JSON. Its text, status and link are all
 * optional strings. Being Parcelable lets Android pass it between components.
 */
package company.coutloot.webapi.response.trends

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WeeklyReportItem(

	@field:SerializedName("displayText")
	val displayText: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("url")
	val url: String? = null
):Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	/**
	 * The three strings are written in the order the Parcel constructor reads them, so swapping
	 * lines on either side would swap fields.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {

		parcel.writeString(displayText)
		parcel.writeString(status)
		parcel.writeString(url)

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<WeeklyReportItem> {
			override fun createFromParcel(parcel: Parcel): WeeklyReportItem {
				return WeeklyReportItem(parcel)
			}

			override fun newArray(size: Int): Array<WeeklyReportItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
