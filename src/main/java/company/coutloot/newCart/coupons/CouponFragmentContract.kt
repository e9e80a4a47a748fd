/*
 * Declares what the coupon screen's view must offer its presenter: showing the coupon list,
 * reporting a chosen coupon, progress, typed messages, retry controls and a connectivity check.
 */
package company.coutloot.newCart.coupons

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.newCart.XActiveCoupon

interface CouponFragmentContract {

    interface View : BaseView {
        fun setData(activecoupons: ArrayList<XActiveCoupon>)
        fun onCouponSelected(coupon: XActiveCoupon)
        fun showProgress(msg: String)
        fun hideProgress()
        fun showMessage(msg: String,type:Int)
        fun isOnline(): Boolean
        fun showRetry()
        fun hideRetry()

    }
}
