/*
 * Declares the callbacks the checkout screen gives its presenter, on top of BaseView: loaded or
 * failed checkout options, order creation results, order completion and a retry prompt.
 */
package company.coutloot.buy.buying.cartCheckout

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.checkout.CheckoutResp
import company.coutloot.webapi.response.checkout.MakeOrderResp

interface NewCheckoutContract {

    interface View: BaseView {

        fun onCheckoutOptionsLoaded(response: CheckoutResp)
        fun onCheckoutOptionsFailed()

        fun handleMakeOrderResp(response: MakeOrderResp, mobileNo: String, addressId: String)
        fun onCompleteOrder(orderId: String,orderStatus : String,token : String)
        fun setIsMakeOrderFailed()
        fun showRetryCheckoutDialog()

    }

}
