/*
 * Wraps a private, untyped list of filter values so it can be Java-serialized.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class FilterDataX(
        private val filterData: List<Any>
) : Serializable
