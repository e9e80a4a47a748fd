/*
 * Holds seller story items plus filter tabs, on top of the shared response fields.
 */
package company.coutloot.webapi.response.sellerStory.response

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class CoutLootSellerStoriesResponse(
    val data: ArrayList<SellerStoryItem>,
    private val filterTabs: ArrayList<FilterData>
) : CommonResponse()
