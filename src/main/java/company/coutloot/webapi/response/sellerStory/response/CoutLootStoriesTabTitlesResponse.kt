/*
 * Holds a list of id and display-text tab pairs, plus the shared response fields.
 */
package company.coutloot.webapi.response.sellerStory.response

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class CoutLootStoriesTabTitlesResponse(
    val tabList: ArrayList<FilterData>
) : CommonResponse()
