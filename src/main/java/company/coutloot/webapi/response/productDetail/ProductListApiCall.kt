/*
 * Holds the paging, sorting, product type and filter parameters of a product list request, all
 * private.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class ProductListApiCall(
        private val extraParam: String,
        private val filterData: FilterDataX,
        private val limit: Int,
        private val pageNo: Int,
        private val productType: String,
        private val sortCondition: Int
) : Serializable
