/*
 * Callbacks the OTP presenter invokes on its view after successful requests.
 */
package company.coutloot.buy.buying.cartCheckout.OTPVerification

import company.coutloot.common.BaseView

interface OTPVerifyContract {

    interface View : BaseView {

        fun onOTPSent(mobileNo: String)

        fun onOTPVerified(mobileNo: String)
    }
}
