/*
 * Carries four string fields of a user (id, name, user name, profile image), read from JSON
 * through Gson's SerializedName keys and passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel is read
 * back by position, not by name.
 */
package company.coutloot.newProfile

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DataResp(
    @SerializedName("userId")
    val userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("profileImage")
    val profileImage: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when the classes match and all four strings are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataResp

        if (userId != other.userId) return false
        if (name != other.name) return false
        if (userName != other.userName) return false
        if (profileImage != other.profileImage) return false

        return true
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, so equal objects
     * always hash alike.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + profileImage.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(userName)
        parcel.writeString(profileImage)
    }

    companion object CREATOR : Parcelable.Creator<DataResp> {
        /**
         * Reads in the order written; each !! throws if that string came back null from the
         * parcel.
         */
        override fun createFromParcel(parcel: Parcel): DataResp {
            return DataResp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DataResp?> {
            return arrayOfNulls(size)
        }
    }
}
