/*
 * Holds a home-screen response that Gson fills from JSON: each @SerializedName key maps onto a
 * private field, with the address as an AddressModel and one order's product as the nested
 * Product.
 */
package company.coutloot.webapi.response.newHome

import com.google.gson.annotations.SerializedName
import company.coutloot.webapi.response.address.newAddrs.AddressModel

data class ACHome(
    @SerializedName("success")
    private var success: Int,
    @SerializedName("session")
    private var session: String,
    @SerializedName("message")
    private var message: String,
    @SerializedName("address")
    private var address: AddressModel,
    @SerializedName("product")
    private var product: Product,
    @SerializedName("productCount")
    private var productCount: String,
) {
    /**
     * Every field defaults to an empty string, so Kotlin also gives a no-argument constructor and
     * keys absent from the JSON stay empty.
     */
    data class Product(
        @SerializedName("image")
        private val image: String = "",
        @SerializedName("orderId")
        private val orderId: String = "",
        @SerializedName("title")
        private val title: String = "",
        @SerializedName("productPrice")
        private val productPrice: String = "",
        @SerializedName("productSize")
        private val productSize: String = "",
    )
}
