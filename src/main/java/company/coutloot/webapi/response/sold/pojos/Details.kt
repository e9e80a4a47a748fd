/*
 * Item attributes of a sold product; brand and priceDetails stay private.
 */
package company.coutloot.webapi.response.sold.pojos

data class Details (
    private val brand: String,
    private val priceDetails: PriceDetails,
    val quantity: String,
    val size: String,
    val sku: String,
    val color: String,
    val title: String
)
