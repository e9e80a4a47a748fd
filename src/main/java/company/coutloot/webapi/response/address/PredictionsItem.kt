/*
 * Groups one prediction's reference, types, description and place_id with its
 * MatchedSubstringsItem, TermsItem and StructuredFormatting parts.
 */
package company.coutloot.webapi.response.address

data class PredictionsItem(
	val reference: String? = null,
	val types: List<String?>? = null,
	val matchedSubstrings: List<MatchedSubstringsItem?>? = null,
	val terms: List<TermsItem?>? = null,
	val structuredFormatting: StructuredFormatting? = null,
	val description: String? = null,
	val place_id: String? = null
)
