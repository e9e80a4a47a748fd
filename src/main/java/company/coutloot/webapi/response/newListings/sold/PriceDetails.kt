/*
 * Holds an item's label, listed and discount values and the seller's earnings as integers, nested
 * in both Details and DetailsX.
 */
package company.coutloot.webapi.response.newListings.sold

data class PriceDetails(
    val labelPrice: Int,
    val listedPrice: Int,
    val percentOff: Int,
    val userEarnings: Int
)
