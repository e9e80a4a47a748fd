/*
 * One row of a referral history list, held in ReferHistoryResponse.data.
 */
package company.coutloot.webapi.response.referral

data class Data(
    val displayAmount: String,
    val displayTime: String,
    val displayIcon: String,
    val displayName: String,
    val displayText: String,
    val ping: Int,
    val srNo: Int
)
