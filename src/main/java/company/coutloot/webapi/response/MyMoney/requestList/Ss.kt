/*
 * Carries five integer amounts read from the ss-prefixed JSON fields. writeToParcel writes them as
 * plain ints, and the Creator reads them back by position into the constructor.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Ss(
		@field:SerializedName("ssNew")
		val ssNew: Int,

		@field:SerializedName("ssOld")
		val ssOld: Int,

		@field:SerializedName("ssIncentives")
		val ssIncentives: Int,

		@field:SerializedName("ssTotal")
		val ssTotal: Int,

		@field:SerializedName("ssWithDrawable")
		val ssWithDrawable: Int
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The order runs ssNew, ssOld, ssIncentives, ssTotal, ssWithDrawable, the same as the
	 * constructor, so the n-th write fills the n-th parameter.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(ssNew)
		out.writeInt(ssOld)
		out.writeInt(ssIncentives)
		out.writeInt(ssTotal)
		out.writeInt(ssWithDrawable)
	}

	class Creator : Parcelable.Creator<Ss> {
		override fun createFromParcel(parcel: Parcel): Ss {
			// Kotlin evaluates arguments left to right, so the five readInt calls consume the ints
			// in the order they were written.
			return Ss(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt())
		}

		override fun newArray(size: Int): Array<Ss?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<Ss> = Creator()
	}
}
