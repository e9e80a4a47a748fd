/*
 * Gson fills this coupon list reply, where the JSON key activeCoupons lands in activeCouponsList
 * beside an integer success flag and private session and message strings.
 */
package company.coutloot.webapi.response.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import company.coutloot.webapi.response.newCart.XActiveCoupon

data class CouponListResponse(
    @Expose
    @SerializedName("success")
    var success: Int,
    @Expose
    @SerializedName("session")
    private var session: String,
    @Expose
    @SerializedName("message")
    private var message: String,
    @Expose
    @SerializedName("activeCoupons")
    var activeCouponsList: List<XActiveCoupon>
)
