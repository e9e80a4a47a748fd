/*
 * Holds a key/value billing line that Gson maps from JSON, with both fields optional. The nullable
 * Int value is parcelled behind a 0/1 flag, because Parcel has no way to write a nullable int
 * directly.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillingDetailsItem(

	@field:SerializedName("value")
	val value: Int? = null,

	@field:SerializedName("key")
	val key: String? = null
) : Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// presence flag, followed by the value when present
		if (value == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(value)
		}
		parcel.writeString(key)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BillingDetailsItem> {
		override fun createFromParcel(parcel: Parcel): BillingDetailsItem {
			// Reads the flag first: a value of 7 was written as 1 then 7, and a null as a lone 0.
			// readString hands back null for a key that was written as null.
			return BillingDetailsItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<BillingDetailsItem?> {
			return arrayOfNulls(size)
		}
	}

}
