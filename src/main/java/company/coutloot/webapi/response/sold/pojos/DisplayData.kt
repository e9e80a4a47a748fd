/*
 * One labelled value with colour and box styling for display; displayBoxColor is private.
 */
package company.coutloot.webapi.response.sold.pojos

data class DisplayData (
    val displayValue: String,
    private val displayBoxColor: String,
    val displayKey: String,
    val displayType: String,
    val displayBoxType: String,
    val displayValueColor: String
)
