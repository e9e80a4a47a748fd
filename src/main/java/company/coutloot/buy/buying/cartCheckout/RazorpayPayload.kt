/*
 * Holds the details of one checkout payment and builds Razorpay-style JSON request objects from
 * them, one builder per payment method. Every builder repeats the shared amount, order, email and
 * contact fields and a fixed INR currency, then adds the keys for its own method. The same fields
 * move between Android components through a Parcel. writeToParcel writes them in constructor order
 * and Creator reads them back positionally in that order, so the two lists must always change
 * together.
 */
package company.coutloot.buy.buying.cartCheckout

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every field has a default, so callers can fill only what their method needs. The two app-order
 * arrays default to one empty-string element, not to an empty array. Only method and flow are
 * public; the rest are read only by the builders and the parcel code.
 */
data class RazorpayPayload(
    private val orderId: String = "",
    private val amount: Int = 0,
    private val name: String = "",
    private val email: String = "",
    private val contact: String = "",
    val method: String = "",
    private val cardNumber: String = "",
    private val expiryMonth: String = "",
    private val expiryYear: String = "",
    private val cvv: String = "",
    private val bank: String = "",
    private val vpa: String = "",
    private val upiPackageName: String = "",
    val flow: String = "",
    private val preferredAppsOrder: Array<String> = arrayOf(""),
    private val otherAppsOrder: Array<String> = arrayOf(""),
    private val wallet: String = "",
    private val emiDuration: Int = 0
) : Parcelable {


    /**
     * The method key is fixed to "card" whatever the method field holds, and name is sent as the
     * card holder's name.
     */
    fun getCardPayload() : JSONObject {
        return JSONObject().apply {
            put("amount", amount)
            put("order_id", orderId)
            put("email", email)
            put("contact", contact)
            put("method", "card")
            put("currency", "INR")
            put("card[name]", name)
            put("card[number]", cardNumber)
            put("card[expiry_month]", expiryMonth)
            put("card[expiry_year]", expiryYear)
            put("card[cvv]", cvv)
        }
    }

    /**
     * Adds only the chosen bank on top of the shared fields.
     */
    fun getNetBankingPayload() : JSONObject {
        return JSONObject().apply {
            put("amount", amount)
            put("order_id", orderId)
            put("email", email)
            put("contact", contact)
            put("method", "netbanking")
            put("currency", "INR")
            put("bank", bank)
        }
    }

    /**
     * Adds only the wallet key on top of the shared fields.
     */
    fun getWalletPayload() : JSONObject {
        return JSONObject().apply {
            put("amount", amount)
            put("order_id", orderId)
            put("email", email)
            put("contact", contact)
            put("method", "wallet")
            put("currency", "INR")
            put("wallet", wallet)
        }
    }

    /**
     * Sends the same card keys as getCardPayload plus the EMI term. The term is sent as a string,
     * so 6 becomes "6" and the default 0 becomes "0".
     */
    fun getEmiPayload() : JSONObject {
        return JSONObject().apply {
            put("amount", amount)
            put("order_id", orderId)
            put("email", email)
            put("contact", contact)
            put("method", "emi")
            put("currency", "INR")
            put("emi_duration", emiDuration.toString())
            put("card[name]", name)
            put("card[number]", cardNumber)
            put("card[expiry_month]", expiryMonth)
            put("card[expiry_year]", expiryYear)
            put("card[cvv]", cvv)
        }
    }

    /**
     * A collect request names the payer's VPA and carries no app-selection keys, unlike
     * getUpiIntentPayload.
     */
    fun getUpiCollectPayload() : JSONObject {
        return JSONObject().apply {
            put("amount", amount)
            put("order_id", orderId)
            put("email", email)
            put("contact", contact)
            put("method", "upi")
            put("currency", "INR")
            put("vpa", vpa)
        }
    }

    /**
     * Marks the UPI flow as intent, names the target app package, and copies both app-order arrays
     * into JSON arrays.
     */
    fun getUpiIntentPayload() : JSONObject {
        return JSONObject().apply {
            put("amount", amount)
            put("order_id", orderId)
            put("email", email)
            put("contact", contact)
            put("method", "upi")
            put("currency", "INR")
            put("_[flow]", "intent")
            put("upi_app_package_name", upiPackageName)
            val preferredAppsArray = JSONArray()
            val otherAppsArray = JSONArray()
            // The loops keep each array's order, so index 0 stays first in the JSON. With the
            // default arrays, each list holds a single empty string.
            preferredAppsOrder.forEach {
                preferredAppsArray.put(it)
            }
           otherAppsOrder.forEach {
               otherAppsArray.put(it)
           }
            put("preferred_apps_order", preferredAppsArray)
            put("other_apps_order", otherAppsArray)
        }
    }
    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, since Parcel data carries no
     * field names.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(orderId)
            writeInt(amount)
            writeString(name)
            writeString(email)
            writeString(contact)
            writeString(method)
            writeString(cardNumber)
            writeString(expiryMonth)
            writeString(expiryYear)
            writeString(cvv)
            writeString(bank)
            writeString(vpa)
            writeString(upiPackageName)
            writeString(flow)
            writeStringArray(preferredAppsOrder)
            writeStringArray(otherAppsOrder)
            writeString(wallet)
            writeInt(emiDuration)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RazorpayPayload> = Creator()
    }

    class Creator : Parcelable.Creator<RazorpayPayload> {
        /**
         * The arguments are positional and follow the write order. Each !! throws if a null string
         * or array is read back.
         */
        override fun createFromParcel(parcel: Parcel): RazorpayPayload {
            return RazorpayPayload(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArray()!!,
                parcel.createStringArray()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RazorpayPayload?> {
            return arrayOfNulls(size)
        }
    }

}
