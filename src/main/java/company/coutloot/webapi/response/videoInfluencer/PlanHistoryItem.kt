/*
 * Describes one past plan entry with image, start and end strings, heading, renewal flag and
 * amount. It is rebuilt from a Parcel by reading the fields in the exact order writeToParcel
 * writes them.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanHistoryItem(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("planStart")
    val planStart: String? = null,
    @SerializedName("heading")
    val heading: String? = null,
    @SerializedName("renewal")
    val renewal: Boolean? = null,
    @SerializedName("planEnd")
    val planEnd: String? = null,
    @SerializedName("amount")
    val amount: Int? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeString(planStart)
        out.writeString(heading)
        // The nullable Boolean takes two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0. On reading, the second int becomes true when it is nonzero.
        if (renewal == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (renewal) 1 else 0)
        }
        out.writeString(planEnd)
        // The amount uses the same flag-then-value layout, so an amount of 0 comes back as 0
        // rather than null.
        if (amount == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(amount)
        }
    }

    companion object CREATOR :
        Parcelable.Creator<PlanHistoryItem> {
        override fun createFromParcel(parcel: Parcel) = PlanHistoryItem(
            image = parcel.readString(),
            planStart = parcel.readString(),
            heading = parcel.readString(),
            renewal = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            planEnd = parcel.readString(),
            amount = if (parcel.readInt() == 0) null else parcel.readInt(),
        )

        override fun newArray(size: Int): Array<PlanHistoryItem?> = arrayOfNulls(size)
    }
}
