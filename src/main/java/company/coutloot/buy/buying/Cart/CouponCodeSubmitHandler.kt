/*
 * Handles a typed coupon code: while the coupon bottom sheet is showing, it looks the code up in
 * the activity's coupon list, then either applies it and closes the sheet or shows a toast.
 */
package company.coutloot.buy.buying.Cart

import android.widget.Toast

class CouponCodeSubmitHandler(
    private val activity: NewCartActivity
) : Function1<String, Unit> {
    override fun invoke(couponCode: String) {
        if (activity.newCouponBottomSheet.isVisible()) {
            activity.isAppliedfromList = false
            
            var isCouponFound = false
            var couponId = ""
            
            // The match is exact and case-sensitive, and the first coupon with that code wins.
            for (coupon in activity.couponList) {
                if (coupon.code == couponCode) {
                    isCouponFound = true
                    couponId = coupon.couponId
                    break
                }
            }
            
            if (isCouponFound) {
                activity.applyCouponOnCartProduct(couponId, couponCode)
                activity.newCouponBottomSheet.dismiss()
            } else {
                Toast.makeText(activity, "Coupon not valid", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
