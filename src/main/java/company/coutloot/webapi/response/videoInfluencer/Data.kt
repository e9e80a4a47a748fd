/*
 * Carries a video influencer response: two Int flags plus optional landing and plan details. Gson
 * fills it, and Parcelable moves it between Android components. Each field travels as a presence
 * marker followed by its value, and the Parcel constructor reads them back in the same order.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("isExhausted")
	val isExhausted: Int? = null,

	@field:SerializedName("isPlanPurchased")
	val isPlanPurchased: Int? = null,

	@field:SerializedName("landingDetails")
	val landingDetails: LandingDetails? = null,



	@field:SerializedName("planDetails")
	val planDetails: PlanDetails? = null
):Parcelable {
	/**
	 * Each marker is read before deciding whether to read a value, so one misaligned marker shifts
	 * every later field.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt()!=0) parcel.readInt() else null,
		if (parcel.readInt()!=0) parcel.readInt() else null,
		if (parcel.readInt()!=0) LandingDetails.CREATOR.createFromParcel(parcel) else null,
		if (parcel.readInt()!=0) PlanDetails.CREATOR.createFromParcel(parcel) else null
	) {

	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Null writes 0 alone, otherwise 1 then the value, so null survives the trip;
		// isExhausted=3 writes 1,3 and reads back 3.
		if (isExhausted == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(isExhausted)}
		if (isPlanPurchased == null) parcel.writeInt(0) else {parcel.writeInt(1);parcel.writeInt(isPlanPurchased)}
		if (landingDetails == null) parcel.writeInt(0) else {parcel.writeInt(1);landingDetails.writeToParcel(parcel,flags)}
		if (planDetails == null) parcel.writeInt(0) else {parcel.writeInt(1);planDetails.writeToParcel(parcel,flags)}

	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Data> {
			override fun createFromParcel(parcel: Parcel): Data {
				return Data(parcel)
			}

			override fun newArray(size: Int): Array<Data?> {
				return arrayOfNulls(size)
			}
		}
	}
}
