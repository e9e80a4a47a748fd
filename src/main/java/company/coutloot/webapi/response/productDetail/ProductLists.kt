/*
 * Pairs a header with a list request, both typed from the newHome.view5 package rather than this
 * package.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class ProductLists(
        private val header: company.coutloot.webapi.response.newHome.view5.Header,
        private val productListApiCall: company.coutloot.webapi.response.newHome.view5.ProductListApiCall
) : Serializable
