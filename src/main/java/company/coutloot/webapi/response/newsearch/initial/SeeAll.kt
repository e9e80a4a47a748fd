/*
 * Holds a type string and its extra parameter; DisplayData uses a different SeeAll.
 */
package company.coutloot.webapi.response.newsearch.initial

data class SeeAll(
    val extraParam: String,
    val type: String
)
