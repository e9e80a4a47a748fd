/*
 * Holds an order's amount, id and products as immutable values.
 */
package company.coutloot.webapi.response.payLater

data class Data(
        val orderAmount: Int,
        val orderId: Int,
        val products: List<Product>
)
