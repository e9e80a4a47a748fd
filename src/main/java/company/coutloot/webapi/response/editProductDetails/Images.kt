/*
 * Holds a product's thumbnail images as a list of strings.
 */
package company.coutloot.webapi.response.editProductDetails

data class Images(
    val thumbImages: List<String>
)
