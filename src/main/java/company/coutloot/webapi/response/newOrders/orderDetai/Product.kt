/*
 * Describes one ordered item inside DataX. It holds its ProductDetailsX, SellerDetails, delivery
 * and return status, and tracking link.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

import company.coutloot.webapi.response.newList.SellerDetails

/**
 * balanceAmount alone is nullable, and transactionId is a Long. quantity, crossBorder, allowReturn
 * and askRating are Ints.
 */
data class Product(
    private val allowReturn: Int,
    private val askRating: Int,
    private val maxReturnDate: String,
    val productType: String,
    val groceryOrder: String,
    val estimatedDeliveryDate: String,
    val productDetails: ProductDetailsX,
    private val productId: String,
    val refundAmountIssued: String,
    val returnStatus: String,
    val quantity: Int,
    val status: String,
    val sellerDetails: SellerDetails,
    val statusColorCode: String,
    val trackingLink: String,
    val balanceAmount: Int?,
    private val transactionId: Long,
    val crossBorder: Int
)
