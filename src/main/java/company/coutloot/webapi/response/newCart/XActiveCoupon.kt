/*
 * Describes a cart coupon, mostly as display strings, with two mutable fields, seen and selected,
 * that can change after it is built. writeToParcel writes the thirteen strings in declaration
 * order, then selected as an int. The parcel constructor reads them back in that same order, so
 * adding or moving a field means changing both sides together.
 */
package company.coutloot.webapi.response.newCart

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class XActiveCoupon(
    val amountOff: String,
    val code: String,
    val couponId: String,
    val bgColor: String,
    val textColor: String,

    val dealType: String,
    val details1: String,
    val details2: String,
    val minimumCap: String,
    val offer: String,
    val validity: String,

    val percentOff: String,
    var seen: String,
    var selected: Boolean
): Parcelable {
    /**
     * Each !! throws if a null string was written for that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountOff)
        parcel.writeString(code)
        parcel.writeString(couponId)
        parcel.writeString(bgColor)
        parcel.writeString(textColor)
        parcel.writeString(dealType)
        parcel.writeString(details1)
        parcel.writeString(details2)
        parcel.writeString(minimumCap)
        parcel.writeString(offer)
        parcel.writeString(validity)
        parcel.writeString(percentOff)
        parcel.writeString(seen)
        // The constructor reads any nonzero int back as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XActiveCoupon> {
        override fun createFromParcel(parcel: Parcel): XActiveCoupon {
            return XActiveCoupon(parcel)
        }

        override fun newArray(size: Int): Array<XActiveCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
