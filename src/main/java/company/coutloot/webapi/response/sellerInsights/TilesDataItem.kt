/*
 * Carries one display tile's texts, image references, counts and prices from Gson JSON and moves
 * it across a Parcel. The secondary constructor reads all sixteen fields in exactly the order
 * writeToParcel writes them, and CREATOR.createFromParcel just delegates to that constructor.
 * Strings are written directly. Each nullable Int is written as a presence flag followed by its
 * value when present. Adding, removing or reordering a field means editing both methods
 * identically, or every later field is read from the wrong position.
 */
package company.coutloot.webapi.response.sellerInsights

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TilesDataItem(

    @field:SerializedName("displayText")
    val displayText: String? = null,

    @field:SerializedName("target")
    val target: String? = null,

    @field:SerializedName("productId")
    val productId: String? = null,

    @field:SerializedName("displayImage")
    val displayImage: String? = null,

    @field:SerializedName("displayIcon")
    val displayIcon: String? = null,

    @field:SerializedName("displayCount")
    val displayCount: Int? = null,

    @field:SerializedName("displayBgColor")
    val displayBgColor: String? = null,

    @field:SerializedName("productImage")
    val productImage: String? = null,

    @field:SerializedName("productName")
    val productName: String? = null,

    @field:SerializedName("displayPriceLabel")
    val displayPriceLabel: String? = null,

    @field:SerializedName("displayAmount")
    val displayAmount: Int? = null,

    @field:SerializedName("displayHeader")
    val displayHeader: String? = null,

    @field:SerializedName("margin")
    val margin: String? = null,

    @field:SerializedName("originalPrice")
    val originalPrice: Int? = null,

    @field:SerializedName("labelPrice")
    val labelPrice: Int? = null,

    @field:SerializedName("displayTip")
    val displayTip: String? = null
    ):Parcelable {
    /**
     * Kotlin evaluates these arguments left to right, so each flag is read before its value. The
     * flagged reads sit in positions 6, 11, 14 and 15, which match displayCount, displayAmount,
     * originalPrice and labelPrice.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(displayText)
            writeString(target)
            writeString(productId)
            writeString(displayImage)
            writeString(displayIcon)
            // For example, a displayCount of 3 writes 1 then 3, while null writes only 0, which
            // the constructor turns back into null without a second read.
            if (displayCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(displayCount)
            }
            writeString(displayBgColor)
            writeString(productImage)
            writeString(productName)
            writeString(displayPriceLabel)
            if (displayAmount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(displayAmount)
            }
            writeString(displayHeader)
            writeString(margin)
            // originalPrice and labelPrice are flagged separately and written back to back. A null
            // originalPrice followed by a labelPrice of 499 writes 0, 1, 499.
            if (originalPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(originalPrice)
            }
            if (labelPrice == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(labelPrice)
            }
            writeString(displayTip)
        }
    }

    /**
     * 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TilesDataItem> {
        override fun createFromParcel(parcel: Parcel): TilesDataItem {
            return TilesDataItem(parcel)
        }

        /**
         * Allocates the typed array used when a list of tiles is unparceled, and its entries start
         * as null.
         */
        override fun newArray(size: Int): Array<TilesDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
