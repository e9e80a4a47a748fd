/*
 * Describes one display row of an order summary, filled from JSON by Gson and passed between
 * Android components as a Parcelable. The private constructor reads fields back in the order
 * writeToParcel writes them.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderSummaryItem(
    @field:SerializedName("displayText") val displayText: String? = null,
    @field:SerializedName("displayValue") val displayValue: Double? = null,
    @field:SerializedName("displayColor") val displayColor: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderSummaryItem> {
        override fun createFromParcel(parcel: Parcel): OrderSummaryItem {
            return OrderSummaryItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderSummaryItem?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayText)
        // displayValue is nullable, so a 1 or 0 flag comes before it. Null writes only the 0, and
        // the reader skips readDouble when it sees that 0.
        if (displayValue == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeDouble(displayValue)
        }
        parcel.writeString(displayColor)
    }
}
