/*
 * Models one order entry of the orders list response: its ids, a nullable token and cash-back
 * message, the delivery address and its products. It has no Parcel support.
 */
package company.coutloot.webapi.response.newOrders.myOrders

import company.coutloot.webapi.response.address.newAddrs.AddressModel
import company.coutloot.webapi.response.newOrders.Product

data class Data(
    private val orderDate: String,

    val orderId: String,

    val orderToken: String?,

    val cashBackMessage: String?,

    val myKiranaOrderId: String,

    private val paymentStatus: String,

    val deliveryAddress: AddressModel,

    val products: ArrayList<Product>,

    private val customInstructions: Int
)
