/*
 * Holds one cart product's values as a data class with generated equals, hashCode and copy, and no
 * logic of its own. Only productToken and availableOffers may be null, and the offers list is
 * mutable, so its contents can still change after construction.
 */
package company.coutloot.webapi.response.newCart

import company.coutloot.webapi.response.productDetail.AvailableOffer

data class XProductX(
    val brand: String,
    val cartPrice: Int,
    val categoryId: Long,
    val categoryName: String,
    val image: String,
    val labelPrice: Int,
    val maxCount: Int,
    val percentOff: Int,
    val productId: Int,
    val productToken: String?,
    val productPrice: Int,
    val productSlug: String,
    val productType: String,
    val transactionType: String,
    val productRemark: String,
    val quantity: Int,
    val sku: String,
    val title: String,
    val variantAttribute: String,
    val variantName: String,
    val vendorType: String,
    val warehouse: String,
    val productAvaliability: Int,
    val availableOffers: MutableList<AvailableOffer>?
)
