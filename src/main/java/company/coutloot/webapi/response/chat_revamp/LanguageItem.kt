/*
 * Pairs a language code with an image string, filled by Gson from the annotated JSON keys and
 * carried as a Parcel.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LanguageItem(

	@field:SerializedName("langCode")
	val langCode: String? = null,

	@field:SerializedName("image")
	val image: String? = null
): Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(langCode)
		parcel.writeString(image)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<LanguageItem> {
		override fun createFromParcel(parcel: Parcel): LanguageItem {
			// Reads langCode before image, the same order writeToParcel uses; a null written for
			// either comes back as null.
			return LanguageItem(
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<LanguageItem?> {
			return arrayOfNulls(size)
		}
	}
}
