/*
 * Carries the checkout-options response, filled by Gson from the annotated keys, and nests the
 * offer, payment-option, payment-method, wallet and advance-payment types so the whole tree can
 * travel as one Parcelable. writeToParcel lays out plain fields first, then each list as a count
 * followed by its items, then the wallets, then a presence flag and the advance payment. The
 * Parcel constructor reads that same sequence back, so both must change together.
 */
package company.coutloot.webapi.response.newCheckOut

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CheckoutOptionsResp(
    @SerializedName("session")
    val session: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("success")
    val success: Int,
    @SerializedName("infoText")
    val infoText: String,
    @SerializedName("checkoutAmount")
    val checkoutAmount: Int,
    @SerializedName("checkoutFor")
    val checkoutFor: String,
    @SerializedName("availableOffers")
    val availableOffers: List<AvailableOffersItem>,
    @SerializedName("preferredPaymentOptions")
    val preferredPaymentOptions: List<PreferredPaymentOptionsItem>,
    @SerializedName("paymentMethods")
    val paymentMethods: List<PaymentMethodsItem>,
    @SerializedName("wallets")
    val wallets: Wallets,
    @SerializedName("advancePayment")
    val advancePayment: AdvancePayment?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        arrayListOf<AvailableOffersItem>().apply {
            // Reads the count written before the list. With 2 offers the parcel holds 2 and then
            // both items, and a count of 0 yields an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(AvailableOffersItem.createFromParcel(parcel))
            }
        },
        arrayListOf<PreferredPaymentOptionsItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(PreferredPaymentOptionsItem.createFromParcel(parcel))
            }
        },
        arrayListOf<PaymentMethodsItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Gets PaymentMethodsItem's creator through kotlinx.parcelize's parcelableCreator
                // instead of naming a CREATOR directly. It must consume the same bytes that the
                // item's writeToParcel produced.
                add(parcelableCreator<PaymentMethodsItem>().createFromParcel(parcel))
            }
        },
        Wallets.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else AdvancePayment.CREATOR.createFromParcel(
            parcel
        )
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(session)
        parcel.writeString(message)
        parcel.writeInt(success)
        parcel.writeString(infoText)
        parcel.writeInt(checkoutAmount)
        parcel.writeString(checkoutFor)
        parcel.writeInt(availableOffers.size)
        for (value in availableOffers) value.writeToParcel(parcel, flags)
        parcel.writeInt(preferredPaymentOptions.size)
        for (item in preferredPaymentOptions) item.writeToParcel(parcel, flags)
        parcel.writeInt(paymentMethods.size)
        for (item in paymentMethods) item.writeToParcel(parcel, flags)
        // Written with no null flag, so the reader expects wallet data at this point every time.
        wallets.writeToParcel(parcel, flags)
        if (advancePayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            advancePayment?.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutOptionsResp> {
        override fun createFromParcel(parcel: Parcel): CheckoutOptionsResp {
            return CheckoutOptionsResp(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutOptionsResp?> {
            return arrayOfNulls(size)
        }
    }
}
