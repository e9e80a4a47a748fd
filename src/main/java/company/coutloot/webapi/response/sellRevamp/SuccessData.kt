/*
 * Holds display fields for a success response together with an optional list of DataArrayItem
 * entries, parsed by Gson and carried through a Parcel. writeToParcel and the parcel constructor
 * must agree on the order: expiryDate, then the list, then six strings. The list is written with
 * nested presence flags and read back by readDataArray, which builds each item through
 * DataArrayItem.CREATOR.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SuccessData(

	@field:SerializedName("expiryDate")
	val expiryDate: String? = null,

	@field:SerializedName("dataArray")
	val dataArray: List<DataArrayItem?>? = null,

	@field:SerializedName("displayTitle")
	val displayTitle: String? = null,

	@field:SerializedName("displayImage")
	val displayImage: String? = null,

	@field:SerializedName("displayColor")
	val displayColor: String? = null,

	@field:SerializedName("displayId")
	val displayId: String? = null,

	@field:SerializedName("displayComment")
	val displayComment: String? = null,

	@field:SerializedName("status")
	val status: String? = null
) : Parcelable {
	/**
	 * readDataArray is the second argument because the list sits right after expiryDate in the
	 * parcel.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		readDataArray(parcel),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(expiryDate)
		// List presence flag, then size, then each item with its own presence flag
		if (dataArray == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(dataArray.size)
			for (item in dataArray) {
				if (item == null) {
					parcel.writeInt(0)
				} else {
					parcel.writeInt(1)
					// Each item writes its fields inline, so DataArrayItem's creator must read
					// exactly what its writeToParcel writes.
					item.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(displayTitle)
		parcel.writeString(displayImage)
		parcel.writeString(displayColor)
		parcel.writeString(displayId)
		parcel.writeString(displayComment)
		parcel.writeString(status)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SuccessData> {
		override fun createFromParcel(parcel: Parcel): SuccessData {
			return SuccessData(parcel)
		}

		override fun newArray(size: Int): Array<SuccessData?> {
			return arrayOfNulls(size)
		}

		/**
		 * As an example, the list [a, null] arrives as 1, 2, 1, a's fields, 0 and comes back as a
		 * two-element list whose second entry is null. A leading 0 yields null, not an empty list.
		 */
		private fun readDataArray(parcel: Parcel): List<DataArrayItem?>? {
			if (parcel.readInt() == 0) {
				return null
			}
			val size = parcel.readInt()
			val list = ArrayList<DataArrayItem?>(size)
			for (i in 0 until size) {
				list.add(if (parcel.readInt() == 0) null else DataArrayItem.CREATOR.createFromParcel(parcel))
			}
			return list
		}
	}
}
