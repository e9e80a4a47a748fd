/*
 * Gson model for a flag's icon, title and colour strings that can also be passed through a Parcel.
 * The Parcel constructor reads the three strings in the same order writeToParcel writes them, so
 * reordering one side without the other would swap the fields.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FlagData(

	@SerializedName("displayIcon")
	val displayIcon: String? = null,

	@SerializedName("diplayTitle")
	val diplayTitle: String? = null,

	@SerializedName("displayColor")
	val displayColor: String? = null
):Parcelable{
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayIcon)
		parcel.writeString(diplayTitle)
		parcel.writeString(displayColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<FlagData> {
		override fun createFromParcel(parcel: Parcel): FlagData {
			return FlagData(parcel)
		}

		override fun newArray(size: Int): Array<FlagData?> {
			return arrayOfNulls(size)
		}
	}
}
