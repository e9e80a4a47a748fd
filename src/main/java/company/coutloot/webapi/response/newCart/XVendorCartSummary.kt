/*
 * Groups four non-null display values: an amount, a title, a value string and a text color.
 */
package company.coutloot.webapi.response.newCart

data class XVendorCartSummary(
    val displayAmount: Int,
    val displayTitle: String,
    val displayValue: String,
    val textColor: String
)
