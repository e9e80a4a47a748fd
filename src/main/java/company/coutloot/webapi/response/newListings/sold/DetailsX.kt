/*
 * Describes a sold product's brand, size, sku, colour and prices; Product nests it as its details.
 */
package company.coutloot.webapi.response.newListings.sold

data class DetailsX(
    val brand: String,
    val price: Int,
    val priceDetails: PriceDetails,
    val size: String,
    val sku: String,
    val colour: String,
    val title: String
)
