/*
 * Holds a message text and its translated text, read by Gson from the annotated JSON keys, and
 * writes both strings to a Parcel in that order.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Data(

	@field:SerializedName("messageText")
	private val messageText: String? = null,

	@field:SerializedName("translatedText")
	val translatedText: String? = null
): Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(messageText)
		parcel.writeString(translatedText)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Data> {
		/**
		 * Reads messageText then translatedText, matching the order writeToParcel uses.
		 */
		override fun createFromParcel(parcel: Parcel): Data {
			return Data(
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<Data?> {
			return arrayOfNulls(size)
		}
	}
}
