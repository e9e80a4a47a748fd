/*
 * Callbacks from the seller's own story list to its screen. Most are keyed by the story's videoId;
 * publishing and republishing also pass the caption, and sharing passes the mode, the link and the
 * text to share.
 */
package company.coutloot.sellerStory.interfaces

import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem

/**
 * Actions on a story card in the seller's own story list.
 */
interface MyStoriesClickListener {
    fun onPreviewStoryClicked(sellerStoryItem: SellerStoryItem)
    fun onDeleteStoryClicked(videoId: String)
    fun onUnPublishStoryClicked(videoId: String)
    fun onRePublishStoryClicked(videoId: String, videoCaption: String)
    fun onPublishStoryClicked(videoId: String, videoCaption: String)
    fun onSharingOptionClicked(sharingMode: String, shareUrl: String, shareText: String)
    fun onRetryClicked(videoId: String)
}
