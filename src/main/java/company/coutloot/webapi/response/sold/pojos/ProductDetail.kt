/*
 * Describes one product within a sold order, linking return data, addresses, item details, status
 * and tracking.
 */
package company.coutloot.webapi.response.sold.pojos

import company.coutloot.webapi.response.newOrders.orderDetai.NewPayment

/**
 * buyerAddress and sellerAddress share the BuyerDetails type, and productSummary reuses NewPayment
 * like Data.payments.
 */
data class ProductDetail (
    val returnObj: ReturnData,
    val buyerAddress: BuyerDetails,
    val sellerAddress: BuyerDetails,
    val details: Details,
    val estimatedDeliveryDate: String,
    val image: String,
    val totalEarnings: String,
    val crossBorder: Int,
    val listingType: String,
    private val pickupAddress: String,
    val productId: String,
    val statusName: String,
    val statusColorCode: String,
    val remark: String,
    val productSummary: ArrayList<NewPayment>,
    val extraData: ArrayList<ExtraData>,
    val trackingLink: String,
    private val transactionId: String
)
