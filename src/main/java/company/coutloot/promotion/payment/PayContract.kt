/*
 * Declares the view callbacks for payment: one for a successful submit step and one for final
 * completion.
 */
package company.coutloot.promotion.payment

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.promotion.submitpromo.SubmitPromotionResp

interface PayContract {
    interface PayView: BaseView{

        fun onSubmitSuccessPromotion(paymentType: String, response: SubmitPromotionResp)

        fun onFinalPaymentSuccess()
    }
}
