/*
 * Holds a story list and a create-story flag string, over the shared response fields.
 */
package company.coutloot.webapi.response.sellerStory.response

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class HomeSellerStoriesResponse(
    private val showCreateStory: String,
    private val data: ArrayList<SellerStoryItem>,
    ) : CommonResponse()
