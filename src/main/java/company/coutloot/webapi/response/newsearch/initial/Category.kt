/*
 * Holds four string fields for one category entry, listed by both search init responses.
 */
package company.coutloot.webapi.response.newsearch.initial

data class Category(
    val displayId: String,
    val displayName: String,
    val displayType: String,
    val extraParam: String
)
