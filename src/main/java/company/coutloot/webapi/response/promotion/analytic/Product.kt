/*
 * One product row of the analytics result, nesting its PromotionDetails.
 */
package company.coutloot.webapi.response.promotion.analytic

data class Product(
	val productImage: String,

	val productTitle: String,

	val productPrice: String,

	val productId: String,

	val status: String,

	val promotionDetails: PromotionDetails
)
