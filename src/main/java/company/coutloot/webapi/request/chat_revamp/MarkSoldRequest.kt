package company.coutloot.webapi.request.chat_revamp

/**
 * Both fields default to empty strings until the setters fill them.
 */
class MarkSoldRequest(
    private var productId: String = "",
    private var reason: String = ""
) {
    fun setProductId(productId: String) {
        this.productId = productId
    }

    fun setReason(reason: String) {
        this.reason = reason
    }
}
