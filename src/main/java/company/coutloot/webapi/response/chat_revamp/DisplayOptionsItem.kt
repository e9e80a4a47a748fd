/*
 * Holds a display text and id pair, filled by Gson from the annotated JSON keys and carried
 * between Android components as a Parcel.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DisplayOptionsItem(

	@field:SerializedName("displayText")
	val displayText: String? = null,

	@field:SerializedName("displayId")
	val displayId: String? = null
): Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayText)
		parcel.writeString(displayId)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DisplayOptionsItem> {
		override fun createFromParcel(parcel: Parcel): DisplayOptionsItem {
			// The two strings are read in the order writeToParcel writes them; swapping either
			// side would exchange text and id.
			return DisplayOptionsItem(
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<DisplayOptionsItem?> {
			return arrayOfNulls(size)
		}
	}
}
