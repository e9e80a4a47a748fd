/*
 * Wraps one Data record with a session string, a message and an integer success value.
 */
package company.coutloot.webapi.response.editProductDetails

data class LiveProducDtailResponse(
    val data: Data,
    val session: String,
    val message: String,
    val success: Int
)
