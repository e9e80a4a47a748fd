/*
 * Holds one ordered product; only its comment, image, order time and title can be read from
 * outside the class.
 */
package company.coutloot.webapi.response.payLater

data class Product(
        val comment: String,
        val image: String,
        val orderTime: String,
        private val productId: Int,
        private val refundAmountIssued: Int,
        private val status: String,
        val title: String,
        private val transactionId: Long
)
