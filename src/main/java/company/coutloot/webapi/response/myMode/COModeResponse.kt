/*
 * Bundles cashout modes, latest accounts, a message and an integer success code.
 */
package company.coutloot.webapi.response.myMode

data class COModeResponse(
    val cashoutModes: List<CashoutMode>, 
    val latestAccounts: List<LatestAccount>,
    private val session: String, 
    val message: String, 
    val success: Int
)
