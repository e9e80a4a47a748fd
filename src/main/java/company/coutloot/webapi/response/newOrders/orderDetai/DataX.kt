/*
 * Holds one order's detail record. Buyer and seller addresses share DeliveryAddress, both payment
 * lists hold NewPayment rows, and products are Product entries. orderToken alone may be null.
 */
package company.coutloot.webapi.response.newOrders.orderDetai

import java.util.ArrayList

data class DataX(
    val deliveryAddress: DeliveryAddress,
    val sellerAddress: DeliveryAddress,
    val newPayments: ArrayList<NewPayment>,
    val payments: ArrayList<NewPayment>,
    val orderDate: String,
    val groceryOrder: String,
    val orderId: String,
    val orderToken: String?,
    val myKiranaOrderId: String,
    val noOfItems: String,
    val paymentStatus: String,
    val total: String,
    val product: ArrayList<Product>
)
