/*
 * Describes a payment request and lets it travel between Android components as a Parcelable.
 * PaymentRequest writes its three strings around an inlined PaymentData. PaymentData writes three
 * strings, then its PaymentsItem and ProductsItem lists, each preceded by its size. Each secondary
 * Parcel constructor reads fields back in exactly the order its writeToParcel wrote them, and each
 * CREATOR companion sends the framework's calls to that constructor. Adding, removing or
 * reordering a field therefore means changing the constructor and writeToParcel together.
 */
package company.coutloot.webapi.request.checkout

import android.os.Parcel
import android.os.Parcelable

data class PaymentRequest(
    var paymentFor: String = "",
    val paymentData: PaymentData = PaymentData(),
    var placeOrderFrom: String = "",
    var orderId: String = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's order. PaymentData is read straight through its CREATOR because it
     * was written inline, with no class header. readString()!! throws if the parcel holds a null
     * string at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        PaymentData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(paymentFor)
        // Writing PaymentData inline rather than through writeParcelable keeps it in this exact
        // slot, between paymentFor and placeOrderFrom, where the constructor expects it.
        paymentData.writeToParcel(out, flags)
        out.writeString(placeOrderFrom)
        out.writeString(orderId)
    }

    data class PaymentData(
        var cartToken: String = "",
        var promotionId: String = "",
        var addressId: String = "",
        var payments: List<PaymentsItem> = listOf(),
        var products: List<ProductsItem> = listOf()
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<PaymentsItem>().apply {
                // The size written by writeToParcel controls how many items are read. A count of 2
                // reads two records of string, string, int and string each, and a count of 0
                // leaves the list empty.
                repeat(parcel.readInt()) {
                    add(PaymentsItem.CREATOR.createFromParcel(parcel))
                }
            },
            mutableListOf<ProductsItem>().apply {
                repeat(parcel.readInt()) {
                    add(ProductsItem.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cartToken)
            out.writeString(promotionId)
            out.writeString(addressId)
            // The size prefix tells the reader where the payments records end and the products
            // records begin in the flat parcel stream.
            out.writeInt(payments.size)
            for (item in payments)
                item.writeToParcel(out, flags)
            out.writeInt(products.size)
            for (item in products)
                item.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<PaymentData> {
            override fun createFromParcel(parcel: Parcel) = PaymentData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PaymentData>(size)
        }
    }

    data class ProductsItem(
        private val quantity: Int = 0,
        private val productId: Int = 0,
        private val cartId: Int = 0,
        private val sku: String = ""
    ) : Parcelable {
        /**
         * Reads three ints and then the sku string, matching writeToParcel. A mismatch here would
         * shift every later read in the parcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(quantity)
            out.writeInt(productId)
            out.writeInt(cartId)
            out.writeString(sku)
        }

        companion object CREATOR : Parcelable.Creator<ProductsItem> {
            override fun createFromParcel(parcel: Parcel) = ProductsItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ProductsItem>(size)
        }
    }

    /**
     * paymentId is the only mutable field here and defaults to "NA" instead of an empty string, so
     * it can be filled in after the item is built.
     */
    data class PaymentsItem(
        val paymentMethodName: String = "",
        val paymentGateway: String = "",
        val paymentAmount: Int = 0,
        var paymentId: String = "NA"
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(paymentMethodName)
            out.writeString(paymentGateway)
            out.writeInt(paymentAmount)
            out.writeString(paymentId)
        }

        companion object CREATOR : Parcelable.Creator<PaymentsItem> {
            override fun createFromParcel(parcel: Parcel) = PaymentsItem(parcel)

            override fun newArray(size: Int) = arrayOfNulls<PaymentsItem>(size)
        }
    }

    /**
     * This is the Creator the Android framework looks up to rebuild a PaymentRequest. newArray
     * returns an array of the requested size whose slots are all null.
     */
    companion object CREATOR : Parcelable.Creator<PaymentRequest> {
        override fun createFromParcel(parcel: Parcel) = PaymentRequest(parcel)

        override fun newArray(size: Int) = arrayOfNulls<PaymentRequest>(size)
    }
}
