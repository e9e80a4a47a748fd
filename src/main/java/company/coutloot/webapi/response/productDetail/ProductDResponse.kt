/*
 * Holds a product detail response in which product is the only field readable from outside, and
 * only the class itself can set it.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

class ProductDResponse : Serializable {
    private var success: Int? = null
    private var message: String? = null
    private var productLists: List<ProductLists>? = null
    private var similarProducts : SimilarProducts? = null
    private var session: String? = null
    var product: Product? = null
        private set

    companion object {
        /**
         * Fixes the serialization version, so stored instances stay readable only while this value
         * stays the same.
         */
        private const val serialVersionUID = -6376640273802403789L
    }
}
