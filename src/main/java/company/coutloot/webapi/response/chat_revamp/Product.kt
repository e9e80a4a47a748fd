/*
 * Carries product details for a chat, parsed from JSON by Gson and passed between Android
 * components as a Parcelable. Strings go through writeString directly, while each nullable numeric
 * field is preceded by a 1 or 0 presence flag. The private constructor must mirror writeToParcel's
 * order field by field.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Product(
                   @SerializedName("thumbImage") val thumbImage: String? = null,
                   @SerializedName("brandName") val brandName: String? = null,
                   @SerializedName("size") val size: String? = null,
                   @SerializedName("autoBargain") val autoBargain: Int? = null,
                   @SerializedName("id") val id: Int? = null,
                   @SerializedName("listedPrice") val listedPrice: Int? = null,
                   @SerializedName("title") val title: String? = null,
                   @SerializedName("category") val category: Long? = null,
                   @SerializedName("sku") val sku: String? = null,
                   @SerializedName("labelPrice") val labelPrice: Int ? = null,
                   @SerializedName("status") val status: String? = null,
            ) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields back in writeToParcel's order. Each nullable number reads its flag first and
     * reads the value only when the flag is non-zero.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        { if (parcel.readInt() == 0) null else parcel.readInt() }(),
        { if (parcel.readInt() == 0) null else parcel.readInt() }(),
        { if (parcel.readInt() == 0) null else parcel.readInt() }(),
        parcel.readString(),
        { if (parcel.readInt() == 0) null else parcel.readLong() }(),
        parcel.readString(),
        { if (parcel.readInt() == 0) null else parcel.readInt() }(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: with autoBargain null and id 42, this writes 0 for autoBargain, then 1 and 42 for
     * id. Reading consumes the lone 0, yields null and continues with id.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thumbImage)
        parcel.writeString(brandName)
        parcel.writeString(size)
        if (autoBargain == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(autoBargain)
        }
        if (id == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (listedPrice == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(listedPrice)
        }
        parcel.writeString(title)
        // category is a Long, so it uses writeLong after its flag, and the constructor pairs it
        // with readLong. Mixing int and long widths would misalign every later field.
        if (category == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeLong(category)
        }
        parcel.writeString(sku)
        if (labelPrice == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(labelPrice)
        }
        parcel.writeString(status)
    }
}
