/*
 * Carries one pincode lookup record, mapped from JSON keys by Gson, and passes it between Android
 * components as a Parcelable. writeToParcel writes the eleven fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so any added, removed or reordered
 * field must change in both places.
 */
package company.coutloot.webapi.response.newCart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PinCodeDetailItem(
    @SerializedName("officeName")
    private val officeName: String? = null,
    @SerializedName("pincode")
    private val pincode: String? = null,
    @SerializedName("delivery")
    private val delivery: String? = null,
    @SerializedName("stateName")
    val stateName: String? = null,
    @SerializedName("regionName")
    private val regionName: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("divisionName")
    private val divisionName: String? = null,
    @SerializedName("_id")
    private val id: String? = null,
    @SerializedName("myKiranaServicable")
    private val myKiranaServicable: Int? = null,
    @SerializedName("circleName")
    private val circleName: String? = null,
    @SerializedName("officeType")
    private val officeType: String? = null
) : Parcelable {
    /**
     * No file descriptors are written, so no special content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(officeName)
        out.writeString(pincode)
        out.writeString(delivery)
        out.writeString(stateName)
        out.writeString(regionName)
        out.writeString(district)
        out.writeString(divisionName)
        out.writeString(id)
        // A nullable Int gets a presence flag first: null writes just 0, while 42 writes 1 and
        // then 42.
        if (myKiranaServicable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(myKiranaServicable)
        }
        out.writeString(circleName)
        out.writeString(officeType)
    }

    class Creator : Parcelable.Creator<PinCodeDetailItem> {
        override fun createFromParcel(parcel: Parcel): PinCodeDetailItem {
            return PinCodeDetailItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PinCodeDetailItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PinCodeDetailItem> = Creator()
    }
}
