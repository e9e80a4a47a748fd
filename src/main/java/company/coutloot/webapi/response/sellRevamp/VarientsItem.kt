/*
 * Holds one variant or subvariant entry with its prices, quantity, commission and icons, filled by
 * Gson from the named JSON keys and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the same fields in the same order. Each nullable
 * Int is written as a 0/1 presence flag, followed by the value only when it is present. Strings go
 * straight through writeString, which accepts null.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class VarientsItem(

	@field:SerializedName("pickupCharges")
	val pickupCharges: Int? = null,

	@field:SerializedName("earnings")
	val earnings: Int? = null,

	@field:SerializedName("quantity")
	val quantity: Int? = null,

	@field:SerializedName("varient")
	val varient: String? = null,

	@field:SerializedName("varientIcon")
	val varientIcon: String? = null,

	@field:SerializedName("commissionPercent")
	private val commissionPercent: Int? = null,

	@field:SerializedName("commission")
	val commission: Int? = null,

	@field:SerializedName("listedPrice")
	val listedPrice: Int? = null,

	@field:SerializedName("subvarient")
	val subvarient: String? = null,

	@field:SerializedName("subVarientIcon")
	val subVarientIcon: String? = null,

	@field:SerializedName("labelPrice")
	val labelPrice: Int? = null
) : Parcelable {
	/**
	 * No field holds a file descriptor, so no content flags are reported.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			// For example, pickupCharges 40 writes 1 then 40, while null writes only 0, so the
			// reader must check the flag before reading a value.
			if (pickupCharges == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(pickupCharges)
			}
			if (earnings == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(earnings)
			}
			if (quantity == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(quantity)
			}
			writeString(varient)
			writeString(varientIcon)
			// The private field is still parcelled, in its constructor position.
			if (commissionPercent == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(commissionPercent)
			}
			if (commission == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(commission)
			}
			if (listedPrice == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(listedPrice)
			}
			writeString(subvarient)
			writeString(subVarientIcon)
			if (labelPrice == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(labelPrice)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<VarientsItem> {
		/**
		 * Arguments are positional and read in write order: three flagged Ints, two Strings, three
		 * flagged Ints, two Strings and one flagged Int. Any mismatch shifts every later read.
		 */
		override fun createFromParcel(parcel: Parcel): VarientsItem {
			return VarientsItem(
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				},
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				},
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				},
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				},
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				},
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				},
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt()
				},
			)
		}

		override fun newArray(size: Int): Array<VarientsItem?> {
			return arrayOfNulls(size)
		}
	}
}
