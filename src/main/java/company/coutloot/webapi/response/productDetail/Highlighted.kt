/*
 * Holds a highlighted note made of a title, text, two colours and an icon, all nullable. It
 * travels through Android parcels as five strings in a fixed order.
 */
package company.coutloot.webapi.response.productDetail

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Highlighted(
        @SerializedName("displayTitle")
        val displayTitle: String? = null,
        @SerializedName("displayText")
        val displayText: String? = null,
        @SerializedName("displayTitleColor")
        val displayTextColor: String? = null,
        @SerializedName("displayBackgroundColor")
        val displayBackgroundColor: String? = null,
        @SerializedName("displayIcon")
        val displayIcon: String? = null
) : Parcelable, Serializable {
    /**
     * Reads the five strings in the order writeToParcel writes them. All five are strings, so a
     * mismatched order would swap values without any error.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayTitle)
            writeString(displayText)
            writeString(displayTextColor)
            writeString(displayBackgroundColor)
            writeString(displayIcon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Highlighted> {
        override fun createFromParcel(parcel: Parcel): Highlighted {
            return Highlighted(parcel)
        }

        override fun newArray(size: Int): Array<Highlighted?> {
            return arrayOfNulls(size)
        }
    }
}
