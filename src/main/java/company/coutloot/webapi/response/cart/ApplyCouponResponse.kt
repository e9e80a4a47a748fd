/*
 * Holds a coupon-apply reply: cart token, final amount, summary rows, success flag, error code,
 * and applied cart ids that may be null.
 */
package company.coutloot.webapi.response.cart

import company.coutloot.webapi.response.newCart.XNewCartSummary

data class ApplyCouponResponse(
    var cartToken: String,
    var finalAmount: Int,
    var message: String,
    var newCartSummary: ArrayList<XNewCartSummary>,
    private var session: String,
    var success: Int,
    var errorCode: String,
    var appliedCouponCartIds: List<Int>?
)
