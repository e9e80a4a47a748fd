/*
 * Carries a weight option's display title, icon and id from JSON and across Android components as
 * a Parcelable.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WeightData(

	@field:SerializedName("displayTitle")
	val displayTitle: String? = null,

	@field:SerializedName("displayIcon")
	val displayIcon: String? = null,

	@field:SerializedName("displayId")
	val displayId: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeString(displayTitle)
			writeString(displayIcon)
			writeString(displayId)
		}
	}

	companion object CREATOR : Parcelable.Creator<WeightData> {
		override fun createFromParcel(parcel: Parcel): WeightData {
			// Reads title, icon and id in write order; because all three are Strings, a swapped
			// order would give wrong values without any error.
			return WeightData(
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<WeightData?> {
			return arrayOfNulls(size)
		}
	}
}
