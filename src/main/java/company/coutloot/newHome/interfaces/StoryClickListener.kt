/*
 * Story callbacks: viewing passes the position and whole story list; creating passes nothing.
 */
package company.coutloot.newHome.interfaces

import company.coutloot.webapi.response.sellerStory.response.SellerStoryItem

interface StoryClickListener {
    fun onViewStoryClicked(position: Int, storyList: ArrayList<SellerStoryItem>)
    fun onCreateStoryClicked()
}
