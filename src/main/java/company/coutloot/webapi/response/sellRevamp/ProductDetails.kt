/*
 * Holds a listed product's details, filled by Gson from the JSON keys named in each annotation,
 * and carries them between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must move the twelve fields in the same order, because a Parcel has no field names.
 * Strings go in directly, while nullable numbers and the variant list get a presence flag first.
 * Only title, varients and categoryName can be read from outside the class.
 */
package company.coutloot.webapi.response.sellRevamp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProductDetails(
    @SerializedName("unitType")
    private val unitType: String? = null,
    @SerializedName("condition")
    private val condition: String? = null,
    @SerializedName("color")
    private val color: String? = null,
    @SerializedName("autoBargain")
    private val autoBargain: Int? = null,
    @SerializedName("unitCount")
    private val unitCount: Int? = null,
    @SerializedName("description")
    private val description: String? = null,
    @SerializedName("weight")
    private val weight: String? = null,
    @SerializedName("maxBargainPercent")
    private val maxBargainPercent: Int? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("varients")
    val varients: MutableList<VarientsItem?>? = null,
    @SerializedName("categoryId")
    private val categoryId: String? = null,
    @SerializedName("categoryName")
    val categoryName: String? = null
) : Parcelable{
    /**
     * Reads fields in the order writeToParcel writes them, so moving or adding one field on only
     * one side shifts every later value. Each nullable Int takes two reads: first the flag, then
     * the value only when the flag is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // size-prefixed list; each element carries its own null flag
            val size = parcel.readInt()
            // The size that was read sets the capacity, and repeat adds exactly that many entries,
            // so null variants keep their places in the list.
            ArrayList<VarientsItem?>(size).apply {
                repeat(size) {
                    // Each element starts with its own flag. A 0 gives null and reads no further
                    // data for that slot, while a 1 hands the parcel to VarientsItem to read its
                    // fields.
                    add(if (parcel.readInt() == 0) null else VarientsItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitType)
        parcel.writeString(condition)
        parcel.writeString(color)
        // For example, autoBargain = 15 writes 1 and then 15, but null writes only 0. The reader
        // sees 0 and does not read a value, so both sides stay in step.
        if (autoBargain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(autoBargain)
        }
        if (unitCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unitCount)
        }
        parcel.writeString(description)
        parcel.writeString(weight)
        if (maxBargainPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxBargainPercent)
        }
        parcel.writeString(title)
        // The list is written as an outer flag, then the size, then a flag and payload for each
        // item. A list of two items with the second one null writes 1, 2, 1, the first item's
        // data, 0.
        if (varients == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(varients.size)
            for (item in varients) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // These two fields are read last, so new fields added here must also be read after
        // categoryName in the constructor.
        parcel.writeString(categoryId)
        parcel.writeString(categoryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetails> {
        override fun createFromParcel(parcel: Parcel): ProductDetails {
            return ProductDetails(parcel)
        }

        override fun newArray(size: Int): Array<ProductDetails?> {
            return arrayOfNulls(size)
        }
    }
}
