/*
 * Products search init response: categories, product types, display data, success code, message,
 * and nested data holding its own display data and products.
 */
package company.coutloot.webapi.response.newsearch.initial

data class SearchInitProductsResp(
    val categories: List<Category>,
    val productTypes: List<ProductType>,
    val `data`: SearchInitRounded,
    val success: Int,
    val message: String,
    val displayData: DisplayData
)
