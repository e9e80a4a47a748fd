/*
 * Clicks, impressions and relevance are held as strings, not numbers.
 */
package company.coutloot.webapi.response.promotion.analytic

data class PromotionDetails(
	val clicks: String,

	val impressions: String,

	val promotionId: String,

	val relevance: String
)
