/*
 * Holds an agent's status flag and profile, name, description and phone strings, and writes them
 * to an Android Parcel. The nullable Boolean takes two ints, a presence flag and then 1 or 0, so
 * writeToParcel and the Parcel constructor must stay in step field by field.
 */
package company.coutloot.webapi.response.accountManager

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AgentDetails(
	@SerializedName("status")
	val status: Boolean? = null,

	@SerializedName("profileUrl")
	val profileUrl: String? = null,

	@SerializedName("agentName")
	val agentName: String? = null,

	@SerializedName("description")
	val description: String? = null,

	@SerializedName("agentPhoneNumber")
	val agentPhoneNumber: String? = null
) : Parcelable {
	// Status is preceded by a 0/1 presence flag
	constructor(source: Parcel) : this(
		if (source.readInt() == 0) null else source.readInt() != 0,
		source.readString(),
		source.readString(),
		source.readString(),
		source.readString()
	)

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (status == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean is stored as an int, so true becomes 1 and false becomes 0; the
			// constructor reads any nonzero value back as true.
			dest.writeInt(if (status) 1 else 0)
		}
		dest.writeString(profileUrl)
		dest.writeString(agentName)
		dest.writeString(description)
		dest.writeString(agentPhoneNumber)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<AgentDetails> = object : Parcelable.Creator<AgentDetails> {
			override fun createFromParcel(source: Parcel): AgentDetails {
				return AgentDetails(source)
			}

			override fun newArray(size: Int): Array<AgentDetails?> {
				return arrayOfNulls(size)
			}
		}
	}
}
