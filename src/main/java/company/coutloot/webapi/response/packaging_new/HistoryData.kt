/*
 * Holds one order-history row from JSON, with all five fields optional. The fields are parcelled
 * in declaration order, and orderId sits behind a presence flag.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HistoryData(

	@field:SerializedName("quantity")
	val quantity: String? = null,

	@field:SerializedName("orderId")
	val orderId: Int? = null,

	@field:SerializedName("orderToken")
	val orderToken: String? = null,

	@field:SerializedName("orderDate")
	val orderDate: String? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Strings go through writeString, which keeps null as null, so only the Int needs a flag.
		parcel.writeString(quantity)
		// presence flag, followed by the id when present
		if (orderId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(orderId)
		}
		parcel.writeString(orderToken)
		parcel.writeString(orderDate)
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HistoryData> {
		override fun createFromParcel(parcel: Parcel): HistoryData {
			// Must read quantity, the flag, orderId, orderToken, orderDate and status in exactly
			// this order. An orderId of 42 arrives as 1 then 42, and a null arrives as 0 with no
			// int after it.
			return HistoryData(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<HistoryData?> {
			return arrayOfNulls(size)
		}
	}
}
