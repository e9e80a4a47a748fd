/*
 * Holds a footer title and an optional Target. It writes the title string, then a 0/1 presence
 * flag, and then hands the parcel to Target.writeToParcel. createFromParcel reverses this and
 * calls Target.createFromParcel only when the flag is not 0.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FootersItem(

    @SerializedName("displayTitle")
    val displayTitle: String? = null,

    @SerializedName("target")
    val target: Target? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<FootersItem> {
        override fun createFromParcel(parcel: Parcel): FootersItem {
            // With a flag of 0, nothing of Target is read, so the next data in the parcel starts
            // right after the flag.
            return FootersItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Target.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FootersItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayTitle)
            // A null target writes only the flag and nothing else.
            if (target == null) {
                writeInt(0)

            } else {
                writeInt(1)
                target.writeToParcel(parcel, flags)
            }

        }
    }
}
