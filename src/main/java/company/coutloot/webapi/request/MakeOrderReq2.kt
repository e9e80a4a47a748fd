/*
 * Holds four required strings (product ids, delivery address, payments and cart token), each
 * serialized by Gson under a key equal to its property name.
 */
package company.coutloot.webapi.request

import com.google.gson.annotations.SerializedName

data class MakeOrderReq2(
    @SerializedName("productIds")
    val productIds: String,
    @SerializedName("deliveryAddress")
    val deliveryAddress: String,
    @SerializedName("payments")
    val payments: String,
    @SerializedName("cartToken")
    val cartToken: String
)
