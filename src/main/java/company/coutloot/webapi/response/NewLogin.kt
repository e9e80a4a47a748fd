/*
 * Login reply with tokens, a message and an integer success code. Session is private to this
 * class.
 */
package company.coutloot.webapi.response

data class NewLogin(
	val authToken: String = "",
	val accessToken: String = "",
	val message: String = "",
	private val session: String = "",
	val success: Int = 0
)
