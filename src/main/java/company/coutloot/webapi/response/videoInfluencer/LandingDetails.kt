/*
 * Holds landing-screen details read by Gson, namely a benefit list, a header image, nested
 * PlanPriceDetails, a plan price and a tutorial video, and lets them travel in a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package company.coutloot.webapi.response.videoInfluencer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LandingDetails(
    @SerializedName("benefits")
    val benefits: ArrayList<String> = arrayListOf(),
    @SerializedName("headerImage")
    val headerImage: String? = null,
    @SerializedName("planPriceDetails")
    val planPriceDetails: PlanPriceDetails? = null,
    @SerializedName("planPrice")
    val planPrice: Int? = null,
    @SerializedName("tutorialVideo")
    val tutorialVideo: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else PlanPriceDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(benefits)
        parcel.writeString(headerImage)
        // Nullable values are written as a presence flag followed by the value
        if (planPriceDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its own fields inline after the flag, and the constructor
            // passes the parcel to PlanPriceDetails.CREATOR at that same point.
            planPriceDetails.writeToParcel(parcel, flags)
        }
        if (planPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(planPrice)
        }
        parcel.writeString(tutorialVideo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LandingDetails> {
            override fun createFromParcel(parcel: Parcel): LandingDetails {
                return LandingDetails(parcel)
            }

            override fun newArray(size: Int): Array<LandingDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
