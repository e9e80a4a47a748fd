/*
 * Payload wrapped by MySellerStoriesResponse: story items plus a video limit, a live flag, an info
 * URL and an upload count.
 */
package company.coutloot.webapi.response.sellerStory.response

data class Data(
    val sellerStories: ArrayList<SellerStoryItem>,
    val maxVideo: Int,
    val isVideoLive: Int,
    val infoUrl: String?,
    val uploadVideoCount: Int?
)
