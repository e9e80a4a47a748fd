/*
 * Holds a listing's brand, condition, title, variant fields and nested PriceDetails.
 */
package company.coutloot.webapi.response.newListings.sold

data class Details(
    val brand: String,
    val condition: String,
    val multipleVarients: String,
    val priceDetails: PriceDetails,
    val title: String,
    val variantAttribute: String
)
