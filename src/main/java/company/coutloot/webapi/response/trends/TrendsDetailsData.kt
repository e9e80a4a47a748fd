/*
 * Wraps an optional Data payload with success, session and message fields named for Gson, and
 * parcels it. The nullable Data and success fields each get a leading 0/1 flag, while the two
 * strings are written directly.
 */
package company.coutloot.webapi.response.trends

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TrendsDetailsData(
    @SerializedName("data")
    val data: Data? = null,
    @SerializedName("success")
    val success: Int? = null,
    @SerializedName("session")
    val session: String? = null,
    @SerializedName("message")
    val message: String? = null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<TrendsDetailsData> {
        override fun createFromParcel(parcel: Parcel): TrendsDetailsData {
            return TrendsDetailsData(
                if (parcel.readInt() == 0) null else Data.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TrendsDetailsData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return  0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        if (this.data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, i)
        }
        // The 1 flag is written while the argument is being evaluated, before the outer writeInt
        // stores success. So a success of 5 gives the ints 1, 5 and a null gives a single 0,
        // matching the read side.
        parcel.writeInt(if(this.success== null)
            0 else {
            parcel.writeInt(1)
            success
        })
        parcel.writeString(this.session)
        parcel.writeString(this.message)
    }
}
