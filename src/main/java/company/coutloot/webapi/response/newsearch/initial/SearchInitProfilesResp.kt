/*
 * Profiles search init response: categories, seller types, a session string, a success code,
 * search logs and display data; unlike the products response, data here is a flat ViewData list
 * and there is no message.
 */
package company.coutloot.webapi.response.newsearch.initial

import company.coutloot.webapi.response.newHome.view0.ViewData

data class SearchInitProfilesResp(
    val categories: List<Category>,
    val data: List<ViewData>,
    val sellerTypes: List<SellerType>,
    val session: String,
    val success: Int,
    val searchLogs: List<SearchLogs>,
    val displayData: DisplayData
)
