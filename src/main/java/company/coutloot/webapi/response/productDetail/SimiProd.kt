/*
 * Wraps a single SimilarProducts value in a plain data class.
 */
package company.coutloot.webapi.response.productDetail

data class SimiProd(
    private var similarProducts: SimilarProducts
)
