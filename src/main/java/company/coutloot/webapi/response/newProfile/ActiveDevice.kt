/*
 * Holds a device's type, icon, display name and status as four strings, and makes them parcelable
 * by writing them in declaration order.
 */
package company.coutloot.webapi.response.newProfile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class ActiveDevice(
	val deviceType: String,
	val displayIcon: String,
	val displayName: String,
	private val status: String
):Parcelable{
	/**
	 * Reads the four strings in the same order writeToParcel writes them. Any null read throws at
	 * the !! check.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(deviceType)
		parcel.writeString(displayIcon)
		parcel.writeString(displayName)
		parcel.writeString(status)
	}

	companion object CREATOR : Parcelable.Creator<ActiveDevice> {
		override fun createFromParcel(parcel: Parcel): ActiveDevice {
			return ActiveDevice(parcel)
		}

		override fun newArray(size: Int): Array<ActiveDevice?> {
			return arrayOfNulls(size)
		}
	}
}
