/*
 * Describes one selectable service with display text, charges, and nested flag and specific data,
 * and carries it through a Parcel. Fields are written in declaration order, with each nullable
 * object or list behind a 0 or 1 flag, and the parcel constructor reads them back in that exact
 * order. ServiceCharges is rebuilt through its parcel constructor, while the other nested types go
 * through their CREATOR, so each must read precisely what its writeToParcel wrote.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ServicesItem(
    @SerializedName("dataArray") val dataArray: List<DataArrayItem>? = null,
    @SerializedName("displayTitle") val displayTitle: String? = null,
    @SerializedName("displayId") val displayId: String? = null,
    @SerializedName("charges") val charges: ServiceCharges? = null,
    @SerializedName("displayImage") val displayImage: String? = null,
    @SerializedName("displayColor") val displayColor: String? = null,
    @SerializedName("displayComment") val displayComment: String? = null,
    @SerializedName("flagData") val flagData: FlagData? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("sffSpecificData") val sffSpecificData: SffSpecificData? = null,
) : Parcelable {

    /**
     * Declared in the body, so it is not part of equals, hashCode, copy or the parcel, and an
     * unparcelled item always starts unselected.
     */
    var selected = false

    /**
     * Strings need no flag because readString returns null where writeString wrote null; swapping
     * any two reads here shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ArrayList<DataArrayItem>().apply {
            for (i in 0 until parcel.readInt()) {
                this.add(DataArrayItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ServiceCharges(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else FlagData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else SffSpecificData.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dataArray == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(dataArray.size)
            // Each element writes its fields inline with no per-element flag, which matches the
            // list's non-null element type.
            for (data in dataArray) {
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(displayTitle)
        parcel.writeString(displayId)
        if (charges == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            charges.writeToParcel(parcel, flags)
        }
        parcel.writeString(displayImage)
        parcel.writeString(displayColor)
        parcel.writeString(displayComment)
        if (flagData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            flagData.writeToParcel(parcel, flags)
        }
        parcel.writeString(status)
        if (sffSpecificData == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            sffSpecificData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServicesItem> {
        override fun createFromParcel(parcel: Parcel): ServicesItem {
            return ServicesItem(parcel)
        }

        override fun newArray(size: Int): Array<ServicesItem?> {
            return arrayOfNulls(size)
        }
    }
}
