/*
 * Pairs a nullable offset and length, both null when not supplied.
 */
package company.coutloot.webapi.response.address

data class MainTextMatchedSubstringsItem(

	val offset: Int? = null,
	val length: Int? = null
)
