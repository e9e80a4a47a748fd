/*
 * Seven private Int amounts for a sale's pricing, commission and seller earnings; no public
 * getters.
 */
package company.coutloot.webapi.response.sold.pojos

data class PriceDetails (
    private val commision: Int,
    private val commisionPercent: Int,
    private val incentive: Int,
    private val listedPrice: Int,
    private val pickupCharges: Int,
    private val soldAtPrice: Int,
    private val userEarnings: Int
)
