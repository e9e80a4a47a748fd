/*
 * Pairs an optional item count with an optional packaging size, parsed by Gson and made Parcelable
 * so NewData can embed it. The count is written as a 0/1 flag plus value and the size as a
 * nullable string; createFromParcel reads them in that order.
 */
package company.coutloot.webapi.response.packaging_new

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Quantity(
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("packagingSize")
    val packagingSize: String? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(packagingSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Quantity> {
        override fun createFromParcel(parcel: Parcel): Quantity {
            return Quantity(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<Quantity?> {
            return arrayOfNulls(size)
        }
    }
}
