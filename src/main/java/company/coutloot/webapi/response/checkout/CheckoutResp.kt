/*
 * Models the checkout response that Gson builds from JSON: status and text fields plus lists of
 * payment options and wallets. Every property defaults to an empty string, zero or an empty list,
 * so Kotlin also generates a no-argument constructor and keys absent from the JSON keep those
 * defaults. Payment and Wallet override equals and hashCode by hand with the same properties a
 * data class would use, so two options compare equal exactly when every listed field matches.
 */
package company.coutloot.webapi.response.checkout

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CheckoutResp(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("crossBorder") val crossBorder: Int = 0,
    @SerializedName("message") val message: String = "",
    @SerializedName("note") val note: String = "",
    @SerializedName("session") val session: String = "",
    @SerializedName("askOtp") val askOtp: String = "",
    @SerializedName("payments") val payments: ArrayList<Payment> = ArrayList(),
    @SerializedName("wallets") val wallets: ArrayList<Wallet> = ArrayList()
) {
    /**
     * One payment option; extraData is its only collection and takes part in equality by contents.
     */
    data class Payment(
        @SerializedName("displayName") val displayName: String = "",

        @SerializedName("displayText") val displayText: String = "",

        @SerializedName("displayIcon") val displayIcon: String = "",

        @SerializedName("displayId") val displayId: String = "",

        @SerializedName("usableAmount") val usableAmount: Int = 0,

        @SerializedName("currentAmount") val currentAmount: Int = 0,

        @SerializedName("paymentMode") val paymentMode: String = "",

        @SerializedName("status") val status: Int = 0,

        @SerializedName("extraData") val extraData: ArrayList<String> = ArrayList()

    ) {
        /**
         * Checks identity first, then each of the nine properties in turn, returning false at the
         * first difference; extraData is compared element by element in order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Payment) return false

            if (displayName != other.displayName) return false
            if (displayText != other.displayText) return false
            if (displayIcon != other.displayIcon) return false
            if (displayId != other.displayId) return false
            if (usableAmount != other.usableAmount) return false
            if (currentAmount != other.currentAmount) return false
            if (paymentMode != other.paymentMode) return false
            if (status != other.status) return false
            if (extraData != other.extraData) return false

            return true
        }

        /**
         * Folds the same nine properties with the multiplier 31, so objects that equals calls
         * equal always get the same hash, as HashMap and HashSet require.
         */
        override fun hashCode(): Int {
            var result = displayName.hashCode()
            result = 31 * result + displayText.hashCode()
            result = 31 * result + displayIcon.hashCode()
            result = 31 * result + displayId.hashCode()
            result = 31 * result + usableAmount.hashCode()
            result = 31 * result + currentAmount.hashCode()
            result = 31 * result + paymentMode.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + extraData.hashCode()
            return result
        }
    }

    /**
     * One wallet entry; it has no paymentMode or extraData, so its equality covers seven
     * properties.
     */
    data class Wallet(
        @SerializedName("displayName") val displayName: String = "",

        @SerializedName("displayText") val displayText: String = "",

        @SerializedName("displayIcon") val displayIcon: String = "",

        @SerializedName("displayId") val displayId: String = "",

        @SerializedName("usableAmount") val usableAmount: Int = 0,

        @SerializedName("currentAmount") val currentAmount: Int = 0,

        @SerializedName("status") val status: Int = 0
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Wallet) return false

            if (displayName != other.displayName) return false
            if (displayText != other.displayText) return false
            if (displayIcon != other.displayIcon) return false
            if (displayId != other.displayId) return false
            if (usableAmount != other.usableAmount) return false
            if (currentAmount != other.currentAmount) return false
            return status == other.status
        }

        /**
         * Mirrors equals over the same seven properties; a property added to one method must be
         * added to the other, or equal wallets could hash apart.
         */
        override fun hashCode(): Int {
            var result = displayName.hashCode()
            result = 31 * result + displayText.hashCode()
            result = 31 * result + displayIcon.hashCode()
            result = 31 * result + displayId.hashCode()
            result = 31 * result + usableAmount.hashCode()
            result = 31 * result + currentAmount.hashCode()
            result = 31 * result + status.hashCode()
            return result
        }
    }
}
