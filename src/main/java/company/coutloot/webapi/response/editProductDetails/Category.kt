/*
 * Names a product category by its display name, string form and string identifier.
 */
package company.coutloot.webapi.response.editProductDetails

data class Category(
    val categoryName: String,
    val categoryString: String,
    val categoryId: String
)
