/*
 * Mutable holder for an earnings filter and its date range.
 */
package company.coutloot.webapi.response.sellerInsights

data class SellerInsightsMyEarningRequest(
var filter: String = "",
var fromDate: String = "",
var toDate: String = ""
)
