/*
 * Holds four count values, each kept as a String, in one immutable record.
 */
package company.coutloot.webapi.response.home.count

data class Data (
    val cartCount: String,
    val wishlistCount: String,
    val notificationsCount: String,
    val chatsCount: String
)
