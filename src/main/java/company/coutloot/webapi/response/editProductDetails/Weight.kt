/*
 * Pairs a product's weight string with a list of sellRevamp WeightData entries.
 */
package company.coutloot.webapi.response.editProductDetails

import company.coutloot.webapi.response.sellRevamp.WeightData

data class Weight(
    val weight: String,
    val weightData: List<WeightData>
)
