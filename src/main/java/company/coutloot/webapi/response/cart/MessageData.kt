/*
 * Pairs a message string with a title; both fields are private.
 */
package company.coutloot.webapi.response.cart

data class MessageData(
    private var message: String,
    private var title: String
)
