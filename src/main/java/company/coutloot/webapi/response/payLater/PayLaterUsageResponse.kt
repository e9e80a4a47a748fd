package company.coutloot.webapi.response.payLater

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * One page of orders paid with pay-later; nextPage is 0 on the last page.
 */
data class PayLaterUsageResponse(
    val data: List<Data>? = null
) : CommonResponse()
