/*
 * Declares the callbacks the search screen implements, so the presenter can deliver profile
 * results, product result pages or a failure message.
 */
package company.coutloot.search.activity

import company.coutloot.common.BaseView
import company.coutloot.webapi.response.search.NewSearchResponse

interface NewSearchContract {

    interface View : BaseView {
        fun searchProfileResult(searchResponse: NewSearchResponse)

        fun searchProductResult(searchResponse: NewSearchResponse, pagination: Boolean)

        fun searchFailed(message: String)

    }

}
