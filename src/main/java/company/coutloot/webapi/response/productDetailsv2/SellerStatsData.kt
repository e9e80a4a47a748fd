/*
 * Wraps a seller stats response made of a nested SellerStatsMainData, an Int success value and a
 * message, and makes it Parcelable. writeToParcel and the Parcel constructor share one layout: a
 * presence flag before the nested object, a flag before success, then the message string.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class SellerStatsData(
    val data: SellerStatsMainData? = null,
    val success: Int? = null,
    val message: String? = null
) : Parcelable {
    /**
     * The nested object is rebuilt through SellerStatsMainData.CREATOR from this same parcel, so
     * its six strings are consumed inline right after the flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else SellerStatsMainData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (data == null) out.writeInt(0) else {
            out.writeInt(1)
            // Writes the child's fields straight into this parcel, matching the inline read in the
            // constructor.
            data.writeToParcel(out, flags)
        }
        if (success == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(success)
        }
        out.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<SellerStatsData> {
        override fun createFromParcel(parcel: Parcel): SellerStatsData {
            return SellerStatsData(parcel)
        }

        override fun newArray(size: Int): Array<SellerStatsData?> {
            return arrayOfNulls(size)
        }
    }
}
