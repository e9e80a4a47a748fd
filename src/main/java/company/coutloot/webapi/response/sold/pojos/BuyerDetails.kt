/*
 * Holds one address with name and phone numbers; ProductDetail uses it for both buyer and seller.
 */
package company.coutloot.webapi.response.sold.pojos

/**
 * Every field defaults to an empty string.
 */
data class BuyerDetails (
    private val addressId: String="",
    private val addressType: String="",
    val area: String="",
    val city: String="",
    val address: String="",
    private val flatNo: String="",
    private val instructions: String="",
    val name: String="",
    val number: String="",
    private val alternateNumber: String="",
    val pincode: String="",
    val state: String=""
)
