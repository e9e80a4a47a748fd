/*
 * Holds one product variant, with its SKU, stock, pricing, offers and negotiation state, filled
 * from JSON by Gson and passed on as a Parcelable. selected and selectedQty have no JSON
 * annotation and default to false and 0, and the parcel keeps them. Nullable values go to the
 * parcel with a 0/1 presence flag. negotiated goes through Java serialization. Every other nested
 * object writes itself into the same parcel, so the write and read sides must use one identical
 * field order.
 */
package company.coutloot.webapi.response.search_revamp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.productDetail.AvailableOffer
import company.coutloot.webapi.response.productDetail.Negotiated

data class VariantsItem(
    @SerializedName("sku")
    var sku: String? = null,

    @SerializedName("variantName")
    var variantName: String? = null,

    @SerializedName("variantUrl")
    var variantUrl: String? = null,

    @SerializedName("default")
    private var isDefault: Int? = null,

    @SerializedName("quantity")
    var quantity: Int? = null,

    @SerializedName("priceDetails")
    var priceDetails: PriceDetails? = null,

    @SerializedName("availableOffers")
    val availableOffers: List<AvailableOffer>? = null,

    @SerializedName("negotiated")
    val negotiated: Negotiated? = null,

    var selected: Boolean = false,
    var selectedQty: Int = 0
) : Parcelable {


    /**
     * isDefault is private, so callers set it only through this method; no getter is shown.
     */
    fun setDefault(isDefault: Int?) {
        this.isDefault = isDefault
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(sku)
        writeString(variantName)
        writeString(variantUrl)
        if (isDefault == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // isDefault is a mutable property, so Kotlin cannot smart-cast it after the null check
            // and !! is needed here.
            writeInt(isDefault!!)
        }
        if (quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(quantity!!)
        }
        if (priceDetails == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The price details are written inline right after flag 1 and read back by
            // PriceDetails.CREATOR at the same position.
            priceDetails!!.writeToParcel(out, flags)
        }
        // The offers are written as flag, count and then each offer, so two offers give 1, 2,
        // offer, offer.
        if (availableOffers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(availableOffers.size)
            availableOffers.forEach {
                it.writeToParcel(out, flags)
            }
        }
        // negotiated goes through Java serialization, so Negotiated has to be Serializable; on
        // read, the cast lets null through.
        writeSerializable(negotiated)
        // The Boolean is stored as 1 or 0 and read back as true for any value other than 0.
        writeInt(if (selected) 1 else 0)
        // selectedQty has no null case, so it is written as a plain int and read last.
        writeInt(selectedQty)
    }

    companion object CREATOR : Parcelable.Creator<VariantsItem> {
        override fun createFromParcel(parcel: Parcel): VariantsItem {
            return VariantsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                },
                when (parcel.readInt()) {
                    // A flag of 1 means the PriceDetails fields follow at once in the parcel.
                    0 -> null
                    else -> PriceDetails.CREATOR.createFromParcel(parcel)
                },
                when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        ArrayList<AvailableOffer>(
                            size
                        ).apply {
                            var item: AvailableOffer
                            repeat(size) {
                                item =
                                    AvailableOffer.createFromParcel(
                                        parcel
                                    )
                                this.add(item)
                            }
                        }
                    }
                },
                parcel.readSerializable() as Negotiated?,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VariantsItem?> = arrayOfNulls(size)
    }
}
