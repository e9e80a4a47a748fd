/*
 * Pairs a type string with a target string parsed from JSON and carries both through an Android
 * Parcel. writeToParcel writes type and then target, and the Parcel constructor reads them in that
 * order, so a null string survives the round trip as null.
 */
package company.coutloot.webapi.response.mangageAccountv2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Target(
        @SerializedName("type") val type: String? = null,
        @SerializedName("target") val target:String? = null
):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(target)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Target> {
        override fun createFromParcel(parcel: Parcel): Target {
            return Target(parcel)
        }

        override fun newArray(size: Int): Array<Target?> {
            return arrayOfNulls(size)
        }
    }

}
