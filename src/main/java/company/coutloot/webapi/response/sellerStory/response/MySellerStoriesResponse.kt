/*
 * Wraps the optional Data payload in the shared response fields; data may be null.
 */
package company.coutloot.webapi.response.sellerStory.response

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class MySellerStoriesResponse(
    val data: Data?
) : CommonResponse()
