/*
 * Describes one variant, built by Gson from the JSON keys and flattened to a Parcel for transfer.
 * Each nullable non-string field is written as a presence flag (1 or 0) followed by its value only
 * when present. CREATOR reads the flags back in the same order to restore nulls.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VariantsItem(

    @field:SerializedName("default")
    var jsonMemberDefault: Int? = null,

    @field:SerializedName("quantity")
    val quantity: Int? = null,

    @field:SerializedName("priceDetails")
    val priceDetails: PriceDetails? = null,

    @field:SerializedName("sku")
    val sku: String? = null,

    @field:SerializedName("variantName")
    val variantName: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // apply returns the non-null Int, so the elvis branch runs only on null. For example,
        // quantity 3 writes 1 then 3, while null writes just 0.
        jsonMemberDefault?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        quantity?.apply {
            out.writeInt(1)
            out.writeInt(this)
        } ?: out.writeInt(0)
        // PriceDetails writes itself into the same parcel after the flag, and createFromParcel
        // hands the parcel to PriceDetails.CREATOR at that position, so that class must read
        // exactly what it writes.
        priceDetails?.apply {
            out.writeInt(1)
            writeToParcel(out, flags)

        } ?: out.writeInt(0)
        out.writeString(sku)
        out.writeString(variantName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VariantsItem> = object : Parcelable.Creator<VariantsItem> {
            override fun createFromParcel(parcel: Parcel): VariantsItem {
                // Each flag is consumed before its value; a 0 flag means no value follows, so the
                // next read starts at the following field.
                return VariantsItem(if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else PriceDetails.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<VariantsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
