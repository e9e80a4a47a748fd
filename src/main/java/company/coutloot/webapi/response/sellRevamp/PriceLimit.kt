/*
 * Holds an optional minimum and maximum price from JSON and makes them Parcelable. Each bound is
 * written as a presence flag, plus its value when present, so that null survives the parcel round
 * trip.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PriceLimit(
        @SerializedName("minPrice")
        val minPrice: Int? = null,
        @SerializedName("maxPrice")
        val maxPrice: Int? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (minPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(minPrice)
        }
        if (maxPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(maxPrice)
        }
    }

    companion object CREATOR : Parcelable.Creator<PriceLimit> {
        override fun createFromParcel(parcel: Parcel): PriceLimit {
            // The second check is written as != 0 rather than == 0, but both branches give the
            // same result: a flag of 0 yields null, and any other flag reads the value. For
            // example, min 100 and a null max are written as 1, 100, 0 and read back as (100,
            // null).
            return PriceLimit(if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null)
        }

        override fun newArray(size: Int): Array<PriceLimit?> {
            return arrayOfNulls(size)
        }
    }
}
