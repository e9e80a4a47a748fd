/*
 * One cart line: its cart id, the nested product, an optional seller discount and an optional
 * freeShipping value.
 */
package company.coutloot.webapi.response.newCart

import androidx.annotation.Keep

import company.coutloot.webapi.response.productDetail.AvailableOffer

@Keep
data class XProduct(
        private val addedTime: Int,
        private var cartAmount: Int,
        val cartId: Int,
        val freeShipping: Int? = null,
        val product: XProductX,
        val discountFromSeller: AvailableOffer? = null
)
