/*
 * Holds an icon and display text pair that can pass through an Android Parcel as two strings in a
 * fixed order.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FeatureItem(
	@SerializedName("displayIcon")
	val displayIcon: String? = null,

	@SerializedName("displayText")
	val displayText: String? = null
) : Parcelable {
	/**
	 * Reads the two strings in the order writeToParcel wrote them, and either one may come back
	 * null.
	 */
	constructor(source: Parcel) : this(
		source.readString(),
		source.readString()
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(displayIcon)
		dest.writeString(displayText)
	}

	/**
	 * Produces the same text as the data class default.
	 */
	override fun toString(): String {
		return "FeatureItem(displayIcon=$displayIcon, displayText=$displayText)"
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<FeatureItem> = object : Parcelable.Creator<FeatureItem> {
			override fun createFromParcel(source: Parcel): FeatureItem {
				return FeatureItem(source)
			}

			override fun newArray(size: Int): Array<FeatureItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
