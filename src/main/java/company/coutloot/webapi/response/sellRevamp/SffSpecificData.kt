/*
 * Holds a set of optional plan fields that Gson fills from the JSON keys named in each
 * @SerializedName, and lets the object be passed through an Android Parcel. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must always change
 * together. CREATOR hands that constructor to the platform when it unparcels the object.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SffSpecificData(

	@field:SerializedName("duration")
	val duration: String? = null,

	@field:SerializedName("buttonText")
	val buttonText: String? = null,

	@field:SerializedName("expiringOn")
	val expiringOn: String? = null,

	@field:SerializedName("renewalText")
	val renewalText: String? = null,

	@field:SerializedName("showRenewal")
	val showRenewal: Int? = null,

	@field:SerializedName("originalPrice")
	val originalPrice: Int? = null,

	@field:SerializedName("planPrice")
	val planPrice: Int? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	// Nullable ints are preceded by a presence flag (0 = null, 1 = value follows)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	) {
	}

	/**
	 * Writes the four leading strings, then each nullable int as a flag plus a value, then status.
	 * For example, planPrice = 499 becomes 1 followed by 499, while a null planPrice becomes a
	 * single 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(duration)
		parcel.writeString(buttonText)
		parcel.writeString(expiringOn)
		parcel.writeString(renewalText)
		if (showRenewal == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(showRenewal)
		}
		if (originalPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(originalPrice)
		}
		if (planPrice == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(planPrice)
		}
		parcel.writeString(status)
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion object is named CREATOR so the Parcelable machinery can find it, and
	 * createFromParcel simply delegates to the parcel constructor.
	 */
	companion object CREATOR : Parcelable.Creator<SffSpecificData> {
		override fun createFromParcel(parcel: Parcel): SffSpecificData {
			return SffSpecificData(parcel)
		}

		override fun newArray(size: Int): Array<SffSpecificData?> {
			return arrayOfNulls(size)
		}
	}
}
