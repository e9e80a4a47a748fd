/*
 * Carries four integer amounts read from the sff-prefixed JSON fields. It round-trips them through
 * a Parcel as four ints, and the Creator rebuilds them in the order writeToParcel wrote them.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Sff(
		@field:SerializedName("sffEarnings")
		val sffEarnings: Int,

		@field:SerializedName("sffIncentives")
		val sffIncentives: Int,

		@field:SerializedName("sffTotal")
		val sffTotal: Int,

		@field:SerializedName("sffWithDrawable")
		val sffWithDrawable: Int
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Each value takes one unlabelled int slot in the Parcel, so reordering these writes would
	 * silently swap the values on read.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(sffEarnings)
		out.writeInt(sffIncentives)
		out.writeInt(sffTotal)
		out.writeInt(sffWithDrawable)
	}

	class Creator : Parcelable.Creator<Sff> {
		override fun createFromParcel(parcel: Parcel): Sff {
			return Sff(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
		}

		/**
		 * Gives Android a sized array of empty slots to fill when it unparcels a typed array of
		 * Sff.
		 */
		override fun newArray(size: Int): Array<Sff?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Sff> = Creator()
	}
}
