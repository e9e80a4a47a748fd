/*
 * Holds a product's price fields as parsed from the JSON keys named in the SerializedName
 * annotations, and lets them travel between Android components as a Parcelable. writeToParcel
 * flattens all twelve fields in declaration order, and the Parcel constructor reads them back in
 * exactly that order, so the two must always be changed together. CREATOR is the static entry
 * point Android uses to rebuild instances from a parcel.
 */
package company.coutloot.webapi.response.productDetailsv2

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.SerializedName

data class PriceDetails(
    @SerializedName(value = "sellingPrice")
    var sellingPrice: String? = null,
    @SerializedName(value = "originalPrice")
    private var originalPrice: String? = null,
    @SerializedName(value = "percentOff")
    var percentOff: String? = null,
    @SerializedName(value = "pickupCharges")
    private val pickupCharges: Int? = null,
    @SerializedName(value = "commisionPercent")
    private val commisionPercent: Int? = null,
    @SerializedName(value = "userEarning")
    private val userEarning: Int? = null,
    @SerializedName(value = "pricePerPiece")
    val pricePerPiece: Int? = null,
    @SerializedName(value = "marginPerPiece")
    val marginPerPiece: Int? = null,
    @SerializedName(value = "listedPrice")
    val listedPrice: String? = null,
    @SerializedName(value = "commision")
    private val commision: Int? = null,
    @SerializedName(value = "labelPrice")
    val labelPrice: String? = null,
    @SerializedName(value = "saveExtra")
    val saveExtra: Int? = null
) : Parcelable {
    /**
     * Reads values by position only, with no field tags, so reordering here or in writeToParcel
     * shifts every later value into the wrong slot. Each nullable Int is a flag int followed by
     * the value only when the flag is non-zero; because the else branch runs only then, a 0 flag
     * consumes a single int and moves on.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sellingPrice)
        out.writeString(originalPrice)
        out.writeString(percentOff)
        // The presence flag comes first: pickupCharges = 40 writes 1 then 40, while null writes a
        // single 0, which the constructor turns back into null.
        if (pickupCharges == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(pickupCharges)
        }
        if (commisionPercent == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(commisionPercent)
        }
        if (userEarning == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(userEarning)
        }
        if (pricePerPiece == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(pricePerPiece)
        }
        if (marginPerPiece == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(marginPerPiece)
        }
        // Strings need no flag because Parcel.writeString records null itself; listedPrice sits
        // between the Int fields here, matching its position in the constructor.
        out.writeString(listedPrice)
        if (commision == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(commision)
        }
        out.writeString(labelPrice)
        if (saveExtra == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(saveExtra)
        }
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must be named CREATOR because Android looks up a static field of that name to unparcel;
     * newArray returns an all-null array for the framework to fill.
     */
    companion object CREATOR : Creator<PriceDetails> {
        override fun createFromParcel(parcel: Parcel): PriceDetails {
            return PriceDetails(parcel)
        }

        override fun newArray(size: Int): Array<PriceDetails?> {
            return arrayOfNulls(size)
        }
    }


}
