/*
 * An id and display-text pair, used for story tabs and filters.
 */
package company.coutloot.webapi.response.sellerStory.response

data class FilterData(
    val displayId: String,
    val displayText: String
)
