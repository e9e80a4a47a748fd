/*
 * Holds a product's auto-bargain setting as a status string and an integer percentage.
 */
package company.coutloot.webapi.response.editProductDetails

data class AutoBargain(
    val status: String,
    val bargainPercent: Int
)
