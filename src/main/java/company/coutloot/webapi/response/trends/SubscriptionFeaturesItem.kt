/*
 * Holds a display text and a display icon string, both nullable and named for Gson, and parcels
 * them as two strings.
 */
package company.coutloot.webapi.response.trends

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionFeaturesItem(

    @SerializedName("displayText")
	val displayText: String? = null,

    @SerializedName("displayIcon")
	val displayIcon: String? = null
):Parcelable {
    companion object CREATOR : Parcelable.Creator<SubscriptionFeaturesItem> {
        override fun createFromParcel(parcel: Parcel): SubscriptionFeaturesItem {
            // The strings are read in the order writeToParcel wrote them, text before icon;
            // swapping either side would swap the two values.
            return SubscriptionFeaturesItem(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionFeaturesItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.displayText)
        parcel.writeString(this.displayIcon)
    }
}
