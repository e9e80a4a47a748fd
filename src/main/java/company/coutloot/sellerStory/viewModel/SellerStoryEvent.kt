/*
 * Defines the closed set of results that seller-story operations report. Successes that return
 * data carry their parsed response, and actions with no payload are singleton objects. Because the
 * class is sealed, a when over it can cover every case without an else branch.
 */
package company.coutloot.sellerStory.viewModel

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse
import company.coutloot.webapi.response.sellerStory.response.CoutLootSellerStoriesResponse
import company.coutloot.webapi.response.sellerStory.response.DataX
import company.coutloot.webapi.response.sellerStory.response.FilterData
import company.coutloot.webapi.response.sellerStory.response.MySellerStoriesResponse
import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem
import java.util.ArrayList

sealed class SellerStoryEvent {

    /**
     * The item is nullable, so a receiver must handle a success that arrived with no story info.
     */
    data class OnSellerStoryInfoSuccess(val response: SellerStoryItem?) : SellerStoryEvent()
    data class OnMyStoriesReceivedSuccess(val response: MySellerStoriesResponse) : SellerStoryEvent()
    /**
     * isTrenchData travels with the response so a receiver can tell which kind of load produced
     * it.
     */
    data class OnCoutLootStoriesReceivedSuccess(
        val response: CoutLootSellerStoriesResponse,
        val isTrenchData: Boolean,
    ) : SellerStoryEvent()

    data class OnCoutLootStoryTabTitlesSuccess(val tabsTitleList: ArrayList<FilterData>) : SellerStoryEvent()
    data class OnUploadStoryInfoReceived(val response: DataX?) : SellerStoryEvent()
    data class OnStoryVideoUploadedSuccess(val response: CommonResponse?) : SellerStoryEvent()
    object OnPublishStorySuccess : SellerStoryEvent()
    object OnUnPublishStorySuccess : SellerStoryEvent()
    object OnDeleteStorySuccess: SellerStoryEvent()
    object OnBlockSellerSuccess: SellerStoryEvent()

}
