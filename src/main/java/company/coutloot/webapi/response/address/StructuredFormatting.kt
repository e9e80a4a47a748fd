/*
 * Holds main and secondary text plus MainTextMatchedSubstringsItem spans, all nullable.
 */
package company.coutloot.webapi.response.address

data class StructuredFormatting(

	val mainTextMatchedSubstrings: List<MainTextMatchedSubstringsItem?>? = null,
	val secondaryText: String? = null,
	val mainText: String? = null
)
