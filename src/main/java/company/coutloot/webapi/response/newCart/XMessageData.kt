/*
 * Pairs a title with a message body as two strings.
 */
package company.coutloot.webapi.response.newCart

data class XMessageData(
    val message:String,
        val title:String
)
