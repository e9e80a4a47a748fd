/*
 * Models one chat cart: Gson fills it from JSON whose keys match the @SerializedName values, and
 * @Parcelize generates the Parcelable code that lets it be passed between Android components. The
 * private amount fields are filled by Gson but cannot be read from outside the class.
 */
package company.coutloot.webapi.response.chat_revamp

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson uses it, and keys missing from the JSON keep their defaults, such as false, empty lists or
 * null.
 */
@Parcelize
data class CartChat(
    var added: Boolean = false,
    var appliedCouponId: String = "",
    @SerializedName("chatCartToken")
    val chatCartToken: String? = null,
    @SerializedName("trackingUrl")
    val trackingUrl: String? = null,
    @SerializedName("offerAmount")
    val offerAmount: Int? = null,
    @SerializedName("product")
    val product: Product? = null,
    @SerializedName("orderPlaced")
    val orderPlaced: Int? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("negotiationText")
    val negotiationText: String? = null,
    @SerializedName("variant")
    val variant: Variant? = null,
    @SerializedName("orderSummary")
    val orderSummary: ArrayList<OrderSummaryItem> = arrayListOf(),
    @SerializedName("endTime")
    val endTime: String? = null,
    @SerializedName("availableCoupons")
    val availableCoupons: ArrayList<AvailableCouponsItem> = arrayListOf(),
    @SerializedName("discount")
    private val discount: Int? = null,
    @SerializedName("shippingAmount")
    private val shippingAmount: Int? = null,
    @SerializedName("tax")
    private val tax: Double? = null,
    @SerializedName("orderValue")
    private val orderValue: Int? = null,
    @SerializedName("totalOrderValue")
    val totalOrderValue: Int? = null,
    @SerializedName("negotiatedAmount")
    private val negotiatedAmount: Int? = null
) : Parcelable
