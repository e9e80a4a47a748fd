/*
 * Same offset and length pair as MainTextMatchedSubstringsItem, referenced from PredictionsItem.
 */
package company.coutloot.webapi.response.address

data class MatchedSubstringsItem(

	val offset: Int? = null,
	val length: Int? = null
)
