/*
 * Holds a credits balance and a wallet balance as floats.
 */
package company.coutloot.webapi.response.newProfile

data class Money(
	val credits: Float,
	val wallet: Float
)
