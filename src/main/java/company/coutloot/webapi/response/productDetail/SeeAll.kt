/*
 * Holds the serializable paging, filter, sort and product-type values for a product listing.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class SeeAll(
    private var extraParam: String,
    private var filterData: FilterData,
    private var pageNo: Int,
    private var productType: String,
    private var sortCondition: Int
) : Serializable
