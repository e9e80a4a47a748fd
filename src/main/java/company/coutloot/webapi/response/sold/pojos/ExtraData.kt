/*
 * Groups DisplayData rows under one dataType for a sold product.
 */
package company.coutloot.webapi.response.sold.pojos

data class ExtraData (
    val dataType: String,
    val displayData: List<DisplayData>
)
