/*
 * Holds one chat question entry that Gson fills from the JSON keys named in the annotations, and
 * flattens it into a Parcel so it can pass between Android components. Fields are written and read
 * in constructor order, so writeToParcel and createFromParcel must change together.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatQuestionsItem(

	@field:SerializedName("actualMessage")
	val actualMessage: String? = null,

	@field:SerializedName("messageType")
	val messageType: String? = null,

	@field:SerializedName("messageQuestion")
	val messageQuestion: String? = null,

	@field:SerializedName("iconUrl")
	private val iconUrl: String? = null,

	@field:SerializedName("status")
	private val status: Int? = null
): Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(actualMessage)
		parcel.writeString(messageType)
		parcel.writeString(messageQuestion)
		parcel.writeString(iconUrl)
		// A presence flag precedes the status value
		if (status == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(status)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ChatQuestionsItem> {
		override fun createFromParcel(parcel: Parcel): ChatQuestionsItem {
			// The status read turns a flag of 0 into null; otherwise the next int is the value, so
			// ints 1 then 5 give status 5.
			return ChatQuestionsItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt())
		}

		override fun newArray(size: Int): Array<ChatQuestionsItem?> {
			return arrayOfNulls(size)
		}
	}
}
