/*
 * Holds a key, a value and a display colour string read from the JSON fields of the same names. It
 * can be passed between Android components through a Parcel, which stores it as three strings.
 */
package company.coutloot.webapi.response.MyMoney.requestList

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReqData(
		@field:SerializedName("key")
		val key: String,

		@field:SerializedName("value")
		val value: String,

		@field:SerializedName("displayColor")
		val displayColor: String
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The three strings are written by position with no keys, so this order must match the
	 * argument order read back in createFromParcel.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(key)
		out.writeString(value)
		out.writeString(displayColor)
	}

	class Creator : Parcelable.Creator<ReqData> {
		override fun createFromParcel(parcel: Parcel): ReqData {
			return ReqData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ReqData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReqData> = Creator()
	}
}
