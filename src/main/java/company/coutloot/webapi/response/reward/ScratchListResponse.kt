package company.coutloot.webapi.response.reward

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * One page of the user's scratch cards; nextPage is 0 on the last page.
 */
data class ScratchListResponse(
    val data: List<Data>? = null
) : CommonResponse()
