/*
 * Holds an optional color and text pair mapped from JSON by Gson. It is parcelled as two strings,
 * which createFromParcel reads back in the same order.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ComponentFlag(

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("text")
    val text: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ComponentFlag> {
        override fun createFromParcel(parcel: Parcel): ComponentFlag {
            // readString can return null, so a missing color or text comes back as null.
            return ComponentFlag(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ComponentFlag?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // color must stay first to match the read order.
            writeString(color)
            writeString(text)
        }
    }
}
