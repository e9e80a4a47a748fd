/*
 * Holds a product type's code, icon and name, listed in SearchInitProductsResp.productTypes.
 */
package company.coutloot.webapi.response.newsearch.initial

data class ProductType(
    val productType: String,
    val productTypeIcon: String,
    val productTypeName: String
)
