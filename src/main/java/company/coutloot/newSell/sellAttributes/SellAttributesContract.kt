/*
 * Pairs the presenter and view of the sell-attributes screen. The presenter declares only the list
 * load, and the view receives progress, result and failure callbacks.
 */
package company.coutloot.newSell.sellAttributes

import company.coutloot.common.BaseView

interface SellAttributesContract {

    interface Presenter {
        fun getDataListApi(
            brandBaseUrl: String,
            isLoadMore: Boolean,
            isC1: Boolean,
            hasTrench: Boolean = false
        )
    }

    interface View: BaseView {

        override fun showToast(msg: String)

        fun onNewBrandAdded(newBrand: String)

        fun showProgressBar()

        fun hideProgressBar()

        fun onListingsLoaded(
            response: SellLoadDataResp,
            isLoadMore: Boolean,
            isC1: Boolean,
            hasTrench: Boolean
        )

        fun brandAddingFailed()

        fun onSearchLoaded(response: SellLoadDataResp)

        fun showAddBrandLayout()

        fun showRetry()

        /**
         * Called when a load-more request errors. A first load calls showRetry instead.
         */
        fun onTrenchesFailed()
    }
}
