/*
 * Holds an image URL, a title and an integer requestedUserProfile, all non-null.
 */
package company.coutloot.webapi.response.newsearch.initial

data class PromotedSeler(
    val imageUrl: String,
    val requestedUserProfile: Int,
    val title: String
)
