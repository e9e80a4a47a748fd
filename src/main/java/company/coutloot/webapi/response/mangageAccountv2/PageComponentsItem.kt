/*
 * Describes one page component parsed from JSON, with its state, type, title, optional flag, icon,
 * a nested list of SubComponentsItem entries, order and target screen, and converts it to and from
 * an Android Parcel. writeToParcel and the Parcel constructor must agree on one exact sequence:
 * three strings, the flag with its presence marker, the icon, the list, the order with its marker,
 * then the target screen.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PageComponentsItem(

	@SerializedName("componentState")
	var componentState: String? = null,

	@SerializedName("componentType")
	val componentType: String? = null,

	@SerializedName("componentTitle")
	val componentTitle: String? = null,

	@SerializedName("componentFlag")
	val componentFlag: ComponentFlag? = null,

	@SerializedName("componentIcon")
	val componentIcon: String? = null,

	@SerializedName("subComponents")
	val subComponents: ArrayList<SubComponentsItem> = arrayListOf(),

	@SerializedName("componentOrder")
	val componentOrder: Int? = null,

	@SerializedName("targetScreen")
	val targetScreen: String? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else ComponentFlag.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			parcel.readInt().let { size ->
				// List is stored as its size followed by each item
				val list = ArrayList<SubComponentsItem>(size)
				for (i in 0 until size) {
					list.add(SubComponentsItem.createFromParcel(parcel))
				}
				list
			},
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(componentState)
		parcel.writeString(componentType)
		parcel.writeString(componentTitle)
		if (componentFlag == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			componentFlag.writeToParcel(parcel, flags)
		}
		parcel.writeString(componentIcon)
		// The count goes first so the reader knows how many SubComponentsItem records follow; an
		// empty list writes just 0 and reads back as an empty ArrayList.
		parcel.writeInt(subComponents.size)
		for (item in subComponents) {
			item.writeToParcel(parcel, flags)
		}
		// A null order writes only 0, so the reader skips the second readInt; an order of 5 writes
		// 1 and then 5.
		if (componentOrder == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(componentOrder)
		}
		parcel.writeString(targetScreen)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PageComponentsItem> {
		override fun createFromParcel(parcel: Parcel): PageComponentsItem {
			return PageComponentsItem(parcel)
		}

		override fun newArray(size: Int): Array<PageComponentsItem?> {
			return arrayOfNulls(size)
		}
	}

}
