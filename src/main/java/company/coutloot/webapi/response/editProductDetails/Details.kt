/*
 * Holds a product's text fields, weight string, pricing and variant list.
 */
package company.coutloot.webapi.response.editProductDetails

import company.coutloot.webapi.response.newProductList.Variant

/**
 * brand, description, variants and title are vars, so edits can replace them in place.
 */
data class Details(
    var brand: String,
    var description: String,
    val weight: String,
    val priceDetails: PriceDetails,
    var variants: List<Variant>,
    var title: String
)
