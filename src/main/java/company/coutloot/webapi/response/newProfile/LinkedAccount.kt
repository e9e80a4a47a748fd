/*
 * Holds a linked account's name, type and icon as three strings, and makes them parcelable by
 * writing them in declaration order.
 */
package company.coutloot.webapi.response.newProfile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class LinkedAccount(
	val accountName: String,
	private val accountType: String,
	val displayIcon: String
):Parcelable{
	/**
	 * Reads the three strings in the order writeToParcel writes them. A null read throws at the !!
	 * check.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString()!!
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(accountName)
		parcel.writeString(accountType)
		parcel.writeString(displayIcon)
	}

	companion object CREATOR : Parcelable.Creator<LinkedAccount> {
		override fun createFromParcel(parcel: Parcel): LinkedAccount {
			return LinkedAccount(parcel)
		}

		override fun newArray(size: Int): Array<LinkedAccount?> {
			return arrayOfNulls(size)
		}
	}
}
