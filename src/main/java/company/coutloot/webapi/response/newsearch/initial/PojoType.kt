/*
 * Holds three string fields: a type, its icon and its display name.
 */
package company.coutloot.webapi.response.newsearch.initial

data class PojoType(
    val type: String,
    val typeIcon: String,
    val typeName: String
)
