/*
 * Holds one summary row of title, value and text color as private strings and passes it through a
 * Parcel as three strings in that order.
 */
package company.coutloot.webapi.response.cart

import android.os.Parcel
import android.os.Parcelable

data class CartSummary(
    private val displayTitle: String,
    private val displayValue: String,
    private val textColor: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayTitle)
        out.writeString(displayValue)
        out.writeString(textColor)
    }

    companion object CREATOR : Parcelable.Creator<CartSummary> {
        override fun createFromParcel(parcel: Parcel): CartSummary {
            // Reads mirror writeToParcel's order; swapping two would silently exchange their
            // values, and a null string fails the cast.
            val displayTitle: String = parcel.readString() as String
            val displayValue: String = parcel.readString() as String
            val textColor: String = parcel.readString() as String
            return CartSummary(
                displayTitle,
                displayValue,
                textColor
            )
        }

        override fun newArray(size: Int): Array<CartSummary?> {
            return arrayOfNulls(size)
        }
    }
}
