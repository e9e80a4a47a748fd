/*
 * Groups eight integer tag fields into one serializable value, each a plain Int with no set range.
 */
package company.coutloot.webapi.response.productDetail

import java.io.Serializable

data class Tags(
    private var assured: Int,
    private var exlusive: Int,
    private var international: Int,
    private var sellerFulfilled: Int,
    private var negotited: Int,
    private var onSale: Int,
    private var promoted: Int,
    private var trending: Int
) : Serializable
