/*
 * Extends the payment view with callbacks for loaded listings, a retry prompt and a failed trench
 * load.
 */
package company.coutloot.promotion.livelisting

import company.coutloot.webapi.response.newListings.live.ListingsResp

interface SelecListingsContract {

    interface View:company.coutloot.promotion.payment.PayContract.PayView {
        fun showRetryDialog(msg:String)
        fun onListingsLoaded(response: ListingsResp?, isTrench:Boolean)
        fun onTrenchesFailed()
    }
}
