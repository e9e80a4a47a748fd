/*
 * Holds paging, sort, type and filter parameters for a request, all as strings except the
 * structured filterData.
 */
package company.coutloot.webapi.response.home

import company.coutloot.webapi.response.newHome.FilterDataObject
import java.io.Serializable

data class ApiRequestData(
    val sortCondition: String,
    val limit: String,
    val pageNo: String,
    val productType: String,
    val extraParam: String,
    val userType: String,
    val filterData: FilterDataObject
) : Serializable
