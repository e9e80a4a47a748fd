package company.coutloot.webapi.response.sellerStory.response

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

/**
 * The id the server gives a story before its video is uploaded; the caller fills in the caption.
 */
data class UploadSellerStoryInfoResponse(
    val data: DataX? = null
) : CommonResponse()
