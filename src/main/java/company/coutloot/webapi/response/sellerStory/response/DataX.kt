/*
 * Pairs a video id with its caption, which stays mutable.
 */
package company.coutloot.webapi.response.sellerStory.response

data class DataX(
    val videoId: String,
    var videoCaption: String
)
