/*
 * Declares the callbacks a sell-shipping screen implements so its presenter can show fetched
 * services, report a submitted sale, offer a retry and flag products that failed.
 */
package company.coutloot.newSell.sellshipping

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.newsell.SellSubmitResponse
import company.coutloot.webapi.response.newsell.bulksell.ServiceResp

interface SellShippingContract {
    interface View : BaseView {

        fun setupServicesUI(sellingPrice: Int?, serviceReponse: ServiceResp)
        fun onSellSubmitted(response: SellSubmitResponse)
        fun showRetryBottomSheet()
        /**
         * The list may be null; the bulk-sell path passes the server's failed product ids
         * unchanged.
         */
        fun onSellFailedToSubmitShowErr(failedProductIds: List<String>?)
        override fun showToast(message: String?)
    }
}
