/*
 * Callback through which a coupon row reports the coupon the user chose.
 */
package company.coutloot.newCart.coupons

import company.coutloot.webapi.response.newCart.XActiveCoupon

interface CouponListner {
    fun onCouponSelected(activeCoupon: XActiveCoupon)
}
