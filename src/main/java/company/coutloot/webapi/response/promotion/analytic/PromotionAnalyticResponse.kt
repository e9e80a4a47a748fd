/*
 * Wraps the product list in the shared CommonResponse base.
 */
package company.coutloot.webapi.response.promotion.analytic

import company.coutloot.webapi.response.newConfirmation.pojo.CommonResponse

data class PromotionAnalyticResponse(
	val products: List<Product>
): CommonResponse()
