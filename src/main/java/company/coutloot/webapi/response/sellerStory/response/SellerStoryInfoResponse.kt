package company.coutloot.webapi.response.sellerStory.response

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * Story data defaults to null when the response has no item.
 */
data class SellerStoryInfoResponse(
    val data : SellerStoryItem? = null
) : CommonResponse()
