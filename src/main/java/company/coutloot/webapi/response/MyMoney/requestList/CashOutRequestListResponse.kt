/*
 * Groups the fields of one response into plain values: a list of Data rows, paging, status codes
 * and a nested KycMoneyProductSplit.
 */
package company.coutloot.webapi.response.MyMoney.requestList

data class CashOutRequestListResponse(
    val cashoutStatus: Int,
    val kycVerified: String,
    val data: ArrayList<Data>,
    val nextPage: Int,
    val session: String,
    val message: String,
    val success: Int,
    val kycMoneyProductSplit: KycMoneyProductSplit
)
