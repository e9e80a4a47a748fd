/*
 * Holds one coupon entry that Gson fills from the JSON keys named in the annotations, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes all eleven fields in
 * declaration order, and the Parcel constructor reads them back in exactly that order, so any
 * field added or moved must change in both places.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only isApplied is mutable; every other field stays fixed once the item is built.
 */
data class AvailableCouponsItem(
	@SerializedName("isApplied")
	var isApplied: Int? = null,
	@SerializedName("code")
	val code: String? = null,
	@SerializedName("details2")
	private val details2: String? = null,
	@SerializedName("percentOff")
	private val percentOff: Int? = null,
	@SerializedName("details1")
	val details1: String? = null,
	@SerializedName("amountOff")
	private val amountOff: Int? = null,
	@SerializedName("couponId")
	val couponId: Int? = null,
	@SerializedName("dealType")
	private val dealType: Int? = null,
	@SerializedName("type")
	private val type: String? = null,
	@SerializedName("minimumCap")
	private val minimumCap: Int? = null,
	@SerializedName("seen")
	private val seen: Int? = null
) : Parcelable {
	// Nullable ints are stored as a presence flag (0 = null) followed by the value
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt()
	)

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The mutable property is copied to a local so Kotlin can smart-cast it to a non-null Int
		// before writing.
		val isApplied = this.isApplied
		if (isApplied == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(isApplied)
		}
		out.writeString(code)
		out.writeString(details2)
		// For percentOff = 20 this writes 1 then 20; for null it writes only 0, and the reader
		// then takes no value int.
		if (percentOff == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(percentOff)
		}
		out.writeString(details1)
		if (amountOff == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(amountOff)
		}
		if (couponId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(couponId)
		}
		if (dealType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(dealType)
		}
		out.writeString(type)
		if (minimumCap == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(minimumCap)
		}
		if (seen == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(seen)
		}
	}

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this companion by the name CREATOR when rebuilding items from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<AvailableCouponsItem> {
		override fun createFromParcel(parcel: Parcel): AvailableCouponsItem {
			return AvailableCouponsItem(parcel)
		}

		override fun newArray(size: Int): Array<AvailableCouponsItem?> {
			return arrayOfNulls(size)
		}
	}
}
