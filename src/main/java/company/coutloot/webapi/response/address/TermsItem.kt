/*
 * Pairs a nullable offset with a nullable string value, both defaulting to null.
 */
package company.coutloot.webapi.response.address

data class TermsItem(

	val offset: Int? = null,
	val value: String? = null
)
