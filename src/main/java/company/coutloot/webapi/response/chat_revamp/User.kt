/*
 * Carries one chat user as parsed from JSON by Gson and lets it cross Android process or component
 * boundaries as a Parcelable. writeToParcel and CREATOR.createFromParcel must visit the six
 * properties in the same order, with userId framed by a presence flag so that null survives the
 * trip.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("role")
    val role: String? = null,
    @SerializedName("lastActive")
    val lastActive: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("profilePic")
    val profilePic: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("userId")
    val userId: Int? = null
) : Parcelable
{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(role)
        parcel.writeString(lastActive)
        parcel.writeString(city)
        parcel.writeString(profilePic)
        parcel.writeString(name)
        // A leading 0/1 flag marks whether userId follows
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Reads the five strings back in write order; the last argument reads the flag and
            // only then the value, so 1 followed by 42 gives userId 42 and a lone 0 gives null.
            return User(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
