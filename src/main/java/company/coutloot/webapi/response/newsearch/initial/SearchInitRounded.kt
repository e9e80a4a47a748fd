/*
 * Nested as data in SearchInitProductsResp, pairing its own display data with products.
 */
package company.coutloot.webapi.response.newsearch.initial

import company.coutloot.webapi.response.newProductList.Product

data class SearchInitRounded(
    val displayData: DisplayData,
    val products: List<Product>
)
