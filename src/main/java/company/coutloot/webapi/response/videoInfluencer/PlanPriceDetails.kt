/*
 * Holds an image and two header strings for a plan's price display, parceled as three strings
 * whose write order in writeToParcel must match the read order in createFromParcel.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlanPriceDetails(
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("header1")
    val header1: String? = null,
    @SerializedName("header2")
    val header2: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null strings pass through Parcel string writing and come back null, so no presence flags
        // are needed here.
        out.writeString(image)
        out.writeString(header1)
        out.writeString(header2)
    }

    companion object CREATOR : Parcelable.Creator<PlanPriceDetails> {
        override fun createFromParcel(parcel: Parcel) = PlanPriceDetails(
            image = parcel.readString(),
            header1 = parcel.readString(),
            header2 = parcel.readString(),
        )

        override fun newArray(size: Int): Array<PlanPriceDetails?> = arrayOfNulls(size)
    }
}
