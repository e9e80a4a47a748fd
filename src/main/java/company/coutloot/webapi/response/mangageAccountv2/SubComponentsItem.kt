/*
 * Holds a child entry of a page component, with type, title, optional flag, icon and target
 * screen, and serializes it to an Android Parcel in the order the Parcel constructor reads it.
 * PageComponentsItem writes and reads these records back to back, so a change in sequence here
 * shifts every field read after them.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubComponentsItem(

	@SerializedName("componentType")
	val componentType: String? = null,

	@SerializedName("componentTitle")
	val componentTitle: String? = null,

	@SerializedName("componentFlag")
	val componentFlag: ComponentFlag? = null,

	@SerializedName("componentIcon")
	val componentIcon: String? = null,

	@SerializedName("targetScreen")
	val targetScreen: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else ComponentFlag.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(componentType)
		parcel.writeString(componentTitle)
		// A null flag writes 0 alone; otherwise 1 is followed by the flag's own parcel data.
		if (componentFlag == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			componentFlag.writeToParcel(parcel, flags)
		}
		parcel.writeString(componentIcon)
		parcel.writeString(targetScreen)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SubComponentsItem> {
		override fun createFromParcel(parcel: Parcel): SubComponentsItem {
			return SubComponentsItem(parcel)
		}

		override fun newArray(size: Int): Array<SubComponentsItem?> {
			return arrayOfNulls(size)
		}
	}
}
