package company.coutloot.webapi.response.newOrders.orderDetai

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * A bought order's details.
 */
data class OrderDetailsResp(
    val data: DataX? = null
) : CommonResponse()
