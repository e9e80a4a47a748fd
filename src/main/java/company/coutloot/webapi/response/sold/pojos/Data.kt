/*
 * Describes one sold order: its items, payments, totals and invoice file.
 */
package company.coutloot.webapi.response.sold.pojos

import company.coutloot.webapi.response.newOrders.orderDetai.NewPayment

/**
 * Only orderToken may be null; every other field must be supplied.
 */
data class Data (
    val noOfItems: String,
    val orderDate: String,
    val orderId: String,
    val orderToken: String?,
    val payments: ArrayList<NewPayment>,
    val productDetails: List<ProductDetail>,
    val total: String,
    private val invoiceId: String,
    val invoiceUrl: String,
    val fileName: String
)
