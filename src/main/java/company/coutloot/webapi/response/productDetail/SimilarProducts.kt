/*
 * Pairs a Header with a ProductListApiCall in one serializable value.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class SimilarProducts(
    private var header: Header,
    private var productListApiCall: ProductListApiCall
) : Serializable
