/*
 * Splits a listing's price into commission, charges and user earnings; listedPrice alone is a
 * String, the rest integers.
 */
package company.coutloot.webapi.response.editProductDetails

data class PriceDetails(
    val commision: Int,
    val commisionPercent: Int,
    val labelPrice: Int,
    val listedPrice: String,
    val percentOff: Int,
    val pickupCharges: Int,
    val userEarnings: Int
)
