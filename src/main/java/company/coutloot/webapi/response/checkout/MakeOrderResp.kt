/*
 * Holds the result of placing an order as Gson parses it; paymentType is the only mutable
 * constructor property.
 */
package company.coutloot.webapi.response.checkout

import com.google.gson.annotations.SerializedName

data class MakeOrderResp(
    @SerializedName("success") val success: Int = 0,
    @SerializedName("session") val session: String = "",
    @SerializedName("tempOrderId") val tempOrderId: String = "",
    @SerializedName("paymentType") var paymentType: String = "",
    @SerializedName("amount") val amount: Int = 0,
    @SerializedName("paymentData") val paymentData: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("orderId") val orderId: String = ""
)
{
    /**
     * Declared outside the constructor, so copy, equals and toString ignore it; reading it before
     * assignment throws.
     */
    lateinit var txnId : String

}
