/*
 * Both values are const, so the compiler copies them into every place they are used.
 */
package company.coutloot.utils

/**
 * Request codes and extra names shared by the screens that start each other.
 */
object IntentParams {
    const val PRODUCT_EDIT_REQUEST_CODE = 1101
    const val CouponList = "CouponList"
}
