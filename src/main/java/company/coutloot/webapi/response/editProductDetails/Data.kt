/*
 * Gathers one product's listing state, nesting the category, details, images, weight and
 * auto-bargain records.
 */
package company.coutloot.webapi.response.editProductDetails

import company.coutloot.webapi.response.sellRevamp.AutoBargainData

/**
 * Only freeShipping is a var, so it alone can be reassigned in place; autoBargainView uses the
 * separate sellRevamp type.
 */
data class Data(
    val category: Category,
    val chats: Int,
    val details: Details,
    val images: Images,
    val productId: Int,
    var freeShipping: Int,
    val freeShipAmount: Int,
    val productUrl: String,
    val listingType: String,
    val promotionId: String,
    val pickupAddressId: String,
    val listedDate: String,
    val listedTime: String,
    val negotiations: Int,
    val minAmount: Int,
    val autoBargain: AutoBargain,
    val weight: Weight,
    val autoBargainView: AutoBargainData
)
