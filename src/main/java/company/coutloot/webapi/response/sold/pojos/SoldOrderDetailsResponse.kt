package company.coutloot.webapi.response.sold.pojos

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * A sold order's details, with the buyer and the products in it.
 */
data class SoldOrderDetailsResponse(
    val data: Data
) : CommonResponse()
